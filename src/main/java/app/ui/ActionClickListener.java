/*
 * Handles clicks for two kinds of dialog control, chosen by action. Actions 0 to 3 come from the
 * four-argument constructor: they open the stored URL through the activity and close the dialog.
 * The EditText constructor fixes action 4, which turns typed feedback plus device details into an
 * email intent, or shows a toast when the text is blank. The data field holds either the URL or
 * the EditText, to match the action.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import com.zalnelin.hindibollywoodringtone.R;

import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int action;
    public final Dialog dialog;
    /**
     * onClick casts this to String for actions 0 to 3 and to EditText otherwise, so a mismatched
     * pairing throws ClassCastException.
     */
    public final Object data;

    public ActionClickListener(EditText editText, HomeActivity homeActivity, Dialog dialog) {
        this.action = 4;
        this.data = editText;
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    public ActionClickListener(HomeActivity homeActivity, String url, Dialog dialog, int action) {
        this.action = action;
        this.activity = homeActivity;
        this.data = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Dialog dialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            // All four cases behave the same. PromoDialogTask gives its button, title, subtitle
            // and image different action numbers.
            case 0:
                homeActivity.openUrl((String) data);
                dialog.dismiss();
                return;
            case 1:
                homeActivity.openUrl((String) data);
                dialog.dismiss();
                return;
            case 2:
                homeActivity.openUrl((String) data);
                dialog.dismiss();
                return;
            case 3:
                homeActivity.openUrl((String) data);
                dialog.dismiss();
                return;
            default:
                EditText editText = (EditText) data;
                String text = editText.getText().toString();
                // Trim characters up to and including the space from both ends
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Example: "  hi " gives start 2 and end 3, so the trimmed text is "hi". For "   "
                // start walks past end, and for "" the loop never runs. Both of those leave an
                // empty subsequence.
                while (start <= end) {
                    // Characters at or below the space, such as tabs and newlines, count as blank.
                    boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                // The trimmed text only decides whether to send. The mail body re-reads the
                // untrimmed EditText text.
                if (text.subSequence(start, end + 1).toString().length() > 0) {
                    StringBuilder deviceInfo = new StringBuilder()
                            .append("\n\n".concat(StringsKt.trimIndent(" Manufacturer : " + Build.MANUFACTURER + " ")))
                            .append("\n".concat(StringsKt.trimIndent(" MODEL : " + Build.MODEL + " ")))
                            .append("\n".concat(StringsKt.trimIndent(" VERSION : " + Build.VERSION.SDK_INT + " ")))
                            .append("\n" + StringsKt.trimIndent(" OSVERSION : " + Build.VERSION.RELEASE + " ") + "\n");
                    // A SEND intent with type message/rfc822 and a fixed package asks only that
                    // one mail app to compose the message. If no activity in that package handles
                    // it, startActivity throws ActivityNotFoundException and the dialog stays
                    // open.
                    Intent intent = new Intent("android.intent.action.SEND");
                    // EXTRA_EMAIL expects a String array of recipients.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{homeActivity.getString(R.string.feedback_email)});
                    intent.putExtra("android.intent.extra.SUBJECT", "Your Feedback - " + homeActivity.getString(R.string.feedback_app_name));
                    intent.putExtra("android.intent.extra.TEXT",
                            StringsKt.trimIndent(" " + editText.getText() + " " + deviceInfo + " "));
                    intent.setType("message/rfc822");
                    intent.setPackage("com.google.android.gm");
                    homeActivity.startActivity(intent);
                    dialog.dismiss();
                } else {
                    // Blank feedback leaves the dialog open. A short toast appears instead.
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.feedback_blank), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
