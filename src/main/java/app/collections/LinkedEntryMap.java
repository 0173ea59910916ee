/*
 * Keeps entries in a doubly linked list of Node objects, tracking head, tail and size. Lookups go
 * through findNode, which subclasses can replace with a faster one. Each iterator handed out is
 * registered in listeners, and removeEntry tells every registered listener about a node before
 * unlinking it. equals compares entries pair by pair in list order. hashCode sums the entry
 * hashes, and toString prints the entries in brackets.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public Node head;
    public int size = 0;
    public Node tail;
    /**
     * Keys are the iterators made by iterator(). Because the keys are weak, an iterator that
     * nothing else references can drop out of the map after garbage collection.
     */
    public final WeakHashMap listeners = new WeakHashMap<>();

    /**
     * Scans from head and calls equals on each stored key, so a stored key must not be null.
     * Returns the first match, or null when no node matches.
     */
    public Node findNode(Object key) {
        for (Node node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    public Object removeEntry(Object key) {
        Node node = findNode(key);
        if (node == null) {
            return null;
        }
        this.size--;
        WeakHashMap listeners = this.listeners;
        // Listeners are told before unlinking, so the node still has its previous and next links
        // when onRemove runs. Every key is cast to Listener.
        if (!listeners.isEmpty()) {
            for (Listener listener : (Set<Listener>) listeners.keySet()) {
                listener.onRemove(node);
            }
        }
        // Example: removing B from A<->B<->C sets A.next to C and C.previous to A. Removing the
        // only node leaves both head and tail null.
        Node previous = node.previous;
        Node next = node.next;
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        Node following = node.next;
        if (following != null) {
            following.previous = previous;
        } else {
            this.tail = previous;
        }
        // Clearing both links detaches the removed node, so it no longer points into the list.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) obj;
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator otherIterator = other.iterator();
        while (it.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = otherIterator.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        // The lists are equal only when both iterators run out together. Order matters, so [a, b]
        // does not equal [b, a].
        return (it.hasNext() || otherIterator.hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int sum = 0;
        while (it.hasNext()) {
            // Summing the entry hashes makes the result independent of order, and int overflow
            // simply wraps. Equal lists therefore always get equal hashes.
            sum += ((Map.Entry) it.next()).hashCode();
        }
        return sum;
    }

    @Override
    public final Iterator iterator() {
        // Every call registers a new iterator as a removal listener, including the ones created
        // inside equals, hashCode and toString.
        Iterator nodeIterator = new NodeIterator(this.head, this.tail, 0);
        this.listeners.put(nodeIterator, Boolean.FALSE);
        return nodeIterator;
    }

    @Override
    public final String toString() {
        // Entries are joined with ", " inside brackets, and an empty list gives [].
        StringBuilder stringBuilder = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.append("]").toString();
    }
}
