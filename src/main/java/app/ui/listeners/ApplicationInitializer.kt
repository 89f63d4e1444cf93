package app.ui.listeners

import com.lorlefen.belterex.ApplicationGlobal

/**
 * The application's start-up initializer handed to lazy() in ApplicationGlobal's init block; the
 * Lazy is not kept, so it is never run. Kind 1 gives the application itself.
 */
class ApplicationInitializer(private val application: ApplicationGlobal, private val kind: Int) : () -> ApplicationGlobal {
    override fun invoke(): ApplicationGlobal = application
}
