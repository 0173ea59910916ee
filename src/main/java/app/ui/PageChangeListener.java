/*
 * Forwards ViewPager page selections to the owner's counter update, choosing the owner's type from
 * kind. A kind of 0 casts the owner to the activity and any other value casts it to the fragment,
 * so a mismatched owner fails with a ClassCastException on the first selection. Scroll position
 * and scroll state callbacks are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.zalnelin.hindibollywoodringtone.activity.WallpaperDialogActivity;
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment;

/**
 * Updates the page counter of its owner: kind 0 a WallpaperDialogActivity, kind 1 a
 * SlideshowDialogFragment.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object owner;
    public final int kind;

    public PageChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        if (kind == 0) {
            ((WallpaperDialogActivity) owner).updateCounter(position);
        } else {
            ((SlideshowDialogFragment) owner).updatePageCounter(position);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
