/*
 * Replaces the fragment's list with repository favourites, marks each one as favourite, then
 * refreshes the list.
 */
package unnamed

import com.zalnelin.hindibollywoodringtone.model.MediaData
import app.database.MediaRepository

suspend fun HomeFragment.loadFavourites() {
    allMediaData = MediaRepository.getFavourites() as ArrayList<MediaData>
    allMediaData.forEach {
        it.is_favorite=true
    }
    refreshList()
}
