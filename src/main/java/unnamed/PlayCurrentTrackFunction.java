/*
 * Both modes do the same thing: read the item at currentIndex from visibleMediaData and pass it to
 * playMedia. PlayerControlListener creates this after moving currentIndex, with mode 0 for next
 * and 1 for previous, and hands it to AppOpenManager.showWithFrequencyCap.
 */
package unnamed;

import com.zalnelin.hindibollywoodringtone.model.MediaData;

/**
 * Plays the track at the fragment's current index.
 */
public final class PlayCurrentTrackFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public final int mode;
	public final HomeFragment fragment;

	public PlayCurrentTrackFunction(HomeFragment fragment, int mode) {
		super(0);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int mode = this.mode;
		// The mode only records which button made this object. Both branches are identical.
		switch (mode) {
			case 0: {
				HomeFragment fragment = this.fragment;
				Object track = fragment.visibleMediaData.get(fragment.currentIndex);
				fragment.playMedia((MediaData)track);
				return kotlin.Unit.INSTANCE;
			}
			default: {
				HomeFragment fragment = this.fragment;
				Object track = fragment.visibleMediaData.get(fragment.currentIndex);
				fragment.playMedia((MediaData)track);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
