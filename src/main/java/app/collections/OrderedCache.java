package app.collections;

import java.util.HashMap;

public final class OrderedCache extends LinkedEntryMap {
    /**
     * Maps each key to its node, so lookups skip the linear scan in LinkedEntryMap and removals
     * stay consistent.
     */
    public final HashMap index = new HashMap<>();

    @Override
    public final Node findNode(Object obj) {
        return (Node) this.index.get(obj);
    }

    @Override
    public final Object removeEntry(Object obj) {
        // The superclass finds the node through findNode, which reads this index. So the index
        // entry is dropped only after the unlink.
        Object value = super.removeEntry(obj);
        this.index.remove(obj);
        return value;
    }

    public final Object put(Object obj, Object obj2) {
        Node findNode = findNode(obj);
        // An existing key keeps its old value and returns it. Nothing is overwritten and the order
        // stays unchanged.
        if (findNode != null) {
            return findNode.value;
        }
        HashMap hashMap = this.index;
        Node node = new Node(obj, obj2);
        this.size++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
        } else {
            node2.next = node;
            node.previous = node2;
        }
        this.tail = node;
        hashMap.put(obj, node);
        return null;
    }
}
