/*
 * Computes map layout sizes, configures and styles a map from stored preferences, and builds the
 * bitmaps, icons and labels used for markers, points of interest, route caps and maneuvers. Sizing
 * starts in getMapDimensions, whose result feeds setMapPage to animate the map frame between its
 * nested and full size. Map setup is split so setMapSetting covers gestures and traffic through
 * the adapter interface, while setMapStyle sets map type, buildings and a JSON style on a
 * GoogleMap. The marker builders share one pattern: load drawables, tint them with the accent
 * color, center one layer over another on a Canvas, and return an ARGB_8888 bitmap. The
 * saved-place helpers read home and work entries from LocationPrefs to decide proximity, route
 * state and shortcut navigation.
 */
package com.dradabex.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.map.DimensionLog
import com.dradabex.extension.map.DimensionMap
import com.dradabex.extension.map.DimensionPage
import com.dradabex.extension.map.DimensionRoute
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.notification.SnackbarType
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

import java.util.Collections
import java.util.Random

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds no fields, so every call recomputes from the Context, the stored preferences and the
 * resources; results are never cached between calls.
 */
object MapProvider {

    /**
     * Gathers screen size and dock dimensions in pixels, derives the usable width and height
     * bands, and passes all of them to the DimensionEntity subtype that matches the MapType, which
     * works out its own page sizes in init.
     */
    fun getMapDimensions(context: Context, type: MapType): DimensionEntity {

        // Fills a DisplayMetrics from the default display, so the sizes are the display's pixel
        // size and not the size of any view.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val sHeight = displayMetrics.heightPixels
        val sWidth = displayMetrics.widthPixels

        // The header height depends on orientation: the full dock height in landscape, the compact
        // one otherwise. Resource dimensions come back as float pixels and are truncated by toInt.
        val headerHeight =

            if (LayoutProvider.isLandscapeOrientation(context))
                context.resources.getDimension(R.dimen.dock_top_height).toInt()
            else context.resources.getDimension(R.dimen.dock_top_height_compact).toInt()

        val navWidth = context.resources.getDimension(R.dimen.dock_nav_bar_width).toInt()
        val pageWidth = context.resources.getDimension(R.dimen.dock_nested_bar_width).toInt()
        // Combined width of the navigation bar and the nested page bar, subtracted from the screen
        // width below.
        val allBars = navWidth + pageWidth

        val standard = context.resources.getDimension(R.dimen.standard_width_height_thick).toInt()

        // The toggle size is computed for the current orientation and reduces the route width and
        // route height below.
        val (toggleWidth, toggleHeight) = LayoutProvider.getAdaptiveToggleDimensions(
            context,
            LayoutProvider.isLandscapeOrientation(context)
        )

        // With X = allBars + standard, the route maximum leaves room for the toggle too: for
        // sWidth 2000, X 400 and toggleWidth 100 it is 2000 - 500 = 1500.
        val widthMaxRoute = sWidth - (allBars + standard).let { it + toggleWidth }
        // Takes half of what is left after X, rounded up: for sWidth 2000 and X 400 it is 2000 -
        // (400 + 800) = 800; for an odd remainder of 1601 it gives 801.
        val widthMinRoute = sWidth - (allBars + standard).let { it + (sWidth - it) / 2 }
        val widthMax = sWidth - (allBars + standard)
        // Integer halving rounds down, so for a remainder of 1601 this is 800 while the route
        // minimum above is 801.
        val widthMin = widthMax / 2

        val heightNav = context.resources.getDimension(R.dimen.dock_nav_bar_height).toInt()
        // Height left for the map once the header and the navigation bar are taken away; the route
        // height also subtracts the toggle height.
        val heightMax = sHeight - (headerHeight + heightNav)
        val heightRoute = sHeight - (headerHeight + heightNav).let { it + toggleHeight }
        val heightSearchMin = context.resources.getDimension(R.dimen.standard_width_height_fat).toInt()

        // The when covers all four MapType cases with no else branch, so a new MapType value will
        // not compile until it gets a DimensionEntity subtype here.
        val pageMap = when (type) {
            MapType.MAP -> DimensionMap()
            MapType.LOG -> DimensionLog()
            MapType.ROUTE -> DimensionRoute()
            MapType.PAGE -> DimensionPage()
        }
        // The arguments are positional, so their order must match init's parameter list exactly;
        // swapping two Int values compiles but yields wrong sizes.
        pageMap.init(
            context,
            sWidth,
            sHeight,
            allBars,
            navWidth,
            pageWidth,
            standard,
            headerHeight,
            widthMax,
            widthMaxRoute,
            toggleWidth,
            widthMin,
            widthMinRoute,
            heightMax,
            heightRoute,
            toggleHeight,
            heightNav,
            heightSearchMin
        )
        return pageMap
    }

    /*---------------------------------------------------------------------------------------------
    ||                                     SETTINGS FUNCTION                                      ||
    ----------------------------------------------------------------------------------------------*/

    fun setMapPage(context: Context, mapDimension: DimensionEntity, guide: FrameLayout, onLoad: Boolean) {
        // When the hide-toggle setting is on, the frame animates from the nested size to the full
        // size; otherwise it animates the opposite way.
        val isToggle = ConfigPrefs(context).loadConfigHideToggle()

        // Landscape animates the width; portrait animates the height, marked by isHeight = true.
        // onLoad is passed on unchanged.
        if (LayoutProvider.isLandscapeOrientation(context)) {
            val startWidth = getStartLandscapeLayout(mapDimension, isToggle)
            val endWidth = getEndLandscapeLayout(mapDimension, isToggle)
            AnimationProvider.animateMapFrame(context, guide, startWidth, endWidth, onLoad)
        } else {
            val startHeight = getStartPortraitLayout(mapDimension, isToggle)
            val endHeight = getEndPortraitLayout(mapDimension, isToggle)
            AnimationProvider.animateMapFrame(
                context,
                guide,
                startHeight,
                endHeight,
                onLoad,
                isHeight = true
            )
        }
    }

    /**
     * The four start and end helpers are pairwise mirror images, so start and end always differ
     * unless the entity's nested and full sizes are equal.
     */
    private fun getStartLandscapeLayout(mapDimension: DimensionEntity, isToggle: Boolean): Int {
        return if (isToggle) {
            mapDimension.nestedPageWidth
        } else {
            mapDimension.fullPageWidth
        }
    }

    private fun getEndLandscapeLayout(mapDimension: DimensionEntity, isToggle: Boolean): Int {
        return if (isToggle) {
            mapDimension.fullPageWidth
        } else {
            mapDimension.nestedPageWidth
        }
    }

    private fun getStartPortraitLayout(mapDimension: DimensionEntity, isToggle: Boolean): Int {
        return if (isToggle) {
            mapDimension.nestedPageHeight
        } else {
            mapDimension.fullPageHeight
        }
    }

    private fun getEndPortraitLayout(mapDimension: DimensionEntity, isToggle: Boolean): Int {
        return if (isToggle) {
            mapDimension.fullPageHeight
        } else {
            mapDimension.nestedPageHeight
        }
    }

    /**
     * Zoom gestures are always switched on and the compass always off; only traffic depends on the
     * MapType.
     */
    fun setMapSetting(context: Context, mapAdapter: IMapAdapter, type: MapType) {
        val pref = LocationPrefs(context)

        mapAdapter.setZoomGesturesEnabled(true)
        mapAdapter.setCompassEnabled(false)

        // Only MAP follows the stored traffic preference. LOG and ROUTE always turn traffic off,
        // and PAGE leaves the adapter's traffic state as it was.
        when (type) {
            MapType.MAP -> {
                if (pref.loadShowTraffic()) {
                    mapAdapter.setTrafficEnabled(true)
                } else if (!pref.loadShowTraffic()) {
                    mapAdapter.setTrafficEnabled(false)
                }
            }
            MapType.LOG -> {
                mapAdapter.setTrafficEnabled(false)
            }
            MapType.ROUTE -> {
                mapAdapter.setTrafficEnabled(false)
            }
            else -> {}
        }
    }

