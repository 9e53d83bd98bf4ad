/*
 * Lets the user switch between the local music player and the streaming player. onViewCreated
 * inflates include_option_media_player, works out which source is active and hides that source's
 * row. The other row is wired to MediaProvider.switchPlayer followed by dismissal. switchPlayer
 * receives no target, so the visible row only decides what the user is offered.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.MediaType

class PlayerOptionFragment : BaseDialogFragment()
{
    private var frameContent: FrameLayout? = null
    private var optionLocal: LinearLayout? = null
    private var optionSpotify: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_media_player, frameContent)
        frameContent?.addView(contentView)

        optionLocal = frameContent?.findViewById(R.id.option_media_player_music)
        optionSpotify = frameContent?.findViewById(R.id.option_media_player_spotify)

        // An active session reported by UniversalMediaManager overrides the stored type:
        // isActiveForUI true yields NOTIFICATION even if the prefs hold LOCAL_MEDIA.
        val activeType = if (UniversalMediaManager.isActiveForUI)
            MediaType.NOTIFICATION
        else
            MediaPrefs(context).loadMediaFixtureType()

        // Each branch hides exactly one row and gives the other the listener, and the hidden row
        // gets no handler. For example, LOCAL_MEDIA hides the music row and leaves only the
        // streaming switch.
        when (activeType) {
            MediaType.LOCAL_MEDIA -> {
                optionLocal?.visibility = View.GONE
                optionSpotify?.setOnClickListener {
                    MediaProvider.switchPlayer((activity as MainActivity))
                    dismissDialog()
                }
            }
            MediaType.SPOTIFY -> {
                optionSpotify?.visibility = View.GONE
                optionLocal?.setOnClickListener {
                    MediaProvider.switchPlayer((activity as MainActivity))
                    dismissDialog()
                }
            }
            MediaType.NOTIFICATION, MediaType.NEWS, MediaType.RADIO -> {
                // Same layout as the streaming case: from a notification session, news or radio the
                // only offered switch is to local media.
                optionSpotify?.visibility = View.GONE
                optionLocal?.setOnClickListener {
                    MediaProvider.switchPlayer((activity as MainActivity))
                    dismissDialog()
                }
            }
        }
    }
}
