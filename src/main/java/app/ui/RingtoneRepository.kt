/*
 * Fetches the encrypted catalogue on the IO dispatcher, checks and decrypts it, and parses the
 * JSON with Gson. It then writes the rows to the database and keeps them in memory sorted by rank.
 * loadList reuses that in-memory list, so calling it with reload false before any loadRings
 * publishes an empty list. It marks favourites by id in place and emits Loading, then either
 * Success with the list and all tags, or Failure with the exception message. A replay of 1 lets a
 * late collector see the latest state.
 */
package app.ui

import android.util.Base64
import app.ads2.PrefsHolder
import app.database.MediaRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnelin.hindibollywoodringtone.R
import com.zalnelin.hindibollywoodringtone.model.EncryptedData
import com.zalnelin.hindibollywoodringtone.model.MediaData
import com.zalnelin.hindibollywoodringtone.model.ResponseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import network.ApiClientHolder
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The ringtone catalogue from the server. [loadRings] fetches and decrypts it and stores the rows
 * in the app database; [loadList] publishes the list with its favourites marked on [responseFlow].
 */
class RingtoneRepository {
    val responseFlow = MutableSharedFlow<ResponseState>(replay = 1)
    private var items: List<MediaData> = emptyList()

    suspend fun loadRings(clickedRing: MediaData?): List<MediaData> = withContext(Dispatchers.IO) {
        val path = PrefsHolder.setting("catalogue_path", R.string.catalogue_path)
        val key = Base64.decode(PrefsHolder.setting("catalogue_key", R.string.catalogue_key), Base64.DEFAULT)
        val body = ApiClientHolder.get().getService()
            .fetchEncrypted(mapOf("Accept" to "application/json"), path).body()
        // A missing body is read as an empty JSON array, so an empty list is stored and published
        // instead of an error.
        val json = if (body == null) "[]" else decrypt(body, key)
        val list: List<MediaData> = Gson().fromJson(json, object : TypeToken<List<MediaData>>() {}.type)
        MediaRepository.getDatabase()?.mediaDao()?.insertAll(list)
        items = list.sortedBy { it.rank }
        items
    }

    suspend fun loadList(reload: Boolean, favourites: ArrayList<*>?) {
        responseFlow.emit(ResponseState.Loading)
        try {
            if (reload) loadRings(null)
            val favouriteIds = favourites.orEmpty().map { (it as MediaData).id }
            val list = items.onEach { it.is_favorite = it.id in favouriteIds }
            responseFlow.emit(ResponseState.Success(Pair(list, withContext(Dispatchers.IO) { MediaRepository.getAllTags() })))
        } catch (e: Exception) {
            responseFlow.emit(ResponseState.Failure(e.message))
        }
    }

    // The protocol's encryption: AES/CBC/PKCS5 under the shared key, HMAC-SHA256 over iv and data.
    private fun decrypt(encrypted: EncryptedData, key: ByteArray): String {
        val iv = Base64.decode(encrypted.iv, Base64.DEFAULT)
        val data = Base64.decode(encrypted.data, Base64.DEFAULT)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        // The HMAC is compared in constant time before any decryption. A mismatch throws
        // IllegalStateException, which loadList reports as Failure.
        check(MessageDigest.isEqual(mac.doFinal(iv + data), Base64.decode(encrypted.hmac, Base64.DEFAULT))) {
            "The catalogue failed its HMAC check"
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return String(cipher.doFinal(data), Charsets.UTF_8)
    }
}
