/*
 * Reacts to the drawer opening and closing with one of two behaviours, picked by type. Type 0
 * expects target to be the HomeActivity and hides the soft keyboard on both events. Any other type
 * expects a NavigationView and asks it to lay out again when that view is the drawer that moved.
 * Sliding and state changes do nothing.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerListener implements DrawerLayout.DrawerListener {
    /**
     * The callbacks cast this according to type, so a target that does not match type throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public DrawerListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        switch (this.type) {
            case 0:
                ((HomeActivity) this.target).hideKeyboard();
                return;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                // Only the drawer view that is this NavigationView is laid out again. Other
                // drawers in the same layout are ignored.
                if (view == navigationView) {
                    // Posting defers requestLayout until after the open callback returns. The
                    // closed case requests it at once.
                    view.post(navigationView::requestLayout);
                }
                return;
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        switch (this.type) {
            case 0:
                ((HomeActivity) this.target).hideKeyboard();
                return;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                if (view == navigationView) {
                    // The view lays itself out again for its closed state.
                    navigationView.requestLayout();
                }
                return;
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    private void ignoreDrawerView(View view) {
    }
}
