// Stand-in for Gson's JsonArray (renamed): its elements in order.
package f7;

import java.util.ArrayList;

public final class JsonArrayNode extends JsonNode {
    public final ArrayList<JsonNode> elements = new ArrayList<>();

    public JsonArrayNode(com.google.gson.JsonArray source) {
        super(source);
    }
}
