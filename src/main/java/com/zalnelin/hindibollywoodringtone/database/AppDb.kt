/*
 * Room database exposing media and favourite DAOs; the companion holds a volatile shared instance,
 * unassigned here, and a MediaRepository reference.
 */
package com.zalnelin.hindibollywoodringtone.database

import app.database.FavouriteDao
import app.database.MediaDao
import app.database.MediaRepository
import androidx.room.RoomDatabase

abstract class AppDb : RoomDatabase() {
    abstract fun mediaDao(): MediaDao

    abstract fun favouriteDao(): FavouriteDao

    companion object {
        @Volatile
        @JvmField
        var instance: AppDb? = null

        @JvmField
        val converter = MediaRepository
    }
}
