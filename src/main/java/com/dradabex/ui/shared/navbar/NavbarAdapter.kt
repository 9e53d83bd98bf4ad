/*
 * Drives the navigation bar list. A fixed order of modules, filtered by a per-module visibility
 * map, is bound into item views that show an icon, an optional label and an accent, and report
 * taps through onModuleClick. Callers report the current page through updateSelection, which maps
 * it to a module and refreshes only the rows that lose or gain the highlight, while
 * setModuleVisibility reshapes the whole list. Adapter positions always index the visible list, so
 * every lookup recomputes it from modules and visibilityMap.
 */
package com.dradabex.ui.shared.navbar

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
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType

class NavbarAdapter(
    private val context: Context,
    private val onModuleClick: (ModuleType) -> Unit
) : RecyclerView.Adapter<NavbarAdapter.NavbarViewHolder>() {

    /**
     * This is the bar order. HOME is not in this list, so it never gets a row even though pages
     * can map to it.
     */
    private val modules = listOf(
        ModuleType.NAVIGATION, ModuleType.MEDIA, ModuleType.PHONE, ModuleType.CAR,
        ModuleType.SERVICE, ModuleType.APP, ModuleType.SETTING
    )

    /**
     * Null until the first updateSelection, so rows bind unselected until then.
     */
    var selectedModule: ModuleType? = null
        private set
    /**
     * Starts with every listed module visible; a module missing from the map also counts as
     * visible in getVisibleModules.
     */
    private var visibilityMap: MutableMap<ModuleType, Boolean> = mutableMapOf()
    private val configPrefs = ConfigPrefs(context)

    init {
        modules.forEach { visibilityMap[it] = true }
    }

    fun updateSelection(currentPage: PageType) {
        val oldSelected = selectedModule
        selectedModule = getModuleFromPage(currentPage)

        // Both indices come from the visible list, so they are adapter positions; a hidden or
        // unlisted module gives -1 and is skipped. For example, a HOME_DASH page selects HOME,
        // which has no row, so the old row is cleared and nothing is highlighted.
        val oldIndex = getVisibleModules().indexOfFirst { oldSelected == it }
        val newIndex = getVisibleModules().indexOfFirst { selectedModule == it }

        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex)
        }
        if (newIndex >= 0) {
            notifyItemChanged(newIndex)
        }
    }

    fun setModuleVisibility(module: ModuleType, visible: Boolean) {
        // old is true when the stored value already equals the request; only a real change
        // triggers a full refresh, since rows shift position when one appears or disappears.
        val old = visibilityMap[module] == visible
        visibilityMap[module] = visible
        if (!old) notifyDataSetChanged()
    }

    private fun getModuleFromPage(page: PageType): ModuleType {
        // Groups pages by their module prefix; any page not listed falls through to NAVIGATION.
        return when (page) {
            PageType.HOME_DASH, PageType.HOME_RECAP, PageType.HOME_ALERTS -> ModuleType.HOME
            PageType.NAVIGATION_ROUTE, PageType.NAVIGATION_MAP, PageType.NAVIGATION_PLACES, PageType.NAVIGATION_STATS,
            PageType.NAVIGATION_TRIPS, PageType.NAVIGATION_PREVIEW -> ModuleType.NAVIGATION

            PageType.MEDIA_PLAYER, PageType.MEDIA_AUDIO, PageType.MEDIA_VIDEO,
            PageType.MEDIA_MIC, PageType.MEDIA_SOURCES, PageType.MEDIA_NEWS, PageType.MEDIA_RADIO -> ModuleType.MEDIA

            PageType.PHONE_CONTACTS, PageType.PHONE_CALLS, PageType.PHONE_KEYPAD,
            PageType.PHONE_FILES, PageType.PHONE_STATUS -> ModuleType.PHONE

            PageType.CAR_DISPLAY, PageType.CAR_USER, PageType.CAR_GAUGE,
            PageType.CAR_UNIT, PageType.CAR_LOGS, PageType.CAR_ENGINE -> ModuleType.CAR

            PageType.SERVICE_TEMP, PageType.SERVICE_BUBBLE, PageType.SERVICE_UPDATE, PageType.SERVICE_GUIDE ->
                ModuleType.SERVICE

            PageType.APP_TOOLS, PageType.APP_RECENT, PageType.APP_GRID,
            PageType.APP_AGENDA, PageType.APP_CLOCK -> ModuleType.APP

            PageType.SETTING_GENERAL, PageType.SETTING_SYSTEM, PageType.SETTING_LAYOUT,
            PageType.SETTING_DATA, PageType.SETTING_PREMIUM, PageType.SETTING_DEVELOPER, PageType.SETTING_ABOUT -> ModuleType.SETTING
            else -> ModuleType.NAVIGATION
        }
    }

    /** The modules shown, in bar order (hidden ones left out). */
    val items: List<ModuleType>
        get() = getVisibleModules()

    private fun getVisibleModules(): List<ModuleType> {
        return modules.filter { visibilityMap[it] ?: true }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavbarViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_navbar_landscape, parent, false)
        return NavbarViewHolder(view)
    }

    override fun onBindViewHolder(holder: NavbarViewHolder, position: Int) {
        // Selection is decided at bind time, so a row shows the highlight only after it is
        // rebound, which updateSelection triggers with notifyItemChanged.
        val module = getVisibleModules()[position]
        val isSelected = module == selectedModule
        holder.bind(module, isSelected)
    }

    override fun getItemCount(): Int {
        return getVisibleModules().size
    }

    inner class NavbarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val frameContainer: FrameLayout = itemView.findViewById(R.id.frame_navbar_item)
        private val icon: ImageView = itemView.findViewById(R.id.icon_navbar_item)
        private val text: TextView = itemView.findViewById(R.id.text_navbar_item)
        private val accent: ImageView = itemView.findViewById(R.id.img_view_navbar_accent)

        fun bind(module: ModuleType, isSelected: Boolean) {
            val iconRes = getModuleIconResource(module, isSelected)
            val textRes = getModuleTextResource(module)

            text.setText(textRes)

            // The bar setting is read on every bind: 0 shows labels and any other value hides
            // them, so a change appears only as rows rebind.
            val showText = configPrefs.loadConfigNavigationBar() == 0
            text.visibility = if (showText) View.VISIBLE else View.GONE

            LayoutProvider.setDecoration(
                context = context,
                scheme = SchemeType.NAVBAR,
                container = frameContainer,
                txt = text,
                icon = icon,
                res = iconRes,
                accent = accent,
                selected = isSelected
            )

            // The listener captures this row's module and is replaced on each bind, so a recycled
            // view reports the module it now shows.
            frameContainer.setOnClickListener {
                onModuleClick(module)
            }
        }

        private fun getModuleIconResource(module: ModuleType, isSelected: Boolean): Int {
            // Each module has a plain theme attribute and an _on one; the selected row gets the
            // _on one.
            val attrId = when (module) {
                ModuleType.HOME -> if (isSelected) R.attr.ic_navbar_home_on else R.attr.ic_navbar_home
                ModuleType.NAVIGATION ->
                    if (isSelected) R.attr.ic_navbar_navigation_on else R.attr.ic_navbar_navigation

                ModuleType.MEDIA -> if (isSelected) R.attr.ic_navbar_media_on else R.attr.ic_navbar_media
                ModuleType.PHONE -> if (isSelected) R.attr.ic_navbar_phone_on else R.attr.ic_navbar_phone
                ModuleType.CAR -> if (isSelected) R.attr.ic_navbar_car_on else R.attr.ic_navbar_car
                ModuleType.SERVICE -> if (isSelected) R.attr.ic_navbar_service_on else R.attr.ic_navbar_service
                ModuleType.APP -> if (isSelected) R.attr.ic_navbar_app_on else R.attr.ic_navbar_app
                ModuleType.SETTING -> if (isSelected) R.attr.ic_navbar_setting_on else R.attr.ic_navbar_setting
            }

            // Resolve the theme attribute to the actual drawable resource
            val typedValue = android.util.TypedValue()
            context.theme.resolveAttribute(attrId, typedValue, true)
            // If the theme does not define the attribute, resourceId stays 0 rather than failing.
            return typedValue.resourceId
        }

        private fun getModuleTextResource(module: ModuleType): Int {
            // Labels do not depend on selection, unlike icons.
            return when (module) {
                ModuleType.HOME -> R.string.common_home
                ModuleType.NAVIGATION -> R.string.navbar_nav
                ModuleType.MEDIA -> R.string.navbar_media
                ModuleType.PHONE -> R.string.navbar_phone
                ModuleType.CAR -> R.string.navbar_car
                ModuleType.SERVICE -> R.string.navbar_service
                ModuleType.APP -> R.string.navbar_apps
                ModuleType.SETTING -> R.string.navbar_setting
            }
        }
    }


}