    /**
     * Applies the stored map type, the buildings layer and then a day or night JSON style; the
     * style step runs last and depends on isLightMap.
     */
    fun setMapStyle(context: Context, m: GoogleMap) {
        val pref = LocationPrefs(context)
        val typeToLoad = pref.loadMapType()

        // Preference value 1 gives the normal map and 2 terrain; every other value, 0 and
        // negatives included, gives satellite.
        when (typeToLoad) {
            1 -> m.mapType = GoogleMap.MAP_TYPE_NORMAL
            2 -> m.mapType = GoogleMap.MAP_TYPE_TERRAIN
            else -> m.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }

        if (pref.loadBuildings()) {
            m.isBuildingsEnabled = true
        } else if (!pref.loadBuildings()) {
            m.isBuildingsEnabled = false
        }

        if (isLightMap(context)) {
            displayDayTheme(context, m)
        } else {
            displayNightTheme(context, m)
        }
    }

    /**
     * Since && binds tighter than ||, the map is light when the map provider preference is not 0,
     * or the app theme is the day theme, or auto style is on and it is currently day. For example,
     * provider 0, night theme, auto style on and daytime gives true.
     */
    fun isLightMap(context: Context): Boolean {
        return LocationPrefs(context).loadMapProvider() != 0 ||
                ThemeHelper.isDayTheme() ||
                LocationPrefs(context).loadAutoStyle() && LocationProvider.checkIfNowIsDay(context)
    }

