/*
 * Work posted to run on the fragment's UI thread, chosen by action. Action 0 scrolls the list to
 * the current item. Action 1 refreshes playback progress and reschedules the updater. Any other
 * action shows a success toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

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
				// Brings the current item to the top of the list.
				RecyclerView.LayoutManager layoutManager = fragment.binding.rvRing.getLayoutManager();
				// Any layout manager that is not a LinearLayoutManager becomes null here, and the
				// scroll is then skipped.
				LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
				if (linearLayoutManager != null) {
					linearLayoutManager.scrollToPositionWithOffset(fragment.currentIndex, 0);
				}

				return;
			}

			case 1: {
				try {
					// The seek bar counts whole seconds. For example, 75400 ms becomes 75 after
					// integer division. SeekBarListener multiplies by 1000 to go back the other
					// way.
					int seconds = fragment.mediaPlayer.getCurrentPosition() / 1000;
					fragment.binding.seekBar.setProgress(seconds);
					fragment.updateTimeLabels();
				} catch (Exception e) {
					e.printStackTrace();
				}


				// Reposted even if the read above threw, so the one-second ticks go on until the
				// updater is removed from the handler.
				fragment.handler.postDelayed(fragment.progressUpdater, 1000L);
				return;
			}

			default: {
				Toast.makeText(fragment.getContext(), "Ringtone set successfully", Toast.LENGTH_LONG).show();
			}
		}
	}
}
