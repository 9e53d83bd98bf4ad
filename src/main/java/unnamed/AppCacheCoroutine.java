/*
 * Coroutine body for the settings data screen that decides which offline-map views are shown. It
 * reads the osm_supported flag from the private osm_regions_cache preferences. When the flag is
 * false, or when reading it or updating the views throws, all seven offline-map views are hidden.
 * When it is true, forceAscending chooses between showing the header with the inhibit card and
 * showing the header with the stored-maps card. create builds a fresh copy with the same fragment
 * and flag, and invoke runs that copy straight through invokeSuspend, which has no suspension
 * points.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.dradabex.data.appcache.AppCacheDatabase_Impl;
import com.dradabex.data.appcache.AppCacheEntity;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that updates the offline map settings views ({@code state} 2).
 */
public final class AppCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set to 2 by the only constructor; every switch on it has only a default branch, so the value
     * selects nothing.
     */
    public final int state;
    /**
     * When true and the region is supported, the inhibit card is shown instead of the stored-maps
     * card; the log text ties this case to Google Maps.
     */
    public final boolean forceAscending;
    /**
     * Holds the SettingDataFragment whose binding is updated; create and invokeSuspend cast it
     * back to that type.
     */
    public Object receiver;

    public AppCacheCoroutine(SettingDataFragment settingDataFragment, boolean forceAscending,
                      Continuation continuation2) {
        // Arity 2 matches the Function2 interface; the continuation is passed to the coroutine
        // base class.
        super(2, continuation2);
        this.state = 2;
        this.receiver = settingDataFragment;
        this.forceAscending = forceAscending;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        switch (this.state) {
            default:
                // The value argument is ignored, and the new instance copies only the fragment and
                // flag, so each run starts fresh.
                return new AppCacheCoroutine(
                        (SettingDataFragment) this.receiver, this.forceAscending, continuation2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.state) {
            default: {
                // invoke runs the new copy once with Unit and returns Unit whatever invokeSuspend
                // returns; with no suspension points, the view updates finish before invoke
                // returns.
                AppCacheCoroutine coroutine2 =
                        (AppCacheCoroutine) create(p1, (Continuation) p2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            default: {
                // Rethrows if the resume value carries a failure, before any view is touched.
                ResultKt.throwOnFailure(result);
                SettingDataFragment dataFragment = (SettingDataFragment) this.receiver;

                try {
                    // requireContext throws if the fragment is not attached to a context; the
                    // catch below then hides every offline-map view.
                    SharedPreferences regionCache =
                            dataFragment.requireContext().getSharedPreferences(
                                    "osm_regions_cache", Context.MODE_PRIVATE);
                    // A missing key reads as false, so a region that was never recorded counts as
                    // unsupported.
                    boolean regionSupported =
                            regionCache.getBoolean("osm_supported", false);

                    if (!regionSupported) {
                        // getClass on the binding throws if the binding is null, before any view
                        // is accessed.
                        dataFragment.binding.getClass();
                        dataFragment.binding.textOfflineMapsHeader.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapInhibit.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapStored.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.recyclerOfflineMaps.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.buttonRefreshMaps.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.progressStorage.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.textMapsStatus.setVisibility(View.GONE);
                        Log.d("SettingDataFragment",
                                "  Region NOT supported: hiding ALL offline map UI completely");
                        // Returns early so that neither of the visible layouts below is applied.
                        return Unit.INSTANCE;
                    }

                    if (this.forceAscending) {
                        dataFragment.binding.getClass();
                        dataFragment.binding.textOfflineMapsHeader.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapInhibit.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapStored.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.recyclerOfflineMaps.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.buttonRefreshMaps.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.progressStorage.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.textMapsStatus.setVisibility(View.GONE);
                        Log.d("SettingDataFragment",
                                "  Region supported + Google Maps: showing inhibit card");
                    } else {
                        // Only three views are changed here; the recycler, refresh button, storage
                        // progress and status text keep whatever visibility they already had.
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapInhibit.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.textOfflineMapsHeader.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.cardOfflineMapStored.setVisibility(View.VISIBLE);
                        Log.d("SettingDataFragment",
                                "  Region supported + OSM: showing offline map features");
                    }
                } catch (Exception priorException) {
                    // Any exception is logged with its stack trace and ends in the same all-hidden
                    // layout as an unsupported region.
                    Log.e("SettingDataFragment", "Error checking OSM region support: " +
                            priorException.getMessage(), priorException);

                    dataFragment.binding.getClass();
                    dataFragment.binding.textOfflineMapsHeader.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.cardOfflineMapInhibit.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.cardOfflineMapStored.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.recyclerOfflineMaps.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.buttonRefreshMaps.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.progressStorage.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.textMapsStatus.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
