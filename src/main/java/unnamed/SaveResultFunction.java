package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import com.zalnelin.hindibollywoodringtone.R;

import java.io.File;

/**
 * Handles the save outcome. Always dismisses the dialog held in [dialogRef];
 * mode 0 shows a toast with the save folder, mode 4 opens a `SEND` chooser
 * and every other mode calls [HomeFragment.onSaveResult]. Any failure is printed.
 */
public final class SaveResultFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
	public final int mode;
	public final HomeFragment fragment;
	public final kotlin.jvm.internal.Ref.ObjectRef uriRef;
	public final kotlin.jvm.internal.Ref.ObjectRef pathRef;
	public final ContentValues values;

	public SaveResultFunction(kotlin.jvm.internal.Ref.ObjectRef dialogRef, int mode, HomeFragment fragment, kotlin.jvm.internal.Ref.ObjectRef uriRef, kotlin.jvm.internal.Ref.ObjectRef pathRef, ContentValues values) {
		super(1);
		this.dialogRef = dialogRef;
		this.mode = mode;
		this.fragment = fragment;
		this.uriRef = uriRef;
		this.pathRef = pathRef;
		this.values = values;
	}

	@Override
	public final Object invoke(Object result) {
		try {
			// The dialog is dismissed before any mode branch, so it closes in every mode. A null
			// ref is skipped.
			Dialog dialog = (Dialog) this.dialogRef.element;
			if (dialog != null) {
				dialog.dismiss();
			}

			int mode = this.mode;
			HomeFragment fragment = this.fragment;
			if (mode == 0) {
				Context context = fragment.requireContext();
				String message = fragment.getString(R.string.saved_to);
				String folder = fragment.requireActivity().getExternalMediaDirs()[0] + File.separator + "Download Music";
				Toast.makeText(context, message + folder, Toast.LENGTH_LONG).show();
				return kotlin.Unit.INSTANCE;
			}

			if (mode != 4) {
				// uriRef.element or pathRef.element may be null, depending on which save branch filled them.
				fragment.onSaveResult(mode, (Uri) this.uriRef.element, (String) this.pathRef.element, this.values);
				return kotlin.Unit.INSTANCE;
			}

			Intent intent = new Intent("android.intent.action.SEND").setType(fragment.getString(R.string.share_mime));
			// Mode 4 shares the saved URI. A value that is not a Parcelable makes the cast throw,
			// and the failure is printed.
			intent.putExtra("android.intent.extra.STREAM", (Parcelable) this.uriRef.element);
			fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_title)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return kotlin.Unit.INSTANCE;
	}
}
