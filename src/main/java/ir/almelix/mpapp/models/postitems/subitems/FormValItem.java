package ir.almelix.mpapp.models.postitems.subitems;

import androidx.activity.result.c_2;

import com.google.common.reflect.h_2;

import java.util.List;

import f7.i_2;

import g7.b_2;

/**
 * One choice of a form field: its code, its display text and a cond_val string.
 */
public class FormValItem {

    @b_2("cond_val")
    private String condVal;

    @b_2("item_code")
    private String itemCode;

    @b_2("text")
    private String text;

    public String getCondVal() {
        return condVal;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getText() {
        return text;
    }

    public String toJson() {
        return new i_2().j(this);
    }

    public static FormValItem fromJson(String json) {
        return (FormValItem) c_2.a(FormValItem.class, json);
    }

    /**
     * The anonymous subclass keeps the generic type List<FormValItem>, so the elements come back
     * as FormValItem and not as untyped maps.
     */
    public static List<FormValItem> fromJsonArray(String jsonArray) {
        return (List) new i_2().e(jsonArray, new h_2<List<FormValItem>>() {
        }.getType());
    }

    public static String toJsonArray(List<FormValItem> list) {
        return new i_2().j(list);
    }
}
