package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

/**
 * The common server reply: a code, a Persian and an English message, and a data string whose form
 * depends on the request.
 */
public class Bs5Response {

    /**
     * Boxed, so it can be null; compare with equals or check for null before unboxing to int.
     */
    private Integer code;
    private String data;
    private String en;
    private String fa;

    public static Bs5Response fromJson(String json) {
        return (Bs5Response) JsonModelReader.read(Bs5Response.class, json);
    }

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }
}
