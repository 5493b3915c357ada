package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A support ticket.
 */
public class Ticket {

    private String id;
    private String status;
    private String subject;

    /**
     * Reads a single ticket through JsonModelReader; the cast relies on it building an instance of
     * the class it is given.
     */
    public static Ticket fromJson(String json) {
        return (Ticket) JsonModelReader.read(Ticket.class, json);
    }

    public static List<Ticket> fromJsonArray(String json) {
        // The anonymous TypeToken subclass keeps the List<Ticket> element type, so Gson builds
        // Ticket objects rather than generic maps.
        List<Ticket> list = new JsonMapper().fromJson(json, new TypeToken<List<Ticket>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }
}
