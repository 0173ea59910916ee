package app.ui;

import android.content.IntentSender;
import android.util.Log;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;
import appupdate.AppUpdateServiceImpl;
import appupdate.CompleteUpdateTask;

import com.zalnelin.hindibollywoodringtone.activity.SplashActivity;

import core.Unit;

import errors.ApiException;

import functions.Invokable;

import logging.Logger;

import runtime.Lambda;

import service.Manager;

import tasks.Task;
import tasks.TaskSource;

public final class UpdateResultHandler extends Lambda implements Invokable {
    public final SplashActivity activity;
    public final int kind;
    public final AppUpdateManager manager;

    public UpdateResultHandler(AppUpdateManager appUpdateManager, SplashActivity splashActivity, int i) {
        super(1);
        this.kind = i;
        this.manager = appUpdateManager;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppUpdateManager appUpdateManager = this.manager;
        SplashActivity splashActivity = this.activity;
        AppUpdateInfo info = (AppUpdateInfo) obj;
        switch (this.kind) {
            case 0:
                // Status 11 completes the update through the service, then always moves on to the
                // home screen, whether or not a connection exists.
                if (info.installStatus == 11) {
                    String packageName = appUpdateManager.context.getPackageName();
                    AppUpdateServiceImpl updateService = appUpdateManager.service;
                    Manager connection = updateService.connection;
                    // With no service connection, error -9 is logged, but only when error-level
                    // logging (6) is enabled for the tag.
                    if (connection == null) {
                        Object[] args = {-9};
                        Logger logger = AppUpdateServiceImpl.LOGGER;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", Logger.format(logger.tag, "onError(%d)", args));
                        }
                        ApiException exception = new ApiException(-9);
                        new Task().setException(exception);
                    } else {
                        Object[] args = {packageName};
                        AppUpdateServiceImpl.LOGGER.info("completeUpdate(%s)", args);
                        TaskSource source = new TaskSource();
                        // The first task carries the completion request. The second wraps it so
                        // the request runs on the connection's handler instead of this thread.
                        CompleteUpdateTask task = new CompleteUpdateTask(updateService, source, source, packageName, 1);
                        CompleteUpdateTask task2 = new CompleteUpdateTask(connection, source, source, task, 2);
                        connection.getHandler().post(task2);
                    }
                    splashActivity.launchHome();
                } else if (info.availability == 3) {
                    try {
                        AppUpdateManager.startUpdateFlow(info, splashActivity, splashActivity.updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // Every path returns Unit. The result carries no success or failure.
                return unit;
            default:
                // The flow starts only when availability is 2 and the default options resolve.
                // Otherwise the splash moves straight to home.
                if (info.availability == 2 && info.resolve(AppUpdateOptions.defaultOptions()) != null) {
                    try {
                        AppUpdateManager.startUpdateFlow(info, splashActivity, splashActivity.updateRequestCode);
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    splashActivity.launchHome();
                }
                return unit;
        }
    }
}
