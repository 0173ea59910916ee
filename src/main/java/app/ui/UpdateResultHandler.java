/*
 * Handles the result of an app update check on the splash screen. invoke receives the
 * AppUpdateInfo and decides whether to run an in-app update or continue to the home screen. Kind 0
 * resumes an update already under way, and any other kind checks for a new one. Both start an
 * immediate update flow with the splash activity's request code. As a Lambda that implements
 * Function1, it fits ResultCallback's constructor.
 */
package app.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.zalnelin.hindibollywoodringtone.activity.SplashActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UpdateResultHandler extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final int kind;
    public final AppUpdateManager manager;

    public UpdateResultHandler(AppUpdateManager appUpdateManager, SplashActivity splashActivity, int kind) {
        super(1);
        this.kind = kind;
        this.manager = appUpdateManager;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        AppUpdateManager appUpdateManager = this.manager;
        SplashActivity splashActivity = this.activity;
        AppUpdateInfo info = (AppUpdateInfo) result;
        switch (this.kind) {
            case 0:
                // Status 11 completes the downloaded update, then always moves on to the home
                // screen.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate();
                    splashActivity.launchHome();
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // The request code lets the splash activity match the flow's outcome when
                        // its activity result arrives.
                        appUpdateManager.startUpdateFlowForResult(info, splashActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), splashActivity.getUpdateRequestCode());
                    } catch (IntentSender.SendIntentException e) {
                        // If the flow cannot start, the update is skipped and the splash continues
                        // to home.
                        e.printStackTrace();
                        splashActivity.launchHome();
                    }
                }
                // Any other install or availability state returns without launching home. Kind 0
                // therefore moves on only after completing a downloaded update or after a failed
                // restart.
                return unit;
            default:
                // The flow starts only when availability is 2 and an immediate update is allowed.
                // Otherwise the splash moves straight to home.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, splashActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), splashActivity.getUpdateRequestCode());
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                        splashActivity.launchHome();
                    }
                } else {
                    splashActivity.launchHome();
                }
                // Returns Unit because Function1 must return a value.
                return unit;
        }
    }
}
