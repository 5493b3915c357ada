package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply in a support ticket.
 */
public class TicketReply {

    /**
     * A reply may have an attachment, text or both. Expect either one to be null or empty.
     */
    private String attachment;
    private String date;
    private String ruleLabel;
    private String text;

    /**
     * Reads a JSON array of replies in the order given. It never returns null.
     */
    public static List<TicketReply> fromJsonArray(String json) {
        List<TicketReply> list = new JsonMapper().fromJson(json, new TypeToken<List<TicketReply>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getAttachment() {
        return attachment;
    }

    public String getDate() {
        return date;
    }

    public String getRuleLabel() {
        return ruleLabel;
    }

    public String getText() {
        return text;
    }
}
