package unnamed;

import com.zalnelin.hindibollywoodringtone.model.MediaData;

/**
 * Plays the track at the fragment's current index.
 */
public final class PlayCurrentTrackFunction extends g4.k implements f4.a_2 {
	public final int mode;
	public final HomeFragment fragment;

	public PlayCurrentTrackFunction(HomeFragment fragment, int mode) {
		super(0);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object a() {
		int mode = this.mode;
		// Both modes play the same track, because callers move currentIndex before this runs. get
		// throws if the index is out of range.
		switch (mode) {
			case 0: {
				HomeFragment fragment = this.fragment;
				Object object7 = fragment.visibleMediaData.get(fragment.currentIndex);
				fragment.playMedia((MediaData)object7);
				return T3.o_2.a;
			}
			default: {
				HomeFragment fragment = this.fragment;
				Object object8 = fragment.visibleMediaData.get(fragment.currentIndex);
				fragment.playMedia((MediaData)object8);
				return T3.o_2.a;
			}
		}
	}
}
