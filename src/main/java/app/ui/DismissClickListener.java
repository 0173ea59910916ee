/*
 * Click handler that closes a dialog and, when finishActivity is true, also finishes the host
 * activity. PromoDialogTask uses it for the promo close button, passing its finishOnDismiss flag.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public final boolean finishActivity;

    public DismissClickListener(boolean finishActivity, Dialog dialog, HomeActivity homeActivity) {
        this.finishActivity = finishActivity;
        this.dialog = dialog;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean finishActivity = this.finishActivity;
        Dialog dialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        if (finishActivity) {
            homeActivity.finish();
        }
    }
}
