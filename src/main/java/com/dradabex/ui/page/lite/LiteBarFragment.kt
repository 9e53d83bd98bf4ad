/*
 * Shows a tappable bar that opens the lite page through MainActivity. Its label is hidden when
 * LayoutProvider reports a compact nav bar and shown otherwise, and that choice is made once, when
 * the view is created.
 */
package com.dradabex.ui.page.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dradabex.databinding.FragmentLiteBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class LiteBarFragment : Fragment() {

    private var _binding: FragmentLiteBarBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLiteBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHideText()
        binding.frameLiteBar.setOnClickListener {
            (activity as MainActivity).navigateToLite()
        }
    }
    private fun showHideText() {
        // The two branches cover both Boolean values, so exactly one visibility is applied.
        val compact = LayoutProvider.isCompactNavBar(activity as MainActivity)
        when {
            compact -> binding.textLiteBar.visibility = View.GONE
            !compact -> binding.textLiteBar.visibility = View.VISIBLE
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view tree.
        _binding = null
    }
}
