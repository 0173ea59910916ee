/*
 * Inflates fragment_home and keeps its FrameLayout root plus the views of three areas: the
 * ringtone list with its loading, server-error and no-records views, the player panel with its
 * header, disc, title, seek bar, times, transport and action buttons and a Lottie visualizer, and
 * the bottom stripe with its own play/pause and action buttons. Every lookup happens once, when
 * the binding is built, so callers reach the views through these fields instead of searching
 * again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.hindibollywoodringtone.R;

/**
 * View binding of fragment_home, written in the generated style.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it with its FrameLayout type.
     */
    private final FrameLayout rootView;
    public final RecyclerView rvRing;
    /**
     * DownloadCallback hides this view when a download fails.
     */
    public final ProgressBar loading;
    public final LinearLayout llServerError;
    public final TextView tvNoRecords;
    public final LinearLayout llPlayer;
    public final LinearLayout llPlayerHeader;
    public final ImageView ivDisc;
    public final TextView tvTitle;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final ImageView ivPrevious;
    public final ImageView ivPlayPause;
    public final ImageView ivNext;
    /**
     * RequestCoroutine swaps this image between the filled and the outlined favourite drawable.
     */
    public final ImageView ivPlayerExtra;
    public final ImageView ivPlayerOptions;
    public final ImageView ivPlayerSave;
    public final ImageView ivPlayerShare;
    public final LottieAnimationView visualizer;
    public final FrameLayout frBottomStripe;
    public final ImageView ivBottomPlayPause;
    public final ImageView ivBottomAction;

    /**
     * Only resolves ids, so an id that is missing from the layout leaves its field null instead of
     * failing here.
     */
    private HomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        rvRing = rootView.findViewById(R.id.rv_ring);
        loading = rootView.findViewById(R.id.loading);
        llServerError = rootView.findViewById(R.id.ll_server_error);
        tvNoRecords = rootView.findViewById(R.id.tv_no_records);
        llPlayer = rootView.findViewById(R.id.ll_player);
        llPlayerHeader = rootView.findViewById(R.id.ll_player_header);
        ivDisc = rootView.findViewById(R.id.iv_disc);
        tvTitle = rootView.findViewById(R.id.tv_title);
        seekBar = rootView.findViewById(R.id.seek_bar);
        tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
        tvTotalTime = rootView.findViewById(R.id.tv_total_time);
        ivPrevious = rootView.findViewById(R.id.iv_previous);
        ivPlayPause = rootView.findViewById(R.id.iv_play_pause);
        ivNext = rootView.findViewById(R.id.iv_next);
        ivPlayerExtra = rootView.findViewById(R.id.iv_player_extra);
        ivPlayerOptions = rootView.findViewById(R.id.iv_player_options);
        ivPlayerSave = rootView.findViewById(R.id.iv_player_save);
        ivPlayerShare = rootView.findViewById(R.id.iv_player_share);
        visualizer = rootView.findViewById(R.id.visualizer);
        frBottomStripe = rootView.findViewById(R.id.fr_bottom_stripe);
        ivBottomPlayPause = rootView.findViewById(R.id.iv_bottom_play_pause);
        ivBottomAction = rootView.findViewById(R.id.iv_bottom_action);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand when asked. This way the result is always
        // the inflated layout; inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires fragment_home's root to be a FrameLayout.
        return new HomeBinding((FrameLayout) root);
    }
}
