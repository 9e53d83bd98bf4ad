/*
 * Requests the image capture action and hands it to launchActivity with a fixed package id and the
 * apps_camera label. No output location is attached to the intent.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import com.dradabex.R

class CameraIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        launchActivity(
            context,
            intent,
            "net.sourceforge.opencamera",
            context.getText(R.string.apps_camera).toString(),
            withAdvice,
        )
    }

}
