/*
 * Click handler whose kind picks the target and action for a fixed list position. Kind 0, and
 * every kind other than 1 and 2, loads the image URL at position as a Bitmap through Glide with
 * automatic disk caching and hands it to an ImageRequestListener. Kind 1 forwards the position to
 * the ringtone adapter's item listener. Kind 2 opens WallpaperDialogActivity on that wallpaper.
 */
package app.ui;

import adapters.RingtoneAdapter;
import adapters.WallpaperViewHolder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalnelin.hindibollywoodringtone.activity.WallpaperDialogActivity;
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.WallpaperFragment;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Captured when the listener is built. If the list later changes order or size, a click still
     * uses this old index.
     */
    public final int position;
    /**
     * Its class must match kind: a WallpaperDialogActivity, RingtoneAdapter, WallpaperViewHolder
     * or SlideshowDialogFragment. Otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public WallpaperClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
        int position = this.position;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                WallpaperDialogActivity wallpaperDialogActivity = (WallpaperDialogActivity) target;
                RequestManager requestManager = Glide.with(wallpaperDialogActivity);
                // get(position) throws IndexOutOfBoundsException when the position is outside the
                // wallpaper list.
                RequestBuilder<Bitmap> builder = requestManager.asBitmap()
                        .load((String) wallpaperDialogActivity.getWallpapers().get(position)).diskCacheStrategy(strategy);
                // The activity and mode 0 go to the listener that receives the loaded bitmap.
                builder.into(new ImageRequestListener(wallpaperDialogActivity, 0));
                return;
            }
            case 1: {
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) target;
                ringtoneAdapter.listener.onItemClicked(position);
                return;
            }
            case 2: {
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) target;
                WallpaperFragment wallpaperFragment = wallpaperViewHolder.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity hostActivity = wallpaperFragment.requireActivity();
                Intent intent = new Intent(hostActivity, WallpaperDialogActivity.class);
                // The extras carry the start index, the whole wallpaper list and an isFromGallery
                // flag set to true, so the opened activity gets the full list rather than a single
                // URL.
                intent.putExtra("position", position);
                intent.putExtra("data", wallpaperFragment.getWallpapers());
                intent.putExtra("isFromGallery", true);
                wallpaperFragment.startActivity(intent);
                return;
            }
            default: {
                SlideshowDialogFragment slideshowDialogFragment = (SlideshowDialogFragment) target;
                FragmentActivity hostActivity = slideshowDialogFragment.requireActivity();
                RequestManager requestManager = Glide.with(hostActivity);
                RequestBuilder<Bitmap> builder = requestManager.asBitmap()
                        .load((String) slideshowDialogFragment.getDataList().get(position)).diskCacheStrategy(strategy);
                builder.into(new ImageRequestListener(slideshowDialogFragment, 1));
                return;
            }
        }
    }
}
