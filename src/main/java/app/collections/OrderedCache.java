/*
 * Adds a key-to-node HashMap index to LinkedEntryMap, so lookups skip the linear scan while the
 * linked list keeps insertion order. put appends only new keys at the tail, and removeEntry keeps
 * the index and the list in step.
 */
package app.collections;

import java.util.HashMap;

public final class OrderedCache extends LinkedEntryMap {
    public final HashMap index = new HashMap<>();

    @Override
    public final Node findNode(Object key) {
        return (Node) this.index.get(key);
    }

    @Override
    public final Object removeEntry(Object key) {
        // The superclass call must come first. Its lookup goes through the overridden findNode, so
        // dropping the index entry earlier would make it return null and leave the node linked.
        Object value = super.removeEntry(key);
        this.index.remove(key);
        return value;
    }

    public final Object put(Object key, Object value) {
        Node existing = findNode(key);
        // An existing key keeps its old value. The new value is discarded and the old one is
        // returned.
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(key, value);
        this.size++;
        Node last = this.tail;
        if (last == null) {
            this.head = node;
        } else {
            last.next = node;
            node.previous = last;
        }
        this.tail = node;
        index.put(key, node);
        return null;
    }
}
