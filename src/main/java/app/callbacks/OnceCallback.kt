package app.callbacks

import java.util.concurrent.atomic.AtomicBoolean

/** Runs function on the first invoke only; later invokes do nothing. */
class OnceCallback(private val function: () -> Any?, val kind: Int) : () -> Unit {
    private val done = AtomicBoolean()

    override fun invoke() {
        if (!done.getAndSet(true)) function()
    }
}
