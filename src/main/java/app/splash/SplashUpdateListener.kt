package app.splash

import app.ads2.AdsInitializer
import com.google.android.gms.tasks.OnFailureListener
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity

/**
 * Failure listener: a failed update check opens home; a failed consent update goes on to
 * initializeAds().
 */
class SplashUpdateListener private constructor(
    private val activity: SplashActivity?,
    private val initializer: AdsInitializer?,
) : OnFailureListener, I3.d_2 {
    constructor(activity: SplashActivity) : this(activity, null)
    constructor(initializer: AdsInitializer) : this(null, initializer)

    override fun onFailure(e: Exception) {
        activity?.launchHome()
    }

    override fun b(errorMessage: String?) {
        initializer?.initializeAds()
    }
}
