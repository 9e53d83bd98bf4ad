/*
 * Builds a main-action intent limited to the maps app category and passes it to launchActivity
 * with a fixed package id, the apps_maps label and withAdvice.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import com.dradabex.R

class MapIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_MAPS)
        }
        launchActivity(context, intent, "com.google.android.apps.maps", context.getText(R.string.apps_maps).toString(), withAdvice)
    }

}
