/*
 * Gson fills id from key "id"; mediaid, unannotated, matches by field name.
 */
package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName

class FavouriteData(
    @SerializedName("id") var id: Int = 0,
    var mediaid: Int = 0
)
