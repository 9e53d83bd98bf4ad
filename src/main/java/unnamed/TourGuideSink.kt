/*
 * Collects flows for NavigationRouteFragment, and kind picks how each value is handled: a
 * tour-guide trigger, route lists, an audio mode, a speaking flag or story text. A tour event is
 * logged, recorded and shown by the guide animation. If guidance is active, the story dispatcher
 * is asked to speak about the POI. A landmark marker is then placed on the map, and a job launched
 * on the view lifecycle scope expires it. The other kinds update route options, the audio-mode
 * icon and voice setting, the guide's speaking state and marker, or the story text view. Each kind
 * casts the value to the type it expects.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Locale

class TourGuideSink(private val fragment: NavigationRouteFragment, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Handles kind 0. highlightPoi runs after the guidance branch, so the marker is placed even
     * when guidance is suppressed or the dispatcher is null.
     */
    suspend fun handleTourEvent(tourEvent: TourEvent) {
        val poi = tourEvent.poi
        val side = tourEvent.side
        val dist = poi.distance
        Log.d(
            "NavigationRouteFragment",
            "Tour Guide: trigger event received — '${poi.name}' on $side (${String.format("%.1f", dist)}m away)"
        )
        TourEventLog.record(tourEvent)
        val guideAnimationHolder = fragment.guideAnimationHolder
        if (guideAnimationHolder != null) {
            guideAnimationHolder.show()
        }
        val poiId = poi.id
        val name = poi.name
        val description = poi.description
        // Lowercased with Locale.ROOT, so the side string sent to the dispatcher does not change
        // with the device locale.
        val str3 = side.name.lowercase(Locale.ROOT)
        Log.d(
            "NavigationRouteFragment",
            "Tour Guide: fetchAndSpeak → poiId=" + poiId + ", name='" + name + "', side='" + str3 + "', audioMode=" + fragment.navigationCallback?.stateHolder?.state?.value?.label
        )
        if (!fragment.isGuidanceActive()) {
            Log.d(
                "NavigationRouteFragment",
                "Tour Guide suppressed — skipping LLM call, mode: " + fragment.navigationCallback?.stateHolder?.state?.value?.label
            )
        } else {
            val dispatcher = fragment.storyDispatcher
            if (dispatcher == null) {
                Log.e("NavigationRouteFragment", "Tour Guide: story dispatcher is null — story will not be spoken!")
            } else {
                dispatcher.fetchAndSpeak(poiId, name, description, str3)
            }
        }
        highlightPoi(tourEvent.poi)
    }

    /**
     * Returns early without touching any existing marker when the fragment is detached or has no
     * map controller or context. Otherwise it replaces the previous tour marker.
     */
    private fun highlightPoi(poi: PoiItem) {
        val lat = poi.latitude
        val lng = poi.longitude
        val name = poi.name
        if (!fragment.isAdded) {
            return
        }
        val mapView = fragment.getMapController() ?: return
        val context = fragment.context ?: return
        fragment.removeTourGuideMarker()
        // Draws the landmark drawable into an ARGB_8888 bitmap at its intrinsic size; bounds equal
        // to the canvas make it fill the whole bitmap.
        val drawableRes = context.getDrawable(R.drawable.ic_marker_landmark)!!
        val bitmap = Bitmap.createBitmap(
            drawableRes.getIntrinsicWidth(),
            drawableRes.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawableRes.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawableRes.draw(canvas)
        // The OSM map takes the plain bitmap, other maps need a descriptor.
        val anyHandle = if (mapView is OsmMapAdapter) bitmap else BitmapDescriptorHelper.fromBitmap(bitmap)
        fragment.tourGuideMarker = addMarker(mapView, LatLng(lat, lng), name, anyHandle)
        Log.d(
            "NavigationRouteFragment",
            "Tour Guide: highlight marker placed at (" + lat + ", " + lng + ") for '" + name + "'"
        )
        // The expiry job lives in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; its handle is kept on the fragment.
        fragment.tourGuideHighlightJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.expireTourGuideMarker(name)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleTourEvent(value as TourEvent)
            1 -> {
                val routes = value as List<*>
                val nsm = fragment.navSession
                // Route options appear only for a session that has started and is not finished.
                // navSession is read again, and a null second read counts as not finished.
                if (nsm != null && nsm.isStarted()) {
                    val nsm1 = fragment.navSession
                    if (nsm1 == null || !nsm1.isFinished()) {
                        NavigationRouteFragment.showRouteOptions(fragment, routes)
                    }
                }
            }
            2 -> {
                val mode = value as AudioMode
                val a2 = fragment.activity as? MainActivity
                if (a2 != null) {
                    a2.showAudioModeMessage(NavigationRouteFragment.audioModeMessage(mode))
                }
                fragment.arrivalBinding!!.audioModeIcon?.setImageResource(mode.iconRes)
                // Voice stays on for ALL_ON and NAV_ONLY and is switched off for every other mode.
                var showArrival = true
                if (mode != AudioMode.ALL_ON) {
                    showArrival = mode == AudioMode.NAV_ONLY
                }
                val nsm2 = fragment.navSession
                if (nsm2 != null) {
                    nsm2.setVoiceEnabled(showArrival)
                }
            }
            3 -> {
                val active = value as Boolean
                val guideAnimationHolder = fragment.guideAnimationHolder
                if (guideAnimationHolder != null) {
                    guideAnimationHolder.setSpeaking(active)
                }
                // The tour marker is also removed as soon as speaking stops, not only when it
                // expires.
                if (!active) {
                    fragment.removeTourGuideMarker()
                }
            }
            else -> {
                // Any kind outside 0–3 treats the value as story text; an empty string leaves the
                // current text unchanged.
                val story = value as String
                if (story.isNotEmpty()) {
                    val guideAnimationHolder = fragment.guideAnimationHolder
                    if (guideAnimationHolder != null) {
                        val tv = guideAnimationHolder.storyTextView as TextView?
                        if (tv != null) {
                            tv.text = story
                        }
                    }
                }
            }
        }
    }
}
