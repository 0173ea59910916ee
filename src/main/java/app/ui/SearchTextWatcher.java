package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;

import unnamed.HomeFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        try {
            HomeFragment homeFragment = this.activity.homeFragment;
            // Runs on every keystroke with the full current text. If homeFragment is still null,
            // the exception is caught and only logged.
            homeFragment.filterList(String.valueOf(charSequence));
            // A search that matches nothing shows the no-records view instead of the list.
            boolean none = homeFragment.visibleMediaData.isEmpty();
            homeFragment.getBinding().rvRing.setVisibility(none ? View.GONE : View.VISIBLE);
            homeFragment.getBinding().tvNoRecords.setVisibility(none ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
