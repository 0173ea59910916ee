/*
 * Robolectric tests of the ad flow in AppOpenManager and of the Topics mapping. They cover
 * frequency-capped interstitials, the path taken without consent, app-open ads shown when the app
 * returns to the foreground and then reloaded, and the conversion of a platform Topics response.
 * Each test first resets the static AppOpenManager fields it relies on, because that state lasts
 * between tests in one process, and uses AppHost.idleUntil to wait for each condition.
 * TopicsServiceShadow replaces TopicsManager, records the SDK name it was asked for and answers
 * through the given executor.
 */
package com.zalnelin.hindibollywoodringtone

import android.app.Activity
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import app.ads.Topic
import app.ads.TopicsRequest
import app.ads.topics.GetTopicsContinuation
import app.ads.topics.TopicsProvider
import app.ads2.AppOpenManager
import app.ads2.FullScreenCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity
import org.robolectric.Shadows.shadowOf
import com.zalnelin.hindibollywoodringtone.AppHost.app
import com.zalnelin.hindibollywoodringtone.AppHost.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executor

/** The platform Topics service, answering with [response] (a host setting: the service can't be had here). */
@Implements(TopicsManager::class)
class TopicsServiceShadow {
    @Implementation
    fun getTopics(request: GetTopicsRequest, executor: Executor, receiver: OutcomeReceiver<GetTopicsResponse, Exception>) {
        sdk = request.adsSdkName
        // Answers through the caller's executor instead of inline, so the result arrives on
        // whatever thread that executor uses.
        executor.execute { receiver.onResult(response) }
    }

    companion object {
        /**
         * Companion fields, so a test can set the response before any shadow instance exists and
         * read sdk afterwards.
         */
        var sdk = ""
        var response: GetTopicsResponse? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun everyThirtiethCappedCallShowsAnInterstitialBeforeItsCallback() {
        // The counter starts at 0, so calls 1 to 29 run their callback at once and call 30 is the
        // capped one.
        AppOpenManager.showCounter = 0
        AppOpenManager.interstitialAd = null
        val activity = activity()
        var runs = 0
        val capped = { AppOpenManager.showWithFrequencyCap(activity) { runs++ } }
        // 1..29 run at once; the 30th loads and shows an interstitial first (behind "Ad Loading...")
        repeat(29) { capped() }
        assertEquals(29, runs)
        // The 30th call holds back its callback, so runs stays at 29 until the ad flow finishes.
        capped()
        assertEquals(29, runs)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // runs reaching 30 shows that the held callback ran after the ad; a non-null
        // interstitialAd shows that the next one was loaded for the 60th call.
        idleUntil { runs == 30 && AppOpenManager.interstitialAd != null }
        // The loading dialog is gone once the callback has run.
        assertFalse(dialog.isShowing)
        // the next one is cached: the 60th shows it at once, then runs its callback
        repeat(29) { capped() }
        assertEquals(59, runs)
        capped()
        assertEquals(59, runs)
        idleUntil { runs == 60 }
    }

    @Test
    fun withoutAdConsentTheActionWaitingForTheAdStillRuns() {
        AppOpenManager.interstitialAd = null
        // Consent is switched off only for this test; finally restores it so that later tests can
        // still request ads.
        S2.U_2.canRequestAds = false
        try {
            var runs = 0
            AppOpenManager.loadAndShowAd(activity()) { runs++ }
            idleUntil { runs == 1 }
            // No interstitial is loaded while ads may not be requested.
            assertNull(AppOpenManager.interstitialAd)
        } finally {
            S2.U_2.canRequestAds = true
        }
    }

    @Test
    fun foregroundShowsTheAppOpenAdOnceAndReloads() {
        AppOpenManager.loadedAd = null
        val first = activity()
        assertNull(app.currentActivity)
        AppOpenManager.loadAppOpen(first, null)
        idleUntil { AppOpenManager.loadedAd != null }
        val cached = AppOpenManager.loadedAd!!
        val started = activity()
        assertSame(started, app.currentActivity)

        app.onMoveToForeground()
        // A different non-null ad means the cached one was used and a replacement was loaded.
        idleUntil { AppOpenManager.loadedAd.let { it != null && it !== cached } }
        assertTrue(cached.b.k is FullScreenCallback)
        val reloaded = AppOpenManager.loadedAd!!
        assertNull(reloaded.b.k)

        // once that one has expired, a fresh ad is loaded and shown (its callback runs once), then reloaded
        AppOpenManager.loadTime = 0
        var shows = 0
        AppOpenManager.showIfReady(started) { shows++ }
        idleUntil { AppOpenManager.loadedAd.let { it != null && it !== reloaded && it.b.k == null } }
        assertEquals(1, shows)
        assertNull(reloaded.b.k)
        // Cleared so that this test's ad does not carry over into the next test.
        AppOpenManager.loadedAd = null
    }

    @Test
    fun returningToTheForegroundShowsTheAdCachedAtStartOnceAndCachesTheNext() {
        // Android starts the manifest's providers (androidx.startup: ProcessLifecycleOwner); the host does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        AppOpenManager.loadedAd = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { AppOpenManager.loadedAd != null }
        val cached = AppOpenManager.loadedAd!!
        // The intent SplashActivity started is used to launch HomeActivity, so the home screen
        // gets the same extras.
        val next = shadowOf(splash.get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        splash.pause().stop().destroy()
        // Texts on screen are recorded before going to the background, to check after returning
        // that the home screen is unchanged.
        val screen = AppHost.texts(home.get().window.decorView)
        assertSame(home.get(), app.currentActivity)

        home.pause().stop()
        // ProcessLifecycleOwner reaches CREATED only after every activity has stopped, which marks
        // the app as being in the background.
        idleUntil { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED }
        assertNull(cached.b.k)
        home.restart().start().resume()
        idleUntil { AppOpenManager.loadedAd.let { it != null && it !== cached } }
        assertTrue(cached.b.k is FullScreenCallback)
        assertNull(AppOpenManager.loadedAd!!.b.k)
        // The same texts afterwards, and the check on isFinishing below, show that the home screen
        // was neither replaced nor closed.
        assertEquals(screen, AppHost.texts(home.get().window.decorView))
        assertFalse(home.get().isFinishing)
        AppOpenManager.loadedAd = null
    }

    @Test
    @Config(shadows = [TopicsServiceShadow::class])
    fun topicsAreMappedFromThePlatformResponse() {
        // Two topics share the taxonomy and model versions and differ only in id, so the assertion
        // also checks that order and ids survive the mapping.
        TopicsServiceShadow.response = GetTopicsResponse.Builder(
            listOf(android.adservices.topics.Topic(2, 5, 10230), android.adservices.topics.Topic(2, 5, 10004))
        ).build()
        val response = runBlocking { GetTopicsContinuation(TopicsProvider(app), TopicsRequest("sdk.example")).invoke() }
        // The SDK name given in the request reached the platform call unchanged.
        assertEquals("sdk.example", TopicsServiceShadow.sdk)
        assertEquals(listOf(Topic(2, 5, 10230), Topic(2, 5, 10004)), response.topics)
    }
}
