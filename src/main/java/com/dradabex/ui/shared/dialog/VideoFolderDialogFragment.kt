/*
 * Lists fixed candidate storage folders that exist, are directories and can be read, with one row
 * per folder. Tapping a row passes its full path to the constructor callback and closes the sheet.
 * When no candidate passes the checks, a single message is shown in place of the rows.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import java.io.File

/**
 * The folder callback comes from the constructor and cannot be kept in the arguments: rebuilt by
 * the system without it, the dialog closes.
 */
class VideoFolderDialogFragment(
    private val onFolderSelected: ((String) -> Unit)? = null
) : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int = R.layout.dialog_video_folder_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        // Rows are only built after this guard, so the onFolderSelected!! call in a row's click
        // handler holds.
        if (onFolderSelected == null) { dismiss(); return }

        val linearFolderPaths = view.findViewById<LinearLayout>(R.id.linear_folder_paths)

        // The paths are checked exactly as written and not resolved, so two entries that lead to
        // the same folder each get their own row.
        val commonFolders = listOf(
            "/sdcard/Movies",
            "/sdcard/Download",
            "/sdcard/DCIM",
            "/storage/emulated/0/Movies",
            "/storage/emulated/0/Download",
            "/storage/emulated/0/DCIM",
            "/mnt/sdcard/Movies",
            "/storage/sdcard1/Movies",
            "/storage/sdcard1/Download"
        )

        // Each kept path becomes a pair of (full path, last segment), for example "/sdcard/Movies"
        // to ("/sdcard/Movies", "Movies"). The list order is preserved.
        val availableFolders = commonFolders.mapNotNull { path ->
            val folder = File(path)
            // All three checks must pass, so a missing path, a plain file or an unreadable
            // directory is dropped.
            if (folder.exists() && folder.isDirectory && folder.canRead()) {
                path to folder.name
            } else null
        }

        // With nothing to list, a message view is built in code with 20dp padding on every side,
        // and the early return skips row creation.
        if (availableFolders.isEmpty()) {
            val noFolderTextView = TextView(requireContext()).apply {
                text = getString(R.string.toast_media_video_folder_open)
                textSize = 16f
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.common_20dp),
                    resources.getDimensionPixelSize(R.dimen.common_20dp),
                    resources.getDimensionPixelSize(R.dimen.common_20dp),
                    resources.getDimensionPixelSize(R.dimen.common_20dp)
                )
            }
            linearFolderPaths.addView(noFolderTextView)

            return
        }

        availableFolders.forEach { (fullPath, folderName) ->
            linearFolderPaths.addView(createPathItem(folderName, fullPath))
        }
    }

    private fun createPathItem(folderName: String, fullPath: String): View {
        // The row is inflated without a parent and gets its layout params when linearFolderPaths
        // adds it.
        val itemView = layoutInflater.inflate(R.layout.item_video_folder_path, null, false)

        val txtName = itemView.findViewById<TextView>(R.id.text_folder_name)
        val txtPath = itemView.findViewById<TextView>(R.id.text_folder_path)

        txtName.text = folderName
        txtPath.text = fullPath

        itemView.setOnClickListener {
            // The callback receives the full path, not the display name, before the sheet closes.
            onFolderSelected!!(fullPath)
            dismiss()
        }

        return itemView
    }
}
