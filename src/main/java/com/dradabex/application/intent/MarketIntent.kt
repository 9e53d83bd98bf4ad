/*
 * Opens a fixed store web address with ACTION_VIEW and launches it through launchActivity with the
 * apps_market label and the caller's withAdvice flag.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradabex.R

class MarketIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/"))
        launchActivity(context, intent, "", context.getText(R.string.apps_market).toString(), withAdvice)
    }

}
