/*
 * Lets the user switch between the local music player and the Spotify player. The current player
 * type is read from MediaPrefs. For either of the two known types, the row for that type is hidden
 * and only the other row gets a click handler, so the dialog offers the alternative. Tapping that
 * row calls MediaProvider.switchPlayer and closes the dialog.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.MediaType

/**
 * The option dialog for media player selection.
 */
class MediaPlayerOptionFragment : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionLocal: LinearLayout? = null
    private var optionSpotify: LinearLayout? = null

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_media_player, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionLocal = frameContent?.findViewById(R.id.option_media_player_music)
        optionSpotify = frameContent?.findViewById(R.id.option_media_player_spotify)
        // The preference is read once, when the view is created, so changes made while the dialog
        // is open are not reflected.
        val fixtureType = MediaPrefs(context).loadMediaFixtureType()

        // Any other type leaves both rows visible with no click handlers, so neither row does
        // anything when tapped.
        when (fixtureType) {
            MediaType.LOCAL_MEDIA -> {
                optionLocal?.visibility = View.GONE

                optionSpotify?.setOnClickListener {
                    MediaProvider.switchPlayer(activity as MainActivity)
                    dismissDialog()
                }
            }
            MediaType.SPOTIFY -> {
                optionSpotify?.visibility = View.GONE

                optionLocal?.setOnClickListener {
                    MediaProvider.switchPlayer(activity as MainActivity)
                    dismissDialog()
                }
            }
            else -> {}
        }
    }
}
