/*
 * Restarts home-state collection whenever the fragment reaches CREATED and cancels it when the
 * lifecycle drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment.collectLifecycleState() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {


        collectHomeState()
    }
}
