/*
 * Holds one wallpaper grid cell, keeping the fragment passed in and looking up the cell's image
 * view by id once, at construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.hindibollywoodringtone.R;

import unnamed.WallpaperFragment;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperFragment fragment;
    public final ImageView image;

    public WallpaperViewHolder(WallpaperFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.image = itemView.findViewById(R.id.iv_wallpaper);
    }
}
