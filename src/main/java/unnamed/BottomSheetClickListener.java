/*
 * Handles clicks inside a bottom sheet dialog. The action chosen at construction picks the work:
 * actions 0, 1 and 2 ask the fragment to save the ringtone in a given mode, and any other action
 * starts a contacts permission request. The dialog is dismissed on every path.
 */
package unnamed;

import android.view.View;

import app.permission.PermissionGroup;
import app.permission.PermissionManager;
import app.permission.ContactPermission;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {

	public final int action;
	public final HomeFragment fragment;

	public BottomSheetClickListener(HomeFragment fragment, BottomSheetDialog dialog, int action) {
		this.action = action;
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public final BottomSheetDialog dialog;

	@Override
	public final void onClick(View view) {
		AppCompatDialog outerDialog = this.dialog;
		HomeFragment fragment = this.fragment;
		// The actions map to saveRingtone modes out of order: 0 saves with mode 2, 1 with mode 3,
		// and 2 with mode 1.
		switch (action) {
			case 0:
				fragment.saveRingtone(2);
				outerDialog.dismiss();
				return;

			case 1:
				fragment.saveRingtone(3);
				outerDialog.dismiss();
				return;

			case 2:
				fragment.saveRingtone(1);
				outerDialog.dismiss();
				return;

			default:
				try {
					PermissionManager permissionManager = fragment.permissionManager;
					PermissionGroup[] groups = {ContactPermission.CONTACTS};
					// Queues the contacts group on the shared manager and sets its message, title
					// and rationale texts before startRequest reads them.
					java.util.Collections.addAll(permissionManager.requests, groups);
					permissionManager.messageOverride = "This app needs permission to access your contacts";
					permissionManager.titleOverride = "Permission Required";
					permissionManager.rationaleOverride = "You have permanently denied the permission. Please enable it from settings";
					// PermissionCallback in mode 1 opens the contact picker only if the permission
					// is granted.
					permissionManager.startRequest(new PermissionCallback(fragment, 1));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs after the try/catch, so the sheet closes even when the request throws.
				outerDialog.dismiss();
				return;
		}
	}
}
