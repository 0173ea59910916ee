/*
 * Sets up process-wide state at startup and drives app-open ads from activity and process
 * lifecycle events. onCreate publishes the instance and the shared preferences, then registers
 * this object for per-activity callbacks and as an observer of the process lifecycle. The activity
 * callbacks keep a stack of resumed activities and remember the started activity whenever
 * AppOpenManager reports an ad available. When the process comes to the foreground, that
 * remembered activity, unless it is the splash screen, is passed to AppOpenManager.showIfReady.
 */
package com.zalnelin.hindibollywoodringtone.app

import app.ads2.AppOpenManager
import app.ads2.PrefsHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity
import com.google.android.gms.ads.MobileAds
import android.os.Build
import androidx.multidex.MultiDex
import java.io.File
import java.util.Stack

class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    companion object {
        @JvmField
        var currentScreen: String = ""
        /**
         * Assigned at the start of onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    /**
     * Updated only when a started activity finds an ad available and never cleared, so it can
     * point to an activity that is no longer in front.
     */
    var currentActivity: Activity? = null
    /**
     * Activities are pushed on resume and removed on pause, so the stack only holds activities
     * between those two callbacks, with the latest resumed one on top.
     */
    val activityStack = Stack<Activity>()

    /**
     * Runs before onCreate. With native multidex (API 21+) nothing is patched. On a context with no
     * ApplicationInfo it returns without installing, and any other failure is rethrown so the app
     * does not start half-installed.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    return
                }
                MultiDex.install(this)
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val sharedPrefs = getSharedPreferences("efretrofit", Context.MODE_PRIVATE)
        // Set before any callback is registered, so preferences are in place before the first
        // activity is created.
        PrefsHolder.preferences = sharedPrefs

        registerActivityLifecycleCallbacks(this)

        MobileAds.a(this) {}

        // The process lifecycle sends ON_START to onMoveToForeground when the app as a whole
        // becomes visible, not on every activity start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (AppOpenManager.isAdAvailable()) {
            currentActivity = activity
        }
    }
    override fun onActivityResumed(activity: Activity) {
        try {
            val stack = activityStack
            // Removing first moves an already listed activity to the top instead of adding it
            // twice.
            if (stack.contains(activity)) stack.remove(activity)
            stack.push(activity)

            // Every resume of a HomeActivity calls showReDataDialog, and any exception it throws
            // is printed and swallowed by the catch below.
            if (activity is HomeActivity && activity !is SplashActivity) {
                (activity as HomeActivity).showReDataDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onActivityPaused(activity: Activity) {
        try {
            // Removing an activity that is not in the stack just returns false.
            activityStack.remove(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        val activity = currentActivity
        // Null here means no activity has started while an ad was available.
        if (activity !is SplashActivity && activity != null) {
            AppOpenManager.showIfReady(activity, AppOpenManager.callback)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // unregister normally does not run.
        unregisterActivityLifecycleCallbacks(this)
    }
}
