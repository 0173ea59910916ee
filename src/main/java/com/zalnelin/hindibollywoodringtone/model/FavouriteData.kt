package com.zalnelin.hindibollywoodringtone.model

import M3.b_2

/**
 * Plain class, not a data class: equality is by reference, not by id.
 */
class FavouriteData(
    @b_2("id") var id: Int = 0,
    var mediaid: Int = 0
)
