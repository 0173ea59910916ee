package listener;

/**
 * Marks the host that owns the toolbar icons and title; HomeFragment requires it on attach and
 * casts it to HomeActivity to update them.
 */
public interface IconUpdateListener {
}
