/*
 * Builds the navigation bar view, whose items each pass a click to a navigation method on the
 * hosting MainActivity. The view binding is created in onCreateView. onViewCreated then uses it to
 * set label visibility from the compact-bar setting, show or hide the route item, and attach click
 * listeners. onDestroyView releases the binding, so views may only be touched between onCreateView
 * and onDestroyView.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.databinding.FragmentNavigationBarBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class NavigationBarFragment : Fragment() {

    // Define binding object that will be used to access views
    private var _binding: FragmentNavigationBarBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has set _binding or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentNavigationBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showHideText reads binding, so it must run after onCreateView has inflated the views.
        showHideText()

        // Show route item in menu bar only if a map destination has been saved
        if (LocationPrefs(activity as MainActivity).loadMapDestination() != null) {
            // The saved destination is read once each time the view is created, so a destination
            // saved later only shows this item after the view is rebuilt.
            binding.frameNavRoute.visibility = View.VISIBLE
            // Set click listeners for navigation bar
            binding.frameNavRoute.setOnClickListener { (activity as MainActivity).navigateToNavigationRoute() }
        } else {
            // GONE rather than INVISIBLE, so the other items can use the freed space; no click
            // listener is attached in this branch.
            binding.frameNavRoute.visibility = View.GONE
        }

        // Each lambda casts activity when the click happens, so the host must still be a
        // MainActivity at that moment.
        binding.frameNavMap.setOnClickListener { (activity as MainActivity).navigateToNavigationMap() }
        binding.frameNavList.setOnClickListener { (activity as MainActivity).navigateToNavigationList() }
        binding.frameNavStats.setOnClickListener { (activity as MainActivity).navigateToNavigationStats() }
        binding.frameNavLog.setOnClickListener { (activity as MainActivity).navigateToNavigationLog() }
    }

    private fun showHideText() {
        // Compact mode leaves only icons; otherwise every label is shown.
        val isNavBarCompact = LayoutProvider.isCompactNavBar(activity as MainActivity)

        // Show/hide text of navigation bar menu items
        if (isNavBarCompact) {
            binding.textNavRoute.visibility = View.GONE
            binding.textNavMap.visibility = View.GONE
            binding.textNavList.visibility = View.GONE
            binding.textNavStats.visibility = View.GONE
            binding.textNavLog.visibility = View.GONE
        } else {
            binding.textNavRoute.visibility = View.VISIBLE
            binding.textNavMap.visibility = View.VISIBLE
            binding.textNavList.visibility = View.VISIBLE
            binding.textNavStats.visibility = View.VISIBLE
            binding.textNavLog.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy binding to avoid memory leaks
        _binding = null
    }
}
