/*
 * Shows the title, artist, source app and album art of the media session that
 * UniversalMediaManager tracks, and redraws whenever a SESSION_CHANGED broadcast arrives. The
 * receiver is registered in onCreateView and unregistered in onDestroyView. updateContent only
 * reads the manager's current fields and writes views, so it can run any number of times. The
 * timeline frame of the shared media layout is hidden here.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentNotificationContentBinding
import com.dradabex.databinding.IncludeMediaContentBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.PlayerOptionFragment
import jp.wasabeef.blurry.Blurry

class NotificationContentFragment : Fragment() {

    private var _binding: FragmentNotificationContentBinding? = null
    private val binding get() = _binding!!

    private var _contentBinding: IncludeMediaContentBinding? = null
    /**
     * Binds the views of the included layout and is valid over the same span as binding.
     */
    private val contentBinding get() = _contentBinding!!

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Ignores the intent's contents and just re-reads the manager's state.
        override fun onReceive(context: Context, intent: Intent) {
            updateContent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before inflation, so any broadcast must not run updateContent until the
        // bindings below are assigned.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentNotificationContentBinding.inflate(inflater, container, false)
        val view = binding.root
        
        _contentBinding = IncludeMediaContentBinding.bind(binding.includeMediaContent.root)
        
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        
        contentBinding.frameMediaTimeline.visibility = View.GONE
        
        updateContent()

        contentBinding.textMediaPlayerType.setOnClickListener {
            PlayerOptionFragment().show(parentFragmentManager, "spotify_player_option")
        }
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter("com.dradabex.media.SESSION_CHANGED")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    private fun updateContent() {
        val title = UniversalMediaManager.title
        val artist = UniversalMediaManager.artist
        val albumArt = UniversalMediaManager.albumArt
        val appLabel = UniversalMediaManager.activeAppLabel

        // A missing title shows the generic media label. A null or empty artist hides the artist
        // line.
        contentBinding.textMediaTitle.text = title ?: getString(R.string.frame_media)
        contentBinding.textMediaArtist.text = artist ?: ""
        contentBinding.textMediaArtist.visibility = if (!artist.isNullOrEmpty()) View.VISIBLE else View.GONE
        
        // activeAppLabel is read as non-null. An empty label selects the local-player text;
        // otherwise the label is formatted into the notification text.
        if (appLabel.isNotEmpty()) {
            contentBinding.textMediaPlayerType.text = getString(R.string.player_type_notification, appLabel)
        } else {
            contentBinding.textMediaPlayerType.text = getString(R.string.player_type_local)
        }

        if (albumArt != null) {
            contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(albumArt)
            contentBinding.imgViewMediaPlayerThumbnail.visibility = View.VISIBLE
            contentBinding.frameMediaPlayerScreen.visibility = View.VISIBLE
            
            try {
                // Blurs the art into the background. Sampling 4 scales the bitmap down by a factor
                // of four before a radius-20 blur, and any failure is ignored, leaving the
                // background as it was.
                Blurry.with(requireContext())
                    .radius(20)
                    .sampling(4)
                    .from(albumArt)
                    .into(contentBinding.imgViewMediaPlayerBackground)
            } catch (_: Exception) {}
        } else {
            // With no art, the thumbnail and its frame are hidden, and the background image is not
            // touched.
            contentBinding.imgViewMediaPlayerThumbnail.visibility = View.GONE
            contentBinding.frameMediaPlayerScreen.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Unregistering throws if the receiver is not registered on the activity. The exception is
        // swallowed so that view teardown continues.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (_: Exception) {}
        _contentBinding = null
        _binding = null
        super.onDestroyView()
    }
}
