/*
 * Coroutine body that saves a Retrofit response body to a file and then hands the file to UI code
 * on the activity's main thread. The create method binds a fresh copy of the captured response,
 * file and fragment to a continuation. The invoke method builds that copy and runs invokeSuspend
 * at once. The body is read fully into memory, checked against its declared length, and written in
 * one go. invokeSuspend never suspends.
 */
package unnamed;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ui.UiRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final Response response;
	public final File file;
	public final HomeFragment fragment;

	public DownloadFileCoroutine(Response response, File file, HomeFragment fragment, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.response = response;
		this.file = file;
		this.fragment = fragment;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		return new DownloadFileCoroutine(this.response, this.file, this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Builds a copy tied to the completion continuation and runs its body straight away,
		// returning Unit whatever the body produced.
		DownloadFileCoroutine coroutine = (DownloadFileCoroutine) create(value, (kotlin.coroutines.Continuation) completion);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		try {
			// Rethrows if the value passed in carries a failure from an earlier step.
			kotlin.ResultKt.throwOnFailure(value);
			Response response = this.response;
			// When response.body() is null, the file is never opened and nothing is written.
			if (response.body() != null) {
				File file = this.file;
				ResponseBody body = (ResponseBody) response.body();
				byte[] bytes = null;
				if (body != null) {
					// OkHttp reports -1 when the length is unknown. Anything above
					// Integer.MAX_VALUE cannot fit in one byte array, so it is rejected before
					// reading.
					long contentLength = body.contentLength();
					if (contentLength > Integer.MAX_VALUE) {
						throw new IOException("Cannot buffer entire body for content length: " + contentLength);
					}

					okio.BufferedSource source = body.source();
					try {
						bytes = source.readByteArray();
					} catch (Throwable readFailure) {
						// Closes the source before the failure propagates.
						kotlin.io.CloseableKt.closeFinally(source, readFailure);
						throw readFailure;
					}

					kotlin.io.CloseableKt.closeFinally(source, null);
					int length = bytes.length;
					// Skipped for an unknown length. Otherwise, for example, a declared 5000 with
					// 4800 bytes read throws.
					if (contentLength != -1L && contentLength != length) {
						throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
					}
				}

				// Opened only once the whole body is read, so a failed read leaves no open or cut file.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(bytes);
				fileOutputStream.close();
				HomeFragment fragment = this.fragment;
				// Fragment views may only be touched on the main thread, so the UI step is posted
				// there.
				fragment.requireActivity().runOnUiThread(new UiRunnable(fragment, 1, file));
			}

			return kotlin.Unit.INSTANCE;
		} catch (Throwable thrown) {
			// Passes any throwable on unchanged, checked ones included, without wrapping it.
			throw sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
