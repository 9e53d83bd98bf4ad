/*
 * Launches a podcast app by building an intent from the "podcast" query and passing it to
 * launchActivity with a package name, localized label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class PodcastIntent : IIntent {
    override fun launchAppByIntent(
        context: Context,
        withAdvice: Boolean
    ) {
        val intent = getIntentByQuery(context, "podcast")
        launchActivity(
            context,
            intent,
            "com.google.android.apps.podcasts",
            context.getText(R.string.apps_podcast).toString(),
            withAdvice)
    }
}
