/*
 * Runs one of two jobs, chosen by the constructor used. With a DiskCache it trims the cache and
 * rebuilds the journal when needed, all under the cache's lock. With a listener it simply invokes
 * it. runOnce returns -1 on every path.
 */
package app.diskcache

import bytestream.ByteStreams
import bytestream.DiscardingSink
import connection.StreamConnection
import java.io.IOException
import tasks.Task

/**
 * A task that either cleans up a disk cache or runs a block.
 */
class CacheCleanupTask : Task {
    /**
     * Selects the branch in runOnce: 0 for the cache constructor, 1 for the listener constructor;
     * target holds the matching object.
     */
    private val kind: Int
    private val target: Any

    constructor(cache: DiskCache, name: String) : super(name, true) {
        kind = 0
        target = cache
    }

    constructor(name: String, listener: StreamConnection.Runner) : super(name, true) {
        kind = 1
        target = listener
    }

    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                val cache = target as DiskCache
                synchronized(cache) {
                    // A cache that is not yet initialized or is already closed is left untouched.
                    if (!cache.initialized || cache.closed) return -1L
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        if (cache.journalRebuildRequired()) {
                            cache.rebuildJournal()
                            cache.redundantOpCount = 0
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        // After a failed rebuild, later journal writes go to a buffered discarding
                        // sink, so they are dropped instead of failing again.
                        cache.journalWriter = ByteStreams.buffer(DiscardingSink())
                    }
                }
                return -1L
            }
            else -> {
                (target as () -> Any?).invoke()
                return -1L
            }
        }
    }
}
