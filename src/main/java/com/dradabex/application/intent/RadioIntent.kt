/*
 * Builds an intent from the "radio" query and passes it to launchActivity with the tunein.player
 * package, the localized radio label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class RadioIntent : IIntent {
    override fun launchAppByIntent(
        context: Context,
        withAdvice: Boolean
    ) {
        val intent = getIntentByQuery(context, "radio")
        launchActivity(
            context,
            intent,
            "tunein.player",
            context.getText(R.string.apps_radio).toString(),
            withAdvice)
    }
}
