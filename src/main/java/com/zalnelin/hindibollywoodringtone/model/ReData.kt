package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in an Intent or Bundle; equality covers all four fields.
 */
@Parcelize
data class ReData(
    @b_2("title") val title: String = "",
    @b_2("message") val message: String = "",
    @b_2("image") val image: String = "",
    @b_2("appurl") val appurl: String = ""
) : Parcelable
