package viewmodel

/**
 * Progress of the catalogue load, shown by HomeFragment's loading view.
 */
sealed class LoadingState {
    object Idle : LoadingState()
    object Started : LoadingState()
    object Progress : LoadingState()
    object Success : LoadingState()
    class Error(val message: String) : LoadingState()
}
