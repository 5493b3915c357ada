// Stand-in for Material Components' R: the ids its stand-in views set (dimens are in R$dimen).
package com.google.android.material;

import android.view.View;

public final class R {
    public static final class id {
        // the bottom sheet frame of a BottomSheetDialog
        public static final int design_bottom_sheet = View.generateViewId();
    }
}
