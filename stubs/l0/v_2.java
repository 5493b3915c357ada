// Stand-in for androidx.core's NestedScrollingChild2 (obfuscated name).
package l0;

public interface v_2 {
    // stopNestedScroll(type)
    void a(int type);
}
