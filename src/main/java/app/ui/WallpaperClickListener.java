package app.ui;

import adapters.RingtoneAdapter;
import adapters.WallpaperViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import base.HostActivity;

import cache.DiskCacheStrategy;

import com.zalnelin.hindibollywoodringtone.activity.WallpaperDialogActivity;
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import unnamed.WallpaperFragment;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * The argument order is position, kind, target, which differs from the order the fields are
     * declared in.
     */
    public WallpaperClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Image loads in kinds 0 and 3 both use the default disk cache strategy.
        DiskCacheStrategy strategy = DiskCacheStrategy.DEFAULT;
        int i = this.position;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                WallpaperDialogActivity wallpaperDialogActivity = (WallpaperDialogActivity) obj;
                RequestManager requestManager = Glide.b(wallpaperDialogActivity).c(wallpaperDialogActivity);
                Context context = requestManager.l;
                Glide glide = requestManager.k;
                // get(i) throws IndexOutOfBoundsException when the position is outside the
                // wallpaper list.
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(glide, requestManager, Bitmap.class, context)
                        .a(RequestManager.u).C((String) wallpaperDialogActivity.wallpapers.get(i)).f(strategy);
                // The loaded Bitmap goes to an ImageRequestListener for this activity with tag 0.
                // The slideshow below uses tag 1.
                builder.A(new ImageRequestListener(wallpaperDialogActivity, 0), builder);
                return;
            }
            case 1: {
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) obj;
                // Kind 1 only forwards the position to the adapter's item listener.
                ringtoneAdapter.listener.onItemClicked(i);
                return;
            }
            case 2: {
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) obj;
                WallpaperFragment wallpaperFragment = wallpaperViewHolder.fragment;
                HostActivity hostActivity = wallpaperFragment.P();
                Intent intent = new Intent(hostActivity, WallpaperDialogActivity.class);
                intent.putExtra("position", i);
                // The dialog activity receives the whole list plus the start position, with
                // isFromGallery set to true.
                intent.putExtra("data", wallpaperFragment.wallpapers);
                intent.putExtra("isFromGallery", true);
                wallpaperFragment.V(intent);
                return;
            }
            default: {
                SlideshowDialogFragment slideshowDialogFragment = (SlideshowDialogFragment) obj;
                HostActivity hostActivity = slideshowDialogFragment.P();
                RequestManager requestManager = Glide.b(hostActivity).c(hostActivity);
                Context context = requestManager.l;
                Glide glide = requestManager.k;
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(glide, requestManager, Bitmap.class, context)
                        .a(RequestManager.u).C((String) slideshowDialogFragment.dataList.get(i)).f(strategy);
                builder.A(new ImageRequestListener(slideshowDialogFragment, 1), builder);
                return;
            }
        }
    }
}
