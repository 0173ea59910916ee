/*
 * Builds each ViewPager page from the owner's wallpaper list. The list is read again from the
 * owner on every call, so the count and the URL at a position follow whatever that list holds at
 * that moment. instantiateItem inflates page_wallpaper, loads the URL into its image with Glide,
 * wires the set button and adds the page to the container; destroyItem removes it again. The page
 * view itself is the key object, so isViewFromObject compares by identity.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalnelin.hindibollywoodringtone.R;
import com.zalnelin.hindibollywoodringtone.activity.WallpaperDialogActivity;
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment;

import java.util.List;

/**
 * One page per wallpaper of the owner's list: kind 0 a WallpaperDialogActivity, kind 1 a
 * SlideshowDialogFragment. The page's button sets that wallpaper.
 */
public final class WallpaperPagerAdapter extends PagerAdapter {
    public final Object owner;
    public final int kind;

    public WallpaperPagerAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private List list() {
        // Any kind other than 0 is read as a SlideshowDialogFragment owner; a mismatched owner
        // throws ClassCastException here.
        return kind == 0 ? ((WallpaperDialogActivity) owner).getWallpapers() : ((SlideshowDialogFragment) owner).getDataList();
    }

    @Override
    public final int getCount() {
        return list().size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page_wallpaper, container, false);
        ImageView image = page.findViewById(R.id.iv_page_image);
        // Entries are cast to String, so a non-string entry throws ClassCastException.
        Glide.with(image).load((String) list().get(position)).into(image);
        // The listener gets 0 for the activity owner and 3 for the fragment owner, the same split
        // that list() makes.
        page.findViewById(R.id.btn_set_wallpaper).setOnClickListener(new WallpaperClickListener(position, kind == 0 ? 0 : 3, owner));
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
