/*
 * Renders a clickable notification entry for the navigation bar. The view is inflated through a
 * binding that exists only between onCreateView and onDestroyView. Its label is hidden or shown
 * depending on a LayoutProvider check against the hosting MainActivity, and a tap on the frame
 * asks that activity to open the notification page.
 */
package com.dradabex.ui.page.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentNotificationBarBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class NotificationBarFragment : Fragment() {

    private var _binding: FragmentNotificationBarBinding? = null
    /**
     * This non-null accessor is valid only while _binding is set; outside the view lifecycle the
     * !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBarBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change navbar element style
        showHideText()

        binding.frameNotifyBar.setOnClickListener {
            (activity as MainActivity).navigateToNotification()
        }
    }

    private fun showHideText() {
        // A true result hides the label with GONE, which also frees its layout space; false shows
        // it again.
        val enabled = LayoutProvider.isCompactNavBar(activity as MainActivity)
        if (enabled) {
            binding.textNotifyBar.visibility = View.GONE
        } else if (!enabled) {
            binding.textNotifyBar.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so binding must not be used after
        // this point.
        _binding = null
    }
}
