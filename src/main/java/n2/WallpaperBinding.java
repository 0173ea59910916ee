/*
 * Holds the root, list and title views that its caller passes in; it inflates nothing and looks
 * nothing up itself.
 */
package n2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_wallpaper; the int argument is not used.
 */
public final class WallpaperBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;
    public final TextView title;

    public WallpaperBinding(LinearLayout root, RecyclerView recycler, TextView title, int kind) {
        this.root = root;
        this.recycler = recycler;
        this.title = title;
    }
}
