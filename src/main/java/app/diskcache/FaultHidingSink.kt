/*
 * Wraps a sink so that the first IOException from write, flush or close is passed to onError and
 * recorded in hasFailed. From then on every call returns without touching the delegate, so the
 * error is reported once and never thrown to the caller.
 */
package app.diskcache

import bytestream.ByteSink
import bytestream.DataBuffer
import bytestream.ForwardingByteSink
import java.io.IOException

/**
 * A sink wrapper that reports the first I/O error to [onError] and then
 * ignores all further writes, flushes and closes.
 */
class FaultHidingSink(
    delegate: ByteSink,
    private val onError: (IOException) -> Unit,
) : ForwardingByteSink(delegate) {
    private var hasFailed = false

    override fun write(source: DataBuffer, byteCount: Long) {
        if (hasFailed) {
            // The source is still advanced by byteCount, so the caller's buffer is drained just as
            // a real write would drain it.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun close() {
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
