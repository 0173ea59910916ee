/*
 * Installs a bitmap delivered by a Glide load as the device wallpaper through WallpaperManager,
 * then shows a short toast. Any kind other than 0 treats the owner as a SlideshowDialogFragment,
 * whose requireContext throws when the fragment is not attached. If setBitmap throws an
 * IOException, the trace is printed and no toast appears. Clearing the load does nothing, because
 * the bitmap is never stored.
 */
package app.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment;

import java.io.IOException;

/**
 * Sets the loaded bitmap as the device wallpaper. Kind 0: owner is the WallpaperDialogActivity,
 * kind 1: the SlideshowDialogFragment.
 */
public final class ImageRequestListener extends CustomTarget<Bitmap> {
    public final Object owner;
    public final int kind;

    public ImageRequestListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Context context = kind == 0 ? (Context) owner : ((SlideshowDialogFragment) owner).requireContext();
        try {
            WallpaperManager.getInstance(context).setBitmap(resource);
            Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
