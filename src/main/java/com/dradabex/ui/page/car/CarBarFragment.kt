/*
 * Shows a bar of five car sections (display, account, history, gauge, device) whose taps call the
 * matching navigate method on the hosting MainActivity. The binding lives from onCreateView to
 * onDestroyView. onViewCreated first sets label visibility from LayoutProvider's compact nav bar
 * check, then wires one click listener per frame.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentCarBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

/**
 * car bar fragment
 *
 */
class CarBarFragment : Fragment() {

    // View Binding for this fragment
    private var _binding: FragmentCarBarBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate this layout
        _binding = FragmentCarBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the only call, made before the listeners are set, so the labels reflect the
        // compact state at view creation.
        showHideText()

        // Each listener casts activity to MainActivity at tap time, so it throws if the fragment
        // is detached or hosted by another activity.
        binding.frameCarDisplay.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToCarDisplay()
            }
        }

        binding.frameCarAccount.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToCarAccount()
            }
        }

        binding.frameCarHistory.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToCarHistory()
            }
        }

        binding.frameCarGauge.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToCarGauge()
            }
        }

        binding.frameCarDevice.setOnClickListener {
            (activity as MainActivity).apply {
                navigateToCarDevice()
            }
        }

    }

    /**
     * to show and hide texts
     */
    private fun showHideText() {
        val isCompactNavBar = LayoutProvider.isCompactNavBar(activity as MainActivity)
        // Compact mode uses GONE rather than INVISIBLE, so the hidden labels take no layout space.
        if (isCompactNavBar) {
            binding.textCarDisplay.visibility = View.GONE
            binding.textCarAccount.visibility = View.GONE
            binding.textCarGauge.visibility = View.GONE
            binding.textCarDevice.visibility = View.GONE
            binding.textCarHistory.visibility = View.GONE
        } else if (!isCompactNavBar) {
            binding.textCarDisplay.visibility = View.VISIBLE
            binding.textCarAccount.visibility = View.VISIBLE
            binding.textCarGauge.visibility = View.VISIBLE
            binding.textCarDevice.visibility = View.VISIBLE
            binding.textCarHistory.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This property is only valid between onCreateView and
        // onDestroyView.
        _binding = null
    }

}
