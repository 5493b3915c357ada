// Stand-in for the Phosphor icon font of Iconics.
package com.mikepenz.iconics.typeface.library.iconics;

import com.mikepenz.iconics.typeface.ITypeface;

public final class Phosphor implements ITypeface {
    public static final Phosphor INSTANCE = new Phosphor();

    @Override
    public String getMappingPrefix() {
        return "pho";
    }
}
