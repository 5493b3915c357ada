// Stand-in for the Material Design icon font of Iconics.
package com.mikepenz.iconics.typeface.library.iconics;

import com.mikepenz.iconics.typeface.ITypeface;

public final class MaterialDesignIcon implements ITypeface {
    public static final MaterialDesignIcon INSTANCE = new MaterialDesignIcon();

    @Override
    public String getMappingPrefix() {
        return "mdi";
    }

    // the font's icons (obfuscated name), by key
    public enum a_2 {
        mdi_lock, mdi_alert, mdi_heart, mdi_heart_outline, mdi_eye, mdi_calendar
    }
}
