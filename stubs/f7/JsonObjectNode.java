// Stand-in for Gson's JsonObject (renamed): its members in their JSON order.
package f7;

import h7.OrderedTreeMap;

public final class JsonObjectNode extends JsonNode {
    public final OrderedTreeMap<String, JsonNode> members = new OrderedTreeMap<>();

    public JsonObjectNode(com.google.gson.JsonObject source) {
        super(source);
    }

    public JsonNode get(String key) {
        return members.get(key);
    }
}
