/*
 * Binds a list of MediaData to ringtone rows in a RecyclerView. Each row shows the item's name and
 * a filled or outlined favourite icon, and gets a fixed background colour when its position equals
 * playingIndex or selectedPosition. Callers set the list and both index fields directly and must
 * notify the adapter themselves, because nothing here rebinds rows when those fields change. A row
 * tap goes to a WallpaperClickListener built from the position, 1 and this adapter. An icon tap
 * flips the item's flag in memory, rebinds that row, then hands the position to the fragment's
 * updateFavourite.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.WallpaperClickListener;

import com.zalnelin.hindibollywoodringtone.R;
import com.zalnelin.hindibollywoodringtone.model.MediaData;

import java.util.ArrayList;

import unnamed.HomeFragment;

/**
 * Rows of the ringtone list: name and favourite toggle. A tap plays the row, the row at
 * playingIndex (or selectedPosition) is highlighted.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.RowHolder> {
    public ArrayList<MediaData> data;
    public final HomeFragment listener;
    public int playingIndex = -1;
    public int selectedPosition = -1;

    public RingtoneAdapter(ArrayList<MediaData> data, HomeFragment listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ringtone, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        MediaData item = data.get(position);
        holder.name.setText(item.getName());
        holder.favourite.setImageResource(item.is_favorite() ? R.drawable.ic_favourite : R.drawable.ic_favourite_border);
        // The value -1 in both fields matches no position, so every row stays transparent; with
        // playingIndex 3 and selectedPosition 5, rows 3 and 5 are lit.
        boolean highlighted = position == playingIndex || position == selectedPosition;
        holder.itemView.setBackgroundColor(highlighted ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new WallpaperClickListener(position, 1, this));
        holder.favourite.setOnClickListener(view -> {
            item.set_favorite(!item.is_favorite());
            notifyItemChanged(position);
            listener.updateFavourite(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView favourite;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_ring_name);
            favourite = view.findViewById(R.id.iv_ring_favourite);
        }
    }
}
