/*
 * Hosts transport controls for the media session that UniversalMediaManager follows through
 * notification access, with NotificationContentFragment nested below for the track details. The
 * controls show only while notification access is granted; otherwise a prompt offers a button to
 * the system listener settings. The access check is repeated in onResume, so returning from that
 * screen updates the layout. A SESSION_CHANGED receiver, active between onCreateView and
 * onDestroyView, keeps the play and pause buttons in step with the playing state.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentNotificationPlayerBinding
import com.dradabex.databinding.IncludeMediaPlayerBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.ui.activity.MainActivity

class NotificationPlayerFragment : Fragment() {

    private var _binding: FragmentNotificationPlayerBinding? = null
    private val binding get() = _binding!!

    private var _playerBinding: IncludeMediaPlayerBinding? = null
    private val playerBinding get() = _playerBinding!!

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only the buttons are refreshed here, because the nested content fragment registers its
        // own receiver for the same action.
        override fun onReceive(context: Context, intent: Intent) {
            updatePlayerButtons()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentNotificationPlayerBinding.inflate(inflater, container, false)
        val view = binding.root
        
        _playerBinding = IncludeMediaPlayerBinding.bind(binding.includeMediaPlayer.root)
        
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()

        // Opens the system screen where the user grants notification listener access. The outcome
        // is picked up in onResume.
        binding.btnNotificationEnable.setOnClickListener {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            startActivity(intent)
        }

        // false is passed for the previous button and true for the next button, choosing the icon
        // for each.
        LayoutProvider.setMediaPlayerIcon(activity as MainActivity, playerBinding.imgViewMediaPrevious, false)
        playerBinding.framePrevious.setOnClickListener { UniversalMediaManager.previous() }
        // Play, pause and skip go straight to UniversalMediaManager. Which of play or pause is
        // visible is set by updatePlayerButtons, not by these clicks.
        playerBinding.frameFabMediaPlay.setOnClickListener { UniversalMediaManager.play() }
        playerBinding.frameFabMediaPause.setOnClickListener { UniversalMediaManager.pause() }
        LayoutProvider.setMediaPlayerIcon(activity as MainActivity, playerBinding.imgViewMediaNext, true)
        playerBinding.frameNext.setOnClickListener { UniversalMediaManager.next() }

        // onResume runs this check again right after, so the first show checks permission twice.
        checkPermissionAndSetup()
        loadNotificationContent()
    }

    override fun onResume() {
        super.onResume()
        checkPermissionAndSetup()
    }

    private fun checkPermissionAndSetup() {
        val hasPermission = UniversalMediaManager.isNotificationAccessGranted(requireContext())
        
        binding.linearNotificationPermissionPrompt.visibility = if (hasPermission) View.GONE else View.VISIBLE
        binding.frameNotificationPlayerContainer.visibility = if (hasPermission) View.VISIBLE else View.GONE
        
        // Buttons are refreshed here only when access is granted, while the receiver calls
        // updatePlayerButtons without this check.
        if (hasPermission) {
            updatePlayerButtons()
        }
    }

    private fun updatePlayerButtons() {
        // Exactly one of play or pause is visible, and the resume button is hidden in both states.
        if (UniversalMediaManager.isPlaying) {
            playerBinding.frameFabMediaPlay.visibility = View.GONE
            playerBinding.frameFabMediaPause.visibility = View.VISIBLE
            playerBinding.frameFabMediaResume.visibility = View.GONE
        } else {
            playerBinding.frameFabMediaPlay.visibility = View.VISIBLE
            playerBinding.frameFabMediaPause.visibility = View.GONE
            playerBinding.frameFabMediaResume.visibility = View.GONE
        }
    }

    private fun loadNotificationContent() {
        val fragment = NotificationContentFragment()
        // replace rather than add keeps a single content fragment when the view is recreated.
        // commitAllowingStateLoss avoids the exception that a plain commit throws after the state
        // is saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_media_content, fragment)
            .commitAllowingStateLoss()
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter("com.dradabex.media.SESSION_CHANGED")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onDestroyView() {
        // The receiver is removed before the bindings are cleared, and a failed unregister is
        // ignored.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (_: Exception) {}
        _playerBinding = null
        _binding = null
        super.onDestroyView()
    }
}
