/*
 * Gson maps the JSON keys iv, data and hmac onto these strings, each defaulting when absent.
 */
package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName

data class EncryptedData(
    @SerializedName("iv") val iv: String = "",
    @SerializedName("data") val data: String = "",
    @SerializedName("hmac") val hmac: String = ""
)
