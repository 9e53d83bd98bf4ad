/*
 * Shows a bar of media entries (player, video, audio, apps, and record when a microphone is
 * configured) whose taps navigate through the hosting MainActivity. onViewCreated sets label
 * visibility from the compact nav bar check. It then reads ConfigPrefs to decide whether the
 * record entry is shown and wired, and finally attaches the four other listeners. The binding is
 * valid only from onCreateView to onDestroyView.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentMediaBarBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

/**
 * media bar fragment
 *
 */
class MediaBarFragment : Fragment() {

    // View Binding for this fragment
    private var _binding: FragmentMediaBarBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate this layout
        _binding = FragmentMediaBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHideText()

        // The record frame and its accent are made visible and given a listener only when the
        // saved config says a mic exists. Otherwise they keep the visibility set in the layout and
        // get no listener.
        if (ConfigPrefs(context).loadConfigMicExist()) {
            binding.imgViewMediaBarRecordAccent.visibility = View.VISIBLE
            binding.frameMediaRecord.visibility = View.VISIBLE
            binding.frameMediaRecord.setOnClickListener{
                (activity as MainActivity).apply {
                    navigateToMediaRecord()
                }
            }
        }

        binding.frameMediaPlayer.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToMediaPlayer()
            }
        }

        binding.frameMediaVideo.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToMediaVideo()
            }
        }

        binding.frameMediaAudio.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToMediaAudio()
            }
        }

        binding.frameMediaApps.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToMediaApps()
            }
        }

    }

    /**
     * to show and hide texts
     */
    private fun showHideText() {
        val isCompactNavBar = LayoutProvider.isCompactNavBar(activity as MainActivity)
        if (isCompactNavBar) {
            binding.textMediaPlayer.visibility = View.GONE
            binding.textMediaAudio.visibility = View.GONE
            binding.textMediaVideo.visibility = View.GONE
            // The record label is toggled here regardless of the mic check; its frame's visibility
            // comes only from the block in onViewCreated.
            binding.textMediaRecord.visibility = View.GONE
            binding.textMediaApps.visibility = View.GONE
        } else if (!isCompactNavBar) {
            binding.textMediaPlayer.visibility = View.VISIBLE
            binding.textMediaAudio.visibility = View.VISIBLE
            binding.textMediaVideo.visibility = View.VISIBLE
            binding.textMediaRecord.visibility = View.VISIBLE
            binding.textMediaApps.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This property is only valid between onCreateView and
        // onDestroyView.
        _binding = null
    }

}
