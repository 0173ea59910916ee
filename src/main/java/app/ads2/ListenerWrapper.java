/*
 * Holds an AdsInitializer so callListener can later run its initializeAds, the consent check and
 * ad setup step.
 */
package app.ads2;

public final class ListenerWrapper {
    public final AdsInitializer listener;

    public ListenerWrapper(AdsInitializer listener) {
        this.listener = listener;
    }

    public final void callListener() {
        AdsInitializer listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.initializeAds();
    }
}
