package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import java.io.File;

/**
 * Handles the save outcome. Always dismisses the dialog held in [dialogRef];
 * mode 0 shows a toast with the save folder, mode 4 opens a `SEND` chooser
 * and every other mode calls [onSaveComplete]. Any failure is printed.
 */
public final class SaveResultFunction extends g4.k implements f4.b_2 {
	public final T3.b_2 dialogRef;
	public final int mode;
	public final HomeFragment fragment;
	public final T3.b_2 uriRef;
	public final T3.b_2 pathRef;
	public final ContentValues values;

	public SaveResultFunction(T3.b_2 dialogRef, int mode, HomeFragment fragment, T3.b_2 uriRef, T3.b_2 pathRef, ContentValues values) {
		super(1);
		this.dialogRef = dialogRef;
		this.mode = mode;
		this.fragment = fragment;
		this.uriRef = uriRef;
		this.pathRef = pathRef;
		this.values = values;
	}

	@Override
	public final Object j(Object result) {
		try {
			// The dialog is dismissed before any mode branch, so it closes in every mode. A null
			// ref is skipped.
			Dialog dialog = (Dialog) this.dialogRef.l;
			if (dialog != null) {
				dialog.dismiss();
			}

			int mode = this.mode;
			HomeFragment fragment = this.fragment;
			if (mode == 0) {
				Context context = fragment.R();
				String message = fragment.p(2131951689);
				String folder = fragment.P().getExternalFilesDir(null) + File.separator + "Download Music";
				Toast.makeText(context, message + folder, 1).show();
				return T3.o_2.a;
			}

			if (mode != 4) {
				// uriRef.l or pathRef.l may be null, depending on which save branch filled them.
				fragment.onSaveComplete(mode, (Uri) this.uriRef.l, (String) this.pathRef.l, this.values);
				return T3.o_2.a;
			}

			Intent intent = new Intent("android.intent.action.SEND").setType(fragment.p(2131951909));
			// Mode 4 shares the saved URI. A value that is not a Parcelable makes the cast throw,
			// and the failure is printed.
			intent.putExtra("android.intent.extra.STREAM", (Parcelable) this.uriRef.l);
			fragment.V(Intent.createChooser(intent, fragment.p(2131951910)));
		} catch (Exception exception0) {
			exception0.printStackTrace();
		}

		return T3.o_2.a;
	}
}
