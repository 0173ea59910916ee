package unnamed;

import android.view.View;

import adapters.RingtoneAdapter;
import app.ads2.AppOpenManager;
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import databinding.HomeBinding;
import listener.IconUpdateListener;

/**
 * Dispatches the player controls by action code. The default case acts like 0 and toggles
 * playback.
 */
public final class PlayerControlListener implements View.OnClickListener {

	public final int action;
	public final HomeFragment fragment;

	public PlayerControlListener(HomeFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		boolean visible = false;
		HomeFragment fragment = this.fragment;
		switch (action) {
			case 0:
				fragment.togglePlayPause();
				return;

			case 1:
				// Moves to the next track only when one exists and the fragment is not busy.
				if (fragment.currentIndex < fragment.visibleMediaData.size() - 1 && !fragment.isLoading) {
					fragment.currentIndex++;
					p2.a_2 interstitialAd = AppOpenManager.interstitialAd;
					// The index is changed before this call because PlayCurrentTrackFunction reads
					// currentIndex when it runs.
					AppOpenManager.showWithFrequencyCap(fragment.requireActivity(), new PlayCurrentTrackFunction(fragment, 0));
				}

				return;

			case 2:
				// Moves to the previous track only from an index inside the list, so an index left
				// past the end after the list shrank is not moved.
				if (fragment.currentIndex > 0 && fragment.currentIndex <= fragment.visibleMediaData.size() - 1
				&& !fragment.isLoading) {
					fragment.currentIndex--;
					p2.a_2 interstitialAd = AppOpenManager.interstitialAd;
					AppOpenManager.showWithFrequencyCap(fragment.requireActivity(), new PlayCurrentTrackFunction(fragment, 1));
				}

				return;

			case 3:
				// Skipped when currentIndex is at or past the end of the list.
				if (fragment.currentIndex < fragment.visibleMediaData.size()) {
					fragment.visibleMediaData.get(fragment.currentIndex).set_favorite(
					!fragment.visibleMediaData.get(fragment.currentIndex).is_favorite());
					fragment.updateFavourite(fragment.currentIndex);
				}

				return;

			case 4:
				HomeBinding homeBinding = fragment.binding;
				View visualizer = homeBinding.visualizer;
				visualizer.setVisibility(0);
				HomeBinding homeBinding_ = fragment.binding;
				View llPlayer = homeBinding_.llPlayer;
				llPlayer.setVisibility(0);
				HomeBinding homeBinding_l = fragment.binding;
				View frBottomStripe = homeBinding_l.frBottomStripe;
				frBottomStripe.setVisibility(8);
				// frBottomStripe was hidden just above, so visible stays false when updateTitle is
				// called.
				if (fragment.currentIndex < fragment.visibleMediaData.size()) {
					IconUpdateListener listener = fragment.iconListener;
					if (listener != null) {
						HomeBinding homeBinding__ = fragment.binding;
						View frBottomStripe_ = homeBinding__.frBottomStripe;
						if (frBottomStripe_.getVisibility() == 0) {
							visible = true;
						}

						String name = fragment.visibleMediaData.get(fragment.currentIndex).getName();
						((HomeActivity) listener).updateTitle(name, visible);
					}

				}

				return;

			case 5:
			{
				fragment.downloadAt(fragment.currentIndex);
				return;
			}

			// Toggles the visualizer. When hiding it, the list selection moves to the current
			// track and the scroll is posted so it runs on a later pass of the UI queue.
			case 6:
				HomeBinding homeBinding_m = fragment.binding;
				View visualizer_ = homeBinding_m.visualizer;
				if (visualizer_.getVisibility() == 0) {
					HomeBinding homeBinding__l = fragment.binding;
					View visualizer__ = homeBinding__l.visualizer;
					visualizer__.setVisibility(8);
					RingtoneAdapter ringtoneAdapter = fragment.adapter;
					ringtoneAdapter.selectedPosition = fragment.currentIndex;
					ringtoneAdapter.notifyDataSetChanged();
					HomeBinding homeBinding__m = fragment.binding;
					homeBinding__m.rvRing.post(new PlaybackRunnable(fragment, 0));
				} else {
					HomeBinding homeBinding__l = fragment.binding;
					View visualizer__ = homeBinding__l.visualizer;
					visualizer__.setVisibility(0);
					HomeBinding homeBinding__ml = fragment.binding;
					View llPlayer_ = homeBinding__ml.llPlayer;
					llPlayer_.setVisibility(0);
				}

				return;

			case 7:
				HomeBinding homeBinding_ml = fragment.binding;
				View frBottomStripe__ = homeBinding_ml.frBottomStripe;
				frBottomStripe__.setVisibility(8);
				fragment.resetPlayer();
				return;

			// Save and share act on the loaded tone.
			case 9:
				fragment.saveRingtone(0);
				return;

			case 10:
				fragment.saveRingtone(4);
				return;

			default:
				fragment.togglePlayPause();
				return;
		}
	}
}
