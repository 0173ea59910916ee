package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaData(
    @b_2("id") var id: Int = 0,
    @b_2("name") var name: String = "",
    @b_2("duration") var duration: Int = 0,
    @b_2("mediapath") var mediapath: String = "",
    @b_2("imagepath") val imagepath: String = "",
    @b_2("rank") var rank: Long = 0,
    var is_favorite: Boolean = false
) : Parcelable {
    /**
     * Declared in the body, so these are left out of equals, copy and the parcelled state.
     */
    var isplaying: Boolean = false
    var playingDuration:String = "00:00"
}
