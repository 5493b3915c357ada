// Stand-in for Material's SearchBar: only a view type here, so it lays out as a FrameLayout.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchBar extends FrameLayout {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
