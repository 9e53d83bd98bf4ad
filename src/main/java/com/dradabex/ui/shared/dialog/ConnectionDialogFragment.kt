/*
 * Popup that embeds NetworkFragment in its frame_dialog_network container and closes only when the
 * outer frame is clicked.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.DialogConnectionBinding
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.network.NetworkFragment

class ConnectionDialogFragment : Fragment() {

    // Binding
    private var _binding: DialogConnectionBinding? = null
    private val binding get() = _binding!!

    // Create
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNetwork()
        binding.frameConnectionDialog.setOnClickListener {
            dismissDialog()
        }
    }

    private fun loadNetwork() {
        try {
            // The child fragment manager ties the embedded fragment to this one, and replace swaps
            // out any fragment already in the container. commitAllowingStateLoss lets the commit
            // run even after state was saved. Any exception leaves the container empty while the
            // popup still shows.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.frame_dialog_network, NetworkFragment())
                .commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    // Dismiss
    private fun dismissDialog() {
        (activity as MainActivity).removeDialog(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
