/*
 * Map and navigation helpers for the main screen. They turn preferences and route data into
 * drawables, marker bitmaps, polyline options, viewport sizes and map settings. Most reads go
 * through PreferenceHelper.defaultPrefs, and DefaultPreferences.fallback stands in whenever that
 * call throws or no context is given. Marker colours follow a polyline colour pair from 1 to 5,
 * which getPolylinePairSetting unlocks by reward tier, and isNightMode chooses between the fill
 * and border shade of that pair. The only shared mutable state is the pair of companion bitmaps
 * that applyCarMarker reuses between calls. Segment matching turns a position and a route leg into
 * the nearest open segment, then into a bearing and the next maneuver.
 */
package unnamed

import com.dradabex.extension.map.MapType
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.extension.preference.PreferenceHelper

import android.content.Context
import androidx.core.math.MathUtils
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.dradabex.R
import com.dradabex.notification.SnackbarType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import okhttp3.ResponseBody
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

class MapHelper(
    @JvmField val brandId: Int
) {
    /**
     * Stateless helpers, apart from the two car-marker bitmaps below. Those are shared by every
     * caller and are not synchronized.
     */
    companion object {
        /**
         * Car image decoded from resources once and kept for reuse. applyCarMarker decodes it
         * again only when this is null or has been recycled.
         */
        @JvmField
        var carMarkerSource: Bitmap? = null
        /**
         * Last car marker composed by applyCarMarker. It is handed back as-is when its width and
         * height match the requested source bitmap.
         */
        @JvmField
        var carMarkerCache: Bitmap? = null
    
        /**
         * Returns 1 unless the highest claimed reward tier is SILVER or above. In that case the
         * stored pair is read with a default of 1 and clamped to the range 1..5, so a stored 7
         * becomes 5 and a stored 0 becomes 1. The colour, border and label helpers further down
         * all key off this number.
         */
        @JvmStatic
        fun getPolylinePairSetting(activity: Context): Int {
            val highestTier = RewardTiers.getHighestClaimedTier(activity)
            if (highestTier >= RewardTierBadge.SILVER) {
                val preferences = try { PreferenceHelper.defaultPrefs(activity) } catch (exception: Exception) { DefaultPreferences.fallback }
                val polylinePair = preferences.getInt("pref_user_map_polyline_pair", 1)
                return MathUtils.clamp(polylinePair, 1, 5)
            } else {
                return 1
            }
        }
    
        /**
         * Sets a day or night arrow drawable as the view background. forceNight takes the night
         * set before isDay is looked at. A maneuver with no drawable of its own, including none,
         * falls to the straight arrow in both sets.
         */
        @JvmStatic
        fun setManeuverIconBackground(maneuver: ManeuverType, imageView: ImageView, forceNight: Boolean, isDay: Boolean) {
            if (forceNight) {
                setManeuverIconNight(maneuver, imageView)
                return
            }
            // In the day branch, each listed maneuver gets its _day drawable. When isDay is false,
            // the call goes to the same night table that forceNight uses.
            if (isDay) {
                when (maneuver) {
                    ManeuverType.turn_slight_left -> imageView.setBackgroundResource(R.drawable.m_turn_slight_left_day)
                    ManeuverType.turn_sharp_left -> imageView.setBackgroundResource(R.drawable.m_turn_sharp_left_day)
                    ManeuverType.uturn_left -> imageView.setBackgroundResource(R.drawable.m_uturn_left_day)
                    ManeuverType.turn_left -> imageView.setBackgroundResource(R.drawable.m_turn_left_day)
                    ManeuverType.turn_slight_right -> imageView.setBackgroundResource(R.drawable.m_turn_slight_right_day)
                    ManeuverType.turn_sharp_right -> imageView.setBackgroundResource(R.drawable.m_turn_sharp_right_day)
                    ManeuverType.uturn_right -> imageView.setBackgroundResource(R.drawable.m_uturn_right_day)
                    ManeuverType.turn_right -> imageView.setBackgroundResource(R.drawable.m_turn_right_day)
                    ManeuverType.ramp_left -> imageView.setBackgroundResource(R.drawable.m_ramp_left_day)
                    ManeuverType.ramp_right -> imageView.setBackgroundResource(R.drawable.m_ramp_right_day)
                    ManeuverType.merge -> imageView.setBackgroundResource(R.drawable.m_merge_day)
                    ManeuverType.fork_left -> imageView.setBackgroundResource(R.drawable.m_fork_left_day)
                    ManeuverType.fork_right -> imageView.setBackgroundResource(R.drawable.m_fork_right_day)
                    ManeuverType.ferry -> imageView.setBackgroundResource(R.drawable.m_ferry_day)
                    ManeuverType.ferry_train -> imageView.setBackgroundResource(R.drawable.m_ferry_train_day)
                    ManeuverType.roundabout_left -> imageView.setBackgroundResource(R.drawable.m_roundabout_left_day)
                    ManeuverType.roundabout_right -> imageView.setBackgroundResource(R.drawable.m_roundabout_right_day)
                    else -> imageView.setBackgroundResource(R.drawable.m_straight_day)
                }
            } else {
                setManeuverIconNight(maneuver, imageView)
            }
        }
    
        @JvmStatic
        fun setManeuverIconDay(maneuver: ManeuverType, imageView: ImageView, isDay: Boolean, defaultsMask: Int) {
            setManeuverIconBackground(maneuver, imageView, true, if (defaultsMask and 8 != 0) false else isDay)
        }
    
        /**
         * Night counterpart of the day table above, with the same maneuvers and the same
         * straight-arrow fallback. When a maneuver gains an icon, both tables need updating.
         */
        @JvmStatic
        fun setManeuverIconNight(maneuver: ManeuverType, imageView: ImageView) {
            when (maneuver) {
                ManeuverType.turn_slight_left -> imageView.setBackgroundResource(R.drawable.m_turn_slight_left_night)
                ManeuverType.turn_sharp_left -> imageView.setBackgroundResource(R.drawable.m_turn_sharp_left_night)
                ManeuverType.uturn_left -> imageView.setBackgroundResource(R.drawable.m_uturn_left_night)
                ManeuverType.turn_left -> imageView.setBackgroundResource(R.drawable.m_turn_left_night)
                ManeuverType.turn_slight_right -> imageView.setBackgroundResource(R.drawable.m_turn_slight_right_night)
                ManeuverType.turn_sharp_right -> imageView.setBackgroundResource(R.drawable.m_turn_sharp_right_night)
                ManeuverType.uturn_right -> imageView.setBackgroundResource(R.drawable.m_uturn_right_night)
                ManeuverType.turn_right -> imageView.setBackgroundResource(R.drawable.m_turn_right_night)
                ManeuverType.ramp_left -> imageView.setBackgroundResource(R.drawable.m_ramp_left_night)
                ManeuverType.ramp_right -> imageView.setBackgroundResource(R.drawable.m_ramp_right_night)
                ManeuverType.merge -> imageView.setBackgroundResource(R.drawable.m_merge_night)
                ManeuverType.fork_left -> imageView.setBackgroundResource(R.drawable.m_fork_left_night)
                ManeuverType.fork_right -> imageView.setBackgroundResource(R.drawable.m_fork_right_night)
                ManeuverType.ferry -> imageView.setBackgroundResource(R.drawable.m_ferry_night)
                ManeuverType.ferry_train -> imageView.setBackgroundResource(R.drawable.m_ferry_train_night)
                ManeuverType.roundabout_left -> imageView.setBackgroundResource(R.drawable.m_roundabout_left_night)
                ManeuverType.roundabout_right -> imageView.setBackgroundResource(R.drawable.m_roundabout_right_night)
                else -> imageView.setBackgroundResource(R.drawable.m_straight_night)
            }
        }
    
        /**
         * Measures the screen and derives every inset a viewport needs. Worked horizontally with
         * width 1000, nav width 100 and button 50, the inset is 150. With a sheet width of 300,
         * horizontalSpaceWithSheet is 1000 - 450 = 550 and horizontalSpace is 850. Half of 850 is
         * 425, and the remainder is 1000 - (150 + 425) = 425. Every shown branch either returns a
         * viewport or throws, so null never comes back here.
         */
        @JvmStatic
        fun createMapLayout(activity: MainActivity, layoutMode: MapType): MapViewport? {
            val displayMetrics = DisplayMetrics()
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Full display metrics are the fallback size whenever the map container cannot be
            // used.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val isLandscape = LayoutProvider2.isLandscape(activity)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            val rootView = activity.findViewById<View>(R.id.frame_map_container)
            val rootWidth = rootView?.width ?: 0
            val rootHeight = rootView?.height ?: 0
            // The container's own size is used only once it has been laid out, meaning both sides
            // are above 0, and only when its shape agrees with the reported orientation. Before
            // the first layout pass both are 0, so the display size wins.
            val screenDimensions = if (rootWidth > 0 && rootHeight > 0 && (rootWidth > rootHeight) == isLandscape) {
                Pair(rootWidth, rootHeight)
            } else {
                Pair(screenWidth, screenHeight)
            }
            val layoutWidth = (screenDimensions.first as Number).toInt()
            val layoutHeight = (screenDimensions.second as Number).toInt()
            // Landscape takes the taller top dock dimension, and portrait takes the compact one.
            val topDockHeight = if (isLandscape) {
                activity.resources.getDimension(R.dimen.dock_top_height)
            } else {
                if (isLandscape) {
                    throw NoWhenBranchMatchedException()
                }
                activity.resources.getDimension(R.dimen.dock_top_height_compact)
            }.toInt()
            // The nav bar inset is the nav bar width plus the nested bar width, and every
            // horizontal figure below subtracts it.
            val navBarPadding = activity.resources.getDimension(R.dimen.dock_nav_bar_width).toInt()
            val navBarWidth = activity.resources.getDimension(R.dimen.dock_nested_bar_width).toInt()
            val navTotalWidth = navBarWidth + navBarPadding
            val touchableSize = activity.resources.getDimension(R.dimen.standard_width_height_thick).toInt()
            // The adaptive toggle dimensions give the sheet width as first and the sheet height as
            // second.
            val bottomDimensions = com.dradabex.provider.LayoutProvider.getAdaptiveToggleDimensions(activity, isLandscape)
            val bottomNavWidth = (bottomDimensions.first as Number).toInt()
            val horizontalInset = navTotalWidth + touchableSize
            val centerHorizontalStart = layoutWidth - (horizontalInset + bottomNavWidth)
            val centerHorizontalEnd = layoutWidth - horizontalInset
            val centeredStart = centerHorizontalEnd / 2
            val centeredOffset = layoutWidth - (horizontalInset + centeredStart)
            // The vertical figures mirror the horizontal ones. With height 2000, nav height 80 and
            // top dock 120, the top offset is 200, so verticalSpace is 1800. With a sheet height
            // of 400, verticalSpaceWithSheet is 1400.
            val verticalStart = activity.resources.getDimension(R.dimen.dock_nav_bar_height).toInt()
            val bottomNavHeight = (bottomDimensions.second as Number).toInt()
            val centerVerticalStart = verticalStart + topDockHeight
            val centerVerticalEnd = layoutHeight - centerVerticalStart
            val centerVerticalOffset = layoutHeight - (centerVerticalStart + bottomNavHeight)
            val actionButtonSize = activity.resources.getDimension(R.dimen.standard_width_height_fat).toInt()
            // MAP, LOG and PAGE build phone viewports with modes 1, 0 and 2, and ROUTE builds the
            // tablet viewport. Any other MapType throws.
            val viewport: MapViewport = when (layoutMode) {
                MapType.MAP -> ViewportPhone(1)
                MapType.LOG -> ViewportPhone(0)
                MapType.ROUTE -> ViewportTablet()
                MapType.PAGE -> ViewportPhone(2)
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Preference wrappers are attached first, and then every measured value computed above
            // is copied onto the viewport.
            viewport.preferenceHelper = NavigationPreferences(activity)
            viewport.unitPreferences = com.dradabex.extension.preference.ConfigPrefs(activity)
            viewport.width = layoutWidth
            viewport.height = layoutHeight
            viewport.navBarWidth = navTotalWidth
            viewport.buttonSize = touchableSize
            viewport.topDockHeight = topDockHeight
            viewport.horizontalSpace = centerHorizontalEnd
            viewport.horizontalSpaceWithSheet = centerHorizontalStart
            viewport.sheetWidth = bottomNavWidth
            viewport.halfHorizontalSpace = centeredStart
            viewport.horizontalRemainder = centeredOffset
            viewport.verticalSpace = centerVerticalEnd
            viewport.verticalSpaceWithSheet = centerVerticalOffset
            viewport.sheetHeight = bottomNavHeight
            viewport.navBarHeight = verticalStart
            viewport.largeButtonSize = actionButtonSize
            return viewport
        }
    
        /**
         * Builds a marker for a single position, titled with the LatLng text form. The anchor 0.5,
         * 1.0 puts the bottom centre of the icon on the coordinate, so a pin's tip lands on the
         * spot.
         */
        @JvmStatic
        fun createLocationMarker(context: Context, position: LatLng): com.google.android.gms.maps.model.MarkerOptions {
            val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
            markerOptions.position(position)
            markerOptions.title(position.toString())
            markerOptions.anchor(0.5f, 1.0f)
            // The vector icon is rasterized at its intrinsic size, because the marker API takes
            // bitmaps. The !! throws if the drawable cannot be loaded.
            val drawable = context.getDrawable(R.drawable.ic_marker_icon)!!
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
            return markerOptions
        }
    
        /**
         * Draws the stop or navigation arrow on the dark background in the polyline fill colour.
         * The result then goes through applyCarMarker, which may swap it for the car image.
         */
        @JvmStatic
        fun createNavMarkerIcon(activity: MainActivity, isStop: Boolean): Bitmap {
            val markerBitmap = if (isStop) {
                createNavArrowBitmap(R.drawable.ic_marker_stop, activity)
            } else {
                createNavArrowBitmap(R.drawable.ic_marker_nav, activity)
            }
            return applyCarMarker(activity, markerBitmap)
        }
    
        /**
         * Builds a range marker that grows with radius in bands of ten. For example, 15 gives
         * scale 2 and 85 gives scale 9. A value that falls in none of the listed bands, including
         * anything below 0 or above 90, gets scale 10.
         */
        @JvmStatic
        fun createRangeCircleBitmap(context: Context, radius: Float, isCircle: Boolean): Bitmap {
            val scaleFactor = if (0.0f <= radius && radius <= 10.0f) 1
            else if (11.0f <= radius && radius <= 20.0f) 2
            else if (21.0f <= radius && radius <= 30.0f) 3
            else if (31.0f <= radius && radius <= 40.0f) 4
            else if (41.0f <= radius && radius <= 50.0f) 5
            else if (51.0f <= radius && radius <= 60.0f) 6
            else if (61.0f <= radius && radius <= 70.0f) 7
            else if (71.0f <= radius && radius <= 80.0f) 8
            else if (81.0f <= radius && radius <= 90.0f) 9
            else 10
            val markerBitmap = context.getDrawable(R.drawable.shape_marker_range)
            // The ring is tinted at full alpha and scaled by the band. If either side then exceeds
            // 400 px, both sides shrink by the same ratio, so a 60x60 ring at scale 8 (480x480)
            // becomes 400x400.
            val overlayBitmap = if (markerBitmap != null) {
                markerBitmap.mutate().setTint(getTintedColor(context, 255))
                var reqWidth = markerBitmap.intrinsicWidth * scaleFactor
                var reqHeight = markerBitmap.intrinsicHeight * scaleFactor
                val maxDim = 400
                if (reqWidth > maxDim || reqHeight > maxDim) {
                    val ratio = maxDim.toFloat() / Math.max(reqWidth, reqHeight)
                    reqWidth = (reqWidth * ratio).toInt()
                    reqHeight = (reqHeight * ratio).toInt()
                }
                // createBitmap rejects zero sizes, so each side is kept at least 1 px after
                // scaling down.
                if (reqWidth < 1) reqWidth = 1
                if (reqHeight < 1) reqHeight = 1
                markerBitmap.setBounds(0, 0, reqWidth, reqHeight)
                Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888).also {
                    markerBitmap.draw(Canvas(it))
                }
            } else {
                // If the ring drawable is missing, a 1x1 transparent bitmap stands in, and the
                // other layers are centred on that.
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            // The ring layer fixes the size of the final canvas, and the two layers below are
            // centred inside it.
            val drawable1 = BitmapDrawable(context.resources, overlayBitmap)
            val width = drawable1.intrinsicWidth
            val height = drawable1.intrinsicHeight
            drawable1.setBounds(0, 0, width, height)
            // The pin is tinted with alpha 90 and drawn into only the top half of its own bitmap,
            // because its bounds use half the intrinsic height.
            val pinIcon = context.getDrawable(R.drawable.ic_marker_spot)!!
            pinIcon.mutate().setTint(getTintedColor(context, 90))
            val innerWidth = pinIcon.intrinsicWidth
            val innerHeight = pinIcon.intrinsicHeight
            pinIcon.setBounds(0, 0, innerWidth, innerHeight / 2)
            val innerBitmap = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888)
            pinIcon.draw(Canvas(innerBitmap))
            val drawable2 = BitmapDrawable(context.resources, innerBitmap)
            val innerDrawableWidth = drawable2.intrinsicWidth
            val innerDrawableHeight = drawable2.intrinsicHeight
            // Centering works by taking half of each sum and difference. With a 400 px ring and a
            // 100 px pin, left is 150 and right is 250.
            val leftOffset = (width - innerDrawableWidth) / 2
            val topOffset = (height - innerDrawableHeight) / 2
            val rightOffset = (innerDrawableWidth + width) / 2
            val bottomOffset = (innerDrawableHeight + height) / 2
            drawable2.setBounds(leftOffset, topOffset, rightOffset, bottomOffset)
            // The centre dot from createMapMarkerBitmap is centred the same way and painted last,
            // so it sits on top of everything.
            val mapMarkerBitmap = createMapMarkerBitmap(context)
            val drawable3 = BitmapDrawable(context.resources, mapMarkerBitmap)
            val mWidth = drawable3.intrinsicWidth
            val mHeight = drawable3.intrinsicHeight
            drawable3.setBounds(
                (width - mWidth) / 2,
                (height - mHeight) / 2,
                (width + mWidth) / 2,
                (height + mHeight) / 2
            )
            val finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            drawable1.draw(canvas)
            // The layers are painted as ring, then pin, then dot. With isCircle set the pin is
            // skipped, leaving only the ring and the dot.
            if (!isCircle) {
                drawable2.draw(canvas)
            }
            drawable3.draw(canvas)
            return finalBitmap
        }
    
        /**
         * Chooses the light background when isNightMode reports night and the dark one otherwise.
         * The stop or nav icon is tinted through composeMarkerBitmap, and the result then passes
         * through applyCarMarker.
         */
        @JvmStatic
        fun createNavMarkerBitmap(activity: MainActivity, isStop: Boolean): Bitmap {
            val backgroundRes = if (isStop) {
                if (isNightMode(activity)) R.drawable.shape_marker_nav_light else R.drawable.shape_marker_nav_dark
            } else {
                if (isNightMode(activity)) R.drawable.shape_marker_nav_light else R.drawable.shape_marker_nav_dark
            }
            val assetId = if (isStop) R.drawable.ic_marker_stop else R.drawable.ic_marker_nav
            return applyCarMarker(activity, composeMarkerBitmap(activity, backgroundRes, assetId))
        }
    
        /**
         * Renders a text bubble with the maps-utils IconGenerator. In night mode the bubble colour
         * follows the polyline pair, with pairs 2 to 5 and a default, and the text is white. In
         * day mode the colour is fixed and the text is black.
         */
        @JvmStatic
        fun createLabelIcon(activity: MainActivity, label: String, isNightMode: Boolean): Bitmap {
            val iconGenerator = IconGenerator(activity)
            if (isNightMode) {
                val polylinePair = getPolylinePairSetting(activity)
                val colorRes = when (polylinePair) {
                    2 -> R.color.map_marker_text_2
                    3 -> R.color.map_marker_text_3
                    4 -> R.color.map_marker_text_4
                    5 -> R.color.map_marker_text_5
                    else -> R.color.map_marker_text_default
                }
                iconGenerator.setColor(activity.getColor(colorRes))
                iconGenerator.setTextAppearance(R.style.text_marker_white)
            } else {
                iconGenerator.setColor(activity.getColor(R.color.map_marker_text_optional))
                iconGenerator.setTextAppearance(R.style.text_marker_black)
            }
            return iconGenerator.makeIcon(label)
        }
    
        /**
         * Resolves the POI background shape. A null type falls back to the stored nearby-search
         * index, read with default 0, which maps to NONE and so to shape_poi_18. A null context
         * reads the fallback preferences.
         */
        @JvmStatic
        fun getPoiShapeRes(context: Context?, poiType: PoiType?): Int {
            var activePoiType = poiType
            if (activePoiType == null) {
                val preferences = if (context != null) {
                    try {
                        PreferenceHelper.defaultPrefs(context)
                    } catch (exception: Exception) {
                        DefaultPreferences.fallback
                    }
                } else {
                    DefaultPreferences.fallback
                }
                val typeIndex = preferences.getInt("pref_user_nearby_search", 0)
                activePoiType = poiTypeFromIndex(typeIndex)
            }
            return when (activePoiType) {
                PoiType.PARKING -> R.drawable.shape_poi_12
                PoiType.GAS -> R.drawable.shape_poi_13
                PoiType.RESTAURANTS -> R.drawable.shape_poi_14
                PoiType.COFFEE -> R.drawable.shape_poi_15
                PoiType.HOTELS -> R.drawable.shape_poi_16
                PoiType.GROCERIES -> R.drawable.shape_poi_17
                PoiType.HOSPITALS -> R.drawable.shape_poi_5
                PoiType.AIRPORTS -> R.drawable.shape_poi_4
                PoiType.PHARMACIES -> R.drawable.shape_poi_6
                PoiType.ATM -> R.drawable.shape_poi_2
                PoiType.MALLS -> R.drawable.shape_poi_3
                PoiType.CAR_WASH -> R.drawable.shape_poi_1
                PoiType.LIBRARIES -> R.drawable.shape_poi_7
                PoiType.MOVIES -> R.drawable.shape_poi_8
                PoiType.MUSEUMS -> R.drawable.shape_poi_9
                else -> R.drawable.shape_poi_18
            }
        }
    
        /**
         * Decodes a stored index from 0 to 15. Indices outside that range give NONE. These
         * positions match the string array indices in getPoiSavedName, so both must change
         * together.
         */
        @JvmStatic
        fun poiTypeFromIndex(index: Int): PoiType {
            return when (index) {
                0 -> PoiType.NONE
                1 -> PoiType.PARKING
                2 -> PoiType.GAS
                3 -> PoiType.RESTAURANTS
                4 -> PoiType.COFFEE
                5 -> PoiType.HOTELS
                6 -> PoiType.GROCERIES
                7 -> PoiType.CAR_WASH
                8 -> PoiType.ATM
                9 -> PoiType.MALLS
                10 -> PoiType.AIRPORTS
                11 -> PoiType.HOSPITALS
                12 -> PoiType.PHARMACIES
                13 -> PoiType.LIBRARIES
                14 -> PoiType.MOVIES
                15 -> PoiType.MUSEUMS
                else -> PoiType.NONE
            }
        }
    
        /**
         * Same null-type resolution as getPoiShapeRes, but it returns the foreground icon. NONE
         * and any unlisted type get the generic location icon.
         */
        @JvmStatic
        fun getPoiIconRes(context: Context?, poiType: PoiType?): Int {
            var resolvedType = poiType
            if (resolvedType == null) {
                val preferences = if (context != null) {
                    try {
                        PreferenceHelper.defaultPrefs(context)
                    } catch (exception: Exception) {
                        DefaultPreferences.fallback
                    }
                } else {
                    DefaultPreferences.fallback
                }
                resolvedType = poiTypeFromIndex(preferences.getInt("pref_user_nearby_search", 0))
            }
            return when (resolvedType) {
                PoiType.PARKING -> R.drawable.ic_poi_parking_icon
                PoiType.GAS -> R.drawable.ic_poi_gas_icon
                PoiType.RESTAURANTS -> R.drawable.ic_poi_restaurants_icon
                PoiType.COFFEE -> R.drawable.ic_poi_coffee_icon
                PoiType.HOTELS -> R.drawable.ic_poi_hotels_icon
                PoiType.GROCERIES -> R.drawable.ic_poi_groceries_icon
                PoiType.HOSPITALS -> R.drawable.ic_poi_hospitals_icon
                PoiType.AIRPORTS -> R.drawable.ic_poi_airports_icon
                PoiType.PHARMACIES -> R.drawable.ic_poi_pharmacies_icon
                PoiType.ATM -> R.drawable.ic_poi_atm_icon
                PoiType.MALLS -> R.drawable.ic_poi_malls_icon
                PoiType.CAR_WASH -> R.drawable.ic_poi_wash_icon
                PoiType.LIBRARIES -> R.drawable.ic_poi_libraries_icon
                PoiType.MOVIES -> R.drawable.ic_poi_movies_icon
                PoiType.MUSEUMS -> R.drawable.ic_poi_museum_icon
                else -> R.drawable.ic_poi_location_icon
            }
        }
    
        /**
         * Localized display name for a type. NONE falls to the generic location string.
         */
        @JvmStatic
        fun getPoiName(activity: MainActivity, poiType: PoiType): String {
            return when (poiType) {
                PoiType.PARKING -> activity.getText(R.string.nav_shortcut_parking).toString()
                PoiType.GAS -> activity.getText(R.string.nav_shortcut_gas).toString()
                PoiType.RESTAURANTS -> activity.getText(R.string.nav_shortcut_restaurants).toString()
                PoiType.COFFEE -> activity.getText(R.string.nav_shortcut_coffee).toString()
                PoiType.HOTELS -> activity.getText(R.string.nav_shortcut_hotels).toString()
                PoiType.GROCERIES -> activity.getText(R.string.nav_shortcut_groceries).toString()
                PoiType.HOSPITALS -> activity.getText(R.string.nav_poi_hospitals).toString()
                PoiType.AIRPORTS -> activity.getText(R.string.nav_poi_airports).toString()
                PoiType.PHARMACIES -> activity.getText(R.string.nav_poi_pharmacies).toString()
                PoiType.ATM -> activity.getText(R.string.nav_poi_atm).toString()
                PoiType.MALLS -> activity.getText(R.string.nav_poi_malls).toString()
                PoiType.CAR_WASH -> activity.getText(R.string.nav_poi_wash).toString()
                PoiType.LIBRARIES -> activity.getText(R.string.nav_poi_libraries).toString()
                PoiType.MOVIES -> activity.getText(R.string.nav_poi_movies).toString()
                PoiType.MUSEUMS -> activity.getText(R.string.nav_poi_museums).toString()
                else -> activity.getText(R.string.nav_poi_location).toString()
            }
        }
    
        /**
         * Looks up the saved-place label by position in a string array. That array must hold at
         * least 16 entries, or the higher indices throw. Positions follow poiTypeFromIndex, and
         * any PoiType not listed here throws.
         */
        @JvmStatic
        fun getPoiSavedName(context: Context, poiType: PoiType): String? {
            val names = context.resources.getStringArray(R.array.nav_save_poi_type)
            when (poiType) {
                PoiType.NONE -> return names[0]
                PoiType.CAR_WASH -> return names[7]
                PoiType.GAS -> return names[2]
                PoiType.ATM -> return names[8]
                PoiType.COFFEE -> return names[4]
                PoiType.MALLS -> return names[9]
                PoiType.HOTELS -> return names[5]
                PoiType.GROCERIES -> return names[6]
                PoiType.AIRPORTS -> return names[10]
                PoiType.HOSPITALS -> return names[11]
                PoiType.PHARMACIES -> return names[12]
                PoiType.LIBRARIES -> return names[13]
                PoiType.RESTAURANTS -> return names[3]
                PoiType.MOVIES -> return names[14]
                PoiType.PARKING -> return names[1]
                PoiType.MUSEUMS -> return names[15]
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    
        /**
         * Flat polylines take the outer width dimension and others take the inner one, returned in
         * pixels.
         */
        @JvmStatic
        fun getPolylineWidth(activity: MainActivity, isFlat: Boolean): Float {
            val resId = when (isFlat) {
                true -> R.dimen.map_polyline_default_out
                false -> R.dimen.map_polyline_default_in
            }
            return activity.resources.getDimension(resId)
        }
    
        /**
         * Draws 10 random points inside a small fixed disc around the centre and returns the one
         * nearest to it. Because of the square root on the radius sample, the points spread evenly
         * over the area instead of crowding the middle. Taking the minimum of ten therefore biases
         * the result toward the centre.
         */
        @JvmStatic
        fun randomNearbyPoint(center: LatLng): LatLng {
            val points = ArrayList<LatLng>()
            val distances = ArrayList<Float>()
            val userLocation = Location("")
            userLocation.latitude = center.latitude
            userLocation.longitude = center.longitude
            for (i in 0 until 10) {
                val lat = center.latitude
                val lng = center.longitude
                // The sample radius is a fixed value in degrees.
                val radiusInDegrees = 0.0001351351384073496
                val random = Random()
                val w = radiusInDegrees * Math.sqrt(random.nextDouble())
                // The angle is drawn uniformly over a full turn of 2π radians.
                val t = 6.283185307179586 * random.nextDouble()
                val x = w * Math.cos(t)
                val y = w * Math.sin(t)
                // The longitude offset is divided by the cosine of the latitude in radians, and
                // the latitude offset is added unscaled.
                val newLat = lat + y
                val newLng = x / Math.cos(Math.toRadians(lat)) + lng
                val point = LatLng(newLat, newLng)
                points.add(point)
                val targetLocation = Location("")
                targetLocation.latitude = point.latitude
                targetLocation.longitude = point.longitude
                // Location.distanceTo gives metres, so the comparison uses true ground distance
                // rather than degree offsets.
                distances.add(targetLocation.distanceTo(userLocation))
            }
            // indexOf finds the first sample with the minimum distance, so on a tie the earlier
            // sample wins.
            val minDist = Collections.min(distances)
            val index = distances.indexOf(minDist)
            return points[index]
        }
    
        /**
         * Finds the saved home or work entry and starts navigation to it through
         * LocationUtils.stopNavigation, using a DestinationEntity flagged as home or work. The
         * loop does not break, so when several entries match, the last one wins. If the list is
         * absent or no entry has a non-empty place id, nothing happens.
         */
        @JvmStatic
        fun setDestinationToSaved(context: Context?, isWork: Boolean) {
            var preferences = if (context != null) {
                try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            } else {
                DefaultPreferences.fallback
            }
            val savedJson = preferences.getString("pref_user_saved_locations", null)
            val savedType = SavedEntityListType().type
            val savedList = JsonHelper.fromJson(savedJson, savedType) as ArrayList<SavedEntity>?
            var placeId: String? = ""
            if (savedList != null) {
                preferences = if (context != null) {
                    try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                } else {
                    DefaultPreferences.fallback
                }
                val listJson = preferences.getString("pref_user_saved_locations", null)
                val listType = SavedEntityListType().type
                // The list is parsed a second time from the same key. The !! relies on the first
                // parse having been non-null.
                val list = JsonHelper.fromJson<ArrayList<SavedEntity>>(listJson, listType)!!
                if (!list.isEmpty()) {
                    for (entity in list) {
                        if (!isWork && entity.getIsHome) placeId = entity.getPlaceId
                        if (isWork && entity.getIsWork) placeId = entity.getPlaceId
                    }
                }
            }
            if (!placeId.isNullOrEmpty()) {
                val label = if (isWork) context!!.getString(R.string.nav_shortcut_work) else context!!.getString(R.string.nav_shortcut_home)
                // The two constructors differ only in the last two flags, which mark the
                // destination as home (true, false) or work (false, true).
                val destination = if (isWork) DestinationEntity(placeId, label, null, null, null, false, true) else DestinationEntity(placeId, label, null, null, null, true, false)
                LocationUtils.stopNavigation(context, destination)
            }
        }
    
        /**
         * Night is reported when the map provider preference is non-zero or the app theme is not
         * the day theme. Otherwise the answer is true only when auto-style is on (default true)
         * and LocationUtils says it is currently night time.
         */
        @JvmStatic
        fun isNightMode(context: Context): Boolean {
            var preferences = DefaultPreferences.fallback
            try { preferences = PreferenceHelper.defaultPrefs(context) } catch (e: Exception) {}
            return if (preferences.getInt("pref_user_map_provider", 0) != 0 || !com.dradabex.extension.theme.ThemeHelper.isDayTheme()) {
                true
            } else {
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (e: Exception) { DefaultPreferences.fallback }
                (preferences.getBoolean("pref_user_loc_auto_style", true) && LocationUtils.isNightTime(context))
            }
        }
    
        /**
         * True when the matching home or work entry lies within 50 metres of the location, so 49.9
         * m counts and 50 m does not. The method returns false early when no such entry exists or
         * the location is null, and it skips entries that have no stored coordinates.
         */
        @JvmStatic
        fun isNearSavedLocation(activity: MainActivity, location: LatLng?, isWork: Boolean): Boolean {
            val hasLocation = hasSavedLocation(activity, isWork)
            if (!hasLocation || location == null) return false
            val preferences = try { PreferenceHelper.defaultPrefs(activity) } catch (exception: Exception) { DefaultPreferences.fallback }
            val jsonString = preferences.getString("pref_user_saved_locations", null)
            val type = SavedEntityListType().type
            val list = JsonHelper.fromJson<ArrayList<SavedEntity>>(jsonString, type)!!
            if (!list.isEmpty()) {
                for (entity in list) {
                    val isTargeted = (entity.getIsHome && !isWork) || (entity.getIsWork && isWork)
                    if (isTargeted && entity.getPlaceLocation != null) {
                        val savedLocation = Location("")
                        savedLocation.latitude = entity.getPlaceLocation!!.latitude
                        savedLocation.longitude = entity.getPlaceLocation!!.longitude
                        val targetLocation = Location("")
                        targetLocation.latitude = location.latitude
                        targetLocation.longitude = location.longitude
                        val distance = savedLocation.distanceTo(targetLocation)
                        if (distance < 50.0f) return true
                    }
                }
            }
            return false
        }
    
        /**
         * Border shade for pairs 2 to 5. Any other number, including 1, uses the default border.
         */
        @JvmStatic
        fun getPolylineBorderColorRes(polylinePair: Int): Int {
            return when (polylinePair) {
                2 -> R.color.map_polyline_2_border
                3 -> R.color.map_polyline_3_border
                4 -> R.color.map_polyline_4_border
                5 -> R.color.map_polyline_5_border
                else -> R.color.map_polyline_default_border
            }
        }
    
        /**
         * Fill shade paired with getPolylineBorderColorRes, using the same numbering and the same
         * default.
         */
        @JvmStatic
        fun getPolylineColorRes(polylinePair: Int): Int {
            return when (polylinePair) {
                2 -> R.color.map_polyline_2
                3 -> R.color.map_polyline_3
                4 -> R.color.map_polyline_4
                5 -> R.color.map_polyline_5
                else -> R.color.map_polyline_default
            }
        }
    
        /**
         * Computes the initial great-circle bearing from the segment start to its end. It keeps
         * the state's bearing unless the two differ by more than 2 degrees once wrapped into ±180.
         * For example, a state of 359 and a segment bearing of 1 differ by -358, which wraps to 2,
         * so 359 is kept. A state bearing of exactly 0 counts as unset and is always replaced.
         */
        @JvmStatic
        fun computeStepInfo(segment: SegmentEntity, state: RouteLegState): RouteProgress {
            var bearing = state.bearing
            val startPoint = LocationUtils.toLocation(segment.start)
            val endPoint = LocationUtils.toLocation(segment.end)
            val startLat = startPoint.latitude * Math.PI / 180.0
            val startLng = startPoint.longitude * Math.PI / 180.0
            val endLat = endPoint.latitude * Math.PI / 180.0
            val endLng = endPoint.longitude * Math.PI / 180.0
            val dLng = endLng - startLng
            val y = Math.sin(dLng) * Math.cos(endLat)
            val x = Math.cos(startLat) * Math.sin(endLat) - Math.sin(startLat) * Math.cos(endLat) * Math.cos(dLng)
            val rawBearing = Math.atan2(y, x) * 180.0 / Math.PI
            // atan2 returns -180..180, and adding 360 to negatives maps this into 0..360, so -90
            // becomes 270.
            val normalizedBearing = if (rawBearing >= 0) rawBearing.toFloat() else (360.0 + rawBearing).toFloat()
            if (bearing != 0.0f) {
                var diff = normalizedBearing - bearing
                if (diff > 180.0f) diff -= 360.0f
                if (diff < -180.0f) diff += 360.0f
                if (Math.abs(diff) > 2.0f) {
                    bearing = normalizedBearing
                }
            } else {
                bearing = normalizedBearing
            }
            // The upcoming maneuver comes from the step after the segment's own step. It stays
            // none when the leg, the step list or that next step is missing.
            val routeLeg = state.leg
            var maneuver = ManeuverType.none
            if (routeLeg != null) {
                val steps = routeLeg.listOfSteps
                if (steps != null) {
                    val step = steps.getOrNull(segment.step + 1)
                    if (step != null && step.maneuver != null) {
                        maneuver = step.maneuver!!
                    }
                }
            }
            return RouteProgress(segment.step, bearing, maneuver)
        }

        /**
         * Builds a key such as pref_user_map_style_night_2 and looks for the MapStyleOption whose
         * key matches the stored value. That saved choice is returned only if it appears among the
         * palettes for this type and day or night. Otherwise the first palette is returned, and
         * first() throws if the list is empty.
         */
        @JvmStatic
        fun findMapStyle(type: Int, context: Context?, day: Boolean): MapStyleOption? {
            var preferences = DefaultPreferences.fallback
            if (context != null) {
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            }
            val pickMode = if (day) "day" else "night"
            val key = "pref_user_map_style_${pickMode}_${type}"
            val savedStyleKey = preferences.getString(key, null)
            val availableStyles = ThemePalettes.getPalettes(type, day)
            var savedStyle: MapStyleOption? = null
            for (item in MapStyleOption.entries) {
                if (item.key == savedStyleKey) {
                    savedStyle = item
                    break
                }
            }
            if (savedStyle != null && availableStyles.contains(savedStyle)) {
                return savedStyle
            }
            return ThemePalettes.getPalettes(type, day).first() as MapStyleOption
        }

        /**
         * Chooses target sizes for the map frame and hands them to
         * AnimationProvider.animateMapFrame. The last argument is false in landscape and true
         * otherwise. The hide-toggle preference (default true) chooses between the sheet and
         * no-sheet figures of the viewport.
         */
        @JvmStatic
        fun applyLayoutPadding(activity: MainActivity, layoutBounds: MapViewport, mapFrame: FrameLayout, isOverlayVisible: Boolean, overrideSize: Boolean) {
            val preferences = try { PreferenceHelper.defaultPrefs(activity) } catch (exception: Exception) { DefaultPreferences.fallback }
            val isVisible = preferences.getBoolean("pref_app_config_hide_toggle", true)
            val mapLayoutParams = mapFrame.layoutParams
            val orientation = activity.resources?.configuration?.orientation
            // When overrideSize is set, the frame's current layout param is used for the first
            // size instead of a viewport value, but only if it is positive. That param is the
            // width in landscape and the height otherwise.
            val layoutWidth = if (mapLayoutParams != null) {
                val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
                val measuredSize = if (isLandscape) mapLayoutParams.width else mapLayoutParams.height
                if (overrideSize && measuredSize > 0) measuredSize else null
            } else null
            val screenOrientation = activity.resources?.configuration?.orientation
            val isLandscapeMode = screenOrientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscapeMode) {
                val leftTargetWidth = layoutWidth ?: if (isVisible) layoutBounds.horizontalSpaceWithSheet else layoutBounds.horizontalSpace
                val leftTargetHeight = if (isVisible) layoutBounds.horizontalSpace else layoutBounds.horizontalSpaceWithSheet
                com.dradabex.provider.AnimationProvider.animateMapFrame(activity, mapFrame, leftTargetWidth, leftTargetHeight, isOverlayVisible, false)
            } else {
                val widthToCommit = layoutWidth ?: if (isVisible) layoutBounds.verticalSpaceWithSheet else layoutBounds.verticalSpace
                val heightToCommit = if (isVisible) layoutBounds.verticalSpace else layoutBounds.verticalSpaceWithSheet
                com.dradabex.provider.AnimationProvider.animateMapFrame(activity, mapFrame, widthToCommit, heightToCommit, isOverlayVisible, true)
            }
        }

        /**
         * Zoom gestures are always enabled and the compass always disabled. Traffic depends on the
         * mode: ROUTE follows its own preference (default off), LOG is always off, and MAP follows
         * another preference (default on). Any other mode leaves traffic unchanged.
         */
        @JvmStatic
        fun applyTrafficSettings(context: Context, mapDelegate: com.dradabex.service.location.navigation.IMapAdapter, layoutMode: MapType) {
            mapDelegate.setZoomGesturesEnabled(true)
            mapDelegate.setCompassEnabled(false)
            when (layoutMode) {
                MapType.ROUTE -> {
                    val preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    mapDelegate.setTrafficEnabled(preferences.getBoolean("pref_user_loc_show_route_traffic", false))
                }
                MapType.LOG -> {
                    mapDelegate.setTrafficEnabled(false)
                }
                MapType.MAP -> {
                    val preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    mapDelegate.setTrafficEnabled(preferences.getBoolean("pref_user_loc_show_traffic", true))
                }
                else -> {}
            }
        }

        @JvmStatic
        fun applyMapSettings(context: Context, googleMap: com.google.android.gms.maps.GoogleMap) {
            var preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            val mapType = preferences.getInt("pref_user_loc_map_type", 1)
            // Stored map type 1 maps to normal (1), 2 maps to terrain (3), and any other value
            // maps to satellite (2), using the GoogleMap map-type constants.
            val mappedType = when (mapType) {
                1 -> 1
                2 -> 3
                else -> 2
            }
            googleMap.setMapType(mappedType)
            preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            // Buildings follow the preference, which defaults to on.
            if (preferences.getBoolean("pref_user_loc_buildings", true)) {
                googleMap.setBuildingsEnabled(true)
            } else {
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                if (!preferences.getBoolean("pref_user_loc_buildings", true)) {
                    googleMap.setBuildingsEnabled(false)
                }
            }
            val isEffectiveNight = isNightMode(context)
            if (isEffectiveNight) {
                // The night channel is used only when the automatic style currently reports night.
                var useNightChannel = false
                if (com.dradabex.extension.theme.ThemeHelper.isDayTheme()) {
                    preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    if (preferences.getBoolean("pref_user_loc_auto_style", true) && LocationUtils.isNightTime(context)) {
                        useNightChannel = true
                    }
                }
                // The night-channel preference is read when useNightChannel is set, and the
                // day-channel preference otherwise. Either value becomes the palette type for
                // findMapStyle.
                val colorMode = if (useNightChannel) {
                    preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    preferences.getInt("pref_user_config_theme_night_channel", 0)
                } else {
                    preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    preferences.getInt("pref_user_config_theme_day_channel", 0)
                }
                val resolvedStyle = findMapStyle(colorMode, context, true)
                applyMapStyle(context, googleMap, resolvedStyle!!)
            } else {
                // When it is not night, the night-channel number is read here and the night
                // palette is looked up for it.
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                val mode = preferences.getInt("pref_user_config_theme_night_channel", 0)
                val resolvedStyle = findMapStyle(mode, context, false)
                applyMapStyle(context, googleMap, resolvedStyle!!)
            }
        }

        /**
         * Dims the view when the app theme's darkness agrees with isNightMode. A dark theme at
         * night gives 0.85, and a day theme by day gives 0.75. When the two disagree, full opacity
         * is restored. A null view is ignored.
         */
        @JvmStatic
        fun applyNightAlpha(context: Context, targetView: View?) {
            val alignmentMatch = if (!com.dradabex.extension.theme.ThemeHelper.isDayTheme() == isNightMode(context)) 1 else 0
            when (alignmentMatch) {
                1 -> {
                    if (targetView != null) {
                        val targetAlpha = if (!com.dradabex.extension.theme.ThemeHelper.isDayTheme()) 0.85f else 0.75f
                        targetView.alpha = targetAlpha
                    }
                }
                0 -> {
                    if (targetView != null) {
                        targetView.alpha = 1.0f
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Home takes precedence over work, and work over the POI kind, for both the flat
         * background shape and the icon. The two are combined by LayoutProvider2.composeIconBitmap
         * and loaded into the view through Glide.
         */
        @JvmStatic
        fun loadPoiIcon(context: Context, imageView: ImageView, isHome: Boolean, isWork: Boolean, kind: PoiType) {
            val shapeRes = when {
                isHome -> R.drawable.shape_poi_10_flat
                isWork -> R.drawable.shape_poi_11_flat
                else -> when (kind) {
                    PoiType.PARKING -> R.drawable.shape_poi_12_flat
                    PoiType.GAS -> R.drawable.shape_poi_13_flat
                    PoiType.RESTAURANTS -> R.drawable.shape_poi_14_flat
                    PoiType.COFFEE -> R.drawable.shape_poi_15_flat
                    PoiType.HOTELS -> R.drawable.shape_poi_16_flat
                    PoiType.GROCERIES -> R.drawable.shape_poi_17_flat
                    PoiType.HOSPITALS -> R.drawable.shape_poi_5_flat
                    PoiType.AIRPORTS -> R.drawable.shape_poi_4_flat
                    PoiType.PHARMACIES -> R.drawable.shape_poi_6_flat
                    PoiType.ATM -> R.drawable.shape_poi_2_flat
                    PoiType.MALLS -> R.drawable.shape_poi_3_flat
                    PoiType.CAR_WASH -> R.drawable.shape_poi_1_flat
                    PoiType.LIBRARIES -> R.drawable.shape_poi_7_flat
                    PoiType.MOVIES -> R.drawable.shape_poi_8_flat
                    PoiType.MUSEUMS -> R.drawable.shape_poi_9_flat
                    else -> R.drawable.shape_poi_18_flat
                }
            }
            val iconRes = when {
                isHome -> R.drawable.ic_poi_home_icon
                isWork -> R.drawable.ic_poi_work_icon
                else -> getPoiIconRes(context, kind)
            }
            val result = LayoutProvider2.composeIconBitmap(context, shapeRes, iconRes)
            com.bumptech.glide.Glide.with(context).`as`(Drawable::class.java).load(result).into(imageView)
        }

        /**
         * Picks one of four raw style resources on the option from two preferences, both
         * defaulting to true. With both off it uses the bare style, with labels off the no-labels
         * style, with landmarks off the no-landmarks style, and otherwise the full style.
         */
        @JvmStatic
        fun applyMapStyle(context: Context?, googleMap: com.google.android.gms.maps.GoogleMap, style: MapStyleOption) {
            val preferences = if (context != null) {
                try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            } else {
                DefaultPreferences.fallback
            }
            val showLabels = preferences.getBoolean("pref_user_loc_labels", true)
            val showLandmarks = if (context != null) {
                try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            } else {
                DefaultPreferences.fallback
            }.getBoolean("pref_user_loc_landmarks", true)
            val targetOption = when {
                !showLabels && !showLandmarks -> style.bareStyle
                !showLabels -> style.noLabelsStyle
                !showLandmarks -> style.noLandmarksStyle
                else -> style.fullStyle
            }
            val resolvedJson = com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(context!!, targetOption)
            googleMap.setMapStyle(resolvedJson)
        }

        /**
         * Shows a warning snackbar when no home or work is saved. Otherwise it delegates to
         * setDestinationToSaved with the same flag.
         */
        @JvmStatic
        fun goToSavedLocation(context: Context, isWork: Boolean) {
            if (!isWork) {
                val hasHome = hasSavedLocation(context, false)
                if (!hasHome) {
                    com.dradabex.provider.NotificationProvider.showMessage(context, context.getString(R.string.toast_no_home), SnackbarType.WARNING)
                } else {
                    setDestinationToSaved(context, false)
                }
            } else {
                val hasWork = hasSavedLocation(context, true)
                if (!hasWork) {
                    com.dradabex.provider.NotificationProvider.showMessage(context, context.getString(R.string.toast_no_work), SnackbarType.WARNING)
                } else {
                    setDestinationToSaved(context, true)
                }
            }
        }

        /**
         * Strips leading and trailing whitespace by moving two indices toward each other, so "  ab
         * " gives "ab". An all-whitespace or empty input gives an empty subsequence.
         */
        @JvmStatic
        fun trimSpanned(spanned: Spanned): CharSequence {
            var startIndex = 0
            var endIndex = spanned.length
            while (startIndex < endIndex && Character.isWhitespace(spanned[startIndex])) {
                startIndex++
            }
            while (endIndex > startIndex && Character.isWhitespace(spanned[endIndex - 1])) {
                endIndex--
            }
            return spanned.subSequence(startIndex, endIndex)
        }

        /**
         * Draws the POI shape at two thirds of its intrinsic size and centres the icon at one
         * third of its own size. A 90 px shape becomes 60. A 48 px icon becomes 16, spanning 22 to
         * 38.
         */
        @JvmStatic
        fun createPoiMarkerBitmap(activity: MainActivity, iconId: Int, poiType: PoiType?): Bitmap {
            val shape = activity.getDrawable(getPoiShapeRes(activity, poiType))!!
            val originalWidth = shape.intrinsicWidth
            val originalHeight = shape.intrinsicHeight
            val scaledWidth = (originalWidth / 1.5).toInt()
            val scaledHeight = (originalHeight / 1.5).toInt()
            shape.setBounds(0, 0, scaledWidth, scaledHeight)
            val icon = activity.getDrawable(iconId)!!
            val iconScaledWidth = icon.intrinsicWidth / 3
            val iconScaledHeight = icon.intrinsicHeight / 3
            val left = (scaledWidth - iconScaledWidth) / 2
            val top = (scaledHeight - iconScaledHeight) / 2
            val right = (iconScaledWidth + scaledWidth) / 2
            val bottom = (iconScaledHeight + scaledHeight) / 2
            icon.setBounds(left, top, right, bottom)
            val resultBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            shape.draw(canvas)
            icon.draw(canvas)
            return resultBitmap
        }

        /**
         * Replaces a marker with the car image only at PLATINUM tier or above, and only when the
         * car preference is on. The car is scaled to fit inside the source size with its aspect
         * kept and centred on a transparent canvas. For example, a 200x100 car in a 120x120 marker
         * scales by 0.6 to 120x60, offset 30 px down.
         */
        @JvmStatic
        fun applyCarMarker(activity: MainActivity, sourceBitmap: Bitmap): Bitmap {
            if (RewardTiers.getHighestClaimedTier(activity) < RewardTierBadge.PLATINUM) return sourceBitmap

            val actualPref = try { PreferenceHelper.defaultPrefs(activity) } catch (exception: Exception) { DefaultPreferences.fallback }
            val isCarEnabled = actualPref.getBoolean("pref_user_map_marker_car", false)
            if (!isCarEnabled) return sourceBitmap

            val bWidth = sourceBitmap.width
            val bHeight = sourceBitmap.height

            // The cache is matched only by width and height, so any source of the same size gets
            // the same cached car bitmap.
            if (carMarkerCache != null && !carMarkerCache!!.isRecycled && carMarkerCache!!.width == bWidth && carMarkerCache!!.height == bHeight) {
                return carMarkerCache!!
            }

            var carBitmap = carMarkerSource
            if (carBitmap == null || carBitmap.isRecycled) {
                // If decoding fails, the untouched source is returned, and no cache entry is
                // written.
                carBitmap = BitmapFactory.decodeResource(activity.applicationContext.resources, R.drawable.marker_car_top_down) ?: return sourceBitmap
                carMarkerSource = carBitmap
            }

            val widthRatio = bWidth.toFloat() / carBitmap!!.width.toFloat()
            val heightRatio = bHeight.toFloat() / carBitmap.height.toFloat()
            val scale = Math.min(widthRatio, heightRatio)

            // Each side is kept at least 1 px, because createScaledBitmap rejects zero sizes.
            val targetWidth = (carBitmap.width * scale).toInt().coerceAtLeast(1)
            val targetHeight = (carBitmap.height * scale).toInt().coerceAtLeast(1)

            val scaledCar = Bitmap.createScaledBitmap(carBitmap, targetWidth, targetHeight, true)
            val composed = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888)
            Canvas(composed).drawBitmap(scaledCar, (bWidth - targetWidth) / 2f, (bHeight - targetHeight) / 2f, null)

            carMarkerCache = composed
            return composed
        }

        /**
         * Geodesic route line with round caps. Joint type 2 is the round joint of the Maps SDK.
         * The z-index sets its stacking against other overlays.
         */
        @JvmStatic
        fun createPolyline(points: List<LatLng>, strokeColor: Int, strokeWidth: Float, zIndex: Float): com.google.android.gms.maps.model.PolylineOptions {
            val options = com.google.android.gms.maps.model.PolylineOptions()
            options.addAll(points)
            options.color(strokeColor)
            options.width(strokeWidth)
            options.startCap(com.google.android.gms.maps.model.RoundCap())
            options.endCap(com.google.android.gms.maps.model.RoundCap())
            options.jointType(2)
            options.geodesic(true)
            options.zIndex(zIndex)
            return options
        }
    
        /**
         * Opens the private (mode 0) preferences file whose name is a fixed prefix plus the given
         * package name.
         */
        @JvmStatic
        fun getBrowserSignInPrefs(activity: Context, packageName: String): SharedPreferences =
            activity.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$packageName",
                0
            )
    
        /**
         * Removes every current key through one editor. apply clears the in-memory values at once
         * and writes to disk in the background.
         */
        @JvmStatic
        fun clearPreferences(preferences: SharedPreferences) {
            val editor = preferences.edit()
            val allKeys = preferences.all.keys.iterator()
            while (allKeys.hasNext()) {
                editor.remove(allKeys.next())
            }
            editor.apply()
        }
    
        /**
         * Progress line drawn at z-index 2, using the border colour and width pair or the inner
         * pair. Unlike createPolyline it sets no caps or joints.
         */
        @JvmStatic
        fun createProgressPolyline(activity: Context, points: List<LatLng>, isBorder: Boolean): com.google.android.gms.maps.model.PolylineOptions {
            val colorRes = when (isBorder) {
                true -> R.color.map_polyline_progress_border
                false -> R.color.map_polyline_progress
            }
            val color = activity.getColor(colorRes)
            val dimenRes = when (isBorder) {
                true -> R.dimen.map_polyline_progress_out
                false -> R.dimen.map_polyline_progress_in
            }
            val width = activity.resources.getDimension(dimenRes)
            val options = com.google.android.gms.maps.model.PolylineOptions()
            options.addAll(points)
            options.color(color)
            options.width(width)
            options.geodesic(true)
            options.zIndex(2.0f)
            return options
        }
    
        /**
         * Scans the saved-locations JSON and records whether any entry is flagged home or any is
         * flagged work, then answers for the requested kind. An absent list answers false.
         */
        @JvmStatic
        fun hasSavedLocation(context: Context, isWork: Boolean): Boolean {
            var preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            val savedJson = preferences.getString("pref_user_saved_locations", null)
            val listType = SavedEntityListType().type
            val list = JsonHelper.fromJson(savedJson, listType) as ArrayList<SavedEntity>?
            var hasHome = false
            var hasWork = false
            if (list != null) {
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                val currentListJson = preferences.getString("pref_user_saved_locations", null)
                val currentListType = SavedEntityListType().type
                val currentList = JsonHelper.fromJson<ArrayList<SavedEntity>>(currentListJson, currentListType)!!
                if (!currentList.isEmpty()) {
                    for (entity in currentList) {
                        if (entity.getIsHome) hasHome = true
                        if (entity.getIsWork) hasWork = true
                    }
                }
            }
            return if (isWork) hasWork else hasHome
        }
    
        /**
         * True only when a destination is stored, the saved list is non-empty, and some home entry
         * (or work entry, when isWork is set) has the same place id. Every other path returns
         * false.
         */
        @JvmStatic
        fun isDestinationSaved(context: Context, isWork: Boolean): Boolean {
            var preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
            val destinationJson = preferences.getString("pref_app_map_destination", null)
            val destinationType = object : com.google.gson.reflect.TypeToken<DestinationEntity>() {}.type
            val destination = JsonHelper.fromJson(destinationJson, destinationType) as DestinationEntity?
            if (destination != null) {
                preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                val savedJson = preferences.getString("pref_user_saved_locations", null)
                val savedType = SavedEntityListType().type
                val savedList = JsonHelper.fromJson(savedJson, savedType) as ArrayList<SavedEntity>?
                if (savedList != null && !savedList.isEmpty()) {
                    preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    val currentDestinationJson = preferences.getString("pref_app_map_destination", null)
                    val currentDestinationType = object : com.google.gson.reflect.TypeToken<DestinationEntity>() {}.type
                    val currentDestination = JsonHelper.fromJson(currentDestinationJson, currentDestinationType) as DestinationEntity?
                    val destId = currentDestination?.placeId
                    preferences = try { PreferenceHelper.defaultPrefs(context) } catch (exception: Exception) { DefaultPreferences.fallback }
                    val listJson = preferences.getString("pref_user_saved_locations", null)
                    val listType = SavedEntityListType().type
                    val list = JsonHelper.fromJson<ArrayList<SavedEntity>>(listJson, listType)!!
                    val listIterator = list.iterator()
                    while (listIterator.hasNext()) {
                        val entity = listIterator.next()
                        if (!isWork && entity.getIsHome && entity.getPlaceId == destId) {
                            return true
                        }
                        if (isWork && entity.getIsWork && entity.getPlaceId == destId) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            return false
        }
    
        /**
         * Rasterizes the cap shape at its intrinsic size. The !! throws if the drawable is
         * missing.
         */
        @JvmStatic
        fun createCapBitmap(activity: MainActivity): Bitmap {
            val capDrawable = activity.getDrawable(R.drawable.shape_marker_cap)!!
            capDrawable.setBounds(0, 0, capDrawable.intrinsicWidth, capDrawable.intrinsicHeight)
            val capBitmap = Bitmap.createBitmap(capDrawable.intrinsicWidth, capDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            capDrawable.draw(Canvas(capBitmap))
            return capBitmap
        }
    
        /**
         * Resolves the edition once by matching the package name against each Edition and caches
         * it in Edition.current. Later calls return the cache without scanning. A package name
         * with no matching edition throws IllegalStateException.
         */
        @JvmStatic
        fun getBuildVariant(context: Context): Edition? {
            if (Edition.current == null) {
                val packageName = context.packageName
                var variant: Edition? = null
                val variants = Edition.values()
                val variantsIterator = variants.iterator()
                while (variantsIterator.hasNext()) {
                    val item = variantsIterator.next()
                    if (item.packageName == packageName) {
                        variant = item
                        break
                    }
                }
                if (variant == null) {
                    throw IllegalStateException("Unknown build variant with package: ${packageName}. Did you add a new variant? Update BuildVariant enum!")
                }
                Edition.current = variant
            }
            return Edition.current
        }
    
        /**
         * Finds the nearest open segment. When filtering, it first searches a window of step ±
         * maxRadius clamped to the list, and falls back to a full scan if the window finds
         * nothing. With 20 segments, step 3 and radius 5, the window is 0..8. The copy carries the
         * matched distance, and an empty list gives null.
         */
        @JvmStatic
        fun findNearestSegment(segments: List<SegmentEntity>, location: LatLng, step: Int, isFiltered: Boolean, maxRadius: Int): SegmentEntity? {
            if (segments.isNotEmpty()) {
                val maxIndex = segments.size
                val rawResult = if (!isFiltered) {
                    findClosestSegment(segments, location, 0 until maxIndex) ?: return null
                } else {
                    val rawStart = step - maxRadius
                    val start = if (rawStart < 0) 0 else rawStart
                    val rawEnd = step + maxRadius
                    val end = if (rawEnd > maxIndex - 1) maxIndex - 1 else rawEnd
                    findClosestSegment(segments, location, start..end)
                        ?: findClosestSegment(segments, location, 0 until maxIndex)
                        ?: return null
                }
                return (rawResult.first as SegmentEntity).copy(distance = (rawResult.second as Number).toDouble())
            }
            return null
        }
    
        /**
         * Walks the range inclusively in its own step direction and skips completed segments. It
         * keeps the smallest PolyUtil.distanceToLine result in metres. The strict comparison means
         * ties keep the earliest segment. It returns null when the range is empty or every segment
         * in it is completed.
         */
        @JvmStatic
        fun findClosestSegment(segments: List<SegmentEntity>, location: LatLng, range: IntRange): Pair<SegmentEntity, Double>? {
            var bestMatch: SegmentEntity? = null
            var shortestDistance = Double.MAX_VALUE
            var index = range.first
            val end = range.last
            val step = range.step
            // This guard keeps an empty progression, such as 5..2 with a positive step, from
            // reading any element.
            if ((step > 0 && index <= end) || (step < 0 && end <= index)) {
                while (true) {
                    val item = segments[index]
                    if (!item.completed) {
                        val dist = PolyUtil.distanceToLine(location, item.start, item.end)
                        if (dist < shortestDistance) {
                            shortestDistance = dist
                            bestMatch = item
                        }
                    }
                    // The loop stops on reaching the last element instead of stepping past it,
                    // which keeps index within the range.
                    if (index == end) break
                    index += step
                }
            }
            return bestMatch?.let {
                Pair(it, shortestDistance)
            }
        }
    
        /**
         * Exact, case-sensitive match on enum constant names. An unknown name returns null instead
         * of throwing, unlike valueOf.
         */
        @JvmStatic
        fun parseEnumByName(name: String): BackupCategory? {
            var pick: BackupCategory? = null
            val itemsList = BackupCategory.entries
            for (item in itemsList) {
                if (item.name == name) {
                    pick = item
                    break
                }
            }
            return pick
        }
    
        /**
         * Uses the border shade of the current pair at night and the fill shade by day, then
         * replaces the alpha byte. With alpha 90 the colour keeps its RGB at about 35% opacity.
         */
        @JvmStatic
        fun getTintedColor(context: Context, alpha: Int): Int {
            val pairIndex = getPolylinePairSetting(context)
            val isDarkTheme = isNightMode(context)
            val colorResId = if (isDarkTheme) getPolylineBorderColorRes(pairIndex) else getPolylineColorRes(pairIndex)
            val baseColor = context.getColor(colorResId)
            return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, alpha)
        }

        /**
         * Paints the pair-tinted outer dot and centres a shared-icon-coloured inner dot on it, on
         * a canvas the size of the outer drawable.
         */
        @JvmStatic
        fun createMapMarkerBitmap(context: Context): Bitmap {
            val fillColor = 255
            val tintColor = getTintedColor(context, fillColor)
            val outerMarker = context.getDrawable(R.drawable.shape_marker_map_out)!!
            outerMarker.mutate().setTint(tintColor)
            val outerWidth = outerMarker.intrinsicWidth
            val outerHeight = outerMarker.intrinsicHeight
            outerMarker.setBounds(0, 0, outerWidth, outerHeight)

            val innerMarker = context.getDrawable(R.drawable.shape_marker_map_in)!!
            innerMarker.mutate().setTint(context.getColor(R.color.shared_icon))
            val innerWidth = innerMarker.intrinsicWidth
            val innerHeight = innerMarker.intrinsicHeight
            
            val innerLeft = (outerWidth - innerWidth) / 2
            val innerTop = (outerHeight - innerHeight) / 2
            val innerRight = (innerWidth + outerWidth) / 2
            val innerBottom = (innerHeight + outerHeight) / 2
            innerMarker.setBounds(innerLeft, innerTop, innerRight, innerBottom)

            val composedMap = Bitmap.createBitmap(outerWidth, outerHeight, Bitmap.Config.ARGB_8888)
            val mapCanvas = Canvas(composedMap)
            outerMarker.draw(mapCanvas)
            innerMarker.draw(mapCanvas)
            return composedMap
        }

        /**
         * Always uses the dark background. It tints the icon with the pair's fill colour, which
         * does not depend on night mode, and shrinks it to 85%, centred. A 40 px icon on a 60 px
         * background becomes 34 px, spanning 13 to 47.
         */
        @JvmStatic
        fun createNavArrowBitmap(iconRes: Int, context: MainActivity): Bitmap {
            val polylinePref = getPolylinePairSetting(context)
            val polylineColorRes = getPolylineColorRes(polylinePref)
            val polylineColor = context.getColor(polylineColorRes)

            val markerBackground = context.getDrawable(R.drawable.shape_marker_nav_dark)!!
            val bgWidth = markerBackground.intrinsicWidth
            val bgHeight = markerBackground.intrinsicHeight
            markerBackground.setBounds(0, 0, bgWidth, bgHeight)

            val arrowIcon = context.getDrawable(iconRes)!!
            arrowIcon.mutate().setTint(polylineColor)
            val iconWidth = (arrowIcon.intrinsicWidth * 0.85f).toInt()
            val iconHeight = (arrowIcon.intrinsicHeight * 0.85f).toInt()
            
            val left = (bgWidth - iconWidth) / 2
            val top = (bgHeight - iconHeight) / 2
            val right = (iconWidth + bgWidth) / 2
            val bottom = (iconHeight + bgHeight) / 2
            arrowIcon.setBounds(left, top, right, bottom)

            val finalBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            markerBackground.draw(canvas)
            arrowIcon.draw(canvas)
            return finalBitmap
        }

        /**
         * Same layout as createNavArrowBitmap, but the background is passed in and the icon tint
         * comes from getTintedColor, so it follows night mode.
         */
        @JvmStatic
        fun composeMarkerBitmap(activity: MainActivity, bgResId: Int, iconResId: Int): Bitmap {
            val colorAlpha = 255
            val tintColor = getTintedColor(activity, colorAlpha)

            val mainBackground = activity.getDrawable(bgResId)!!
            val baseWidth = mainBackground.intrinsicWidth
            val baseHeight = mainBackground.intrinsicHeight
            mainBackground.setBounds(0, 0, baseWidth, baseHeight)

            val overlayIcon = activity.getDrawable(iconResId)!!
            overlayIcon.mutate().setTint(tintColor)
            val overlayWidth = (overlayIcon.intrinsicWidth * 0.85f).toInt()
            val overlayHeight = (overlayIcon.intrinsicHeight * 0.85f).toInt()

            val left = (baseWidth - overlayWidth) / 2
            val top = (baseHeight - overlayHeight) / 2
            val right = (overlayWidth + baseWidth) / 2
            val bottom = (overlayHeight + baseHeight) / 2
            overlayIcon.setBounds(left, top, right, bottom)

            val composedBitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888)
            val mapCanvas = Canvas(composedBitmap)
            mainBackground.draw(mapCanvas)
            overlayIcon.draw(mapCanvas)

            return composedBitmap
        }
    }
    /**
     * Sends an image-capture intent through ApplicationProvider.launchActivity, along with a
     * preferred package, the localized camera label and the front-camera flag.
     */
    fun openCamera(context: Context, openFrontCamera: Boolean) {
        com.dradabex.provider.ApplicationProvider.launchActivity(
            context,
            Intent("android.media.action.IMAGE_CAPTURE"),
            "net.sourceforge.opencamera",
            context.getText(R.string.apps_camera).toString(),
            openFrontCamera
        )
    }
}
