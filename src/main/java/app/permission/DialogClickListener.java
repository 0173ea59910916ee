/*
 * Handles clicks on the permission dialogs, with which choosing the action: 0 and 1 dismiss the
 * dialog and reset the PermissionManager, 2 asks that manager to launch the system request, and
 * any other value treats target as a Context, cancels the dialog and restarts at HomeActivity in a
 * fresh task. PermissionManager uses 0 on the settings dialog's negative button and 1 and 2 on the
 * rationale dialog's buttons.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    /**
     * Its type must match which: a PermissionManager for 0 to 2 and a Context otherwise, or the
     * cast throws ClassCastException.
     */
    public final Object target;


    public DialogClickListener(Object target, int which) {

        this.which = which;

        this.target = target;

    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        int selected = which;

        DialogInterface dialog2 = dialog;

        switch(selected) {

            case 0:

                PermissionManager manager = (PermissionManager) target;

                Intrinsics.checkNotNullParameter(manager, "this$0");

                dialog2.dismiss();

                manager.reset();

                return;

            case 1:

                PermissionManager rationaleManager = (PermissionManager) target;

                Intrinsics.checkNotNullParameter(rationaleManager, "this$0");

                dialog2.dismiss();

                rationaleManager.reset();

                return;

            case 2:

                PermissionManager retryManager = (PermissionManager) target;

                Intrinsics.checkNotNullParameter(retryManager, "this$0");

                retryManager.requestSystemPermissions();

                return;

            default:

                Context context = (Context) target;

                Intrinsics.checkNotNullParameter(context, "$context");

                dialog2.cancel();

                Intent intent = new Intent(context, HomeActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                context.startActivity(intent);

                return;

        }

    }

}
