/*
 * Fragment that hosts an osmdroid MapView and forwards lifecycle events to it. onCreate sets up
 * the process-wide osmdroid configuration (stored preferences, user agent, tile cache location and
 * size) before any map exists, and onCreateView then builds the map and keeps it in mapView.
 * onPause and onResume pass through to the map, and onDestroyView detaches it and clears both
 * fields. Callers hand a callback to whenMapReady: it runs at once if the map already has a size,
 * otherwise it is stored in pendingCallback. onViewCreated later runs the stored callback, or
 * hands the wait to layout and attach listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;

// OsmMapFragment - Fragment wrapper for an OSM MapView
public final class OsmMapFragment extends BaseFragment3 {
    /**
     * Set in onCreateView and nulled in onDestroyView, so null means no map view currently exists.
     */
    public MapView mapView;
    /**
     * Holds at most one waiting callback; onViewCreated runs and clears it when the map is already
     * laid out, and onDestroyView drops it.
     */
    public UnaryFunction pendingCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("OsmMapFragment", "OsmMapFragment.onCreate() - Initializing OSM configuration");

        Context context = requireContext();

        // Configuration is a process-wide singleton, so these settings affect every MapView in the
        // app, not only this fragment's.
        IConfigurationProvider config = Configuration.getInstance();

        // Stored settings are loaded from the private "osmdroid" preferences first, so the setters
        // below override whatever was loaded.
        config.load(
                context,
                context.getSharedPreferences(
                        "osmdroid",
                        Context.MODE_PRIVATE
                )
        );

        // Tile servers receive the app's package name as the User-Agent.
        config.setUserAgentValue(context.getPackageName());

        File osmDir = new File(
                context.getCacheDir(),
                "osmdroid"
        );

        // The tile cache lives under the app cache directory, which Android may clear, so it is
        // created here if it is absent.
        if (!osmDir.exists()) {
            osmDir.mkdirs();
        }

        config.setOsmdroidBasePath(osmDir);
        config.setOsmdroidTileCache(
                new File(osmDir, "tiles")
        );

        // 100L * 1024 * 1024 = 104,857,600 bytes (100 MiB); the L keeps the product in long
        // arithmetic.
        config.setTileFileSystemCacheMaxBytes(
                100L * 1024 * 1024
        );

        // Trim target of 80 MiB (83,886,080 bytes), below the 100 MiB cap, so an oversized cache
        // is cut back with headroom rather than to exactly the cap.
        config.setTileFileSystemCacheTrimBytes(
                80L * 1024 * 1024
        );

        Log.d(
                "OsmMapFragment",
                "OSM cache directory: "
                        + config.getOsmdroidBasePath()
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.d("", "OsmMapFragment.onCreateView() - Creating MapView");
        Log.d("", "Container: " + container);
        Log.d("", "Container size: " + (container != null ? container.getWidth() : null) + "" + (container != null ? container.getHeight() : null));
        Log.d("", "Container parent: " + (container != null ? container.getParent() : null));

        // A fresh MapView is built on every view creation, replacing any one detached in
        // onDestroyView.
        MapView view = new MapView(requireContext());
        view.setTileSource(TileSourceFactory.MAPNIK);
        view.setMultiTouchControls(true);
        // Zoom is limited to levels 3 through 20, and the starting level 15 lies inside that
        // range.
        view.setMinZoomLevel(3.0);
        view.setMaxZoomLevel(20.0);
        view.getController().setZoom(15.0);

        LogHelper.log("OSM tile source set: ", view.getTileProvider().getTileSource().name(), "OsmMapFragment");

        this.mapView = view;

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("OsmMapFragment", "OsmMapFragment.onDestroyView() - Cleaning up");
        // onDetach releases the map's resources; clearing both fields afterwards means later
        // lifecycle calls see no map and a stored callback is not kept past the view.
        if (mapView != null) {
            mapView.onDetach();
        }
        mapView = null;
        pendingCallback = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("OsmMapFragment", "OsmMapFragment.onPause() - Pausing MapView");
        // Guards the case where the fragment has no view, so mapView was never set or was already
        // cleared.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("OsmMapFragment", "OsmMapFragment.onResume() - Resuming MapView");
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("OsmMapFragment", "OsmMapFragment.onViewCreated() - View created");
        Log.d("OsmMapFragment", "View parent: " + view.getParent());
        Log.d("OsmMapFragment", "Parent size: " + (view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : null) + "" + (view.getParent() instanceof View ? ((View) view.getParent()).getHeight() : null));

        // Wait for layout to ensure MapView is attached to the window
        if (mapView != null) {
            // Check if already attached and laid out
            if (mapView.isAttachedToWindow() && mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                Log.d("OsmMapFragment", "MapView already attached with size " + mapView.getWidth() + "" + mapView.getHeight() + ", invoking callback");
                // Clearing the callback after the call means this path runs it only once.
                if (pendingCallback != null) {
                    pendingCallback.invoke(mapView);
                }
                pendingCallback = null;
            } else {
                Log.d("OsmMapFragment", "MapView not ready, waiting for attach and layout");
                // The callback stays in pendingCallback while a layout listener, given the map and
                // this fragment, and an attach-state listener are registered to wait.
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(mapView, this));
                mapView.addOnAttachStateChangeListener(new MapViewAttachListener(0));
            }
        }

        // Posting queues the action on the UI thread, so it runs after onViewCreated returns
        // rather than inside it.
        view.post(new PostedAction(this, 14));
    }

    // Callback helper for getMapAsync pattern
    public final void whenMapReady(UnaryFunction callback) {
        // Unlike onViewCreated, readiness here is judged by a nonzero size alone, without checking
        // window attachment.
        if (mapView != null) {
            if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                Log.d("OsmMapFragment", "getMapAsync - MapView ready with size " + mapView.getWidth() + "" + mapView.getHeight());
                callback.invoke(mapView);
            } else {
                Log.d("OsmMapFragment", "getMapAsync - MapView not ready, storing callback");
                // Only one callback is kept, so a second call before the map is ready replaces the
                // first.
                pendingCallback = callback;
            }
        } else {
            Log.d("OsmMapFragment", "getMapAsync - MapView null, storing callback");
            // Before onCreateView or after onDestroyView; onViewCreated picks this up on the next
            // view, unless onDestroyView clears it first.
            pendingCallback = callback;
        }
    }
}
