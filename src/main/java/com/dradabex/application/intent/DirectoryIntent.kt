/*
 * Builds a GET_CONTENT intent whose data is a Downloads path under the app's external files
 * directory, typed as CSV, and launches it with a fixed package id and the apps_files label.
 */
package com.dradabex.application.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.dradabex.R
import java.io.File

class DirectoryIntent : IIntent {

    override fun launchAppByIntent(context: Context, withAdvice: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The path joins the external files directory, DIRECTORY_DOWNLOADS and a trailing
        // separator.
        val download = Uri.parse(
            context.getExternalFilesDir(null)?.absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS +
                    File.separator
        )
        intent.setDataAndType(download, "text/csv")
        Intent.createChooser(intent, "Open folder")
        launchActivity(
            context,
            intent,
            "com.alphainventor.filemanager",
            context.getText(R.string.apps_files).toString(),
            withAdvice,
        )
    }

}
