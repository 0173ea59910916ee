/*
 * Seeks the fragment's media player when the user drags the seek bar. Progress is in seconds, so
 * 42 seeks to 42000 ms.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	public final HomeFragment fragment;

	public SeekBarListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code by PlaybackRunnable's ticks is ignored, so those updates never
		// seek.
		if(fromUser) {
			this.fragment.mediaPlayer.seekTo(progress * 1000);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
