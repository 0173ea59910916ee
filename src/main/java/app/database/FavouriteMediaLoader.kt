/*
 * Uses the shared database in a fixed order: it changes the favourite row first, then writes back
 * that media's row.
 */
package app.database

import com.zalnelin.hindibollywoodringtone.model.FavouriteData

class FavouriteMediaLoader(private val mediaId: Int, private val resultCallback: (Boolean) -> Unit) {

    // Toggles the favourite state of the media, refreshes its row and reports the new state
    suspend operator fun invoke() {
        val favouriteData = FavouriteData(mediaid = mediaId)
        // A null database returns early, and the callback is never invoked.
        val db=MediaRepository.getDatabase() ?: return
        val favouriteDao = db.favouriteDao()
        // The state is read before the change, so the callback gets its negation: an existing row
        // is deleted and reports false.
        val isFavourite = favouriteDao.findFavouriteData(mediaId) != null
        if (isFavourite)
            favouriteDao.deleteFavourite(mediaId)
        else
            favouriteDao.insertFavourite(favouriteData)
        val mediaDao = db.mediaDao()
        val mediaData = mediaDao.getMediaById(mediaId)
        mediaDao.updateMedia(mediaData)
        resultCallback(!isFavourite)

    }
}
