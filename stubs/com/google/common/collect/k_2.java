// Stand-in for Guava's ImmutableList (obfuscated name, as ExoPlayer uses it): a fixed list whose size is d.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class k_2<E> extends AbstractList<E> {
    public final int d;
    private final ArrayList<E> items;

    public k_2(List<E> items) {
        // Null elements are kept, whereas Guava's ImmutableList throws on them.
        this.items = new ArrayList<>(items);
        d = this.items.size();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return d;
    }
}
