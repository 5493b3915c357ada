/*
 * Describes two buttons in one item. Each button has its own background color, color, icon, data
 * and intent type/data under keys numbered 1 and 2, while margins, radius, custom class and
 * visibility are shared. The object is read once from JSON, exposes values through getters only,
 * and toJson writes it back.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class ButtonDualVal {
    /**
     * Fields numbered 1 and 2 come in matching pairs, one per button; keep the pairs in step when
     * adding a per-button setting.
     */
    @JsonName(value = "background1_color")
    private String background1Color;
    @JsonName(value = "background2_color")
    private String background2Color;
    @JsonName(value = "button1_data")
    private String button1Data;
    @JsonName(value = "button2_data")
    private String button2Data;
    @JsonName(value = "color1")
    private String color1;
    @JsonName(value = "color2")
    private String color2;
    @JsonName(value = "custom_class")
    private String customClass;
    @JsonName(value = "icon1_code")
    private String icon1Code;
    @JsonName(value = "icon2_code")
    private String icon2Code;
    /**
     * Intent type and data are stored separately for each numbered button, so a reader must pick
     * the pair by number rather than mixing intent1_type with intent2_data.
     */
    @JsonName(value = "intent1_data")
    private String intent1Data;
    @JsonName(value = "intent1_type")
    private String intent1Type;
    @JsonName(value = "intent2_data")
    private String intent2Data;
    @JsonName(value = "intent2_type")
    private String intent2Type;
    @JsonName(value = "margin")
    private String margin;
    @JsonName(value = "margin_bottom")
    private String marginBottom;
    /**
     * A single radius string serves both buttons; there is no numbered variant.
     */
    @JsonName(value = "radius")
    private String radius;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static ButtonDualVal fromJson(String json)
    {
        return (ButtonDualVal) JsonModelReader.read(ButtonDualVal.class, json);
    }

    public String getBackground1Color()
    {
        return background1Color;
    }

    public String getBackground2Color()
    {
        return background2Color;
    }

    public String getButton1Data()
    {
        return button1Data;
    }

    public String getButton2Data()
    {
        return button2Data;
    }

    public String getColor1()
    {
        return color1;
    }

    public String getColor2()
    {
        return color2;
    }

    public String getCustomClass()
    {
        return customClass;
    }

    public String getIcon1Code()
    {
        return icon1Code;
    }

    public String getIcon2Code()
    {
        return icon2Code;
    }

    public String getIntent1Data()
    {
        return intent1Data;
    }

    public String getIntent1Type()
    {
        return intent1Type;
    }

    public String getIntent2Data()
    {
        return intent2Data;
    }

    public String getIntent2Type()
    {
        return intent2Type;
    }

    public String getMargin()
    {
        return margin;
    }

    public String getMarginBottom()
    {
        return marginBottom;
    }

    public String getRadius()
    {
        return radius;
    }

    public String getVisibleFor()
    {
        return visibleFor;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
