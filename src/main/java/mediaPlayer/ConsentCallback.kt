package mediaPlayer

import android.app.Activity
import app.ads2.AdsInitializer

/** Consent update succeeded: go on to initializeAds(). */
class ConsentCallback(val activity: Activity, private val initializer: AdsInitializer) : I3.c_2 {
    override fun a() = initializer.initializeAds()
}
