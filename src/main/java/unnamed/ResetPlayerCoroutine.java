/*
 * Coroutine body that closes the player and reloads the media list. PermissionCallback in mode 0
 * launches it when favourites are shown. It hides the stripe, the player and the visualizer,
 * clears the activity title, and resets the fragment's player. It then starts a MediaLoader in the
 * same lifecycle scope. The body never suspends, and it returns without waiting for the load to
 * finish.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalnelin.hindibollywoodringtone.activity.HomeActivity;
import databinding.HomeBinding;
import listener.IconUpdateListener;

public final class ResetPlayerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final HomeFragment fragment;

	public ResetPlayerCoroutine(HomeFragment fragment, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		return new ResetPlayerCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs a fresh copy bound to the completion continuation at once and returns Unit.
		ResetPlayerCoroutine coroutine = (ResetPlayerCoroutine) create(value, (kotlin.coroutines.Continuation) completion);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		kotlin.ResultKt.throwOnFailure(value);
		HomeFragment fragment = this.fragment;
		HomeBinding binding = fragment.binding;
		binding.frBottomStripe.setVisibility(View.GONE);
		binding.llPlayer.setVisibility(View.GONE);
		binding.frBottomStripe.setVisibility(View.GONE);
		binding.visualizer.setVisibility(View.GONE);
		IconUpdateListener iconUpdateListener = fragment.iconListener;
		// Casting assumes the listener is the hosting HomeActivity. The title is cleared with an
		// empty string.
		if (iconUpdateListener != null) {
			((HomeActivity) iconUpdateListener).updateTitle("", true);
		}

		fragment.resetPlayer();
		// Starts loading as a separate coroutine, so the reset above has already finished before
		// any new data arrives.
		kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaLoader(fragment, null));
		return kotlin.Unit.INSTANCE;
	}
}
