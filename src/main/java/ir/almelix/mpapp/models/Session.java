package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A device signed in to the account.
 */
public class Session {

    /**
     * deviceId is text and names the device. id is the int number of the session itself.
     */
    private String deviceId;
    private String deviceName;
    private int id;

    /**
     * Reads a JSON array of signed-in devices. It never returns null, so an account with no
     * sessions gives an empty list.
     */
    public static List<Session> fromJsonArray(String json) {
        List<Session> list = new JsonMapper().fromJson(json, new TypeToken<List<Session>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }
}
