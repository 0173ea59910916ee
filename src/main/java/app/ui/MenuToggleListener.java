/*
 * Click handler for the home toolbar. Action 0 serves the menu icon, whose tag acts as its mode.
 * With tag "menu" it opens or closes the drawer. With any other tag it restores the menu icon,
 * refreshes the player view and shows the search icon. Action 1 turns search mode on, and every
 * other action turns it off.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import com.zalnelin.hindibollywoodringtone.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuToggleListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int action;

    public MenuToggleListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 0:
                // areEqual accepts a null tag, which then takes the restore path below.
                if (Intrinsics.areEqual(((AppCompatImageView) homeActivity.binding.menuIcon).getTag(), "menu")) {
                    homeActivity.toggleDrawer();
                    return;
                }
                ((AppCompatImageView) homeActivity.binding.menuIcon).setTag("menu");
                ((AppCompatImageView) homeActivity.binding.menuIcon).setImageResource(R.drawable.ic_menu);
                homeActivity.refreshPlayerUi();
                homeActivity.setSearchIconVisible(true);
                return;
            case 1:
                homeActivity.setSearchMode(true);
                return;
            default:
                homeActivity.setSearchMode(false);
                return;
        }
    }
}
