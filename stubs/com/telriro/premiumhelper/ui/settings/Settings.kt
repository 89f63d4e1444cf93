/*
 * Stand-in for the premium helper library's settings-screen configuration (com.telriro.premiumhelper),
 * which no registry serves. The app builds it with no options, so it carries none.
 */
package com.telriro.premiumhelper.ui.settings

import android.os.Bundle

class Settings private constructor() {

    class Config private constructor() {

        fun asBundle(): Bundle = Bundle()

        class Builder {
            fun build(): Config = Config()
        }
    }
}
