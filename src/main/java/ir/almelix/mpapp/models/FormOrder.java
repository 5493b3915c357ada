/*
 * Carries one form order with its status, amount and history, parsed singly by fromJson or as a
 * list by fromJsonArray. The history comes as two separate lists, logs and responses, which a
 * caller can wrap in FormOrderMergedLogsItem objects to put them in one list ordered by date.
 */
package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * An order placed through a form, with its logs and the responses given to it.
 */
public class FormOrder {

    private String date;
    private String finalAmount;
    private String formId;
    /**
     * Nothing in this class sets these lists, so either can be null when the reader leaves it out;
     * check before iterating.
     */
    private List<FormOrderLogsItem> formOrderLogs;
    private List<FormOrderResponsesItem> formOrderResponses;
    private String id;
    private String paymentStatus;
    private String status;
    private String title;
    private String whatUserCanReply;

    public static FormOrder fromJson(String json) {
        // JsonModelReader.read is given the class and its result is cast back, so the cast holds
        // only if it builds an instance of that class.
        return (FormOrder) JsonModelReader.read(FormOrder.class, json);
    }

    public static List<FormOrder> fromJsonArray(String json) {
        // The TypeToken subclass keeps List<FormOrder> as the target type past erasure.
        List<FormOrder> list = new JsonMapper().fromJson(json, new TypeToken<List<FormOrder>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getDate() {
        return date;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getFormId() {
        return formId;
    }

    public List<FormOrderLogsItem> getFormOrderLogs() {
        return formOrderLogs;
    }

    public List<FormOrderResponsesItem> getFormOrderResponses() {
        return formOrderResponses;
    }

    public String getId() {
        return id;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getWhatUserCanReply() {
        return whatUserCanReply;
    }
}
