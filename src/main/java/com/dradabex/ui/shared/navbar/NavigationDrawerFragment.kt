/*
 * Shows the navigation pages as a draggable bottom sheet and lets the user jump between them. Once
 * the dialog view exists, it binds the layout, builds both preference readers from the host
 * activity and calls setupNavigationPages. That method reads the saved page and the stored
 * destination, then runs setupPageFrame once for each visible entry. setupPageFrame sets the
 * label, picks a plain or highlighted icon, hands styling to LayoutProvider and wires a click that
 * goes through handlePageClick and then closes the sheet. onDestroyView drops the binding and both
 * readers, so binding may only be used between those two callbacks.
 */
package com.dradabex.ui.shared.navbar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationDrawerBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import com.dradabex.ui.shared.dialog.DraggableBottomSheet

class NavigationDrawerFragment : DraggableBottomSheet() {

    private var _binding: FragmentNavigationDrawerBinding? = null
    /**
     * Throws if read before onDialogViewCreated or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    private var configPrefs: ConfigPrefs? = null
    private var locationPrefs: LocationPrefs? = null

    override fun getDialogContentLayoutId(): Int = R.layout.fragment_navigation_drawer

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        _binding = FragmentNavigationDrawerBinding.bind(view)

        // Both readers are built from the host cast to MainActivity, so this sheet expects to be
        // shown from that activity; they are set back to null in onDestroyView.
        configPrefs = ConfigPrefs(activity as MainActivity)
        locationPrefs = LocationPrefs(activity as MainActivity)

        // Runs only after binding and both readers are set, since setupNavigationPages reads all
        // three.
        setupNavigationPages()
    }

    private fun setupNavigationPages() {
        // Get current page from preferences
        val currentPage = configPrefs?.loadConfigCurrentPage() ?: PageType.NAVIGATION_MAP
        // The current page falls back to NAVIGATION_MAP when configPrefs is null or no page is
        // saved. Any non-null stored destination counts here, and it alone decides whether the
        // Route entry appears.
        val hasDestination = locationPrefs?.loadMapDestination() != null

        // Modify current page based on route preview status
        val actualPage = when {
            // Preview has no drawer entry of its own, so Trips is lit instead; a saved
            // NAVIGATION_PREVIEW gives actualPage NAVIGATION_TRIPS, and only the Trips frame then
            // gets isSelected true.
            currentPage == PageType.NAVIGATION_PREVIEW -> PageType.NAVIGATION_TRIPS // Highlight Trips when in preview mode
            else -> currentPage
        }

        // Setup Map Frame
        setupPageFrame(
            binding.frameDrawerNavMap,
            binding.iconDrawerNavMap,
            binding.textDrawerNavMap,
            binding.imgViewDrawerNavMapAccent,
            R.drawable.ic_nav_bar_map,
            R.string.nav_bar_map,
            PageType.NAVIGATION_MAP,
            actualPage == PageType.NAVIGATION_MAP
        )

        // Setup Route Frame (only visible when a destination exists)
        if (hasDestination) {
            // Visibility is set in both branches so the entry follows the current destination on
            // every run; when it is hidden, no icon, text or click listener is set on it.
            binding.frameDrawerNavRoute.visibility = View.VISIBLE
            setupPageFrame(
                binding.frameDrawerNavRoute,
                binding.iconDrawerNavRoute,
                binding.textDrawerNavRoute,
                binding.imgViewDrawerNavRouteAccent,
                R.drawable.ic_nav_bar_route,
                R.string.nav_bar_route,
                PageType.NAVIGATION_ROUTE,
                actualPage == PageType.NAVIGATION_ROUTE
            )
        } else {
            binding.frameDrawerNavRoute.visibility = View.GONE
        }

        // Setup Places Frame
        setupPageFrame(
            binding.frameDrawerNavPlaces,
            binding.iconDrawerNavPlaces,
            binding.textDrawerNavPlaces,
            binding.imgViewDrawerNavPlacesAccent,
            R.drawable.ic_nav_bar_places,
            R.string.nav_bar_places,
            PageType.NAVIGATION_PLACES,
            actualPage == PageType.NAVIGATION_PLACES
        )

        // Setup Stats Frame
        setupPageFrame(
            binding.frameDrawerNavStats,
            binding.iconDrawerNavStats,
            binding.textDrawerNavStats,
            binding.imgViewDrawerNavStatsAccent,
            R.drawable.ic_nav_bar_stats,
            R.string.nav_bar_stats,
            PageType.NAVIGATION_STATS,
            actualPage == PageType.NAVIGATION_STATS
        )

        // Setup Trips Frame
        setupPageFrame(
            binding.frameDrawerNavTrips,
            binding.iconDrawerNavTrips,
            binding.textDrawerNavTrips,
            binding.imgViewDrawerNavTripsAccent,
            R.drawable.ic_nav_bar_trips,
            R.string.nav_bar_trips,
            PageType.NAVIGATION_TRIPS,
            actualPage == PageType.NAVIGATION_TRIPS
        )
    }

    /**
     * Styles one drawer entry and wires its click. isSelected is true for at most one entry per
     * setupNavigationPages run, because each call compares a different PageType with actualPage.
     */
    private fun setupPageFrame(
        frame: FrameLayout,
        icon: ImageView,
        text: TextView,
        accent: ImageView,
        iconRes: Int,
        textRes: Int,
        pageType: PageType,
        isSelected: Boolean
    ) {
        text.setText(textRes)

        // Check if there's a selected variant icon
        val displayIconRes = if (isSelected) {
            // A selected entry switches to its _on drawable when one exists, otherwise it keeps
            // the base icon.
            getSelectedIconResource(iconRes)
        } else {
            iconRes
        }

        // Apply layout decoration with selection state
        LayoutProvider.setDecoration(
            frame.context,
            SchemeType.NAVBAR,
            frame,
            text,
            icon,
            displayIconRes,
            accent,
            isSelected
        )

        // Set click listener
        frame.setOnClickListener {
            // Navigation is requested first and the sheet closes afterwards; handlePageClick reads
            // activity, so it runs before the dismissal.
            handlePageClick(pageType)
            dismiss()
        }
    }

