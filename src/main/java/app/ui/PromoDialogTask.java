/*
 * Shows a promotional dialog on the home activity, replacing any dialog the activity is showing.
 * It sizes a dialog with a transparent background to 90% of the screen width and fills the title,
 * subtitle and image from the fields. The close view goes to DismissClickListener, and the button,
 * title, subtitle and image go to ActionClickListener, which opens link. The new dialog is stored
 * in activity.dialog so the next run can dismiss it.
 */
package app.ui;

import dialogs.DialogPromoBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class PromoDialogTask implements Runnable {
    public final HomeActivity activity;
    /**
     * Passed to the close handler. When true, closing the promo also finishes the activity.
     */
    public final boolean finishOnDismiss;
    public final String imageUrl;
    public final String link;
    public final String subtitle;
    public final String title;

    public PromoDialogTask(HomeActivity homeActivity, String title, String subtitle, String imageUrl, boolean finishOnDismiss, String link) {
        this.activity = homeActivity;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.finishOnDismiss = finishOnDismiss;
        this.link = link;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        String imageUrl = this.imageUrl;
        boolean finishOnDismiss = this.finishOnDismiss;
        String link = this.link;
        try {
            Dialog dialog = homeActivity.dialog;
            // Only one dialog stays on screen: a showing dialog is dismissed before the new one is
            // built.
            if (dialog != null && dialog.isShowing()) {
                dialog = homeActivity.dialog;
                dialog.dismiss();
            }
            DisplayMetrics metrics = new DisplayMetrics();
            homeActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a display 1080 pixels wide gives 1080 * 0.9 = 972, and the cast drops any
            // fraction.
            int width = (int) (metrics.widthPixels * 0.9);
            Dialog promoDialog = new Dialog(homeActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
            Window window = promoDialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            window = promoDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves the inflated layout to draw the dialog's
                // visible background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            DialogPromoBinding binding = DialogPromoBinding.inflate(promoDialog.getLayoutInflater());
            AppCompatImageView imageView = binding.imageView;
            AppCompatTextView subtitleView = binding.subtitleView;
            AppCompatTextView titleView = binding.titleView;
            String title = this.title;
            String empty = "";
            // Failures while filling the text or starting the image load are only printed. The
            // dialog still gets its listeners and is shown.
            try {
                // A null title or subtitle shows as empty text.
                titleView.setText(title == null ? "" : title);
                String subtitle = this.subtitle;
                subtitleView.setText(subtitle != null ? subtitle : empty);
                Glide.with(homeActivity).load(imageUrl).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.closeView.setOnClickListener(new DismissClickListener(finishOnDismiss, promoDialog, homeActivity));
            binding.actionButton.setOnClickListener(new ActionClickListener(homeActivity, link, promoDialog, 0));
            titleView.setOnClickListener(new ActionClickListener(homeActivity, link, promoDialog, 1));
            subtitleView.setOnClickListener(new ActionClickListener(homeActivity, link, promoDialog, 2));
            imageView.setOnClickListener(new ActionClickListener(homeActivity, link, promoDialog, 3));
            promoDialog.setContentView(binding.root);
            // Because it is not cancelable, back presses and outside touches do not close it. The
            // close view or a tap that opens the link are the ways out.
            promoDialog.setCancelable(false);
            promoDialog.show();
            // Set only after show succeeds. If anything above throws, the outer catch prints the
            // error and activity.dialog keeps its earlier value.
            homeActivity.dialog = promoDialog;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
