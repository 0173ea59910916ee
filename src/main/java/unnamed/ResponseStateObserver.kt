/*
 * Maps a response state onto the home screen. Loading shows the spinner. Success swaps in the
 * media list, then shows either content or the empty state. Any other state only hides the
 * spinner. Each branch catches and prints exceptions, so a failed view update is logged instead of
 * thrown.
 */
package unnamed

import android.view.View
import com.zalnelin.hindibollywoodringtone.model.MediaData
import com.zalnelin.hindibollywoodringtone.model.ResponseState

fun HomeFragment.onResponseState(it: ResponseState){
    try {
        when(it){
            is ResponseState.Loading->{
                binding.loading.visibility = View.VISIBLE
            }
            is ResponseState.Success -> {
                try {
                    binding.loading.visibility = View.GONE

                    // Success must carry a Pair whose first item is the media list; any other
                    // result type throws here and lands in the catch below.
                    val pair=it.result as Pair<List<MediaData>, List<String>>

                    val medias=pair.first
                    val tags=pair.second

                    // A new ArrayList is built, so the fragment holds its own list rather than the
                    // emitted one.
                    allMediaData = ArrayList(medias)
                    adapter.notifyDataSetChanged()
                    refreshList()
                    if (allMediaData.size > 0) {
                        binding.llServerError.visibility = View.GONE
                    }else {
                        filteredTags.clear()
                        showEmptyState()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    try {
                        binding.loading.visibility = View.GONE
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            else -> {

                try {
                    binding.loading.visibility = View.GONE
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        binding.loading.visibility = View.GONE
    }
}
