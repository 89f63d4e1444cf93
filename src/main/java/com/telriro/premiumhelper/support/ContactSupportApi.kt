/*
 * Declares email-based support contact operations, each as overloads that add an optional subject
 * and body.
 */
package com.telriro.premiumhelper.support

import android.app.Activity

interface ContactSupportApi {
    fun sendEmail(activity: Activity)
    fun sendEmail(activity: Activity, subject: String)
    fun sendEmail(activity: Activity, subject: String, body: String)

    /**
     * Unlike sendEmail, these take an explicit recipient address.
     */
    fun openEmailApp(activity: Activity, to: String)
    fun openEmailApp(activity: Activity, to: String, subject: String)
    fun openEmailApp(activity: Activity, to: String, subject: String, body: String)

}
