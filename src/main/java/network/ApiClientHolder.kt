package network

import app.ads2.PrefsHolder
import app.network.ApiService
import com.zalnelin.hindibollywoodringtone.R
import com.zalnelin.hindibollywoodringtone.app.App
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client on the base-URL setting ("base_url" in the app's preferences, default in
 * resources). A changed setting builds a new client.
 */
object ApiClientHolder {
    private var baseUrl: String? = null
    private var service: ApiService? = null

    fun get(): ApiClientHolder = this

    @Synchronized
    fun getService(): ApiService {
        val url = PrefsHolder.setting("base_url", R.string.base_url)
        if (service == null || url != baseUrl) {
            baseUrl = url
            service = Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
        }
        return service!!
    }
}
