/*
 * Home page container that shows one of two child fragments, dashboard or insight, chosen from the
 * HomeType stored in ConfigPrefs. When its view is created it calls the activity's
 * toggleAction(false), fills frame_home_container and highlights the dashboard item of the
 * activity's navbar. onDestroyView makes the same LayoutProvider call with false to remove that
 * highlight. ConfigPrefs is created in onCreateView, so loadHome has to run after it.
 */
package com.dradabex.ui.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentHomeBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.HomeType

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    private var storage: ConfigPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity as MainActivity)
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction(false)
        loadHome()

        val frameNavbarDashboard = (activity as MainActivity).findViewById<FrameLayout>(R.id.frame_navbar_dashboard)
        val imgViewDashboardAccent = (activity as MainActivity).findViewById<ImageView>(R.id.img_view_dashboard_accent)
        val imageViewDashboard = (activity as MainActivity).findViewById<ImageView>(R.id.image_view_dashboard)
        LayoutProvider.setHighlightDashboard(activity as MainActivity, frameNavbarDashboard, imageViewDashboard, imgViewDashboardAccent)
    }

    private fun loadHome() {
        // Any exception while building or committing the transaction is caught and ignored, which
        // leaves the container as it was.
        try {
            // The child fragment manager ties the shown page to this fragment's lifecycle, so it
            // is removed together with it.
            val fragmentHome = childFragmentManager.beginTransaction()
            val menuState = storage!!.loadHomeType()

            // Each HomeType maps to one child: DASHBOARD to HomeDashboardFragment, INSIGHT to
            // HomeInsightFragment; replace discards whichever child was in the container before.
            when(menuState) {
                HomeType.DASHBOARD -> {
                    // commitAllowingStateLoss lets the commit go through even after the state has
                    // been saved, at the cost of the change not being restored if that state is
                    // later used.
                    fragmentHome.replace(R.id.frame_home_container, HomeDashboardFragment()).commitAllowingStateLoss()
                }
                HomeType.INSIGHT -> {
                    fragmentHome.replace(R.id.frame_home_container, HomeInsightFragment()).commitAllowingStateLoss()
                }
            }
        }
        catch (_: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The navbar views belong to the activity layout, not to this fragment's binding, so they
        // are looked up again here.
        val frameNavbarDashboard = (activity as MainActivity).findViewById<FrameLayout>(R.id.frame_navbar_dashboard)
        val imgViewDashboardAccent = (activity as MainActivity).findViewById<ImageView>(R.id.img_view_dashboard_accent)
        val imageViewDashboard = (activity as MainActivity).findViewById<ImageView>(R.id.image_view_dashboard)
        // The trailing false turns off the dashboard highlight that onViewCreated switched on.
        LayoutProvider.setHighlightDashboard(activity as MainActivity, frameNavbarDashboard, imageViewDashboard, imgViewDashboardAccent, false)

        _binding = null
    }
}