    /**
     * The light-style setting picks a style family (1, 2 or 3) and the labels and landmarks flags
     * pick one of four variants: neither flag gives the empty variant, landmarks only the no-label
     * one, labels only the no-mark one, both the full style. Any other setting value leaves the
     * map's current style in place.
     */
    private fun displayDayTheme(c: Context, m: GoogleMap) {
        val pref = LocationPrefs(c)

        when (pref.loadConfigMapLight()) {
            1 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_standard_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_standard_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_standard_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_standard)
                }
            }
            2 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_retro_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_retro_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_retro_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_retro)
                }
            }
            3 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_silver_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_silver_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_silver_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_silver)
                }
            }
        }
    }

    /**
     * Mirrors displayDayTheme for the dark-style setting, with three dark style families and the
     * same four label and landmark variants; setting values other than 1 to 3 change nothing.
     */
    private fun displayNightTheme(c: Context, m: GoogleMap) {
        val pref = LocationPrefs(c)

        when (pref.loadConfigMapDark()) {
            1 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_dark_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_dark_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_dark_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_dark)
                }
            }
            2 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_night_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_night_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_night_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_night)
                }
            }
            3 -> {
                if (!pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle =
                        MapStyleOptions.loadRawResourceStyle(c, R.raw.map_aubergine_empty)
                } else if (!pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle =
                        MapStyleOptions.loadRawResourceStyle(c, R.raw.map_aubergine_no_label)
                } else if (pref.loadLabels() && !pref.loadLandmarks()) {
                    m.mapStyle =
                        MapStyleOptions.loadRawResourceStyle(c, R.raw.map_aubergine_no_mark)
                } else if (pref.loadLabels() && pref.loadLandmarks()) {
                    m.mapStyle = MapStyleOptions.loadRawResourceStyle(c, R.raw.map_aubergine)
                }
            }
        }
    }

    /**
     * Maps each PoiType to a localized label. The when has no else branch, so it compiles only
     * while it covers every PoiType value.
     */
    fun getPoiInfo(context: Context, poi: PoiType): String {
        return when (poi) {
            PoiType.NONE -> {
                context.getText(R.string.nav_poi_location).toString()
            }

            PoiType.PARKING -> {
                context.getText(R.string.nav_shortcut_parking).toString()
            }

            PoiType.GAS -> {
                context.getText(R.string.nav_shortcut_gas).toString()
            }
            PoiType.RESTAURANTS -> {
                context.getText(R.string.nav_shortcut_restaurants).toString()
            }
            PoiType.COFFEE -> {
                context.getText(R.string.nav_shortcut_coffee).toString()
            }
            PoiType.HOTELS -> {
                context.getText(R.string.nav_shortcut_hotels).toString()
            }
            PoiType.GROCERIES -> {
                context.getText(R.string.nav_shortcut_groceries).toString()
            }
            PoiType.HOSPITALS -> {
                context.getText(R.string.nav_poi_hospitals).toString()
            }
            PoiType.AIRPORTS -> {
                context.getText(R.string.nav_poi_airports).toString()
            }
            PoiType.PHARMACIES -> {
                context.getText(R.string.nav_poi_pharmacies).toString()
            }
            PoiType.ATM -> {
                context.getText(R.string.nav_poi_atm).toString()
            }
            PoiType.MALLS -> {
                context.getText(R.string.nav_poi_malls).toString()
            }
            PoiType.CAR_WASH -> {
                context.getText(R.string.nav_poi_wash).toString()
            }
            PoiType.LIBRARIES -> {
                context.getText(R.string.nav_poi_libraries).toString()
            }
            PoiType.MOVIES -> {
                context.getText(R.string.nav_poi_movies).toString()
            }
            PoiType.MUSEUMS -> {
                context.getText(R.string.nav_poi_museums).toString()
            }
        }
    }

    /**
     * Builds a background shape with an icon on top for a place and loads it into the ImageView
     * through Glide with a circular crop. Home wins over work, and work wins over the poi type.
     */
    fun setPoiHolder(
        context: Context,
        photo: ImageView,
        isHome: Boolean = false,
        isWork: Boolean = false,
        poi: PoiType = PoiType.NONE
    ) {

        // Background and icon are chosen with the same flags, so a home entry always gets the home
        // shape and the home icon together.
        val backgroundId = getPoiBackground(isHome, isWork, poi)
        val drawableId = getPoiIcon(isHome, isWork, poi)

        val drawable = LayoutProvider.getComplexIcon(context, backgroundId, drawableId)

        Glide.with(context).asDrawable()
            .load(drawable)
            .circleCrop()
            .into(photo)
    }

    /**
     * Picks the flat background shape: home and work get their own shapes, each listed PoiType
     * gets its own, and NONE falls through to the else branch.
     */
    private fun getPoiBackground(
        isHome: Boolean = false,
        isWork: Boolean = false,
        poi: PoiType = PoiType.NONE
    ): Int {

        return when {
            isHome -> {
                R.drawable.shape_poi_10_flat
            }

            isWork -> {
                R.drawable.shape_poi_11_flat
            }

            else -> {
                when (poi) {
                    PoiType.PARKING -> {
                        R.drawable.shape_poi_12_flat
                    }
                    PoiType.GAS -> {
                        R.drawable.shape_poi_13_flat
                    }
                    PoiType.RESTAURANTS -> {
                        R.drawable.shape_poi_14_flat
                    }
                    PoiType.COFFEE -> {
                        R.drawable.shape_poi_15_flat
                    }
                    PoiType.HOTELS -> {
                        R.drawable.shape_poi_16_flat
                    }
                    PoiType.GROCERIES -> {
                        R.drawable.shape_poi_17_flat
                    }
                    PoiType.HOSPITALS -> {
                        R.drawable.shape_poi_5_flat
                    }
                    PoiType.AIRPORTS -> {
                        R.drawable.shape_poi_4_flat
                    }
                    PoiType.PHARMACIES -> {
                        R.drawable.shape_poi_6_flat
                    }
                    PoiType.ATM -> {
                        R.drawable.shape_poi_2_flat
                    }
                    PoiType.MALLS -> {
                        R.drawable.shape_poi_3_flat
                    }
                    PoiType.CAR_WASH -> {
                        R.drawable.shape_poi_1_flat
                    }
                    PoiType.LIBRARIES -> {
                        R.drawable.shape_poi_7_flat
                    }
                    PoiType.MOVIES -> {
                        R.drawable.shape_poi_8_flat
                    }
                    PoiType.MUSEUMS -> {
                        R.drawable.shape_poi_9_flat
                    }
                    else -> {
                        R.drawable.shape_poi_18_flat
                    }
                }
            }
        }
    }

    /**
     * Picks the icon with the same precedence as getPoiBackground; NONE ends in the else branch
     * and gets the generic location icon.
     */
    private fun getPoiIcon(
        isHome: Boolean = false,
        isWork: Boolean = false,
        poi: PoiType = PoiType.NONE
    ): Int {

        return when {
            isHome -> {
                R.drawable.ic_poi_home_icon
            }

            isWork -> {
                R.drawable.ic_poi_work_icon
            }

            else -> {
                when (poi) {
                    PoiType.PARKING -> {
                        R.drawable.ic_poi_parking_icon
                    }
                    PoiType.GAS -> {
                        R.drawable.ic_poi_gas_icon
                    }
                    PoiType.RESTAURANTS -> {
                        R.drawable.ic_poi_restaurants_icon
                    }
                    PoiType.COFFEE -> {
                        R.drawable.ic_poi_coffee_icon
                    }
                    PoiType.HOTELS -> {
                        R.drawable.ic_poi_hotels_icon
                    }
                    PoiType.GROCERIES -> {
                        R.drawable.ic_poi_groceries_icon
                    }
                    PoiType.HOSPITALS -> {
                        R.drawable.ic_poi_hospitals_icon
                    }
                    PoiType.AIRPORTS -> {
                        R.drawable.ic_poi_airports_icon
                    }
                    PoiType.PHARMACIES -> {
                        R.drawable.ic_poi_pharmacies_icon
                    }
                    PoiType.ATM -> {
                        R.drawable.ic_poi_atm_icon
                    }
                    PoiType.MALLS -> {
                        R.drawable.ic_poi_malls_icon
                    }
                    PoiType.CAR_WASH -> {
                        R.drawable.ic_poi_wash_icon
                    }
                    PoiType.LIBRARIES -> {
                        R.drawable.ic_poi_libraries_icon
                    }
                    PoiType.MOVIES -> {
                        R.drawable.ic_poi_movies_icon
                    }
                    PoiType.MUSEUMS -> {
                        R.drawable.ic_poi_museum_icon
                    }
                    else -> {
                        R.drawable.ic_poi_location_icon
                    }
                }
            }
        }
    }

    /**
     * Calls the Context overloads of getPoiIcon and getPoiHolder with no PoiType, so both fall
     * back to the stored nearby-search type.
     */
    fun setPoiDrawables(c: Context, i: ImageView, v: FrameLayout) {

        i.setBackgroundResource(getPoiIcon(c))
        v.setBackgroundResource(getPoiHolder(c))
    }

    /**
     * Chooses the day or night destination drawable and sets it as the view background.
     */
    fun getFinalAddressIcon(v: ImageView, useLightTheme: Boolean) {

        when {
            useLightTheme -> {
                v.setBackgroundResource(R.drawable.m_destination_day)
            }

            else -> {
                v.setBackgroundResource(R.drawable.m_destination_night)
            }
        }
    }

    /**
     * Route views use the white set on a light map and the black set on a dark map; non-route
     * views swap this, black on light and white on dark.
     */
    fun getManeuverIcon(type: ManeuverType, v: ImageView, isRoute: Boolean = true, useLightTheme: Boolean) {

        when {
            isRoute -> {
                when {
                    useLightTheme -> {
                        getManeuverWhiteIcon(type, v)
                    }

                    else -> {
                        getManeuverBlackIcon(type, v)
                    }
                }
            }

            else -> {
                when {
                    useLightTheme -> {
                        getManeuverBlackIcon(type, v)
                    }

                    else -> {
                        getManeuverWhiteIcon(type, v)
                    }
                }
            }
        }
    }

    /**
     * Sets the day-suffixed drawable for each listed maneuver; any maneuver not listed, straight
     * included, gets the straight arrow.
     */
    private fun getManeuverBlackIcon(type: ManeuverType, v: ImageView) {
        when (type) {
            ManeuverType.turn_slight_left -> {
                v.setBackgroundResource(R.drawable.m_turn_slight_left_day)
            }
            ManeuverType.turn_sharp_left -> {
                v.setBackgroundResource(R.drawable.m_turn_sharp_left_day)
            }
            ManeuverType.uturn_left -> {
                v.setBackgroundResource(R.drawable.m_uturn_left_day)
            }
            ManeuverType.turn_left -> {
                v.setBackgroundResource(R.drawable.m_turn_left_day)
            }
            ManeuverType.turn_slight_right -> {
                v.setBackgroundResource(R.drawable.m_turn_slight_right_day)
            }
            ManeuverType.turn_sharp_right -> {
                v.setBackgroundResource(R.drawable.m_turn_sharp_right_day)
            }
            ManeuverType.uturn_right -> {
                v.setBackgroundResource(R.drawable.m_uturn_right_day)
            }
            ManeuverType.turn_right -> {
                v.setBackgroundResource(R.drawable.m_turn_right_day)
            }
            ManeuverType.ramp_left -> {
                v.setBackgroundResource(R.drawable.m_ramp_left_day)
            }
            ManeuverType.ramp_right -> {
                v.setBackgroundResource(R.drawable.m_ramp_right_day)
            }
            ManeuverType.merge -> {
                v.setBackgroundResource(R.drawable.m_merge_day)
            }
            ManeuverType.fork_left -> {
                v.setBackgroundResource(R.drawable.m_fork_left_day)
            }
            ManeuverType.fork_right -> {
                v.setBackgroundResource(R.drawable.m_fork_right_day)
            }
            ManeuverType.ferry -> {
                v.setBackgroundResource(R.drawable.m_ferry_day)
            }
            ManeuverType.ferry_train -> {
                v.setBackgroundResource(R.drawable.m_ferry_train_day)
            }
            ManeuverType.roundabout_left -> {
                v.setBackgroundResource(R.drawable.m_roundabout_left_day)
            }
            ManeuverType.roundabout_right -> {
                v.setBackgroundResource(R.drawable.m_roundabout_right_day)
            }
            else -> {
                v.setBackgroundResource(R.drawable.m_straight_day)
            }
        }
    }

    /**
     * Same mapping as getManeuverBlackIcon using the night-suffixed drawables, with the same
     * straight fallback.
     */
    private fun getManeuverWhiteIcon(type: ManeuverType, v: ImageView) {
        when (type) {
            ManeuverType.turn_slight_left -> {
                v.setBackgroundResource(R.drawable.m_turn_slight_left_night)
            }
            ManeuverType.turn_sharp_left -> {
                v.setBackgroundResource(R.drawable.m_turn_sharp_left_night)
            }
            ManeuverType.uturn_left -> {
                v.setBackgroundResource(R.drawable.m_uturn_left_night)
            }
            ManeuverType.turn_left -> {
                v.setBackgroundResource(R.drawable.m_turn_left_night)
            }
            ManeuverType.turn_slight_right -> {
                v.setBackgroundResource(R.drawable.m_turn_slight_right_night)
            }
            ManeuverType.turn_sharp_right -> {
                v.setBackgroundResource(R.drawable.m_turn_sharp_right_night)
            }
            ManeuverType.uturn_right -> {
                v.setBackgroundResource(R.drawable.m_uturn_right_night)
            }
            ManeuverType.turn_right -> {
                v.setBackgroundResource(R.drawable.m_turn_right_night)
            }
            ManeuverType.ramp_left -> {
                v.setBackgroundResource(R.drawable.m_ramp_left_night)
            }
            ManeuverType.ramp_right -> {
                v.setBackgroundResource(R.drawable.m_ramp_right_night)
            }
            ManeuverType.merge -> {
                v.setBackgroundResource(R.drawable.m_merge_night)
            }
            ManeuverType.fork_left -> {
                v.setBackgroundResource(R.drawable.m_fork_left_night)
            }
            ManeuverType.fork_right -> {
                v.setBackgroundResource(R.drawable.m_fork_right_night)
            }
            ManeuverType.ferry -> {
                v.setBackgroundResource(R.drawable.m_ferry_night)
            }
            ManeuverType.ferry_train -> {
                v.setBackgroundResource(R.drawable.m_ferry_train_night)
            }
            ManeuverType.roundabout_left -> {
                v.setBackgroundResource(R.drawable.m_roundabout_left_night)
            }
            ManeuverType.roundabout_right -> {
                v.setBackgroundResource(R.drawable.m_roundabout_right_night)
            }
            else -> {
                v.setBackgroundResource(R.drawable.m_straight_night)
            }
        }
    }

    /**
     * Animates the camera to the marker's position over delay milliseconds, with no completion
     * callback. The position goes through the projection to a screen point and back again before
     * the camera update is built.
     */
    fun centerMarker(map: GoogleMap, marker: Marker, delay: Int) {
        val proj: Projection = map.projection
        val markerPosition: LatLng = marker.position
        val markerPoint: Point = proj.toScreenLocation(markerPosition)

        val loc = Point(markerPoint.x, markerPoint.y)
        val locLatLng: LatLng = proj.fromScreenLocation(loc)

        map.animateCamera(CameraUpdateFactory.newLatLng(locLatLng), delay, null)
    }

    /**
     * Uses the maps utility IconGenerator to turn the text into a bubble bitmap: the default
     * variant pairs the default color with white text, the other pairs the optional color with
     * black text.
     */
    fun getMarkerTextAsBitmap(c: Context, text: String, isDefault: Boolean = false): Bitmap {

        val iconFactory = IconGenerator(c)
        if (isDefault){
            iconFactory.setColor(ContextCompat.getColor(c, R.color.map_bitmap_default))
            iconFactory.setTextAppearance(R.style.text_marker_white)
        } else {
            iconFactory.setColor(ContextCompat.getColor(c, R.color.map_bitmap_optional))
            iconFactory.setTextAppearance(R.style.text_marker_black)
        }
        return iconFactory.makeIcon(text)
    }

    /*---------------------------------------------------------------------------------------------
    ||                                    PLACE MARKER FUNCTION                                   ||
    ----------------------------------------------------------------------------------------------*/

    fun getMapPoi(context: Context, poiType: PoiType): BitmapDescriptor {
        // Uses the Context overload of getPoiIcon with an explicit type, so the stored
        // nearby-search preference is not read.
        return bitmapDescriptorFromVector(context, getPoiIcon(context, poiType), poiType)
    }

    /**
     * Same composite as getMapPoi but returned as a plain Bitmap for callers that do not take a
     * BitmapDescriptor.
     */
    fun getMapPoiBitmap(context: Context, poiType: PoiType): Bitmap {
        return bitmapFromVector(context, getPoiIcon(context, poiType), poiType)
    }

    /**
     * Encodes a PoiType as an Int from 0 to 15. getPoiIType is its inverse and getPoiName indexes
     * by the same number, so all three must change together.
     */
    fun getPoiIdentifier(poi: PoiType): Int {

        return when (poi) {
            PoiType.NONE -> {
                0
            }

            PoiType.PARKING -> {
                1
            }

            PoiType.GAS -> {
                2
            }
            PoiType.RESTAURANTS -> {
                3
            }
            PoiType.COFFEE -> {
                4
            }
            PoiType.HOTELS -> {
                5
            }
            PoiType.GROCERIES -> {
                6
            }
            PoiType.CAR_WASH -> {
                7
            }
            PoiType.ATM -> {
                8
            }
            PoiType.MALLS -> {
                9
            }
            PoiType.AIRPORTS -> {
                10
            }
            PoiType.HOSPITALS -> {
                11
            }
            PoiType.PHARMACIES -> {
                12
            }
            PoiType.LIBRARIES -> {
                13
            }
            PoiType.MOVIES -> {
                14
            }
            PoiType.MUSEUMS -> {
                15
            }
        }
    }

    /**
     * Decodes the Int from getPoiIdentifier; any value outside 0 to 15 becomes NONE rather than
     * throwing.
     */
    fun getPoiIType(poi: Int): PoiType {

        return when (poi) {
            0 -> {
                PoiType.NONE
            }

            1 -> {
                PoiType.PARKING
            }

            2 -> {
                PoiType.GAS
            }
            3 -> {
                PoiType.RESTAURANTS
            }
            4 -> {
                PoiType.COFFEE
            }
            5 -> {
                PoiType.HOTELS
            }
            6 -> {
                PoiType.GROCERIES
            }
            7 -> {
                PoiType.CAR_WASH
            }
            8 -> {
                PoiType.ATM
            }
            9 -> {
                PoiType.MALLS
            }
            10 -> {
                PoiType.AIRPORTS
            }
            11 -> {
                PoiType.HOSPITALS
            }
            12 -> {
                PoiType.PHARMACIES
            }
            13 -> {
                PoiType.LIBRARIES
            }
            14 -> {
                PoiType.MOVIES
            }
            15 -> {
                PoiType.MUSEUMS
            }
            else -> {
                PoiType.NONE
            }
        }
    }

    /**
     * Indexes the string array with the same numbers as getPoiIdentifier, so the array must keep
     * that order and hold at least 16 entries or the lookup throws ArrayIndexOutOfBoundsException.
     */
    fun getPoiName(context: Context, poi: PoiType): String {

        val arrays = context.resources.getStringArray(R.array.nav_save_poi_type)
        return when (poi) {
            PoiType.NONE -> {
                arrays[0]
            }

            PoiType.PARKING -> {
                arrays[1]
            }

            PoiType.GAS -> {
                arrays[2]
            }
            PoiType.RESTAURANTS -> {
                arrays[3]
            }
            PoiType.COFFEE -> {
                arrays[4]
            }
            PoiType.HOTELS -> {
                arrays[5]
            }
            PoiType.GROCERIES -> {
                arrays[6]
            }
            PoiType.CAR_WASH -> {
                arrays[7]
            }
            PoiType.ATM -> {
                arrays[8]
            }
            PoiType.MALLS -> {
                arrays[9]
            }
            PoiType.AIRPORTS -> {
                arrays[10]
            }
            PoiType.HOSPITALS -> {
                arrays[11]
            }
            PoiType.PHARMACIES -> {
                arrays[12]
            }
            PoiType.LIBRARIES -> {
                arrays[13]
            }
            PoiType.MOVIES -> {
                arrays[14]
            }
            PoiType.MUSEUMS -> {
                arrays[15]
            }
        }
    }

    /**
     * Returns the first saved entry whose place id equals the topic id; if the saved list is null
     * or has no match, builds a new entry stamped with the current time, typed LATER, with
     * PoiType.NONE and both flags false.
     */
    fun getSavedPoiIfExist(context: Context, topic: TopicEntity): SavedEntity {

        LocationPrefs(context).loadMapSavedLocations()?.forEach {
            // The !! makes a null element in the stored list throw NullPointerException.
            if (it!!.getPlaceId == topic.topicId){
                return it
            }
        }
        // Both topicName and topicId go through !!, so a topic missing either one throws here when
        // it has no saved match.
        return SavedEntity(System.currentTimeMillis(), topic.topicName!!, topic.topicId!!, SavedType.LATER, false, false, PoiType.NONE, null, null)
    }

    /**
     * Overload chosen when the first argument is a Context; a null poiType falls back to the
     * stored nearby-search type. The when is exhaustive, with NONE mapped to the location icon.
     */
    private fun getPoiIcon(context: Context, poiType: PoiType? = null): Int {

        val poi = poiType ?: LocationPrefs(context).loadNearbySearch()
        return when (poi) {
            PoiType.PARKING -> {
                R.drawable.ic_poi_parking_icon
            }

            PoiType.GAS -> {
                R.drawable.ic_poi_gas_icon
            }

            PoiType.COFFEE -> {
                R.drawable.ic_poi_coffee_icon
            }

            PoiType.RESTAURANTS -> {
                R.drawable.ic_poi_restaurants_icon
            }

            PoiType.HOTELS -> {
                R.drawable.ic_poi_hotels_icon
            }

            PoiType.GROCERIES -> {
                R.drawable.ic_poi_groceries_icon
            }

            PoiType.ATM -> {
                R.drawable.ic_poi_atm_icon
            }

            PoiType.MALLS -> {
                R.drawable.ic_poi_malls_icon
            }

            PoiType.AIRPORTS -> {
                R.drawable.ic_poi_airports_icon
            }

            PoiType.CAR_WASH -> {
                R.drawable.ic_poi_wash_icon
            }

            PoiType.HOSPITALS -> {
                R.drawable.ic_poi_hospitals_icon
            }

            PoiType.PHARMACIES -> {
                R.drawable.ic_poi_pharmacies_icon
            }

            PoiType.LIBRARIES -> {
                R.drawable.ic_poi_libraries_icon
            }

            PoiType.MOVIES -> {
                R.drawable.ic_poi_movies_icon
            }

            PoiType.MUSEUMS -> {
                R.drawable.ic_poi_museum_icon
            }

            PoiType.NONE -> {
                R.drawable.ic_poi_location_icon
            }
        }
    }

    /**
     * Returns the non-flat background shapes, same per-type choice as getPoiBackground; a null
     * poiType again falls back to the stored nearby-search type.
     */
    private fun getPoiHolder(context: Context, poiType: PoiType? = null): Int {

        val poi = poiType ?: LocationPrefs(context).loadNearbySearch()
        return when (poi) {
            PoiType.PARKING -> {
                R.drawable.shape_poi_12
            }

            PoiType.GAS -> {
                R.drawable.shape_poi_13
            }

            PoiType.COFFEE -> {
                R.drawable.shape_poi_15
            }

            PoiType.RESTAURANTS -> {
                R.drawable.shape_poi_14
            }

            PoiType.HOTELS -> {
                R.drawable.shape_poi_16
            }

            PoiType.GROCERIES -> {
                R.drawable.shape_poi_17
            }

            PoiType.ATM -> {
                R.drawable.shape_poi_2
            }

            PoiType.MALLS -> {
                R.drawable.shape_poi_3
            }

            PoiType.AIRPORTS -> {
                R.drawable.shape_poi_4
            }

            PoiType.CAR_WASH -> {
                R.drawable.shape_poi_1
            }

            PoiType.HOSPITALS -> {
                R.drawable.shape_poi_5
            }

            PoiType.PHARMACIES -> {
                R.drawable.shape_poi_6
            }

            PoiType.LIBRARIES -> {
                R.drawable.shape_poi_7
            }

            PoiType.MOVIES -> {
                R.drawable.shape_poi_8
            }

            PoiType.MUSEUMS -> {
                R.drawable.shape_poi_9
            }

            PoiType.NONE -> {
                R.drawable.shape_poi_18
            }
        }
    }

    /**
     * Places the marker at the location, anchored at its bottom center (0.5, 1) so the icon's tip
     * sits on the point, and uses the LatLng text as the title.
     */
    fun getMarkerIcon(context: Context, location: LatLng): MarkerOptions {

        val markerOptions = MarkerOptions().position(location)
        markerOptions.title(location.toString())
        markerOptions.anchor(0.5f, 1f)

        val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_icon)
        // The vector is drawn into a bitmap of its own intrinsic size. The !! throws if the
        // drawable resource cannot be loaded.
        val bm = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bm)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        val markerIcon = BitmapDescriptorFactory.fromBitmap(bm)
        markerOptions.icon(markerIcon)

        return markerOptions
    }

    /**
     * Draws the same marker vector as getMarkerIcon but returns the raw bitmap with no
     * MarkerOptions around it.
     */
    fun getMarkerIconBitmap(context: Context): Bitmap {

        val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_icon)
        val bm = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bm)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        return bm
    }

    /**
     * Shows the current-location dot alone, without the accuracy ring or the direction spot.
     */
    fun getFirstLocationIcon(c: Context, v: ImageView) {

        v.setImageBitmap(getBitmapLocation(c))
    }

    /**
     * Stacks three layers on one canvas: the accuracy ring sets the bitmap size, the direction
     * spot is drawn only when not stationary, and the location dot goes on top. Each upper layer
     * is centered on the ring.
     */
    fun getMarkerMap(context: Context, accuracy: Float = 0f, isStationary: Boolean = true): Bitmap {

        @Suppress("LocalVariableName") val bitmapAccuracy = getBitmapAccuracy(context, accuracy)
        val drawableBitmap = BitmapDrawable(context.resources, bitmapAccuracy)
        val width = drawableBitmap.intrinsicWidth
        val height = drawableBitmap.intrinsicHeight
        drawableBitmap.setBounds(0, 0, width, height)

        @Suppress("LocalVariableName") val bitmapRef = getBitmapSpot(context)
        val drawableRef = BitmapDrawable(context.resources, bitmapRef)
        val widthRef = drawableRef.intrinsicWidth
        val heightRef = drawableRef.intrinsicHeight
        // Centers a smaller box inside a larger one: for a 100-pixel ring and a 40-pixel spot the
        // bounds are 30 to 70 on each axis.
        drawableRef.setBounds(
            (width - widthRef) / 2,
            (height - heightRef) / 2,
            (widthRef + width) / 2,
            (heightRef + height) / 2
        )

        @Suppress("LocalVariableName") val bitmapLoc = getBitmapLocation(context)
        val drawableLoc = BitmapDrawable(context.resources, bitmapLoc)
        val widthLoc = drawableLoc.intrinsicWidth
        val heightLoc = drawableLoc.intrinsicHeight
        drawableLoc.setBounds(
            (width - widthLoc) / 2,
            (height - heightLoc) / 2,
            (widthLoc + width) / 2,
            (heightLoc + height) / 2
        )

        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        drawableBitmap.draw(canvas)
        // Draw order sets the stacking: ring, then spot, then dot, so the dot is never covered.
        if (!isStationary) {
            drawableRef.draw(canvas)
        }
        drawableLoc.draw(canvas)

        return bm
    }

    /**
     * Draws an accent-tinted outline at full alpha, then a centered fill that is white when
     * ThemeHelper reports a dark color and black otherwise, into a bitmap the size of the outline.
     */
    private fun getBitmapLocation(c: Context): Bitmap {

        val outlineRes = R.drawable.shape_marker_map_out
        val fillRes = R.drawable.shape_marker_map_in
        val outlineColor = getAccentForMarker(c, 255)

        val outlineDrawableOrigin = ContextCompat.getDrawable(c, outlineRes)
        val outlineDrawable: Drawable = DrawableCompat.wrap(outlineDrawableOrigin!!)
        DrawableCompat.setTint(outlineDrawable.mutate(), outlineColor)
        // The outline's intrinsic size sets the bitmap size, and the fill is centered inside it
        // with the same arithmetic used in getMarkerMap.
        val wOutline = outlineDrawableOrigin.intrinsicWidth
        val hOutline = outlineDrawableOrigin.intrinsicHeight
        outlineDrawableOrigin.setBounds(0, 0, wOutline, hOutline)

        val fillDrawableOrigin = ContextCompat.getDrawable(c, fillRes)
        val fillDrawable: Drawable = DrawableCompat.wrap(fillDrawableOrigin!!)
        val isDarkTheme = ThemeHelper.isDarkColor(c)

        val fillColor: Int = if (isDarkTheme) {
            ContextCompat.getColor(c, R.color.white_color)
        } else {
            ContextCompat.getColor(c, R.color.black_color)
        }
        DrawableCompat.setTint(fillDrawable.mutate(), fillColor)
        val wFill = fillDrawableOrigin.intrinsicWidth
        val hFill = fillDrawableOrigin.intrinsicHeight
        fillDrawableOrigin.setBounds(
            (wOutline - wFill) / 2,
            (hOutline - hFill) / 2,
            (wFill + wOutline) / 2,
            (hFill + hOutline) / 2
        )

        val bmOutline = Bitmap.createBitmap(wOutline, hOutline, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmOutline)
        outlineDrawableOrigin.draw(canvas)
        fillDrawableOrigin.draw(canvas)

        return bmOutline
    }

    /**
     * Scales the range texture by a whole factor from the accuracy: 25 gives 3, so the bitmap is
     * three times the intrinsic size. Because when takes the first matching range, a boundary
     * value such as 10.0 maps to the lower ratio 1, and negative or above-90 values fall to 10.
     */
    private fun getBitmapAccuracy(c: Context, accuracy: Float): Bitmap {

        val ratio = when (accuracy) {
            in 0.0f..10.0f -> 1
            in 10.0f..20.0f -> 2
            in 20.0f..30.0f -> 3
            in 30.0f..40.0f -> 4
            in 40.0f..50.0f -> 5
            in 50.0f..60.0f -> 6
            in 60.0f..70.0f -> 7
            in 70.0f..80.0f -> 8
            in 80.0f..90.0f -> 9
            else -> 10
        }
        val textureDrawable: Drawable = ContextCompat.getDrawable(c, R.drawable.shape_marker_range)!!

        val drawableWrap = DrawableCompat.wrap(textureDrawable)
        // Tints the accent at full alpha before drawing, so the ring follows the current accent
        // color.
        DrawableCompat.setTint(drawableWrap.mutate(), getAccentForMarker(c, 255))
        val width = textureDrawable.intrinsicWidth * ratio
        val height = textureDrawable.intrinsicHeight * ratio
        textureDrawable.setBounds(0, 0, width, height)

        val iconSrc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(iconSrc)
        textureDrawable.draw(mCanvas)

        return iconSrc
    }

    /**
     * Tints the spot with the accent at alpha 90 and draws it into the top half of a full-height
     * bitmap, leaving the lower half transparent; centered in getMarkerMap, that places the spot
     * above the middle of the marker.
     */
    private fun getBitmapSpot(c: Context): Bitmap {

        val spotDrawableSrc: Drawable? = ContextCompat.getDrawable(c, R.drawable.ic_marker_spot)

        val drawableWrap = DrawableCompat.wrap(spotDrawableSrc!!)
        DrawableCompat.setTint(drawableWrap.mutate(), getAccentForMarker(c, 90))
        val width = spotDrawableSrc.intrinsicWidth
        val height = spotDrawableSrc.intrinsicHeight
        spotDrawableSrc.setBounds(0, 0, width, height / 2)

        val iconSrc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(iconSrc)
        spotDrawableSrc.draw(mCanvas)

        return iconSrc
    }

    /**
     * Stationary markers get the stop icon and moving markers the navigation icon, both over a
     * background chosen by isLightMap.
     */
    fun getMarkerRoute(context: Context, isStationary: Boolean): Bitmap {
        return if (isStationary) {
            getBitmapRouteStop(context)
        } else {
            getBitmapRouteMove(context)
        }
    }

    private fun getBitmapRouteMove(c: Context): Bitmap {

        val backgroundRes = getRouteBackground(c)
        val drawableRes = R.drawable.ic_marker_nav
        return getComplexMarker(c, backgroundRes, drawableRes)
    }

    private fun getBitmapRouteStop(c: Context): Bitmap {

        val backgroundRes = getRouteBackground(c)
        val drawableRes = R.drawable.ic_marker_stop
        return getComplexMarker(c, backgroundRes, drawableRes)
    }

    /**
     * Uses the light background whenever isLightMap is true, so the marker follows the map style
     * and not only the app theme.
     */
    private fun getRouteBackground(c: Context): Int {

        return if (isLightMap(c)) {
            R.drawable.shape_marker_nav_light
        } else {
            R.drawable.shape_marker_nav_dark
        }
    }

    /**
     * Draws the untinted background at its intrinsic size, then the accent-tinted foreground at
     * 85% of its intrinsic size, centered. For a 100-pixel background and a 60-pixel icon the
     * front is 51 pixels with bounds 24 to 75.
     */
    private fun getComplexMarker(c: Context, backgroundId: Int, drawableId: Int): Bitmap {

        val iconColor = getAccentForMarker(c, 255)

        val bDrawableOrigin = ContextCompat.getDrawable(c, backgroundId)
        val bDrawable = bDrawableOrigin!!
        val wBack = bDrawable.intrinsicWidth
        val hBack = bDrawable.intrinsicHeight
        bDrawable.setBounds(0, 0, wBack, hBack)

        val fDrawableOrigin = ContextCompat.getDrawable(c, drawableId)
        val fDrawable = DrawableCompat.wrap(fDrawableOrigin!!)
        DrawableCompat.setTint(fDrawable.mutate(), iconColor)
        // The 85% factor is applied before centering, so the centering uses the already reduced
        // size.
        val wFront = (fDrawableOrigin.intrinsicWidth * 0.85f).toInt()
        val hFront = (fDrawableOrigin.intrinsicHeight * 0.85f).toInt()
        fDrawableOrigin.setBounds(
            (wBack - wFront) / 2,
            (hBack - hFront) / 2,
            (wFront + wBack) / 2,
            (hFront + hBack) / 2
        )

        val bmImage = Bitmap.createBitmap(wBack, hBack, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmImage)
        bDrawable.draw(canvas)
        fDrawableOrigin.draw(canvas)

        return bmImage
    }

    /**
     * Alpha is passed through to LayoutProvider.getAccentColor; this file uses 255 for solid
     * layers and 90 for the direction spot.
     */
    private fun getAccentForMarker(c: Context, alpha: Int): Int {
        return LayoutProvider.getAccentColor(c, alpha)
    }

    /**
     * A tilt of 0 returns the width unchanged, which also avoids dividing by zero; any other tilt
     * divides the width by it.
     */
    private fun getMarkerHeight(bound: Int, tilt: Float): Int {
        return if (tilt != 0f) {
            (bound / tilt).toInt()
        } else {
            bound
        }
    }

    // Scales the marker linearly with the zoom level, starting at a tenth of the base size
    private fun getMarkerScale(c: Context, zoomLevel: Float): Int {

        val maxDimension = c.resources.getDimensionPixelSize(R.dimen.standard_width_height_bold)
        // Linear in zoom: zoom 11 gives 0.1 + 10 × 1.9 / 20 = 1.05, and zoom 21 gives 2.0, so a
        // 100-pixel base becomes 105 and 200 pixels. Zoom levels below 1 give a scale under 0.1.
        val scale = 0.1f + (zoomLevel - 1) * (2f - 0.1f) / 20
        return (maxDimension * scale).toInt()
    }

    /**
     * Writes the new size back through layoutParams, because reassigning layoutParams is what
     * makes the view lay itself out again.
     */
    fun resizeRouteImage(context: Context, markerIcon: ImageView, zoomLevel: Float, tilt: Float = 0f) {

        val width = getMarkerScale(context, zoomLevel)
        val height = getMarkerHeight(width, tilt)
        val parameters = markerIcon.layoutParams
        parameters.width = width
        parameters.height = height
        markerIcon.layoutParams = parameters
    }

    /**
     * Returns a new scaled copy with filtering on, sized by the same rules as resizeRouteImage so
     * image views and bitmap markers stay the same size.
     */
    fun resizeRouteBitmap(context: Context, bitmap: Bitmap, zoomLevel: Float, tilt: Float = 0f) : Bitmap {

        val width = getMarkerScale(context, zoomLevel)
        val height = getMarkerHeight(width, tilt)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Draws the cap shape at its intrinsic size. The !! throws if the drawable cannot be loaded.
     */
    fun createCapBitmap(context: Context): Bitmap {
        val capDrawable = ContextCompat.getDrawable(context, R.drawable.shape_marker_cap)
        capDrawable!!.setBounds(0, 0, capDrawable.intrinsicWidth, capDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            capDrawable.intrinsicWidth,
            capDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        capDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Wraps the cap bitmap in a CustomCap for GoogleMap polylines; createOsmCapBitmap returns the
     * bare bitmap built from the same drawable.
     */
    fun createGoogleMapCap(context: Context): Cap {
        val cap = CustomCap(
            BitmapDescriptorFactory.fromBitmap(createCapBitmap(context))
        )
        return cap
    }

    fun createOsmCapBitmap(context: Context): Bitmap {
        return createCapBitmap(context)
    }

    @Deprecated(message = "Use createGoogleMapCap or createOsmCapBitmap instead")
    fun bitmapCapDescriptorFromVector(context: Context): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(createCapBitmap(context))
    }

    /**
     * The background is drawn at its intrinsic size divided by 1.5 and the icon at a third of its
     * intrinsic size, centered. A 120-pixel background becomes 80 and a 96-pixel icon 32, with
     * icon bounds 24 to 56.
     */
    private fun bitmapFromVector(context: Context, vectorDrawableResourceId: Int, poiType: PoiType): Bitmap {

        // The background shape comes from getPoiHolder with the explicit type, so it matches the
        // icon chosen for that same type.
        val backgroundDrawable = ContextCompat.getDrawable(context, getPoiHolder(context, poiType))
        val backWidth = (backgroundDrawable!!.intrinsicWidth/1.5).toInt()
        val backHeight = (backgroundDrawable.intrinsicHeight/1.5).toInt()
        backgroundDrawable.setBounds(0, 0, backWidth, backHeight)

        val vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        val frontWidth = vectorDrawable!!.intrinsicWidth/3
        val frontHeight = vectorDrawable.intrinsicHeight/3
        vectorDrawable.setBounds(
            (backWidth - frontWidth) / 2,
            (backHeight - frontHeight) / 2,
            (frontWidth + backWidth) / 2,
            (frontHeight + backHeight) / 2
        )

        val bitmap = Bitmap.createBitmap(
            backWidth,
            backHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        backgroundDrawable.draw(canvas)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    private fun bitmapDescriptorFromVector(context: Context, vectorDrawableResourceId: Int, poiType: PoiType):
            BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(
            bitmapFromVector(context, vectorDrawableResourceId, poiType)
        )
    }

    /**
     * Strips leading and trailing characters for which Character.isWhitespace is true; an
     * all-whitespace or empty input gives an empty sequence, because the two loops stop once start
     * meets end.
     */
    fun trim(s: CharSequence): CharSequence {
        var start = 0
        var end = s.length
        while (start < end && Character.isWhitespace(s[start])) {
            start++
        }
        while (end > start && Character.isWhitespace(s[end - 1])) {
            end--
        }
        return s.subSequence(start, end)
    }

    private fun radiansToDegrees(x: Double): Double = x * 180.0 / PI

    /**
     * Converts both points to radians and applies the initial great-circle bearing formula; atan2
     * returns degrees from -180 to 180.
     */
    fun getBearing(past: Location, next: Location): Float {

        val lat1 = past.latitude * PI / 180
        val lng1 = past.longitude * PI / 180
        val lat2 = next.latitude * PI / 180
        val lng2 = next.longitude * PI / 180

        return radiansToDegrees(
            atan2(
                sin(lng2 - lng1) * cos(lat2),
                cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lng2 - lng1)
            )
        ).let {
            // Shifts negative results by 360 so the bearing lies in [0, 360): -90 becomes 270.
            if (it >= 0.0) {
                it
            } else {
                360 + it
            }
        }.toFloat()
    }

    /**
     * True only when a saved home (or work, when isWork is set) with a stored location lies less
     * than 50 meters from the current location; a null current location always gives false.
     */
    fun isNearbyShortcut(context: Context, currentLocation: LatLng?, isWork: Boolean = false): Boolean {

        if (checkMissingPlaces(context, isWork) && currentLocation != null) {
            // The !! relies on checkMissingPlaces having returned true, which only happens when
            // the stored list is non-null.
            val savedLocations = LocationPrefs(context).loadMapSavedLocations()!!
            if (savedLocations.isNotEmpty()) {

                for (saved in savedLocations) {
                    // && binds tighter than ||, so an entry counts when it is home and home is
                    // wanted, or when it is work and work is wanted.
                    if (saved!!.getIsHome && !isWork || saved.getIsWork && isWork) {
                        if (saved.getPlaceLocation != null) {

                            val savedLocation = Location("")
                            savedLocation.latitude = saved.getPlaceLocation!!.latitude
                            savedLocation.longitude = saved.getPlaceLocation!!.longitude

                            val currentLocationLocation = Location("")
                            currentLocationLocation.latitude = currentLocation.latitude
                            currentLocationLocation.longitude = currentLocation.longitude

                            // distanceTo returns meters, so 50.0f is a 50-meter radius; the first
                            // match within it returns at once.
                            if (savedLocation.distanceTo(currentLocationLocation) < 50.0f) return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Despite its name, returns true when a saved entry flagged home (or work, when isWork is set)
     * exists, and false when the list is null, empty or has no such entry.
     */
    fun checkMissingPlaces(context: Context, isWork: Boolean = false): Boolean {

        if (LocationPrefs(context).loadMapSavedLocations() != null) {
            val savedLocations = LocationPrefs(context).loadMapSavedLocations()!!
            if (savedLocations.isNotEmpty()) {

                var isHome = false
                var isWorking = false
                for (saved in savedLocations) {
                    // A null element throws NullPointerException through !!. An entry may set both
                    // flags, so it can count as home and as work at once.
                    if (saved!!.getIsHome) isHome = true
                    if (saved.getIsWork) isWorking = true
                }

                return if (isWork) {
                    isWorking
                } else {
                    isHome
                }
            }
        }
        return false
    }

    /**
     * True when the stored destination's place id equals the place id of a saved home, or of a
     * saved work place when isWork is set.
     */
    fun checkShortcutInRoute(context: Context, isWork: Boolean = false): Boolean {
        if (LocationPrefs(context).loadMapDestination() != null) {
            if (!LocationPrefs(context).loadMapSavedLocations().isNullOrEmpty()) {
                val destinationId = LocationPrefs(context).loadMapDestination()?.placeId
                val savedLocations = LocationPrefs(context).loadMapSavedLocations()!!
                for (saved in savedLocations) {
                    // Only one of the two branches can run per entry, since isWork is fixed for
                    // the whole loop.
                    if (!isWork) {
                        if (saved!!.getIsHome) {
                            if (saved.getPlaceId == destinationId) return true
                        }
                    }
                    if (isWork) {
                        if (saved!!.getIsWork) {
                            if (saved.getPlaceId == destinationId) return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Shows a warning snackbar and stops when no home or work is saved; otherwise starts routing
     * to it.
     */
    fun shortcutNavigation(context: Context, isWork: Boolean = false) {
        if (!isWork) {
            if (!checkMissingPlaces(context)) {
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_no_home),
                    SnackbarType.WARNING
                )
                return
            }
            goToHomeOrWork(context)
        } else {
            if (!checkMissingPlaces(context, isWork = true)) {
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_no_work),
                    SnackbarType.WARNING
                )
                return
            }
            goToHomeOrWork(context, isWork = true)
        }
    }

    /**
     * Scans all saved entries without breaking, so when several are flagged home (or work) the
     * last one in the list is used.
     */
    private fun goToHomeOrWork(context: Context, isWork: Boolean = false) {

        var destinationId: String? = ""
        if (LocationPrefs(context).loadMapSavedLocations() != null) {
            val savedLocations = LocationPrefs(context).loadMapSavedLocations()!!
            if (savedLocations.isNotEmpty()) {
                for (saved in savedLocations) {
                    if (!isWork) {
                        if (saved!!.getIsHome) destinationId = saved.getPlaceId
                    }
                    if (isWork) {
                        if (saved!!.getIsWork) destinationId = saved.getPlaceId
                    }
                }
            }
        }

        // An empty or null id means no matching place was found, and then no route is requested.
        if (!destinationId.isNullOrEmpty()) {
            val placeName: String = if (isWork) {
                context.getString(R.string.nav_shortcut_work)
            } else {
                context.getString(R.string.nav_shortcut_home)
            }

            // Both entities carry the localized home or work label and PoiType.NONE; the last two
            // flags are set to (false, true) for work and (true, false) for home.
            val destinationEntity = if (isWork) {
                DestinationEntity(
                    destinationId,
                    placeName,
                    PoiType.NONE,
                    null,
                    null,
                    false,
                    true
                )
            } else {
                DestinationEntity(
                    destinationId,
                    placeName,
                    PoiType.NONE,
                    null,
                    null,
                    true,
                    false
                )
            }

            LocationProvider.provideDirectionRoutes(context, destinationEntity)
        }
    }

    /**
     * Picks a polyline point for a label: index 0 takes the middle, 1 about a third of the way, 2
     * about two thirds. For 300 points these are 150, 100 and 200. Above 400 points, index 1 and 2
     * sit 150 points in from each end: 150 and 850 for 1000 points.
     */
    fun setPolylineMarkerPosition(index: Int, points: List<LatLng>): LatLng {
        return when (index) {
            0 -> {
                // An empty list throws IndexOutOfBoundsException, since size / 2 is 0.
                points[points.size / 2]
            }
            1 -> {
                if (points.size > 400) {
                    points[150]
                } else {
                    points[points.size / 3]
                }
            }
            2 -> {
                if (points.size > 400) {
                    points[points.size - 150]
                } else {
                    // Dividing by 1.5 and truncating keeps the index below the size for any
                    // non-empty list: 3 points give index 2.
                    val indexPoly = (points.size.toDouble() / 1.5).toInt()
                    points[indexPoly]
                }
            }
            else -> {
                points[points.size / 2]
            }
        }
    }

    /**
     * Border and inner widths come from separate dimensions in pixels, so the border is drawn
     * beneath as a wider line of its own.
     */
    fun getPolylineDefault(context: Context, isBorder: Boolean = true): Float {
        return if (isBorder) {
            context.resources.getDimension(R.dimen.map_polyline_default_out)
        } else {
            context.resources.getDimension(R.dimen.map_polyline_default_in)
        }
    }

    fun getPolylineProgress(context: Context, isBorder: Boolean = true): Float {
        return if (isBorder) {
            context.resources.getDimension(R.dimen.map_polyline_progress_out)
        } else {
            context.resources.getDimension(R.dimen.map_polyline_progress_in)
        }
    }

    // Returns the candidate closest to the point out of ten random points within the radius
    fun getRandomLocation(point: LatLng, radius: Int): LatLng {

        val locations = ArrayList<LatLng>()
        val distances = ArrayList<Float>()

        val pointLocation = Location("")
        pointLocation.latitude = point.latitude
        pointLocation.longitude = point.longitude
        // The radius is divided by 111000 to give the maximum offset that is applied to both
        // coordinates.
        val minimumLat = radius / 111000f

        for (i in 0..9) {
            val newLat = point.latitude
            val newLon = point.longitude

            val randomGenerator = Random()
            val x = randomGenerator.nextDouble()
            val y = randomGenerator.nextDouble()

            // The square root of a uniform value spreads the samples evenly over the disc's area
            // rather than bunching them near the center.
            val w = minimumLat * sqrt(x)
            val t = 2 * PI * y
            val newX = w * cos(t)
            val newY = w * sin(t)

            // The longitude offset is widened by the cosine of the latitude, taken in radians.
            val foundLatitude = newLat + newY
            val foundLongitude = newLon + newX / cos(newLat * PI / 180)

            val randomLocation = LatLng(foundLatitude, foundLongitude)
            locations.add(randomLocation)

            val randomLoc = Location("")
            randomLoc.latitude = randomLocation.latitude
            randomLoc.longitude = randomLocation.longitude

            // Keeps each sample's straight-line distance in meters to the original point, in the
            // same order as the locations list.
            distances.add(randomLoc.distanceTo(pointLocation))
        }

        // indexOf returns the first occurrence of the minimum, so when two samples tie the earlier
        // one wins.
        val minimum = Collections.min(distances)
        return locations[distances.indexOf(minimum)]
    }

    /**
     * Colors the text and tints the themed place icon with the open color; a null text view or
     * icon is skipped.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setColorOpenNow(context: Context, txt: TextView?, icon: ImageView?) {

        txt?.setTextColor(ContextCompat.getColor(context, R.color.map_poi_open))

        val themeValue = TypedValue()
        // Resolves the theme attribute to a drawable resource id; the !! below throws if no
        // drawable loads for it.
        context.theme.resolveAttribute(R.attr.ic_nav_place_open, themeValue, true)
        val resId = themeValue.resourceId

        val found = AppCompatResources.getDrawable(context, resId)
        // mutate gives this drawable its own state before the tint, so other users of the same
        // resource keep their own color.
        val drawable = DrawableCompat.wrap(found!!.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.map_poi_open))
        icon?.setImageDrawable(found)
    }

    /**
     * Same steps as setColorOpenNow but with the closed color for both the text and the icon tint.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setColorClosedNow(context: Context, txt: TextView?, icon: ImageView?) {

        txt?.setTextColor(ContextCompat.getColor(context, R.color.map_poi_close))

        val themeValue = TypedValue()
        context.theme.resolveAttribute(R.attr.ic_nav_place_open, themeValue, true)
        val resId = themeValue.resourceId

        val found = AppCompatResources.getDrawable(context, resId)
        val drawable = DrawableCompat.wrap(found!!.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.map_poi_close))
        icon?.setImageDrawable(found)
    }
}
