package ir.almelix.mpapp.models.apimodels;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The body of every request: {"token": ..., "module": ..., "action": ..., "params": {...}}. The
 * key names are public so the server side reads the same ones.
 */
public class MajorRequestJson {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_MODULE = "module";
    public static final String KEY_ACTION = "action";
    public static final String KEY_PARAMS = "params";

    @SerializedName(KEY_TOKEN)
    private String token;

    @SerializedName(KEY_MODULE)
    private String module;

    @SerializedName(KEY_ACTION)
    private String action;

    /**
     * Gson leaves out entries whose value is null, so a null param arrives as a missing key.
     */
    @SerializedName(KEY_PARAMS)
    private HashMap params;

    /**
     * A null token, module or action is left out of the JSON by Gson's default, so the server sees
     * that key missing.
     */
    public MajorRequestJson(String token, String module, String action, HashMap params) {
        this.token = token;
        this.module = module;
        this.action = action;
        this.params = params;
    }
}
