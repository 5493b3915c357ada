// Stand-in for Gson's JsonNull (renamed): the JSON null.
package f7;

public final class JsonNullNode extends JsonNode {
    public static final JsonNullNode INSTANCE = new JsonNullNode();

    private JsonNullNode() {
        super(com.google.gson.JsonNull.INSTANCE);
    }
}
