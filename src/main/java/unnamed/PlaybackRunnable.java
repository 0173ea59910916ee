package unnamed;

import android.os.Handler;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.HomeBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Action 0 scrolls the list to the current track. Action 1 refreshes the seek bar and schedules
 * progressUpdater. Any other action shows a toast.
 */
public final class PlaybackRunnable implements Runnable {
	public final int action;
	public final HomeFragment fragment;
	public PlaybackRunnable(HomeFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		HomeFragment fragment = this.fragment;
		switch (action) {
			case 0: {
				HomeBinding homeBinding = fragment.binding;
				// Brings the current item to the top of the list.
				RecyclerView.LayoutManager layoutManager = homeBinding.rvRing.getLayoutManager();
				LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
				if (linearLayoutManager != null) {
					linearLayoutManager.scrollToPositionWithOffset(fragment.currentIndex, 0);
				}

				return;
			}

			case 1: {
				try {
					// The seek bar works in whole seconds, so a position of 83,450 ms gives
					// progress 83.
					int i = fragment.mediaPlayer.getCurrentPosition() / 1000;
					HomeBinding homeBinding_ = fragment.binding;
					homeBinding_.seekBar.setProgress(i);
					fragment.updateTimeLabels();
				} catch (Exception e) {
					e.printStackTrace();
				}


				// This is posted outside the try, so the once-a-second updates continue even when
				// reading the position fails.
				Handler handler = fragment.handler;
				Runnable progressUpdater = fragment.progressUpdater;
				handler.postDelayed(progressUpdater, 1000L);
				return;
			}

			default: {
				Toast.makeText(fragment.getContext(), "Ringtone set successfully", 1).show();
			}
		}
	}
}
