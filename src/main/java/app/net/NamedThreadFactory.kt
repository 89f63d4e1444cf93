/*
 * Creates threads that all carry one shared name and the configured daemon flag.
 */
package app.net

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
        val name: String,
        val daemon: Boolean): ThreadFactory {

    override fun newThread(r: Runnable?): Thread? {
        val result = Thread(r, name)
        // Must be set before the thread starts, because setDaemon throws on a running thread.
        result.isDaemon = daemon
        return result
    }

}
