/*
 * Declares two GET calls whose full URL is given per call: a suspend fetch of encrypted data with
 * caller-supplied headers, and an audio download.
 */
package app.network

import com.zalnelin.hindibollywoodringtone.model.EncryptedData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun fetchEncrypted(
        @HeaderMap headers: Map<String, String>,
        @Url apiname: String
    ): Response<EncryptedData>

    /**
     * Returns an unexecuted Call whose body stays raw and unparsed.
     */
    @Headers("Accept-Encoding: *", "Content-Type: audio/mpeg")
    @GET
    fun downloadAudio(@Url fileUrl: String): Call<ResponseBody>
}
