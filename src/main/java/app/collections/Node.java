/*
 * Holds one entry of a doubly linked map. Key and value are fixed, and setValue always throws,
 * while the public next and previous links are left for the owning list to set. Equality follows
 * the Map.Entry contract: a Node equals any entry with equal key and value. The hash is the XOR of
 * the two hashes, so key null and value null give 0.
 */
package app.collections;

import java.util.Map;
import java.util.Objects;

/** One entry of a LinkedEntryMap, linked to its neighbours. */
public class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node previous;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry's value is fixed");
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
