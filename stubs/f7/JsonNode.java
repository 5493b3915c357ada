// Stand-in for Gson's JsonElement (renamed): a node of a parsed JSON tree; a plain JsonNode is a primitive
// (string, number or boolean). toString gives the node's JSON.
package f7;

public class JsonNode {
    public final com.google.gson.JsonElement source;

    public JsonNode(com.google.gson.JsonElement source) {
        this.source = source;
    }

    public JsonObjectNode asObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonArrayNode asArray() {
        if (this instanceof JsonArrayNode) {
            return (JsonArrayNode) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    /**
     * Unlike Gson, this throws on a one-element array too.
     */
    public String asString() {
        if (source.isJsonPrimitive()) {
            return source.getAsString();
        }
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
