/*
 * Collects the settings for a rate dialog in two steps. First a RateBarDialogStyle is assembled
 * through its own Builder, then it is passed to the outer Builder, whose build fills in defaults
 * and produces the configuration. Both constructors are private, and each Builder's build calls
 * its constructor. Every setter returns the same builder so calls can be chained. A missing style
 * or missing main button color throws IllegalStateException only when build runs.
 */
package com.telriro.premiumhelper.ui.rate

import com.telriro.premiumhelper.configuration.Configuration

data class RateDialogConfiguration private constructor(
    val dialogType: Configuration.RateDialogType,
    val dialogMode: RateHelper.RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val rateSessionStart: Int? = null
) {

    data class Builder(
        private var dialogType: Configuration.RateDialogType? = null,
        private var dialogMode: RateHelper.RateMode? = null,
        private var dialogStyle: RateBarDialogStyle? = null,
        private var rateSessionStart: Int? = null
    ) {

        /**
         * Each setter overwrites the stored value, so calling one twice keeps the later value.
         */
        fun dialogType(dialogType: Configuration.RateDialogType) = apply { this.dialogType = dialogType }
        fun dialogMode(dialogMode: RateHelper.RateMode) = apply { this.dialogMode = dialogMode }
        fun dialogStyle(dialogStyle: RateBarDialogStyle) = apply { this.dialogStyle = dialogStyle }
        fun rateSessionStart(rateSessionStart: Int) = apply { this.rateSessionStart = rateSessionStart }

        /**
         * Type and mode fall back to defaults, but the style has none. For example,
         * Builder().dialogStyle(s).build() gives THUMBSUP, VALIDATE_INTENT, s and a null session
         * start.
         */
        fun build(): RateDialogConfiguration {
            return RateDialogConfiguration(
                this.dialogType ?: Configuration.RateDialogType.THUMBSUP,
                this.dialogMode ?: RateHelper.RateMode.VALIDATE_INTENT,
                this.dialogStyle ?: throw IllegalStateException("Rate dialog style is mandatory"),
                this.rateSessionStart
            )
        }
    }


    data class RateBarDialogStyle private constructor(
        val buttonColor: Int,
        val disabledButtonColor: Int? = null,
        val pressedButtonColor: Int? = null,
        val backgroundColor: Int? = null,
        val textColor: Int? = null,
        val buttonTextColor: Int? = null
    ) {
        data class Builder(
            private var buttonColor: Int? = null,
            private var disabledButtonColor: Int? = null,
            private var pressedButtonColor: Int? = null,
            private var backgroundColor: Int? = null,
            private var textColor: Int? = null,
            private var buttonTextColor: Int? = null
        ) {
            fun buttonColor(buttonColor: Int) = apply { this.buttonColor = buttonColor }
            fun disabledButtonColor(disabledButtonColor: Int) =
                apply { this.disabledButtonColor = disabledButtonColor }

            fun pressedButtonColor(pressedButtonColor: Int) =
                apply { this.pressedButtonColor = pressedButtonColor }

            fun backgroundColor(backgroundColor: Int) =
                apply { this.backgroundColor = backgroundColor }

            fun textColor(textColor: Int) = apply { this.textColor = textColor }
            fun buttonTextColor(buttonTextColor: Int) =
                apply { this.buttonTextColor = buttonTextColor }

            /**
             * Only buttonColor is required; every other color left unset stays null in the built
             * style.
             */
            fun build(): RateBarDialogStyle {
                return RateBarDialogStyle(
                    buttonColor ?: throw IllegalStateException("Main button color is mandatory"),
                    disabledButtonColor,
                    pressedButtonColor,
                    backgroundColor,
                    textColor,
                    buttonTextColor
                )
            }
        }
    }
}
