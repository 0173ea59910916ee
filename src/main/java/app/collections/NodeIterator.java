package app.collections;

import java.util.Iterator;

/**
 * Walks the nodes from start to end, along next links when direction is 0 and previous links
 * otherwise (LinkedEntryMap passes head, tail, 0).
 * As a Listener it moves past a node that is removed while iterating, so it stays valid.
 */
public class NodeIterator implements Iterator, Listener {
    public Node nextNode;
    public Node end;
    public final int direction;

    public NodeIterator(Node start, Node end, int direction) {
        this.nextNode = start;
        this.end = end;
        this.direction = direction;
    }

    private Node forward(Node node) {
        return direction == 0 ? node.next : node.previous;
    }

    private Node backward(Node node) {
        return direction == 0 ? node.previous : node.next;
    }

    private Node following() {
        return (nextNode == end || end == null) ? null : forward(nextNode);
    }

    @Override
    public void onRemove(Node node) {
        if (end == node && node == nextNode) {
            nextNode = null;
            end = null;
        }
        if (end == node) {
            end = backward(end);
        }
        if (nextNode == node) {
            nextNode = following();
        }
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Object next() {
        Node result = nextNode;
        nextNode = following();
        return result;
    }
}
