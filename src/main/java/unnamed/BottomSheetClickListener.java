package unnamed;

import android.view.View;

import app.permission.PermissionGroup;
import app.permission.PermissionManager;
import app.permission.Permissions;
import i.A_2;

/**
 * Handles one bottom-sheet option picked by action. Actions 0, 1 and 2 set the fragment mode to 2,
 * 3 and 1. Any other action requests the contacts permission.
 */
public final class BottomSheetClickListener implements View.OnClickListener {

	public final int action;
	public final HomeFragment fragment;

	public BottomSheetClickListener(HomeFragment fragment, f3.f_2 dialog, int action) {
		this.action = action;
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public final f3.f_2 dialog;

	@Override
	public final void onClick(View view) {
		A_2 outerDialog = this.dialog;
		HomeFragment fragment = this.fragment;
		switch (action) {
			case 0:
				fragment.setMode(2);
				outerDialog.dismiss();
				return;

			case 1:
				fragment.setMode(3);
				outerDialog.dismiss();
				return;

			case 2:
				fragment.setMode(1);
				outerDialog.dismiss();
				return;

			default:
				try {
					PermissionManager permissionManager = fragment.permissionManager;
					PermissionGroup[] groups = {Permissions.CONTACTS};
					U3.r_2.N0(permissionManager.permissions, groups);
					permissionManager.message = "This app needs permission to access your contacts";
					permissionManager.title = "Permission Required";
					permissionManager.rationale = "You have permanently denied the permission. Please enable it from settings";
					// PermissionCallback mode 1 opens the contact picker once the permission is
					// granted.
					permissionManager.request(new PermissionCallback(fragment, 1));
				} catch (Exception e_) {
					e_.printStackTrace();
				}

				// This runs after the catch, so the dialog closes even when the permission request
				// throws.
				outerDialog.dismiss();
				return;
		}
	}
}
