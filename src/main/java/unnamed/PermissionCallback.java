package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.lifecycle.V_2;

/**
 * Handles a permission result. Mode 0 refreshes contacts, mode 1 opens the contact picker when
 * granted, and other modes pass the result to RequestCoroutine.
 */
public final class PermissionCallback extends g4.k implements f4.b_2 {
	public final int mode;
	public final HomeFragment fragment;

	public PermissionCallback(HomeFragment fragment, int mode) {
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object j(Object object0) {
		// The result must be a non-null Boolean, because unboxing a null throws.
		Boolean isChecked = (Boolean) object0;
		switch (mode) {

			default: {
				boolean granted = isChecked;
				HomeFragment fragment = this.fragment;
				x5.t_2.j(V_2.f(fragment), null, 0, new RequestCoroutine(granted, fragment, null), 3);
				return T3.o_2.a;
			}

			case 1:
				if (isChecked) {
					Intent intent0 = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
					HomeFragment fragment = this.fragment;
					fragment.b(intent0, fragment.contactPickRequest);
				}

				return T3.o_2.a;

			case 0: {
				HomeFragment fragment = this.fragment;
				if (fragment.contactsReady) {
					x5.t_2.j(V_2.f(fragment),
					null, 0, new ResetPlayerCoroutine(fragment, null), 3);
				}

				// refreshContacts runs whether or not contactsReady is set.
				fragment.refreshContacts();
				return T3.o_2.a;
			}
		}
	}
}
