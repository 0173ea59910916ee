package unnamed;

import android.media.MediaPlayer;
import android.view.View;

public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
	public final HomeFragment fragment;

	public MediaPreparedListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		HomeFragment fragment = this.fragment;

		// The loading view is hidden only if start, startProgressUpdates and updateTimeLabels all
		// succeed. On failure it stays visible.
		try {
			mediaPlayer.start();
			fragment.startProgressUpdates();
			fragment.updateTimeLabels();
			fragment.binding.loading.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
