// Stand-in for androidx.activity's BackEventCompat (obfuscated name): a back gesture's progress and edge.
package androidx.activity;

public final class b_2 {
    // progress, 0 to 1
    public final float c;
    // swipe edge: BackEvent.EDGE_LEFT or EDGE_RIGHT
    public final int d;

    public b_2(float progress, int swipeEdge) {
        this.c = progress;
        this.d = swipeEdge;
    }
}
