package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalnelin.hindibollywoodringtone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Copies the current file: in mode 0 into the "Download Music" folder of the
 * external media directory, otherwise into the shared music collection through
 * MediaStore (Android 10 and later) or into the public Downloads folder.
 * Failures are printed.
 */
public final class SaveRingtoneFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public final int mode;
	public final HomeFragment fragment;
	public final kotlin.jvm.internal.Ref.ObjectRef pathRef;
	public final ContentValues values;
	public final kotlin.jvm.internal.Ref.ObjectRef uriRef;

	/**
	 * Results go into pathRef.element and uriRef.element, so anyone holding the same refs can read them
	 * afterwards.
	 */
	public SaveRingtoneFunction(int mode, HomeFragment fragment, kotlin.jvm.internal.Ref.ObjectRef pathRef, ContentValues values, kotlin.jvm.internal.Ref.ObjectRef uriRef) {
		super(0);
		this.mode = mode;
		this.fragment = fragment;
		this.pathRef = pathRef;
		this.values = values;
		this.uriRef = uriRef;
	}

	@Override
	public final Object invoke() {
		kotlin.jvm.internal.Ref.ObjectRef uriRef = this.uriRef;
		ContentValues contentValues = this.values;
		kotlin.jvm.internal.Ref.ObjectRef pathRef = this.pathRef;
		HomeFragment fragment = this.fragment;
		try {
			OutputStream stream;
			if (this.mode == 0) {
				File[] mediaDirs = fragment.requireActivity().getExternalMediaDirs();
				String root = kotlin.collections.ArraysKt.first(mediaDirs).toString();
				File file = new File(root + File.separator + "Download Music");
				file.mkdirs();
				// The file name comes from the current track, so saving the same track again
				// targets the same file under Download Music.
				pathRef.element = file.getPath() + File.separator + fragment.visibleMediaData.get(fragment.currentIndex).getName() + ".mp3";
				File targetFile = new File(String.valueOf(pathRef.element));
				// FileOutputStream creates the file or cuts it to zero length, so it exists and is
				// empty when the checks below run.
				stream = new FileOutputStream(targetFile);
				// Only an existing target file that is still empty gets written.
				if (!new File((String) pathRef.element).exists()) {
					return kotlin.Unit.INSTANCE;
				}

				if (new File((String) pathRef.element).length() > 0L) {
					return kotlin.Unit.INSTANCE;
				}
			} else {
				// Each save is named by its millisecond timestamp, for example 1234567890123.mp3.
				String timestamp = "" + System.currentTimeMillis();
				contentValues.put("_display_name", timestamp + ".mp3");
				contentValues.put("mime_type", "audio/mpeg");
				contentValues.put("title", fragment.getString(R.string.app_name));
				int sdkInt = Build.VERSION.SDK_INT;
				// The artist column is set only from API 30.
				if (sdkInt >= Build.VERSION_CODES.R) {
					contentValues.put("artist", fragment.getString(R.string.app_name));
				}

				// From API 29 the file is written through MediaStore under relative_path. Older
				// versions write into public Downloads and record the path in _data.
				if (sdkInt >= Build.VERSION_CODES.Q) {
					contentValues.put("duration", fragment.visibleMediaData.get(fragment.currentIndex).getDuration());
					contentValues.put("relative_path", Environment.DIRECTORY_MUSIC + "/" + fragment.getString(R.string.app_name) + "/");
					contentValues.put("is_music", Boolean.FALSE);
					Uri uri = fragment.requireActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
					// uriRef.element is null when the insert fails, and the stream is then null as well.
					uriRef.element = uri;
					stream = uri != null ? fragment.requireActivity().getContentResolver().openOutputStream(uri) : null;
				} else {
					String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
							+ "/" + fragment.getString(R.string.app_name);
					File file = new File(dirPath);
					file.mkdirs();
					String path = file.getPath() + File.separator + timestamp + ".mp3";
					pathRef.element = path;
					contentValues.put("_data", path);
					File targetFile = new File((String) pathRef.element);
					stream = new FileOutputStream(targetFile);
				}
			}

			HomeFragment.copyFile(fragment.currentFile, stream);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return kotlin.Unit.INSTANCE;
	}
}
