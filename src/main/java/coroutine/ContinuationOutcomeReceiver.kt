/*
 * Bridges an OutcomeReceiver callback to a coroutine continuation, resuming it with either the
 * result or the error.
 */
package coroutine

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R, E : Throwable>(
    val continuation: Continuation<R>
): OutcomeReceiver<R, E>, AtomicBoolean(false) {

    override fun onResult(result: R) {
        // The inherited flag flips only once, so any second callback of either kind is ignored
        // rather than resuming twice.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
