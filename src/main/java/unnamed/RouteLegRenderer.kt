/*
 * Draws one route leg on a NavigationRouteFragment's map. It fetches polyline data, stores the
 * points in the fragment, and draws an optional halo plus border and core polylines with an end
 * marker and caps. It then places a summary label and, after the last leg, sets up the
 * alternatives button. It also wraps FlowReader loads into results that carry a position, and runs
 * a repeating server discovery loop while its scope is active.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.Log
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import java.util.HashMap

	class RouteLegRenderer(
	private val fragment: NavigationRouteFragment,
	private val index: Int,
	private val flag: Boolean,
	private val entity: RouteLegEntity
) {
	suspend fun renderLeg() {
		// Points, main flag, leg count and label flag all come from this one result, and a result
		// that is not PolylineData throws ClassCastException.
		val uz = CoroutineLauncher.runOn(gt1.a, RoutingServerRequest(fragment, entity, index, null)) as PolylineData
		val c1 = uz.isMain
		val a2 = uz.points
		val f1 = uz.legCount
		val e1 = uz.skipLabel
		val f = fragment
		if (c1) {
			// For the main leg only, mainRoutePoints ends up holding just this leg's points: it is
			// created when null, otherwise cleared.
			val list = f.mainRoutePoints
			if (list == null) {
				f.mainRoutePoints = ArrayList()
			} else {
				list.clear()
			}
			f.mainRoutePoints?.addAll(a2)
			val i = f.routeOptionItem
			if (i != null && i.isEnabled()) {
				val i1 = f.routeOptionItem
				f.updateRouteOption(i1?.isChecked() ?: false)
			}
		}
		// Returns early when the host is not a MainActivity, after the points above were already
		// stored.
		val activity = f.getHostActivity() as? MainActivity ?: return
		val i = MapStyleHelper.getMapStyle(activity)
		val i1 = if (c1) MapStyleHelper.getBorderColorRes(i) else R.color.map_polyline_optional_border
		val i2 = if (c1) MapStyleHelper.getLineColorRes(i) else R.color.map_polyline_optional
		val color = activity.getColor(i1)
		val color1 = activity.getColor(i2)
		var f2 = MapStyleHelper.getLineWidth(activity, true)
		var f3 = MapStyleHelper.getLineWidth(activity, false)
		// Style 5 on the main leg adds a halo in the line colour at alpha 70, 1.9 times the base
		// width taken before the bump. For example, base 10 gives a halo of 19, a border of 11 and
		// a core of 1.15 times the thinner width.
		val i3 = c1 && MapStyleHelper.getMapStyle(activity) == 5
		val integer: Int? = if (i3) ColorHelper.withAlpha(color1, 70) else null
		val f4 = f2 * 1.9f
		if (i3) {
			f2 *= 1.1f
			f3 *= 1.15f
		}
		val f5: Float = if (c1) f1.toFloat() else 0.0f
		val z = !e1
		for (lng in a2) {
			// allRoutePoints is only appended to here, so it gathers points across legs, unlike
			// mainRoutePoints.
			f.allRoutePoints?.add(lng)
		}
		if (c1 && a2.isNotEmpty()) {
			// An OSM adapter gets a raw Bitmap for the end marker, while other adapters get the
			// icon from createEndMarker.
			val lng = ListHelper.lastItem(a2) as LatLng
			val x = f.getMapAdapter()
			val o3: Any? = if (x is OsmMapAdapter) {
				val drawable: Drawable = activity.getDrawable(R.drawable.ic_marker_icon)!!
				val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
				val canvas = Canvas(bitmap)
				drawable.setBounds(0, 0, canvas.width, canvas.height)
				drawable.draw(canvas)
				bitmap
			} else {
				MapStyleHelper.createEndMarker(activity, lng).icon
			}
			if (x != null) {
				MarkerHelper.addMarker(x, lng, null, o3)
			}
		}
		val x = f.getMapAdapter()
		// Only the main leg gets caps: a bitmap for OSM at both ends, or a MarkerCap for other
		// adapters.
		val sg: Pair2<Any?, Any?> = if (c1) {
			if (x is OsmMapAdapter) {
				val drawable: Drawable = activity.getDrawable(R.drawable.shape_marker_cap)!!
				drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
				val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
				drawable.draw(Canvas(bitmap))
				Pair2(bitmap, bitmap)
			} else {
				val drawable: Drawable = activity.getDrawable(R.drawable.shape_marker_cap)!!
				drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
				val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
				drawable.draw(Canvas(bitmap))
				val w = MarkerIconFactory.fromBitmap(bitmap)
				val kc = MarkerCap(w, 10.0f)
				Pair2(kc, kc)
			}
		} else {
			Pair2(null, null)
		}
		val a3 = sg.first as Parcelable?
		val b1 = sg.second as Parcelable?
		if (integer != null && x != null) {
			// Z-order: the main leg uses legCount and alternatives use 0; the halo sits 0.5 below,
			// clamped at 0. With legCount 3, the halo is at 2.5, the border at 3 and the core at
			// 5.
			val f6 = f5 - 0.5f
			x.addPolylineWithOptions(a2, integer, f4, true, if (f6 < 0.0f) 0.0f else f6, false, null, null)
		}
		// Only the border polyline is tagged with the leg index and kept in routePolylines.
		val o3: Any? = x?.addPolylineWithOptions(a2, color, f2, true, f5, z, null, null)
		x?.setPolylineTag(o3, index)
		x?.addPolylineWithOptions(a2, color1, f3, true, if (c1) 5.0f else f5 + 1.0f, false, a3, b1)
		if (o3 != null) {
			f.routePolylines?.add(o3)
		}
		if (!e1 && a2.isNotEmpty()) {
			val size1 = a2.size
			// The label's position along the line depends on the leg index
			val lng: LatLng = when (index) {
				0 -> a2[size1 / 2]
				// With 600 points, leg 1's label sits at point 150 and leg 2's at 450; with 300
				// points they sit at 100 and 200.
				1 -> if (size1 > 400) a2[150] else a2[size1 / 3]
				2 -> if (size1 > 400) a2[size1 - 150] else a2[(size1 / 1.5).toInt()]
				else -> a2[size1 / 2]
			}
			val bitmap = MapStyleHelper.createLabelBitmap(activity, RouteTextFormatter.format(activity, uz.summary).toString(), c1)
			var o4: Any? = bitmap
			if (f.getMapAdapter() !is OsmMapAdapter) {
				o4 = MarkerIconFactory.fromBitmap(bitmap)
			}
			val x1 = f.getMapAdapter()
			// The label marker is mapped to this leg's index when labelMarkers exists.
			val o5: Any? = if (x1 != null) MarkerHelper.addMarker(x1, lng, null, o4) else null
			if (o5 != null) {
				val map: HashMap<Any, Int>? = f.labelMarkers
				map?.put(o5, index)
			}
		}
		// Only the last leg shows the indicator (0) with listener 28 when there are several legs,
		// and otherwise hides it (8) with listener 27.
		if (index == f1 - 1) {
			val tk = f.binding
			if (f1 > 1) {
				tk.alternativesIndicator.setVisibility(0)
				(tk.alternativesButton as LinearLayout).setOnClickListener(NavigationClickListener(f, 28))
			} else {
				tk.alternativesIndicator.setVisibility(8)
				(tk.alternativesButton as LinearLayout).setOnClickListener(NavigationClickListener(f, 27))
			}
			if (e1 || flag) {
				f.onRoutesRendered(true)
			}
		}
	}

	
	/**
	 * Any Throwable from load becomes a LoadError whose position is fallbackIndex when flag is
	 * false, else the reader's current index; flag is echoed back.
	 */
	suspend fun loadFlag(reader: FlowReader, fallbackIndex: Int, flag: Boolean): Pair2<LoadResult, Boolean> {
		val result: LoadResult = try {
			reader.load(flag) as LoadResult
		} catch (e: Throwable) {
			val position = if (!flag) {
				fallbackIndex
			} else {
				(reader.getIndexSource().currentIndex() as Number).toInt()
			}
			LoadError(position, e)
		}
		return Pair2(result, flag)
	}

	/**
	 * Exceptions here propagate, and a null value gets hash 0.
	 */
	suspend fun loadLatest(reader: FlowReader, fallbackIndex: Int, flag: Boolean): LoadedEntry {
		val value = reader.loadLatest()
		val position = if (!flag) {
			fallbackIndex
		} else {
			(reader.getIndexSource().currentIndex() as Number).toInt()
		}
		return LoadedEntry(value, value?.hashCode() ?: 0, position)
	}
	
		/**
		 * When neither auto-connect nor manual discovery is on, it checks again every 5 s.
		 * Otherwise it runs one discovery bounded at 25 s, stops the helper, then waits
		 * discoveryInterval. An exception stops the helper and waits errorRetryDelayMs before
		 * retrying.
		 */
		suspend fun discoveryLoop(scope: WorkScope, service: ServerService) {
		while (WorkScopes.isActive(scope)) {
			try {
				val paused = service.autoConnector?.isEnabled() ?: false
				val enabled = paused || service.manualDiscoveryActive
				if (!enabled) {
					Log.d("ServerService", "Discovery paused - waiting for auto-connect or manual activation")
					Delays.delayMillis(5000L)
					continue
				}
				Log.d("ServerService", "Discovery cycle starting - auto-connect: $paused, manual: ${service.manualDiscoveryActive}")
				Timeouts.runWithTimeout(25000L, ServerDiscoveryTask(service, paused, null, 2))
				service.discoveryHelper?.stop()
				Delays.delayMillis((service.discoveryInterval.value as Number).toLong())
			} catch (e: Exception) {
				Log.e("ServerService", "Error in discovery cycle", e)
				service.discoveryHelper?.stop()
				Delays.delayMillis(service.errorRetryDelayMs)
			}
		}
	}

	}
