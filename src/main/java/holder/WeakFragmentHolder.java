package holder;

import java.lang.ref.WeakReference;

/**
 * Holds a fragment without keeping it alive.
 */
public final class WeakFragmentHolder {
    public final WeakReference reference;

    public WeakFragmentHolder(WeakReference reference) {
        this.reference = reference;
    }
}
