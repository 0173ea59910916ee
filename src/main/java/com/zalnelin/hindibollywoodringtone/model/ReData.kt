/*
 * Parcelable record of four strings read from the JSON keys title, message, image and appurl, each
 * empty by default.
 */
package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReData(
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("appurl") val appurl: String = ""
) : Parcelable
