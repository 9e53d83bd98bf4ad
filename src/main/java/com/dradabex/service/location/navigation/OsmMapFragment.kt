/*
 * Hosts an osmdroid MapView built in code and hands it to callers once it has a real size.
 * onCreate sets the process-wide osmdroid Configuration: preferences, user agent and a cache tree
 * under the app cache directory. This must happen before onCreateView builds the MapView.
 * getMapAsync runs its callback at once when the map has a non-zero size. Otherwise it keeps a
 * single pending callback, which onViewCreated delivers once the map has been laid out and then
 * clears, so it runs no more than once. The resume and pause events are forwarded to the MapView,
 * and onDestroyView detaches it and drops both references.
 */
package com.dradabex.service.location.navigation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import java.io.File
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView

/**
 * OsmMapFragment - Lightweight wrapper for OSMDroid MapView
 * 
 * Features:
 * - Wraps org.osmdroid.views.MapView
 * - Provides getMapAsync() similar to Google Maps SupportMapFragment
 * 
 * Usage in code:
 * osmMapFragment.getMapAsync { map -> mapReference = map }
 */
class OsmMapFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the fragment's view
     * lifecycle.
     */
    var mapView: MapView? = null
    /**
     * Holds at most one waiting callback; it is set to null after it runs or when the view is
     * destroyed.
     */
    private var mapReadyCallback: ((MapView) -> Unit)? = null

    companion object {
        fun newInstance() = OsmMapFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        Log.d("OsmMapFragment", "OsmMapFragment.onCreate() - Initializing OSM configuration")
        
        // Initialize OSM configuration
        val ctx = requireContext()
        
        // Configuration is a singleton, so these settings apply to every MapView in the process,
        // not only this one.
        Configuration.getInstance().apply {
            // Load shared preferences
            load(ctx, ctx.getSharedPreferences("osmdroid", 0))
            
            // Set user agent
            userAgentValue = ctx.packageName
            
            // Use proper directory structure
            val osmdroidDir = File(ctx.cacheDir, "osmdroid")
            if (!osmdroidDir.exists()) {
                osmdroidDir.mkdirs()
            }
            
            // Set cache directories
            osmdroidBasePath = osmdroidDir
            // Tiles are cached in a tiles subfolder of the osmdroid base directory.
            osmdroidTileCache = File(osmdroidDir, "tiles")
            
            // Configure cache size (100MB)
            tileFileSystemCacheMaxBytes = 100L * 1024 * 1024
            // Limits of 100 MiB (104,857,600 bytes) and 80 MiB (83,886,080 bytes): once the tile
            // cache grows past the first, osmdroid trims it back toward the second.
            tileFileSystemCacheTrimBytes = 80L * 1024 * 1024
            
            Log.d("OsmMapFragment", "OSM cache directory: ${osmdroidBasePath}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("OSM", "OsmMapFragment.onCreateView() - Creating MapView")
        Log.d("OSM", "Container: $container")
        Log.d("OSM", "Container size: ${container?.width}x${container?.height}")
        Log.d("OSM", "Container parent: ${container?.parent}")
        
        // Create and configure MapView programmatically
        mapView = MapView(requireContext()).apply {
            // Set tile source (OpenStreetMap's default tile server)
            setTileSource(TileSourceFactory.MAPNIK)
            
            // Enable multi-touch gestures (pinch-to-zoom)
            setMultiTouchControls(true)
            
            // Set zoom levels
            minZoomLevel = 3.0
            // The default zoom of 15 lies inside the allowed range of 3 to 20.
            maxZoomLevel = 20.0
            
            // Set default zoom
            controller.setZoom(15.0)
            
            Log.d("OsmMapFragment", "OSM tile source set: ${tileProvider.tileSource.name()}")
        }
        
        // The MapView itself is the fragment's root view, so the view in onViewCreated is this
        // map, and its parent is the container.
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        Log.d("OsmMapFragment", "OsmMapFragment.onViewCreated() - View created")
        Log.d("OsmMapFragment", "View parent: ${view.parent}")
        Log.d("OsmMapFragment", "Parent size: ${(view.parent as? View)?.width}x${(view.parent as? View)?.height}")
        
        // If map is already attached, setup immediately
        mapView?.let { map ->
            if (map.isAttachedToWindow && map.width > 0 && map.height > 0) {
                Log.d("OsmMapFragment", "MapView already attached with size ${map.width}x${map.height}, invoking callback")
                // The callback is cleared after it runs, so a later layout or getMapAsync call
                // does not repeat it.
                mapReadyCallback?.invoke(map)
                mapReadyCallback = null
            } else {
                Log.d("OsmMapFragment", "MapView not ready, waiting for attach and layout")
                // A global layout fires on every layout pass; this listener acts only on the first
                // pass where the width and height are both above zero.
                map.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (map.width > 0 && map.height > 0) {
                            Log.d("OsmMapFragment", "MapView layout complete: ${map.width}x${map.height}, invoking callback")
                            // The listener removes itself before invoking the callback, so a
                            // layout triggered by that callback does not run this block again.
                            map.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            // Force MapView visibility and size
                            map.visibility = View.VISIBLE
                            map.requestLayout()
                            map.invalidate()

                            mapReadyCallback?.invoke(map)
                            mapReadyCallback = null
                        }
                    }
                })
                
                // Also listen for attach state change
                map.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    // The attach listeners only log; they do not deliver the callback.
                    override fun onViewAttachedToWindow(v: View) {
                        Log.d("OsmMapFragment", "MapView attached to window")
                    }
                    
                    override fun onViewDetachedFromWindow(v: View) {
                        Log.d("OsmMapFragment", "MapView detached from window")
                    }
                })
            }
        }

        // Force refresh of MapView
        view.post {
            // post waits until the view is in its parent, then forces a visible state and a fresh
            // layout and draw.
            mapView?.let { map ->
                map.visibility = View.VISIBLE
                map.requestLayout()
                map.invalidate()
                
                // Add delayed refresh as well
                map.postDelayed({
                    // A second redraw 100 ms later covers a size that settles only after the first
                    // layout pass.
                    Log.d("OSM", "Delayed refresh - MapView size: ${map.width}x${map.height}")
                    map.invalidate()
                }, 100)
            }
        }
    }

    /**
     * Get async callback when MapView is ready
     * Similar to Google Maps SupportMapFragment.getMapAsync()
     */
    fun getMapAsync(callback: (MapView) -> Unit) {
        // A map with zero width or height counts as not ready; the callback waits for the layout
        // listener registered in onViewCreated.
        mapView?.let { map ->
            if (map.width > 0 && map.height > 0) {
                Log.d("OsmMapFragment", "getMapAsync - MapView ready with size ${map.width}x${map.height}")
                callback(map)
            } else {
                Log.d("OsmMapFragment", "getMapAsync - MapView not ready, storing callback")
                // Only one callback is kept, so a second call made before the map is ready
                // replaces the first.
                mapReadyCallback = callback
            }
        } ?: run {
            // A call made before onCreateView, or after onDestroyView, just stores the callback
            // for the next view.
            Log.d("OsmMapFragment", "getMapAsync - MapView null, storing callback")
            mapReadyCallback = callback
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("OsmMapFragment", "OsmMapFragment.onResume() - Resuming MapView")
        // The MapView receives resume and pause together with the fragment, keeping its tile
        // loading in step with the fragment.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("OsmMapFragment", "OsmMapFragment.onPause() - Pausing MapView")
        mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("OsmMapFragment", "OsmMapFragment.onDestroyView() - Cleaning up")
        
        // onDetach is osmdroid's own cleanup for the MapView; the references are cleared
        // afterwards so a later getMapAsync waits for a new view.
        mapView?.let { map ->
            // OSMDroid cleanup
            map.onDetach()
        }
        
        mapView = null
        mapReadyCallback = null
    }
}
