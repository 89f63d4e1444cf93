/*
 * Gives Java and Kotlin one static handle to Timber's forest logger.
 */
package app.logging

import timber.log.Timber

object AppLog {
    @JvmField
    val logger: Timber.Tree = Timber.Forest
}
