/*
 * Parcelable item read from JSON; only constructor properties are parcelled and compared, so
 * isplaying and playingDuration return to false and "00:00" after unparcelling and don't affect
 * equals.
 */
package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaData(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("mediapath") var mediapath: String = "",
    @SerializedName("imagepath") val imagepath: String = "",
    @SerializedName("rank") var rank: Long = 0,
    var is_favorite: Boolean = false
) : Parcelable {
    var isplaying: Boolean = false
    var playingDuration:String = "00:00"
}
