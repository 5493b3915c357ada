/*
 * Holds a complete form definition read from JSON. It covers ids for the form, app and author;
 * title, description and icon; colors for the box, fields and send button; pricing and stock text;
 * success and after-payment intents; resend and guest rules; timestamps; and the FormDataItem list
 * under data. Getters hand values out unchanged, and toJson writes the object back through a new
 * JsonMapper. Numeric settings are ints, while text, colors and dates are strings.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

import ir.almelix.mpapp.models.postitems.subitems.FormDataItem;

import java.util.List;

public class FullFormVal
{
    /**
     * Settings such as active, guests_can_send_data, user_can_resend_data and
     * intent_also_happen_when_user_resend are ints rather than booleans, so callers compare them
     * against numbers. Each starts at 0 if the reader never sets it.
     */
    @JsonName(value = "active")
    private int active;
    @JsonName(value = "after_pay_auto_log_btn_text")
    private String afterPayAutoLogBtnText;
    @JsonName(value = "after_pay_auto_log_intent_data")
    private String afterPayAutoLogIntentData;
    @JsonName(value = "after_pay_auto_log_intent_type")
    private String afterPayAutoLogIntentType;
    @JsonName(value = "after_pay_auto_log_text")
    private String afterPayAutoLogText;
    @JsonName(value = "app_id")
    private int appId;
    @JsonName(value = "author_id")
    private int authorId;
    @JsonName(value = "box_bg_color")
    private String boxBgColor;
    @JsonName(value = "color")
    private String color;
    /**
     * Holds the form's entries; it is null when never assigned, which callers must tell apart from
     * an empty list.
     */
    @JsonName(value = "data")
    private List<FormDataItem> data;
    /**
     * date and date_updated are kept as raw strings with no parsing, so their format is whatever
     * the JSON sent.
     */
    @JsonName(value = "date")
    private String date;
    @JsonName(value = "date_updated")
    private String dateUpdated;
    @JsonName(value = "description")
    private String description;
    @JsonName(value = "fields_bg_color")
    private String fieldsBgColor;
    @JsonName(value = "fields_hint_color")
    private String fieldsHintColor;
    @JsonName(value = "fields_text_color")
    private String fieldsTextColor;
    @JsonName(value = "guests_can_send_data")
    private int guestsCanSendData;
    @JsonName(value = "icon_code")
    private String iconCode;
    @JsonName(value = "id")
    private int id;
    /**
     * init_price and init_price_off are ints, unlike the string prices of PpVariableMapItem, so
     * they have no fractional part and cap at 2,147,483,647.
     */
    @JsonName(value = "init_price")
    private int initPrice;
    @JsonName(value = "init_price_off")
    private int initPriceOff;
    @JsonName(value = "intent_also_happen_when_user_resend")
    private int intentAlsoHappenWhenUserResend;
    @JsonName(value = "nature")
    private String nature;
    /**
     * The success intent and the after-payment intent each come as a type/data pair; keep both
     * halves together when adding or renaming one.
     */
    @JsonName(value = "on_success_intent_data")
    private String onSuccessIntentData;
    @JsonName(value = "on_success_intent_type")
    private String onSuccessIntentType;
    @JsonName(value = "order_first_status")
    private String orderFirstStatus;
    @JsonName(value = "out_of_stock_text")
    private String outOfStockText;
    @JsonName(value = "price_fallback_title")
    private String priceFallbackTitle;
    @JsonName(value = "send_btn_color")
    private String sendBtnColor;
    @JsonName(value = "send_btn_text")
    private String sendBtnText;
    @JsonName(value = "status")
    private String status;
    @JsonName(value = "title")
    private String title;
    @JsonName(value = "user_can_resend_data")
    private int userCanResendData;

    /**
     * Casts the reader's result. With no setters or constructors, this single call is the only way
     * the class's many fields get values.
     */
    public static FullFormVal fromJson(String json)
    {
        return (FullFormVal) JsonModelReader.read(FullFormVal.class, json);
    }

    public int getActive()
    {
        return active;
    }

    public String getAfterPayAutoLogBtnText()
    {
        return afterPayAutoLogBtnText;
    }

    public String getAfterPayAutoLogIntentData()
    {
        return afterPayAutoLogIntentData;
    }

    public String getAfterPayAutoLogIntentType()
    {
        return afterPayAutoLogIntentType;
    }

    public String getAfterPayAutoLogText()
    {
        return afterPayAutoLogText;
    }

    public int getAppId()
    {
        return appId;
    }

    public int getAuthorId()
    {
        return authorId;
    }

    public String getBoxBgColor()
    {
        return boxBgColor;
    }

    public String getColor()
    {
        return color;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object's data.
     */
    public List<FormDataItem> getData()
    {
        return data;
    }

    public String getDate()
    {
        return date;
    }

    public String getDateUpdated()
    {
        return dateUpdated;
    }

    public String getDescription()
    {
        return description;
    }

    public String getFieldsBgColor()
    {
        return fieldsBgColor;
    }

    public String getFieldsHintColor()
    {
        return fieldsHintColor;
    }

    public String getFieldsTextColor()
    {
        return fieldsTextColor;
    }

    public int getGuestsCanSendData()
    {
        return guestsCanSendData;
    }

    public String getIconCode()
    {
        return iconCode;
    }

    public int getId()
    {
        return id;
    }

    public int getInitPrice()
    {
        return initPrice;
    }

    public int getInitPriceOff()
    {
        return initPriceOff;
    }

    public int getIntentAlsoHappenWhenUserResend()
    {
        return intentAlsoHappenWhenUserResend;
    }

    public String getNature()
    {
        return nature;
    }

    public String getOnSuccessIntentData()
    {
        return onSuccessIntentData;
    }

    public String getOnSuccessIntentType()
    {
        return onSuccessIntentType;
    }

    public String getOrderFirstStatus()
    {
        return orderFirstStatus;
    }

    public String getOutOfStockText()
    {
        return outOfStockText;
    }

    public String getPriceFallbackTitle()
    {
        return priceFallbackTitle;
    }

    public String getSendBtnColor()
    {
        return sendBtnColor;
    }

    public String getSendBtnText()
    {
        return sendBtnText;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTitle()
    {
        return title;
    }

    public int getUserCanResendData()
    {
        return userCanResendData;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
