/*
 * Holds a text row with a button. It is filled only from JSON through fromJson and written back
 * with toJson, and with no setters or constructors, the five keys read at parse time are its whole
 * state.
 */
package ir.almelix.mpapp.models.homeitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class TextButtonRow
{
    @JsonName(value = "button_color")
    private String buttonColor;
    @JsonName(value = "button_text")
    private String buttonText;
    @JsonName(value = "intent_data")
    private String intentData;
    @JsonName(value = "intent_type")
    private String intentType;
    @JsonName(value = "text")
    private String text;

    /**
     * Casts the reader's result; a TextButtonRow made with new instead has null in every field.
     */
    public static TextButtonRow fromJson(String json)
    {
        return (TextButtonRow) JsonModelReader.read(TextButtonRow.class, json);
    }

    public String getButtonColor()
    {
        return buttonColor;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public String getIntentData()
    {
        return intentData;
    }

    public String getIntentType()
    {
        return intentType;
    }

    public String getText()
    {
        return text;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
