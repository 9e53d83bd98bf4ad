/*
 * Unlike the query-based launchers, builds an ACTION_VIEW intent for the YouTube web address
 * directly and passes launchActivity an empty package name, the localized label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradabex.R

class YoutubeIntent : IIntent {
    override fun launchAppByIntent(
        context: Context,
        withAdvice: Boolean
    ) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/"))
        launchActivity(
            context,
            intent,
            "", // no target package for this link
            context.getText(R.string.apps_youtube).toString(),
            withAdvice)
    }
}
