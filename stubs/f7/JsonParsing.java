// Stand-in for Gson's JsonParser (renamed): parses JSON text (with Gson) into a JsonNode tree.
package f7;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

public final class JsonParsing {
    public static JsonNode parse(String json) {
        return convert(JsonParser.parseString(json));
    }

    private static JsonNode convert(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return JsonNullNode.INSTANCE;
        }
        if (element.isJsonObject()) {
            JsonObjectNode node = new JsonObjectNode(element.getAsJsonObject());
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                node.members.put(member.getKey(), convert(member.getValue()));
            }
            return node;
        }
        if (element.isJsonArray()) {
            JsonArrayNode node = new JsonArrayNode(element.getAsJsonArray());
            for (JsonElement item : element.getAsJsonArray()) {
                node.elements.add(convert(item));
            }
            return node;
        }
        return new JsonNode(element);
    }
}
