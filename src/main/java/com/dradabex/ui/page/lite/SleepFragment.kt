/*
 * Full-screen sleep page whose only behavior is a tap on its root layout, which calls
 * hideScreen(true) on MainActivity. The binding lives only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dradabex.databinding.FragmentLiteSleepBinding
import com.dradabex.ui.activity.MainActivity

class SleepFragment : Fragment() {
    private var _binding: FragmentLiteSleepBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLiteSleepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener sits on the root constraint layout, so a tap on any part of the page that
        // does not consume it triggers hideScreen.
        binding.constraintSleep.setOnClickListener {
            (activity as MainActivity).hideScreen(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
