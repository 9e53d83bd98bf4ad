/*
 * Builds a main-action intent limited to the browser app category and passes it to launchActivity
 * with a fixed package id, the apps_browser label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import com.dradabex.R

class BrowserIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_BROWSER)
        }
        launchActivity(
            context,
            intent,
            "com.android.chrome",
            context.getText(R.string.apps_browser).toString(),
            withAdvice,
        )
    }

}
