package unnamed;

import android.view.View;

import androidx.lifecycle.V_2;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import databinding.HomeBinding;
import listener.IconUpdateListener;

/**
 * Hides the stripe, player and visualizer, passes an empty title, resets the player, and only then
 * launches MediaLoader.
 */
public final class ResetPlayerCoroutine extends Z3.h_2 implements f4.c_2 {
	public final HomeFragment fragment;

	public ResetPlayerCoroutine(HomeFragment fragment, X3.d_2 continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final X3.d_2 c(Object object0, X3.d_2 continuation) {
		return new ResetPlayerCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object i(Object object0, Object object1) {
		ResetPlayerCoroutine coroutine = (ResetPlayerCoroutine) c(object0, (X3.d_2) object1);
		T3.o_2 unit = T3.o_2.a;
		coroutine.o(unit);
		return unit;
	}

	@Override
	public final Object o(Object object0) {
		L2.a_2.H(object0);
		HomeFragment fragment = this.fragment;
		HomeBinding binding0x = fragment.binding;
		View frBottomStripe = binding0x.frBottomStripe;
		frBottomStripe.setVisibility(8);
		HomeBinding binding = fragment.binding;
		View llPlayer = binding.llPlayer;
		llPlayer.setVisibility(8);
		HomeBinding binding_ = fragment.binding;
		View frBottomStripe_ = binding_.frBottomStripe;
		frBottomStripe_.setVisibility(8);
		HomeBinding binding_l = fragment.binding;
		View visualizer = binding_l.visualizer;
		visualizer.setVisibility(8);
		IconUpdateListener iconUpdateListener = fragment.iconListener;
		// iconListener must be a HomeActivity, or the cast below throws.
		if (iconUpdateListener != null) {
			((HomeActivity) iconUpdateListener).updateTitle("", true);
		}

		fragment.resetPlayer();
		// MediaLoader is launched only after resetPlayer has returned.
		x5.t_2.j(V_2.f(fragment), null, 0, new MediaLoader(fragment, null), 3);
		return T3.o_2.a;
	}
}
