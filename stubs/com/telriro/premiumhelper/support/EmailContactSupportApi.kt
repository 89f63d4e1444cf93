/*
 * Stand-in for the premium helper library's contact-support service (com.telriro.premiumhelper),
 * which no registry serves: it opens the user's e-mail app. The app configures no support address,
 * so the sendEmail forms leave the recipient for the user to fill in.
 */
package com.telriro.premiumhelper.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

internal class EmailContactSupportApi : ContactSupportApi {

    override fun sendEmail(activity: Activity) = compose(activity, null, null, null)

    override fun sendEmail(activity: Activity, subject: String) = compose(activity, null, subject, null)

    override fun sendEmail(activity: Activity, subject: String, body: String) = compose(activity, null, subject, body)

    override fun openEmailApp(activity: Activity, to: String) = compose(activity, to, null, null)

    override fun openEmailApp(activity: Activity, to: String, subject: String) = compose(activity, to, subject, null)

    override fun openEmailApp(activity: Activity, to: String, subject: String, body: String) =
        compose(activity, to, subject, body)

    private fun compose(activity: Activity, to: String?, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (to != null) intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ContactSupport", "no e-mail app", e)
        }
    }
}
