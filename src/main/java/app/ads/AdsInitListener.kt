package app.ads

/** Completion listener for MobileAds.a when nothing waits on it. */
class AdsInitListener(val kind: Int) : i2.b_2 {
    override fun a(status: i2.a_2) {}
}
