/*
 * A coroutine body written as a state machine. On the first resume, label moves from 0 to 1 and
 * loadFavourites is called; if that call suspends, the suspension marker is returned to the
 * caller. When the coroutine is resumed later with label 1, the call is skipped and Unit is
 * returned.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that reloads the favourites list (MediaLoader.kt's loadFavourites).
 */
public final class MediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeFragment fragment;
	int label;

	public MediaLoader(HomeFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Each launch gets a fresh copy bound to the new continuation, so label starts at 0 for
		// every run.
		return new MediaLoader(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((MediaLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure delivered by the resumed loadFavourites before anything else happens.
		ResultKt.throwOnFailure(result);
		if (label == 0) {
			label = 1;
			Object loaded = MediaLoaderKt.loadFavourites(fragment, this);
			if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return loaded;
			}
		}
		return Unit.INSTANCE;
	}
}
