/*
 * Reports through the callback whether a favourite row exists for the media id.
 */
package app.database

class FavouriteCheck(private val mediaId: Int, private val callback: (Boolean) -> Unit) {

    suspend operator fun invoke() {
        // If the database or DAO is null, this returns without calling back.
        val db=MediaRepository.getDatabase() ?: return
        val favouriteDao = db.favouriteDao() ?: return
        val isFavourite = favouriteDao.findFavouriteData(mediaId) != null
        callback(isFavourite)
    }

}
