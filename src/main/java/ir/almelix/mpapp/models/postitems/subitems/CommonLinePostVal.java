package ir.almelix.mpapp.models.postitems.subitems;

import androidx.activity.result.c_2;

import com.google.gson.reflect.TypeToken;

import f7.i_2;
import f7.o_2;
import f7.q_2;
import f7.r_2;

import g7.b_2;

import h7.v_2;
import h7.y_2;

/**
 * Display settings for a line post, read from and written to JSON under the keys in the
 * annotations. Every field is a String, so flags and sizes arrive as text, such as "1" or "0".
 */
public class CommonLinePostVal {
    @b_2("custom_class")
    private String customClass;

    @b_2("list_divider")
    private String listDivider;

    @b_2("space_between")
    private String spaceBetween;

    @b_2("inner_root_padding")
    private String innerRootPadding;

    @b_2("root_background_color")
    private String rootBackgroundColor;

    @b_2("background_color")
    private String backgroundColor;

    @b_2("round_corners")
    private String roundCorners;

    @b_2("grid_width")
    private String gridWidth;

    @b_2("visible_for")
    private String visibleFor;

    @b_2("margin")
    private String margin;

    @b_2("margin_bottom")
    private String marginBottom;

    @b_2("text_weight")
    private String textWeight;

    @b_2("line_post_first_item_as_image")
    private String linePostFirstItemAsImage;

    @b_2("line_post_first_item_as_image_intent_type")
    private String linePostFirstItemAsImageIntentType;

    @b_2("line_post_first_item_as_image_intent_data")
    private String linePostFirstItemAsImageIntentData;

    @b_2("line_post_limit")
    private String linePostLimit;

    @b_2("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;

    @b_2("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;

    @b_2("direction")
    private String direction;

    @b_2("theme")
    private String theme;

    @b_2("line_post_order")
    private String linePostOrder;

    public String getCustomClass() {
        return customClass;
    }

    public String getListDivider() {
        return listDivider;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }

    public String getInnerRootPadding() {
        return innerRootPadding;
    }

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getGridWidth() {
        return gridWidth;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getTextWeight() {
        return textWeight;
    }


    public String getLinePostFirstItemAsImage() {
        return linePostFirstItemAsImage;
    }

    public String getLinePostFirstItemAsImageIntentType() {
        return linePostFirstItemAsImageIntentType;
    }

    public String getLinePostFirstItemAsImageIntentData() {
        return linePostFirstItemAsImageIntentData;
    }

    public String getLinePostLimit() {
        return linePostLimit;
    }

    public String getLinePostExtremeCardBgColor() {
        return linePostExtremeCardBgColor;
    }

    public String getLinePostExtremeCardTxtColor() {
        return linePostExtremeCardTxtColor;
    }

    public String getDirection() {
        return direction;
    }

    public String getTheme() {
        return theme;
    }

    public String getLinePostOrder() {
        return linePostOrder;
    }

    public String toJson() {
        return new i_2().j(this);
    }

    public static CommonLinePostVal fromJson(String json) {
        return (CommonLinePostVal) c_2.a(CommonLinePostVal.class, json);
    }

    /**
     * Turns another settings object into this type. It serialises oldValue, drops three keys that
     * belong to the post rather than to its layout, and reads what is left back as a
     * CommonLinePostVal.
     */
    public static CommonLinePostVal convertToCommon(Object oldValue) {
        i_2 gson = new i_2();
        q_2 oldJsonObject = r_2.b(gson.j(oldValue)).c();
        v_2<String, o_2> members = oldJsonObject.a;

        // Remove unwanted keys
        members.remove("ids");
        // Removing a key that is absent does nothing, so an input without these keys passes
        // through unchanged.
        members.remove("cat_id");
        members.remove("type");

        // Read the cleaned tree back as a CommonLinePostVal
        TypeToken token = TypeToken.get(CommonLinePostVal.class);
        com.google.gson.internal.bind.b_2 reader =
                new com.google.gson.internal.bind.b_2(com.google.gson.internal.bind.b_2.e);
        // The reader's stacks start with 32 slots each. They are set before k() hands over the
        // tree, so nesting can be tracked from the first token.
        reader.a = new Object[32];
        reader.b_5 = 0;
        reader.c = new String[32];
        reader.d = new int[32];
        reader.k(oldJsonObject);
        // The reader is given the pruned tree, not the original JSON string, so the removed keys
        // never reach the result.
        Object result = gson.b(reader, token);
        return (CommonLinePostVal) y_2.b(CommonLinePostVal.class).cast(result);
    }
}
