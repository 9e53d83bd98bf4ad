/*
 * Builds a main-action intent limited to the email app category and passes it to launchActivity
 * with a fixed package id, the apps_mail label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import com.dradabex.R

class MailIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
        }
        launchActivity(context, intent, "com.google.android.gm", context.getText(R.string.apps_mail).toString(), withAdvice)
    }

}
