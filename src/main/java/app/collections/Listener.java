package app.collections;

/** Told by LinkedEntryMap before a node is unlinked. */
public interface Listener {
    void onRemove(Node node);
}
