/*
 * Feeds a RecyclerView with one tappable bar item per page type, using a portrait or landscape
 * layout chosen once at construction. The owner calls submitList to set the pages and the selected
 * page, and setOverlayBackground to switch the background opacity; both calls rebind every row.
 * For each row, onBindViewHolder works out selection and whether it is the last row. The inner
 * view holder then sets the label, label visibility, bottom border, background alpha, themed icon
 * and LayoutProvider styling, and reports taps through onPageClick. The holder reads the adapter's
 * list, flags and preferences directly, so changes to them show on the next bind.
 */
package com.dradabex.ui.shared.nested

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MapProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType

/**
 * context is used for the preferences and for resolving icon attributes from its theme, and it is
 * also tested as MainActivity when background alpha is picked; onPageClick receives the PageType
 * of the tapped row.
 */
class NestedBarAdapter(
    private val context: Context,
    private val isLandscape: Boolean,
    private val onPageClick: (PageType) -> Unit
) : RecyclerView.Adapter<NestedBarAdapter.NestedBarViewHolder>() {

    private var pages: List<PageType> = emptyList()
    /**
     * Null until the first submitList; no row matches it then, so no row shows as selected.
     */
    private var selectedPage: PageType? = null
    private val configPrefs: ConfigPrefs = ConfigPrefs(context)
    private var withOverlayBg: Boolean = true

    /**
     * Replaces the whole list and the selection and rebinds every row without diffing; for pages
     * [MAP, ROUTE, TRIPS] with currentPage ROUTE, row 1 is selected and row 2 gets the bottom
     * border.
     */
    fun submitList(newPages: List<PageType>, currentPage: PageType) {
        pages = newPages
        selectedPage = currentPage
        notifyDataSetChanged()
    }

    /**
     * Only the background alpha depends on this flag, but every row is still rebound because the
     * alpha is applied in bind.
     */
    fun setOverlayBackground(withOverlay: Boolean) {
        withOverlayBg = withOverlay
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedBarViewHolder {
        // Orientation is fixed per adapter, so every row uses the same layout and viewType is
        // ignored.
        val layoutRes = if (isLandscape) R.layout.item_nested_bar_landscape else R.layout.item_nested_bar_portrait
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return NestedBarViewHolder(view)
    }

    override fun onBindViewHolder(holder: NestedBarViewHolder, position: Int) {
        val page = pages[position]
        val isSelected = page == selectedPage
        // An empty list never reaches this line, since getItemCount is then 0.
        val isLastItem = position == pages.size - 1
        holder.bind(page, isSelected, isLastItem)
    }

    override fun getItemCount(): Int = pages.size

    inner class NestedBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val frameContainer: FrameLayout = view.findViewById(R.id.frame_nested_item)
        /**
         * These two views are nullable because findViewById returns null when a layout lacks the
         * id; rows without them skip the background and border steps.
         */
        private val frameBackground: FrameLayout? = view.findViewById(R.id.frame_nested_background)
        private val icon: ImageView = view.findViewById(R.id.icon_nested_item)
        private val text: TextView = view.findViewById(R.id.text_nested_item)
        private val accent: ImageView = view.findViewById(R.id.img_view_nested_accent)
        private val bottomBorder: ImageView? = view.findViewById(R.id.img_view_nested_bottom)

        fun bind(page: PageType, isSelected: Boolean, isLastItem: Boolean) {
            // Get icon resource for the page
            val iconResId = getPageIconResource(page, isSelected)
            val textResId = getPageTextResource(page)

            // Set text
            text.setText(textResId)

            // Show text only when the config preference is 0
            val textVisibility = configPrefs.loadConfigNavigationBar()
            // The preference is read again on every bind, so a changed setting shows on the next
            // rebind; any value other than 0 hides the label.
            text.visibility = if (textVisibility == 0) View.VISIBLE else View.GONE

            // Only show bottom border on the last item
            bottomBorder?.visibility = if (isLastItem) View.VISIBLE else View.GONE

            // Apply frame background opacity based on withOverlayBg setting
            applyOverlayBackground()

            // Apply decoration using LayoutProvider with SchemeType.NESTED
            LayoutProvider.setDecoration(
                context,
                SchemeType.NESTED,
                frameContainer,
                text,
                icon,
                iconResId,
                accent,
                isSelected
            )

            // Set click listener
            frameContainer.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so the page sent
                // matches the row's current place; NO_POSITION means the row is no longer bound to
                // data, and the tap is dropped.
                val index = adapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onPageClick(pages[index])
                }
            }
        }

        /**
         * With the overlay on, the background is fully opaque. Otherwise the alpha is 0.95 when
         * MapProvider reports a light map, and 0.85 when it does not or when context is not a
         * MainActivity.
         */
        private fun applyOverlayBackground() {
            frameBackground?.let { bg ->
                val alpha = if (withOverlayBg) {
                    1.0f
                } else {
                    // Use MapProvider to check if map is light or dark
                    val activity = context as? MainActivity
                    if (activity != null && MapProvider.isLightMap(activity)) 0.95f else 0.85f
                }
                bg.alpha = alpha
            }
        }

        /**
         * Maps each page to a theme attribute rather than a drawable, so the active theme supplies
         * the actual icon. Each listed page has a plain attribute and an _on attribute, chosen by
         * isSelected. Any other page gets ic_navbar_home in both states.
         */
        private fun getPageIconResource(page: PageType, isSelected: Boolean): Int {
            // Return the themed icon resource ID based on page type and selection state
            val iconAttr = when (page) {
                // Navigation Bar Icons
                PageType.NAVIGATION_ROUTE -> if (isSelected) R.attr.ic_nav_bar_route_on else R.attr.ic_nav_bar_route
                PageType.NAVIGATION_MAP -> if (isSelected) R.attr.ic_nav_bar_map_on else R.attr.ic_nav_bar_map
                PageType.NAVIGATION_PLACES -> if (isSelected) R.attr.ic_nav_bar_places_on else R.attr.ic_nav_bar_places
                PageType.NAVIGATION_STATS -> if (isSelected) R.attr.ic_nav_bar_stats_on else R.attr.ic_nav_bar_stats
                PageType.NAVIGATION_TRIPS -> if (isSelected) R.attr.ic_nav_bar_trips_on else R.attr.ic_nav_bar_trips

                // Media Bar Icons
                PageType.MEDIA_PLAYER -> if (isSelected) R.attr.ic_media_bar_player_on else R.attr.ic_media_bar_player
                PageType.MEDIA_AUDIO -> if (isSelected) R.attr.ic_media_bar_audio_on else R.attr.ic_media_bar_audio
                PageType.MEDIA_VIDEO -> if (isSelected) R.attr.ic_media_bar_video_on else R.attr.ic_media_bar_video
                PageType.MEDIA_MIC -> if (isSelected) R.attr.ic_media_bar_mic_on else R.attr.ic_media_bar_mic
                PageType.MEDIA_SOURCES -> if (isSelected) R.attr.ic_media_bar_sources_on else R.attr.ic_media_bar_sources
                PageType.MEDIA_NEWS -> if (isSelected) R.attr.ic_media_bar_news_on else R.attr.ic_media_bar_news
                PageType.MEDIA_RADIO -> if (isSelected) R.attr.ic_media_bar_radio_on else R.attr.ic_media_bar_radio

                // Phone Bar Icons
                PageType.PHONE_CONTACTS -> if (isSelected) R.attr.ic_phone_bar_contacts_on else R.attr.ic_phone_bar_contacts
                PageType.PHONE_CALLS -> if (isSelected) R.attr.ic_phone_bar_calls_on else R.attr.ic_phone_bar_calls
                PageType.PHONE_KEYPAD -> if (isSelected) R.attr.ic_phone_bar_keypad_on else R.attr.ic_phone_bar_keypad
                PageType.PHONE_FILES -> if (isSelected) R.attr.ic_phone_bar_files_on else R.attr.ic_phone_bar_files
                PageType.PHONE_STATUS -> if (isSelected) R.attr.ic_phone_bar_status_on else R.attr.ic_phone_bar_status

                // Car Bar Icons
                PageType.CAR_DISPLAY -> if (isSelected) R.attr.ic_car_bar_display_on else R.attr.ic_car_bar_display
                PageType.CAR_USER -> if (isSelected) R.attr.ic_car_bar_user_on else R.attr.ic_car_bar_user
                PageType.CAR_ENGINE -> if (isSelected) R.attr.ic_car_bar_engine_on else R.attr.ic_car_bar_engine
                PageType.CAR_GAUGE -> if (isSelected) R.attr.ic_car_bar_gauge_on else R.attr.ic_car_bar_gauge
                PageType.CAR_UNIT -> if (isSelected) R.attr.ic_car_bar_unit_on else R.attr.ic_car_bar_unit
                PageType.CAR_LOGS -> if (isSelected) R.attr.ic_car_bar_logs_on else R.attr.ic_car_bar_logs

                // Service Bar Icons
                PageType.SERVICE_TEMP -> if (isSelected) R.attr.ic_service_bar_temp_on else R.attr.ic_service_bar_temp
                PageType.SERVICE_BUBBLE -> if (isSelected) R.attr.ic_service_bar_bubble_on else R.attr.ic_service_bar_bubble
                PageType.SERVICE_GUIDE -> if (isSelected) R.attr.ic_service_bar_guide_on else R.attr.ic_service_bar_guide

                // App Bar Icons
                PageType.APP_TOOLS -> if (isSelected) R.attr.ic_app_bar_tools_on else R.attr.ic_app_bar_tools
                PageType.APP_RECENT -> if (isSelected) R.attr.ic_app_bar_recent_on else R.attr.ic_app_bar_recent
                PageType.APP_GRID -> if (isSelected) R.attr.ic_app_bar_grid_on else R.attr.ic_app_bar_grid
                PageType.APP_AGENDA -> if (isSelected) R.attr.ic_app_bar_agenda_on else R.attr.ic_app_bar_agenda
                PageType.APP_CLOCK -> if (isSelected) R.attr.ic_app_bar_clock_on else R.attr.ic_app_bar_clock

                // Setting Bar Icons
                PageType.SETTING_GENERAL -> if (isSelected) R.attr.ic_setting_bar_general_on else R.attr.ic_setting_bar_general
                PageType.SETTING_SYSTEM -> if (isSelected) R.attr.ic_setting_bar_system_on else R.attr.ic_setting_bar_system
                PageType.SETTING_LAYOUT -> if (isSelected) R.attr.ic_setting_bar_layout_on else R.attr.ic_setting_bar_layout
                PageType.SETTING_DATA -> if (isSelected) R.attr.ic_setting_bar_data_on else R.attr.ic_setting_bar_data
                PageType.SETTING_PREMIUM -> if (isSelected) R.attr.ic_setting_bar_premium_on else R.attr.ic_setting_bar_premium
                PageType.SETTING_ABOUT -> if (isSelected) R.attr.ic_setting_bar_about_on else R.attr.ic_setting_bar_about

                // Default fallback for any page not listed
                else -> R.attr.ic_navbar_home
            }

            // Resolve the attribute to get the actual drawable resource ID
            val typedValue = TypedValue()
            // With resolveRefs set to true, attribute references are followed down to the final
            // resource, so resourceId holds the drawable id that the theme points to.
            context.theme.resolveAttribute(iconAttr, typedValue, true)
            return typedValue.resourceId
        }

        private fun getPageTextResource(page: PageType): Int {
            return ApplicationProvider.getPageTitle(page)
        }
    }
}
