// Stand-in for androidx.core's IconCompat (obfuscated field names): an icon of a type (1 is a bitmap) and its object.
package androidx.core.graphics.drawable;

public class IconCompat {
    final int mType;
    // the icon's object: the bitmap of a bitmap icon
    public Object b;

    public IconCompat(int type) {
        this.mType = type;
    }
}
