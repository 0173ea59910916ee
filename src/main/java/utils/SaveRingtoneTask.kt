package utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a save in three steps: [pre] on the calling (main) thread, [copy] on the IO dispatcher, then
 * [result] back on the calling thread with what [copy] returned.
 */
suspend fun saveRingtoneTask(pre: () -> Any?, result: (Any?) -> Any?, copy: () -> Any?) {
    pre()
    val copied = withContext(Dispatchers.IO) { copy() }
    result(copied)
}
