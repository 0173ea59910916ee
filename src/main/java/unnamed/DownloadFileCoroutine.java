package unnamed;

import G5.H_2;

import X5.P_2;

import ui.UiRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the response body to file, then hands the file to the fragment on the UI thread.
 */
public final class DownloadFileCoroutine extends Z3.h_2 implements f4.c_2 {
	public final P_2 response;
	public final File file;
	public final HomeFragment fragment;

	public DownloadFileCoroutine(P_2 response, File file, HomeFragment fragment, X3.d_2 continuation) {
		super(2, continuation);
		this.response = response;
		this.file = file;
		this.fragment = fragment;
	}

	@Override
	public final X3.d_2 c(Object object0, X3.d_2 continuation) {
		// Builds a fresh instance bound to the new continuation, with the same response, file and
		// fragment.
		return new DownloadFileCoroutine(this.response, this.file, this.fragment, continuation);
	}

	@Override
	public final Object i(Object object0, Object object1) {
		// Runs the body at once on a fresh instance, passing Unit as its input.
		DownloadFileCoroutine coroutine = (DownloadFileCoroutine) c(object0, (X3.d_2) object1);
		T3.o_2 unit = T3.o_2.a;
		coroutine.o(unit);
		return unit;
	}

	@Override
	public final Object o(Object object0) {
		try {
			L2.a_2.H(object0);
			P_2 response = this.response;
			// When response.b is null, the file is never opened and nothing is written.
			if (response.b != null) {
				File file = this.file;
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				H_2 body = (H_2) response.b;
				byte[] bytes = null;
				if (body != null) {
					long contentLength = body.c();
					// The whole body goes into one byte array, which Java caps at
					// Integer.MAX_VALUE bytes, so larger declared lengths are refused.
					if (contentLength > 2147483647L) {
						throw new IOException(p0.a_2.i("Cannot buffer entire body for content length: ", contentLength));
					}

					U5.i_2 source = body.g();
					try {
						bytes = source.v();
					} catch (Throwable throwable0) {
						// Closes the source before the failure propagates.
						a.a_2.b(source, throwable0);
						throw throwable0;
					}

					a.a_2.b(source, null);
					int length = bytes.length;
					// A length of -1 means unknown and skips the check. Otherwise any mismatch
					// fails, for example 5000 declared but 4096 read.
					if (contentLength != -1L && contentLength != length) {
						throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
					}
				}

				fileOutputStream.write(bytes);
				fileOutputStream.close();
				HomeFragment fragment = this.fragment;
				// UiRunnable is posted only after the bytes are written and the stream is closed.
				fragment.P().runOnUiThread(new UiRunnable(fragment, 1, file));
			}

			return T3.o_2.a;
		} catch (Throwable thrown) {
			// Rethrows checked exceptions unchanged without declaring them, so callers see the
			// original IOException.
			throw sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
