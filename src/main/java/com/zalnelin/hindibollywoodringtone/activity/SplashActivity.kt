/*
 * Shows the splash layout, starts loading an app-open ad and asks the Play in-app update service
 * for update info before moving on to HomeActivity. checkForUpdate hands a successful lookup to an
 * UpdateResultHandler and a failed one to SplashUpdateListener. onResume repeats the lookup with
 * different codes and no failure listener. A result returned under request code 12 either opens
 * HomeActivity or closes the splash.
 */
package com.zalnelin.hindibollywoodringtone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AppOpenManager
import app.ui.ResultCallback
import app.ui.UpdateResultHandler
import app.splash.SplashUpdateListener
import com.zalnelin.hindibollywoodringtone.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class SplashActivity : AppCompatActivity() {

    /**
     * onActivityResult acts only on results returned under this request code.
     */
    val updateRequestCode = 12

    /**
     * Extras are forwarded only when click_action is present, so that
     * HomeActivity.handleIntentExtras sees the notification fields. finish takes the splash off
     * the back stack.
     */
    fun launchHome() {
        try {
            startActivity(
                when {
                    intent.extras?.containsKey("click_action") == true ->
                        Intent(this, HomeActivity::class.java).putExtras(intent)

                    else ->
                        Intent(this, HomeActivity::class.java)
                }
            )
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each step returns early on failure, so no listener is added when the manager or its info
     * task cannot be obtained.
     */
    fun checkForUpdate() {
        val manager = try {
            AppUpdateManagerFactory.create(this)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val info = try {
            manager.appUpdateInfo
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            info.addOnSuccessListener(ResultCallback(UpdateResultHandler(manager, this, 1), 0))
            info.addOnFailureListener(SplashUpdateListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also runs right after onCreate, so two update lookups are made when the splash starts.
     */
    override fun onResume() {
        super.onResume()
        try {
            val manager = AppUpdateManagerFactory.create(this)
            val info = manager.appUpdateInfo
            info.addOnSuccessListener(ResultCallback(UpdateResultHandler(manager, this, 0), 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == updateRequestCode) {
                // RESULT_OK opens HomeActivity and RESULT_CANCELED closes the splash; any other
                // result code leaves the splash showing.
                when (resultCode) {
                    Activity.RESULT_OK -> launchHome()
                    Activity.RESULT_CANCELED -> finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Caches the first app-open ad; App.onActivityStarted then records the next started activity.
        AppOpenManager.loadAppOpen(this, null)
        try {
            checkForUpdate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
