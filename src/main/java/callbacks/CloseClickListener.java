package callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close button: kind 5 finishes the owning activity, kind 6 dismisses the owning dialog fragment.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 5) {
            ((Activity) owner).finish();
        } else {
            ((DialogFragment) owner).dismiss();
        }
    }
}
