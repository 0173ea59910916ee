/*
 * Dispatches the player's clicks to the fragment, with the action fixed at construction. Actions
 * cover play or pause, next and previous, favourite toggling, expanding and collapsing the player,
 * download, closing, and save or share. Next and previous change currentIndex first and then pass
 * a PlayCurrentTrackFunction to AppOpenManager, so the track that plays is the one at the new
 * index. Action 8 and any unknown action fall through to play or pause.
 */
package unnamed;

import android.view.View;

import adapters.RingtoneAdapter;
import app.ads2.AppOpenManager;
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import listener.IconUpdateListener;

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
				// Moves forward only if the current item is not the last one and nothing is
				// loading. For example, with 10 items an index of 9 stays at 9.
				if (fragment.currentIndex < fragment.visibleMediaData.size() - 1 && !fragment.isLoading) {
					fragment.currentIndex++;
					AppOpenManager.showWithFrequencyCap(fragment.requireActivity(), new PlayCurrentTrackFunction(fragment, 0));
				}

				return;

			case 2:
				// Goes back only from an index between 1 and size minus 1, and never while
				// loading.
				if (fragment.currentIndex > 0 && fragment.currentIndex <= fragment.visibleMediaData.size() - 1
				&& !fragment.isLoading) {
					fragment.currentIndex--;
					AppOpenManager.showWithFrequencyCap(fragment.requireActivity(), new PlayCurrentTrackFunction(fragment, 1));
				}

				return;

			case 3:
				// Only the upper bound is checked before the item's favourite flag is flipped and
				// updateFavourite persists the change.
				if (fragment.currentIndex < fragment.visibleMediaData.size()) {
					fragment.visibleMediaData.get(fragment.currentIndex).set_favorite(
					!fragment.visibleMediaData.get(fragment.currentIndex).is_favorite());
					fragment.updateFavourite(fragment.currentIndex);
				}

				return;

			case 4:
				fragment.binding.visualizer.setVisibility(View.VISIBLE);
				fragment.binding.llPlayer.setVisibility(View.VISIBLE);
				// The stripe is hidden here, so the visibility check below finds it GONE and
				// updateTitle receives false.
				fragment.binding.frBottomStripe.setVisibility(View.GONE);
				if (fragment.currentIndex < fragment.visibleMediaData.size()) {
					IconUpdateListener listener = fragment.iconListener;
					if (listener != null) {
						if (fragment.binding.frBottomStripe.getVisibility() == View.VISIBLE) {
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

			case 6:
				if (fragment.binding.visualizer.getVisibility() == View.VISIBLE) {
					fragment.binding.visualizer.setVisibility(View.GONE);
					RingtoneAdapter ringtoneAdapter = fragment.adapter;
					ringtoneAdapter.selectedPosition = fragment.currentIndex;
					ringtoneAdapter.notifyDataSetChanged();
					// Posted to run after the list has processed notifyDataSetChanged, so the
					// scroll lands on the newly selected row.
					fragment.binding.rvRing.post(new PlaybackRunnable(fragment, 0));
				} else {
					fragment.binding.visualizer.setVisibility(View.VISIBLE);
					fragment.binding.llPlayer.setVisibility(View.VISIBLE);
				}

				return;

			case 7:
				// Hides the stripe and then resets the player. ResetPlayerCoroutine instead hides
				// the whole player first.
				fragment.binding.frBottomStripe.setVisibility(View.GONE);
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
