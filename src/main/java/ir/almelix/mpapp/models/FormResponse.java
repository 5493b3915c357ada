/*
 * Built by callers through its setters and written out as a JSON array by toJsonArray; it has no
 * getters and no reader, so data only goes out through it.
 */
package ir.almelix.mpapp.models;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to one form field as sent with a form submission.
 */
public class FormResponse {

    private String conditionalOperator;
    /**
     * ArrayList<Object> lets one answer hold several values of any type at once.
     */
    private ArrayList<Object> response;
    private String title;
    private String type;

    public static String toJsonArray(List<FormResponse> list) {
        return new JsonMapper().toJson(list);
    }

    public void setConditionalOperator(String conditionalOperator) {
        this.conditionalOperator = conditionalOperator;
    }

    public void setResponse(ArrayList<Object> response) {
        this.response = response;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
