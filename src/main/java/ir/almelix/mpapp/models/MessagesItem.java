/*
 * Describes one message for the messages page, with its text, colour, icon and an optional button
 * action, and fromJsonArray reads a whole list of them from a JSON array. Every field is a string
 * with only a getter, id and date included, so sorting on either compares text: "10" comes before
 * "9".
 */
package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A message shown on the messages page.
 */
public class MessagesItem {

    private String buttonText;
    private String color;
    private String date;
    private String iconCode;
    private String id;
    /**
     * intentType and intentData together describe what the message's button opens; buttonText
     * labels it.
     */
    private String intentData;
    private String intentType;
    private String text;
    private String title;

    public static List<MessagesItem> fromJsonArray(String json) {
        // The TypeToken subclass keeps List<MessagesItem> as the target type past erasure.
        List<MessagesItem> list = new JsonMapper().fromJson(json, new TypeToken<List<MessagesItem>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getColor() {
        return color;
    }

    public String getDate() {
        return date;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getId() {
        return id;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
