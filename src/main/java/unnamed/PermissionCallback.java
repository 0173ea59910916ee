/*
 * Acts on the Boolean outcome of a permission request, with the behaviour set by mode. In mode 1 a
 * grant opens the contacts picker. Mode 0 ignores the outcome and refreshes the favourites state,
 * first resetting the player when favourites are shown. Every other mode launches a
 * RequestCoroutine carrying the outcome. Launched coroutines run in the fragment's lifecycle
 * scope, so they are cancelled when that lifecycle is destroyed.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final int mode;
	public final HomeFragment fragment;

	public PermissionCallback(HomeFragment fragment, int mode) {
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		Boolean result = (Boolean) value;
		switch (mode) {

			default: {
				// Unboxing happens only here and in case 1. Mode 0 never reads the value.
				boolean granted = result;
				HomeFragment fragment = this.fragment;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestCoroutine(granted, fragment, null));
				return kotlin.Unit.INSTANCE;
			}

			case 1:
				if (result) {
					// Opens the system contacts list so the user can pick one.
					Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
					HomeFragment fragment = this.fragment;
					// The chosen contact comes back to the fragment's activity-result callback
					// under pickRequestCode.
					fragment.startActivityForResult(intent, fragment.pickRequestCode);
				}

				// A denial does nothing beyond returning.
				return kotlin.Unit.INSTANCE;

			case 0: {
				HomeFragment fragment = this.fragment;
				if (fragment.showingFavourites) {
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
					EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPlayerCoroutine(fragment, null));
				}

				// refreshFavouriteState runs whether or not showingFavourites is set.
				fragment.refreshFavouriteState();
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
