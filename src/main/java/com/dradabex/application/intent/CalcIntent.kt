/*
 * Gets an intent from getIntentByQuery with a fixed query text and launches it with a fixed
 * package id and the apps_calc label.
 */
package com.dradabex.application.intent

import android.content.Context
import com.dradabex.R

class CalcIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        launchActivity(
            context,
            getIntentByQuery(context, "calcu"),
            "com.google.android.calculator",
            context.getText(R.string.apps_calc).toString(),
            withAdvice,
        )
    }

}
