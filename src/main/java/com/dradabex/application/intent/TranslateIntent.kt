/*
 * Builds an intent from the query "translat" and passes it to launchActivity with the translate
 * package name, the localized label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class TranslateIntent : IIntent {
    override fun launchAppByIntent(
        context: Context,
        withAdvice: Boolean
    ) {
        val intent = getIntentByQuery(context, "translat")
        launchActivity(
            context,
            intent,
            "com.google.android.apps.translate",
            context.getText(R.string.apps_translate).toString(),
            withAdvice)
    }
}
