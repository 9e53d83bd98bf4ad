/*
 * Shows a sleep page whose only action is a tap on constraintSleep, which calls hideScreen(true)
 * on the hosting MainActivity. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.FragmentAppSleepBinding
import com.dradabex.ui.activity.MainActivity

class AppSleepFragment : androidx.fragment.app.Fragment() {
    private var _binding: FragmentAppSleepBinding? = null

    /**
     * Throws if read outside the view lifetime, so the click listener must not outlive the view.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAppSleepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.constraintSleep.setOnClickListener {
            (activity as MainActivity).hideScreen(true)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
        super.onDestroyView()
    }
}
