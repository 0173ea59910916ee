package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class: two instances are equal when iv, data and hmac all match.
 */
data class EncryptedData(
    @b_2("iv") val iv: String = "",
    @b_2("data") val data: String = "",
    @b_2("hmac") val hmac: String = ""
)
