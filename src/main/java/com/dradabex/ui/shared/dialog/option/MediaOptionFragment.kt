/*
 * Offers a single play action that starts a playlist through MediaProvider, choosing video or
 * audio from the constructor arguments. onViewCreated builds MediaPrefs over the host
 * MainActivity, inflates include_option_media into the frame and wires the play row, which
 * dismisses the sheet after acting.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity

class MediaOptionFragment(private val albumId: Long = -1, private val query: String? = "", private val isMovies: Boolean = false) : BaseDialogFragment()
{
    private lateinit var storage: MediaPrefs

    private var frameContent: FrameLayout? = null
    private var optionPlay: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        storage = MediaPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_media, frameContent)
        frameContent?.addView(contentView)

        optionPlay = frameContent?.findViewById(R.id.option_playlist_play)

        optionPlay?.setOnClickListener {
            // Movies use only a non-empty query, while audio may fire twice: query "jazz" with
            // albumId 7 starts the query playlist and then album 7's, and with both defaults
            // nothing plays.
            if (isMovies) {
                if (!query.isNullOrEmpty()) MediaProvider.playlistVideos((activity as MainActivity), query)
            } else {
                if (!query.isNullOrEmpty()) MediaProvider.playlistAudio((activity as MainActivity), query = query)
                if (albumId != -1L) MediaProvider.playlistAudio((activity as MainActivity), albumId)
            }
            dismissDialog()
        }
    }
}
