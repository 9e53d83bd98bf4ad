/*
 * Builds an intent from the "video" query and passes it to launchActivity with a fixed video
 * player package, the localized label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class VideoIntent : IIntent {
    override fun launchAppByIntent(
        context: Context,
        withAdvice: Boolean
    ) {
        val intent = getIntentByQuery(context, "video")
        launchActivity(
            context,
            intent,
            "com.recorder.music.bstech.videoplayer",
            context.getText(R.string.apps_videos).toString(),
            withAdvice)
    }
}
