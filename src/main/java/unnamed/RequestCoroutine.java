/*
 * A suspend block with no suspension point, so it needs no label and runs straight through in one
 * resume. It sets ivPlayerExtra to the filled or outlined favourite drawable according to the flag
 * fixed at construction. Because it touches a view, the dispatcher it is launched on decides which
 * thread it runs on.
 */
package unnamed;

import com.zalnelin.hindibollywoodringtone.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the current track's favourite state on the player's favourite button, on the main thread.
 */
public final class RequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean favourite;
	public final HomeFragment fragment;

	public RequestCoroutine(boolean favourite, HomeFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.favourite = favourite;
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Copies favourite and fragment into a fresh instance for each launch.
		return new RequestCoroutine(this.favourite, this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((RequestCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Any exception passed in on resume is rethrown before the view is touched.
		ResultKt.throwOnFailure(result);
		fragment.binding.ivPlayerExtra.setImageResource(favourite ? R.drawable.ic_favourite : R.drawable.ic_favourite_border);
		return Unit.INSTANCE;
	}
}
