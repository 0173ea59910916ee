package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.RingtoneRepository
import com.zalnelin.hindibollywoodringtone.model.MediaData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the catalogue for HomeFragment: [loadRingtones] fills [mediaItems] (empty when the server
 * answers nothing or fails), [loadFavourites] hands the list with its favourites on to the
 * repository's responseFlow.
 */
class RingtoneViewModel : ViewModel() {
    val repository = RingtoneRepository()
    val loading = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val mediaItems = MutableLiveData<List<MediaData>>()

    suspend fun loadRingtones() {
        loading.value = LoadingState.Started
        try {
            mediaItems.value = repository.loadRings(null)
            loading.value = LoadingState.Success
        } catch (e: Exception) {
            e.printStackTrace()
            mediaItems.value = emptyList()
            loading.value = LoadingState.Error(e.message ?: e.toString())
        }
    }

    fun loadFavourites(favourites: ArrayList<MediaData>) {
        viewModelScope.launch { repository.loadList(false, favourites) }
    }
}
