package download;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DownloadFileCoroutine;
import unnamed.HomeFragment;

/**
 * Answer to HomeFragment.fetchRingtone's download: the body is written to the fragment's current
 * file on the IO dispatcher; a failure hides the loading view and ends the download.
 */
public final class DownloadCallback implements Callback<ResponseBody> {
    public final HomeFragment fragment;
    public final int kind;

    public DownloadCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new DownloadFileCoroutine(response, fragment.currentFile, fragment, null));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        fragment.isLoading = false;
        fragment.binding.loading.setVisibility(View.GONE);
    }
}
