package app.database

import com.zalnelin.hindibollywoodringtone.model.MediaData

interface MediaDao {
    fun getMediaById(id: Int): MediaData?

    // null (no such row) writes nothing
    fun updateMedia(media: MediaData?)

    // Media rows that have a FavouriteData row, in the order they were made favourites
    fun getFavourites(): List<MediaData>

    // Catalogue rows; a row with an existing id replaces it
    fun insertAll(media: List<MediaData>)

    // Non-empty image paths of the media rows, by rank
    fun getImagePaths(): List<String>
}
