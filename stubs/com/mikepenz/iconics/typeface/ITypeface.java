// Stand-in for Iconics' ITypeface: an icon font that can be registered.
package com.mikepenz.iconics.typeface;

public interface ITypeface {
    String getMappingPrefix();
}