    /**
     * Finds the selected variant by name: the entry name of iconRes plus "_on" is looked up as a
     * drawable in this package, so R.drawable.ic_nav_bar_map leads to ic_nav_bar_map_on.
     * getIdentifier returns 0 when no such drawable exists, and the base icon is then returned
     * unchanged.
     */
    private fun getSelectedIconResource(iconRes: Int): Int {
        // Try to find the "on" variant of the icon
        val context = requireContext()
        val resourceName = context.resources.getResourceEntryName(iconRes)
        val selectedResourceName = "${resourceName}_on"

        val selectedResId = context.resources.getIdentifier(
            selectedResourceName,
            "drawable",
            context.packageName
        )

        return if (selectedResId != 0) selectedResId else iconRes
    }

    private fun handlePageClick(pageType: PageType) {
        // Navigate to the selected page
        val mainActivity = activity as? MainActivity
        // If the host is not a MainActivity, nothing happens; page types other than the five
        // drawer entries fall into the empty else branch.
        mainActivity?.let {
            when (pageType) {
                PageType.NAVIGATION_MAP -> it.navigateToNavigationMap()
                PageType.NAVIGATION_ROUTE -> it.navigateToNavigationRoute()
                PageType.NAVIGATION_PLACES -> it.navigateToNavigationPlaces()
                PageType.NAVIGATION_STATS -> it.navigateToNavigationStats()
                PageType.NAVIGATION_TRIPS -> it.navigateToNavigationTrips()
                else -> { /* No action for other page types */ }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view; any later access to binding
        // throws.
        _binding = null
        configPrefs = null
        locationPrefs = null
        super.onDestroyView()
    }
}
