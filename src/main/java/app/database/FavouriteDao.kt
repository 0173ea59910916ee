package app.database

import com.zalnelin.hindibollywoodringtone.model.FavouriteData
import com.zalnelin.hindibollywoodringtone.model.MediaData

/**
 * Favourites, plus tags: a TagData row names a tag (mediamapid = the media it marks, 0 for none),
 * sequence is its place in the tag list, isSelected 1 for tags added by addTags.
 */
interface FavouriteDao {
    fun findFavouriteData(mediaId: Int): FavouriteData?

    fun insertFavourite(favourite: FavouriteData)

    fun deleteFavourite(mediaId: Int)

    fun getMediaFromAll(): List<MediaData>

    // Media marked by any of the tags
    fun getMediaByCommaSeparatedTags(tags: List<String>): List<MediaData>

    fun getAllTags(): List<String>

    fun addTags(tags: List<String>)

    fun removeTags(tags: List<String>)

    fun removeAllMediaFromAll()

    fun removeAllTags()
}
