/*
 * Inflates activity_wallpaper_dialog without attaching it, then looks up the pager, close button
 * and counter once by id. Because inflate passes false for attaching, the caller must add
 * getRoot() to its own view tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalnelin.hindibollywoodringtone.R;

/**
 * Views of activity_wallpaper_dialog, shared by WallpaperDialogActivity and SlideshowDialogFragment.
 */
public final class ActivityWallpaperDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager viewPager;
    public final AppCompatImageView closeButton;
    public final TextView counterText;

    private ActivityWallpaperDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is not in the layout, so a missing id leaves
        // its field null without an error here.
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.closeButton = rootView.findViewById(R.id.iv_close);
        this.counterText = rootView.findViewById(R.id.tv_counter);
    }

    public static ActivityWallpaperDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityWallpaperDialogBinding((LinearLayout) inflater.inflate(R.layout.activity_wallpaper_dialog, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
