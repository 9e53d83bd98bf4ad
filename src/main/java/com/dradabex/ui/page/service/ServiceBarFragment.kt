/*
 * Builds the service section's two-item bar and passes weather and bubble clicks to MainActivity.
 * The binding lives between onCreateView and onDestroyView. onViewCreated uses it to set label
 * visibility from the compact-bar setting before wiring the clicks.
 */
package com.dradabex.ui.page.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentServiceBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class ServiceBarFragment : Fragment() {

    // Define binding object that will be used to access views
    private var _binding: FragmentServiceBarBinding? = null
    /**
     * Throws if read while no view exists, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServiceBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation because it changes views through binding.
        showHideText()

        // Set click listeners
        binding.frameServiceWeather.setOnClickListener { (activity as MainActivity).navigateToServiceWeather() }
        binding.frameServiceBubble.setOnClickListener { (activity as MainActivity).navigateToServiceBubble() }
    }

    private fun showHideText() {
        // When compact, both labels are hidden and only icons remain; otherwise both are shown.
        val isNavBarCompact = LayoutProvider.isCompactNavBar(activity as MainActivity)

        // Show/hide text of service bar fragment menu items
        if (isNavBarCompact) {
            binding.textServiceBubble.visibility = View.GONE
            binding.textServiceWeather.visibility = View.GONE
        } else {
            binding.textServiceBubble.visibility = View.VISIBLE
            binding.textServiceWeather.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // After this call, a read of binding throws until the view is created again.
        super.onDestroyView()
        // Destroy binding to avoid memory leaks
        _binding = null
    }
}
