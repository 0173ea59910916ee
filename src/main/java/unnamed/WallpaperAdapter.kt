/*
 * RecyclerView adapter over a list of image URLs. Each row inflates row_wallpaper into a
 * WallpaperViewHolder tied to the fragment; binding loads the row's URL into the holder's image
 * with Glide and gives the row a click listener built with the position, kind 2 and the holder.
 */
package unnamed

import adapters.WallpaperViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.WallpaperClickListener
import com.bumptech.glide.Glide
import com.zalnelin.hindibollywoodringtone.R

/**
 * Grid of wallpaper images; a tap opens the wallpaper dialog at that position.
 */
class WallpaperAdapter(val list: List<String>, val fragment: WallpaperFragment) :
    RecyclerView.Adapter<WallpaperViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WallpaperViewHolder(
        fragment, LayoutInflater.from(parent.context).inflate(R.layout.row_wallpaper, parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        Glide.with(holder.image).load(list[position]).into(holder.image)
        // Replaced on every bind, so a recycled row's listener carries the position it is showing
        // now, not the one it first had.
        holder.itemView.setOnClickListener(WallpaperClickListener(position, 2, holder))
    }
}
