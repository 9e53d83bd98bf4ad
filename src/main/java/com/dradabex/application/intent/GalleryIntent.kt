/*
 * Builds a main-action intent limited to the gallery app category and launches it through
 * launchActivity with a fixed package id, the apps_photos label and the caller's withAdvice flag.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import com.dradabex.R

class GalleryIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            this.addCategory(Intent.CATEGORY_APP_GALLERY)
        }
        launchActivity(
            context,
            intent,
            "com.google.android.apps.photos",
            context.getText(R.string.apps_photos).toString(),
            withAdvice
        )
    }

}
