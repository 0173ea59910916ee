package com.zalnelin.hindibollywoodringtone.model

/**
 * What RingtoneRepository's responseFlow hands to HomeFragment.onResponseState.
 */
sealed class ResponseState {
    object Loading : ResponseState()
    class Success(val result: Any?) : ResponseState()
    class Failure(val message: String?) : ResponseState()
}
