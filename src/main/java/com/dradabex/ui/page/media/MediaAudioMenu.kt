/*
 * Builds the audio settings menu from a view binding and a MediaPrefs store, both created in
 * onCreateView and dropped in onDestroyView. onViewCreated copies the stored music-folder flag
 * onto the switch and then attaches the click handlers. The switch and its row both write the
 * switch state back to MediaPrefs. The tips row expands the description through LayoutProvider,
 * the rescan row hands off to MediaProvider, and the last-scan label is filled once per view.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dradabex.R
import com.dradabex.databinding.MenuMediaAudioBinding
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

open class MediaAudioMenu: BaseMenu() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding asserts this and throws if it
     * is read outside that window.
     */
    private var _binding: MenuMediaAudioBinding? = null
    private val binding get() = _binding!!
    private var storage: MediaPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before inflation so that setupSetting, called from onViewCreated, can
        // dereference it with !!.
        storage = MediaPrefs(activity!! as MainActivity)
        _binding = MenuMediaAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        LayoutProvider.setHighlightSwitch(activity!! as MainActivity, binding.cbMediaListMusicFolder)
        setupSetting()
        
        binding.cbMediaListMusicFolder.setOnClickListener {
            // By the time the click listener runs, the switch has already flipped itself, so the
            // new isChecked value is the one stored.
            if (binding.cbMediaListMusicFolder.isChecked) storage?.storeMediaIsMusicFolder(true)
            else storage?.storeMediaIsMusicFolder(false)
        }
        
        // Tapping the row toggles the switch and stores the new state
        binding.linearMediaListMusicFolder.setOnClickListener {
            // Setting isChecked in code does not fire the switch's click listener, so the row must
            // store the value itself.
            binding.cbMediaListMusicFolder.isChecked = !binding.cbMediaListMusicFolder.isChecked
            storage?.storeMediaIsMusicFolder(binding.cbMediaListMusicFolder.isChecked)
        }

        binding.linearAudioListTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity!! as MainActivity, 
                binding.imageMediaListTips, 
                binding.linearAudioListTipsDesc, 
                binding.scrollSettingAudioList
            )
        }

        binding.linearSettingAudioRescan.setOnClickListener {
            rescan()
        }

        updateLastScanTime()
    }

    private fun setupSetting() {
        // Runs before any listener is attached, so showing the stored value writes nothing back.
        if (storage!!.loadMediaIsMusicFolder()) binding.cbMediaListMusicFolder.isChecked = true
        else if (!storage!!.loadMediaIsMusicFolder()) binding.cbMediaListMusicFolder.isChecked = false
    }

    private fun updateLastScanTime() {
        // If the store is absent, 0L is passed on to formatLastScanTime as the scan time.
        val lastScan = storage?.loadAudioLastScanTime() ?: 0L
        val formattedTime = com.dradabex.provider.MediaProvider.formatLastScanTime(lastScan, requireContext())
        // The label is looked up by id; if it is not found, the safe call leaves the text unset.
        binding.root.findViewById<TextView>(R.id.text_audio_last_scan_time)?.text = formattedTime
    }

    private fun rescan() {
        com.dradabex.provider.MediaProvider.rescan(activity!! as com.dradabex.ui.activity.MainActivity)
    }

    override fun onDestroyView() {
        // After this, binding throws until onCreateView runs again.
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
