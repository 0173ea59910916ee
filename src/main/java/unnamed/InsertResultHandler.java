/*
 * Runs after a ringtone has been saved. It reads the saved row's uri from a shared ObjectRef when
 * called, so it sees whatever an earlier step stored there. It copies the given values, adds the
 * chosen flag column and updates that row. It then registers the uri as the device default for the
 * chosen type and runs PlaybackRunnable with kind 2.
 */
package unnamed;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Makes the saved uri the default sound of one kind (0 alarm, 1 notification, 2 ringtone), marks
 * its MediaStore row with that kind, then shows the "Ringtone set successfully" toast.
 */
public final class InsertResultHandler extends Lambda implements Function0 {
	public final ContentValues values;
	public final HomeFragment fragment;
	public final Ref.ObjectRef uriRef;
	public final int kind;

	public InsertResultHandler(ContentValues values, HomeFragment fragment, Ref.ObjectRef uriRef, int kind) {
		super(0);
		this.values = values;
		this.fragment = fragment;
		this.uriRef = uriRef;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		Uri uri = (Uri) uriRef.element;
		// Any kind other than 0 or 1 falls through to ringtone; for example, kind 2 and kind 7
		// both give TYPE_RINGTONE.
		int type = kind == 0 ? RingtoneManager.TYPE_ALARM : kind == 1 ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_RINGTONE;
		String column = kind == 0 ? MediaStore.Audio.AudioColumns.IS_ALARM : kind == 1 ? MediaStore.Audio.AudioColumns.IS_NOTIFICATION : MediaStore.Audio.AudioColumns.IS_RINGTONE;
		try {
			if (uri != null) {
				// Copied so that the shared values object never gains this kind's flag.
				ContentValues flag = new ContentValues(values);
				flag.put(column, true);
				fragment.requireContext().getContentResolver().update(uri, flag, null, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even when uri is null, because only the row update is guarded.
		RingtoneManager.setActualDefaultRingtoneUri(fragment.requireContext(), type, uri);
		new PlaybackRunnable(fragment, 2).run();
		return Unit.INSTANCE;
	}
}
