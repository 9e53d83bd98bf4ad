/*
 * Gets an intent from getIntentByQuery with a fixed query text and launches it with a fixed
 * package id and the apps_keep label.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class KeepIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        launchActivity(
            context,
            getIntentByQuery(context, "keep"),
            "com.google.android.keep",
            context.getText(R.string.apps_keep).toString(),
            withAdvice
        )
    }

}
