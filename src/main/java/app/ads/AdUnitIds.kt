package app.ads

/** Ad unit ids (placeholders), read once on first use. */
object AdUnitIds {
    @JvmField
    val interstitialAdUnitId: Lazy<String> = lazy { "interstitial-ad-unit" }

    @JvmField
    val appOpenAdUnitId: Lazy<String> = lazy { "app-open-ad-unit" }
}
