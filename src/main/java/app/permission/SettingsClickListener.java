/*
 * Positive-button listener of the settings dialog; it opens the system app details screen for the
 * host app's package.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionManager owner;

    public final AppCompatActivity activity;


    public SettingsClickListener(
            PermissionManager owner,
            AppCompatActivity activity) {

        this.owner = owner;

        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // owner is only null-checked; the manager is neither reset nor notified here, since
        // handleResults has already reset it.
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Context context = this.activity;

        Intrinsics.checkNotNullParameter(context, "$activity");

        // The URI is package: followed by the activity's package name, which selects this app's
        // details page; NEW_TASK is added before starting it.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));

        intent.addCategory("android.intent.category.DEFAULT");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }

}
