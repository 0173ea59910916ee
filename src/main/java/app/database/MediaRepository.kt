package app.database

import androidx.room.Room
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.database.AppDb
import com.zalnelin.hindibollywoodringtone.model.MediaData

object MediaRepository {
    
    suspend fun getMediaByTags(selectedTags: List<String>): List<MediaData> {
        // An empty tag selection means no filter, so all media are returned rather than none.
        return if (selectedTags.isEmpty()) {
            getDatabase()?.favouriteDao()?.getMediaFromAll() ?: emptyList()
        } else {
            getDatabase()?.favouriteDao()?.getMediaByCommaSeparatedTags(selectedTags) ?: emptyList()
        }
    }

    suspend fun getAllTags(): List<String> {
        return getDatabase()?.favouriteDao()?.getAllTags() ?: emptyList()
    }

    // The media rows' image paths, as an ArrayList (callers cast)
    suspend fun getAllImagePaths(): List<String> {
        return getDatabase()?.mediaDao()?.getImagePaths() ?: ArrayList()
    }

    suspend fun updateTags(addedTags: List<String>, removedTags: List<String>) {
        // Without a database the whole update is skipped.
        val dao = getDatabase()?.favouriteDao() ?: return
        // Stored media and tags stay; only the given tags are added and removed.
        dao.addTags(addedTags)
        dao.removeTags(removedTags)
    }

    suspend fun getFavourites(): List<MediaData> {
        return getDatabase()?.mediaDao()?.getFavourites() ?: ArrayList()
    }

    suspend fun clearAll() {
        val dao = getDatabase()?.favouriteDao() ?: return
        dao.removeAllMediaFromAll()
        dao.removeAllTags()
    }

    /**
     * Returns null while App.instance is null, and every caller then yields an empty list or does
     * nothing. On a schema version change, Room drops and rebuilds the tables instead of failing.
     * Main-thread queries are allowed: MediaLoader reads the favourites on the main dispatcher.
     */
    fun getDatabase(): AppDb? {
        return AppDb.instance ?: synchronized(this) {
            val app = App.instance
            AppDb.instance = AppDb.instance ?: app?.let {
                Room.databaseBuilder(it.applicationContext, AppDb::class.java, "app_database")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }
            AppDb.instance
        }
    }
}
