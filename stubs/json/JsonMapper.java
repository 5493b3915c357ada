// Stand-in for Gson (com.google.gson.Gson) under its renamed name: a real Gson whose keys follow KEYS.
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import jsonannotation.JsonName;

import java.lang.reflect.Type;

public class JsonMapper
{
    /**
     * The key of a field: the @JsonName value, else the snake_case of the field name
     * (pollItems -> poll_items). Gson's own @SerializedName comes before both.
     */
    public static final FieldNamingStrategy KEYS = field -> {
        JsonName name = field.getAnnotation(JsonName.class);
        if (name != null) {
            return name.value();
        }
        return FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.translateName(field);
    };

    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(KEYS).create();

    public String toJson(Object src)
    {
        return gson.toJson(src);
    }

    public void writeJson(Object src, Type type, JsonWriter writer)
    {
        gson.toJson(src, type, writer);
    }

    public <T> T fromJson(String json, Type type)
    {
        return gson.fromJson(json, type);
    }
}
