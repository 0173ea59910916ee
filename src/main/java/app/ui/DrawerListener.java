package app.ui;

import android.view.KeyEvent;
import android.view.View;

import behavior.Behavior;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import drawer.DrawerCallback;

import menu.MenuHelper;

import runnables.IndexedRunnable;

public final class DrawerListener implements DrawerCallback {
    /**
     * For type 0 this is a HomeActivity. For any other type it is a NavigationView.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public DrawerListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onDrawerStarted(View view) {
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
                // The listener reacts only when the drawer view is this NavigationView itself.
                if (view == navigationView) {
                    MenuHelper menuHelper = navigationView.F_3;
                    view.post(new IndexedRunnable(menuHelper, 13));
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
                    MenuHelper menuHelper = navigationView.F_3;
                    // The behavior is released from the anchor view only when one is set.
                    Behavior behavior = (Behavior) menuHelper.behavior;
                    if (behavior != null) {
                        behavior.release((View) menuHelper.anchorView);
                    }
                    // A itself is reset to 0, so g runs once per close when B is set and A is
                    // non-zero.
                    if (navigationView.B && navigationView.A != 0) {
                        navigationView.A = 0;
                        navigationView.g(navigationView.getWidth(), navigationView.getHeight());
                    }
                }
                return;
        }
    }

    private void ignoreDrawerView(View view) {
    }
}
