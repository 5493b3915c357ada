// Stand-in for the Material Design icon font of Iconics.
package com.mikepenz.iconics.typeface.library.iconics;

import com.mikepenz.iconics.typeface.ITypeface;

public final class MaterialDesignIcon implements ITypeface {
    public static final MaterialDesignIcon INSTANCE = new MaterialDesignIcon();

    @Override
    public String getMappingPrefix() {
        return "mdi";
    }
}
