/*
 * Live search for the home screen. Each text change in the watched field filters the home
 * fragment's list by the new text and switches between the list and the no-records view. The
 * before and after callbacks do nothing.
 */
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
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Any exception, such as a home fragment that is not set yet or has no binding, is printed
        // and ignored, so typing never crashes.
        try {
            HomeFragment homeFragment = this.activity.homeFragment;
            homeFragment.filterList(String.valueOf(text));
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
