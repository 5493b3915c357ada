// Stand-in for Gson's LinkedTreeMap (renamed): a map that keeps insertion order; its key set's iterator
// also hands out the entry node (nextNode) with its key and value.
package h7;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OrderedTreeMap<K, V> extends AbstractMap<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    @Override
    public V put(K key, V value) {
        // Accepts a null key here, where Gson's LinkedTreeMap throws NullPointerException for one.
        return map.put(key, value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public KeySet keySet() {
        return new KeySet();
    }

    public final class KeySet extends AbstractSet<K> {
        @Override
        public KeyIterator iterator() {
            return new KeyIterator();
        }

        @Override
        public int size() {
            return map.size();
        }

        public final class KeyIterator implements Iterator<K> {
            private final Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public K next() {
                return nextNode().key;
            }

            /**
             * Each call makes a new copy, not Gson's live node, and removing through this iterator
             * throws, which Gson's iterator allows.
             */
            public Node<K, V> nextNode() {
                Map.Entry<K, V> entry = entries.next();
                return new Node<>(entry.getKey(), entry.getValue());
            }
        }
    }

    public static final class Node<K, V> {
        public final K key;
        public final V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
