/*
 * Builds the phone section's bar, where each of four items passes a click to a MainActivity
 * navigation method. The binding exists from onCreateView until onDestroyView. onViewCreated first
 * sets label visibility from the compact-bar setting, then attaches the listeners.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentPhoneBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class PhoneBarFragment : Fragment() {

    // Define binding object that will be used to access views
    private var _binding: FragmentPhoneBarBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, for example from a
     * callback that fires after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow inflation because it writes to views through binding.
        showHideText()

        // Set click listeners
        binding.framePhoneBarFav.setOnClickListener { (activity as MainActivity).navigateToPhoneFav() }
        // All four items are always visible here; only their labels change with the compact
        // setting.
        binding.framePhoneBarDial.setOnClickListener { (activity as MainActivity).navigateToPhoneDial() }
        binding.framePhoneBarAll.setOnClickListener { (activity as MainActivity).navigateToPhoneAll() }
        binding.framePhoneBarRecent.setOnClickListener { (activity as MainActivity).navigateToPhoneRecent() }
    }

    private fun showHideText() {
        // The host is cast to MainActivity, so this fragment can only be attached to that
        // activity.
        val isNavBarCompact = LayoutProvider.isCompactNavBar(activity as MainActivity)

        // Show/hide text of phone bar fragment menu items
        if (isNavBarCompact) {
            binding.textPhoneFav.visibility = View.GONE
            binding.textPhoneAll.visibility = View.GONE
            binding.textPhoneDial.visibility = View.GONE
            binding.textPhoneRecent.visibility = View.GONE
        } else {
            binding.textPhoneFav.visibility = View.VISIBLE
            binding.textPhoneAll.visibility = View.VISIBLE
            binding.textPhoneDial.visibility = View.VISIBLE
            binding.textPhoneRecent.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // After this call, any read of binding throws until onCreateView runs again.
        super.onDestroyView()
        // Destroy binding to avoid memory leaks
        _binding = null
    }
}
