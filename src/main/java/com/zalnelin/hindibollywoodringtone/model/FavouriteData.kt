package com.zalnelin.hindibollywoodringtone.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Plain class, not a data class: equality is by reference, not by id.
 */
class FavouriteData(
    @b_2("id") var id: Int = 0,
    var mediaid: Int = 0
)
