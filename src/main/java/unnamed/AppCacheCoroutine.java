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
 * Coroutine body for three tasks, picked by {@code state}: loading the app cache list,
 * storing a switch value, and updating the offline map settings views.
 */
public final class AppCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int state;
    public final boolean forceAscending;
    public Object receiver;

    public AppCacheCoroutine(boolean forceAscending, Continuation continuation2) {
        super(2, continuation2);
        this.state = 1;
        this.forceAscending = forceAscending;
    }

    public AppCacheCoroutine(boolean forceAscending, PurchaseResponseListener purchaseResponseListener,
                      Continuation continuation2) {
        super(2, continuation2);
        this.state = 0;
        this.forceAscending = forceAscending;
        this.receiver = purchaseResponseListener;
    }

    public AppCacheCoroutine(SettingDataFragment settingDataFragment, boolean forceAscending,
                      Continuation continuation2) {
        super(2, continuation2);
        this.state = 2;
        this.receiver = settingDataFragment;
        this.forceAscending = forceAscending;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        switch (this.state) {
            case 0:
                return new AppCacheCoroutine(
                        this.forceAscending, (PurchaseResponseListener) this.receiver, continuation2);
            case 1: {
                AppCacheCoroutine coroutine =
                        new AppCacheCoroutine(this.forceAscending, continuation2);
                coroutine.receiver = value;
                return coroutine;
            }
            default:
                return new AppCacheCoroutine(
                        (SettingDataFragment) this.receiver, this.forceAscending, continuation2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.state) {
            case 0:
                AppCacheCoroutine coroutine0 =
                        (AppCacheCoroutine) create((CoroutineHost) p1, (Continuation) p2);
                Unit unit0 = Unit.INSTANCE;
                return coroutine0.invokeSuspend(unit0);
            case 1: {
                AppCacheCoroutine coroutine1 =
                        (AppCacheCoroutine) create((PreferenceHost) p1, (Continuation) p2);
                Unit unit1 = Unit.INSTANCE;
                coroutine1.invokeSuspend(unit1);
                return unit1;
            }
            default: {
                AppCacheCoroutine coroutine2 =
                        (AppCacheCoroutine) create((CoroutineHost) p1, (Continuation) p2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                RegexMatch repository = (RegexMatch) ((PurchaseResponseListener) this.receiver).cacheDao;
                if (this.forceAscending) {
                    repository.getClass();
                    SqlQuery sortedDescQuery = SqlQuery.acquire(
                            0, "SELECT * FROM app_cache ORDER BY appName DESC");
                    DatabaseHandle sortedDescDatabase = (AppCacheDatabase_Impl) repository.database;
                    sortedDescDatabase.assertNotMainThread();
                    Cursor sortedDescCursor = sortedDescDatabase.query(sortedDescQuery);
                    try {
                        int sortedDescPackageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedDescCursor, "packageName");
                        int sortedDescAppNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedDescCursor, "appName");
                        int sortedDescHasIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedDescCursor, "isSystemApp");
                        int sortedDescTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedDescCursor, "lastUpdated");
                        ArrayList<AppCacheEntity> sortedDescList =
                                new ArrayList<>(sortedDescCursor.getCount());
                        while (sortedDescCursor.moveToNext()) {
                            AppCacheEntity sortedDescEntity =
                                    new AppCacheEntity(
                                            sortedDescCursor.isNull(sortedDescPackageIndex)
                                                    ? null : sortedDescCursor.getString(sortedDescPackageIndex),
                                            sortedDescCursor.isNull(sortedDescAppNameIndex)
                                                    ? null : sortedDescCursor.getString(sortedDescAppNameIndex),
                                            (sortedDescCursor.getInt(sortedDescHasIndex) != 0),
                                            sortedDescCursor.getLong(sortedDescTimeIndex));
                            sortedDescList.add(sortedDescEntity);
                        }
                        return sortedDescList;
                    } finally {
                        sortedDescCursor.close();
                        sortedDescQuery.release();
                    }
                } else {
                    repository.getClass();
                    SqlQuery sortedAscQuery = SqlQuery.acquire(
                            0, "SELECT * FROM app_cache ORDER BY appName ASC");
                    DatabaseHandle sortedAscDatabase = (AppCacheDatabase_Impl) repository.database;
                    sortedAscDatabase.assertNotMainThread();
                    Cursor sortedAscCursor = sortedAscDatabase.query(sortedAscQuery);
                    try {
                        int sortedAscPackageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedAscCursor, "packageName");
                        int sortedAscAppNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedAscCursor, "appName");
                        int sortedAscHasIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedAscCursor, "isSystemApp");
                        int sortedAscTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(sortedAscCursor, "lastUpdated");
                        ArrayList<AppCacheEntity> sortedAscList =
                                new ArrayList<>(sortedAscCursor.getCount());
                        while (sortedAscCursor.moveToNext()) {
                            AppCacheEntity sortedAscEntity =
                                    new AppCacheEntity(
                                            sortedAscCursor.isNull(sortedAscPackageIndex)
                                                    ? null : sortedAscCursor.getString(sortedAscPackageIndex),
                                            sortedAscCursor.isNull(sortedAscAppNameIndex)
                                                    ? null : sortedAscCursor.getString(sortedAscAppNameIndex),
                                            (sortedAscCursor.getInt(sortedAscHasIndex) != 0),
                                            sortedAscCursor.getLong(sortedAscTimeIndex));
                            sortedAscList.add(sortedAscEntity);
                        }
                        return sortedAscList;
                    } finally {
                        sortedAscCursor.close();
                        sortedAscQuery.release();
                    }
                }
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                PreferenceHost thiz = (PreferenceHost) this.receiver;
                thiz.preferences.set(
                        PreferenceKeys.SWITCH_STATE, () -> Boolean.valueOf(this.forceAscending));
                Object unitResult = Unit.INSTANCE;
                return unitResult;
            }
            default: {
                ResultKt.throwOnFailure(result);
                SettingDataFragment dataFragment = (SettingDataFragment) this.receiver;

                try {
                    SharedPreferences regionCache =
                            dataFragment.requireContext().getSharedPreferences(
                                    "osm_regions_cache", Context.MODE_PRIVATE);
                    boolean regionSupported =
                            regionCache.getBoolean("osm_supported", false);

                    if (!regionSupported) {
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineMapSection.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.inhibitCard.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineFeaturesSection.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineRegionsRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineDownloadRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineStorageRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineUpdateRow.setVisibility(View.GONE);
                        Log.d("SettingDataFragment",
                                "  Region NOT supported: hiding ALL offline map UI completely");
                        return Unit.INSTANCE;
                    }

                    if (this.forceAscending) {
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineMapSection.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.inhibitCard.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineFeaturesSection.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineRegionsRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineDownloadRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineStorageRow.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineUpdateRow.setVisibility(View.GONE);
                        Log.d("SettingDataFragment",
                                "  Region supported + Google Maps: showing inhibit card");
                    } else {
                        dataFragment.binding.getClass();
                        dataFragment.binding.inhibitCard.setVisibility(View.GONE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineMapSection.setVisibility(View.VISIBLE);
                        dataFragment.binding.getClass();
                        dataFragment.binding.offlineFeaturesSection.setVisibility(View.VISIBLE);
                        Log.d("SettingDataFragment",
                                "  Region supported + OSM: showing offline map features");
                    }
                } catch (Exception priorException) {
                    Log.e("SettingDataFragment", "Error checking OSM region support: " +
                            priorException.getMessage(), priorException);

                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineMapSection.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.inhibitCard.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineFeaturesSection.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineRegionsRow.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineDownloadRow.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineStorageRow.setVisibility(View.GONE);
                    dataFragment.binding.getClass();
                    dataFragment.binding.offlineUpdateRow.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
