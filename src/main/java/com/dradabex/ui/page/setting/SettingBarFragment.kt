/*
 * Shows a settings menu whose five entries each hand off to a matching navigation method on the
 * host activity. Labels are hidden or shown by the compact-navigation check before click listeners
 * are attached.
 */
package com.dradabex.ui.page.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentSettingBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class SettingBarFragment : Fragment() {
    private var _binding: FragmentSettingBarBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only use
     * it while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the fragment attached, because the activity cast inside throws if the host is not
        // MainActivity.
        showHideText()

        binding.frameSettingGeneral.setOnClickListener {
            (activity as MainActivity).navigateToSettingGeneral()
        }

        binding.frameSettingBehaviour.setOnClickListener {
            (activity as MainActivity).navigateToSettingBehaviour()
        }

        binding.frameSettingLayout.setOnClickListener {
            (activity as MainActivity).navigateToSettingLayout()
        }

        binding.frameSettingPremium.setOnClickListener {
            (activity as MainActivity).navigateToSettingPremium()
        }

        binding.frameSettingAbout.setOnClickListener {
            (activity as MainActivity).navigateToSettingAbout()
        }
    }

    private fun showHideText() {
        // A true result hides all five labels and false shows them, so a layout change is
        // reflected the next time the view is built.
        val compactNav = LayoutProvider.isCompactNavBar(activity as MainActivity)

        if (compactNav) {
            binding.textSettingGeneral.visibility = View.GONE
            binding.textSettingBehaviour.visibility = View.GONE
            binding.textSettingLayout.visibility = View.GONE
            binding.textSettingPremium.visibility = View.GONE
            binding.textSettingAbout.visibility = View.GONE

        } else if (!compactNav) {
            binding.textSettingGeneral.visibility = View.VISIBLE
            binding.textSettingBehaviour.visibility = View.VISIBLE
            binding.textSettingLayout.visibility = View.VISIBLE
            binding.textSettingPremium.visibility = View.VISIBLE
            binding.textSettingAbout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops a fragment kept on the back stack from holding the destroyed
        // view hierarchy.
        _binding = null
    }
}
