/*
 * Shows a bar of three app-list entries whose taps hand navigation to the hosting MainActivity,
 * and hides their text labels when LayoutProvider reports a compact nav bar. The binding is
 * created in onCreateView, used by onViewCreated to set label visibility and attach click
 * listeners, and cleared in onDestroyView, so all view access must fall inside that window.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentAppBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

/**
 * app bar fragment
 *
 */
class AppBarFragment : Fragment() {

    // View Binding for this fragment
    private var _binding: FragmentAppBarBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate this layout
        _binding = FragmentAppBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Label visibility is decided once per view creation, so a change in the nav bar mode
        // shows only after the view is rebuilt.
        showHideText()

        // The cast throws if the fragment is not attached to a MainActivity.
        binding.frameAppsBasic.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToAppsCommon()
            }
        }

        binding.frameAppsLatest.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToAppsLatest()
            }
        }

        binding.frameAppsAll.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToAppsAll()
            }
        }

    }

    /**
     * to show and hide texts
     */
    private fun showHideText() {
        val isCompactNavBar = LayoutProvider.isCompactNavBar(activity as MainActivity)
        if (isCompactNavBar) {
            binding.textAppsCommon.visibility = View.GONE
            binding.textAppsLatest.visibility = View.GONE
            binding.textAppsAll.visibility = View.GONE
        } else if (!isCompactNavBar) {
            binding.textAppsCommon.visibility = View.VISIBLE
            binding.textAppsLatest.visibility = View.VISIBLE
            binding.textAppsAll.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This property is only valid between onCreateView and
        // onDestroyView.
        _binding = null
    }

}
