/*
 * Passes each emitted response state to onResponseState, cancelling unfinished handling of older
 * ones.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFragment.collectHomeState() {
    repositoryState.value.responseFlow.collectLatest{

        onResponseState(it)
    }
}
