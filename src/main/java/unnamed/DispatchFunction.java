package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.dradabex.application.BasicEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import com.dradabex.provider.ApplicationProvider;

/**
 * Dispatches on kind to one of several callbacks; the meaning and type of arg1..arg4 depend
 * entirely on kind, so the casts in each case must match the caller that built it.
 */
public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object arg1, arg2, arg3, arg4;

    public DispatchFunction(Object a1, Object a2, Object a3, Object a4, int kind) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        Object a4 = this.arg4;
        Object a3 = this.arg3;
        Object a2 = this.arg2;
        Object a1 = this.arg1;
        switch (kind) {
            case 1: {
                SettingsState settingsState = (SettingsState) a2;
                Intent intent = (Intent) param;
                PreferenceHelper2 prefs = (PreferenceHelper2) a1;
                MutableState mapState = (MutableState) a4;
                MainActivity mainActivity = (MainActivity) a3;
                // Fails fast on a null intent; the intent content itself is not read.
                intent.getClass();
                int updateFixtureId = prefs.getFixtureUpdateId();
                // Only refreshes the map when the pending update targets the fixture this settings
                // state shows.
                if (updateFixtureId == settingsState.fixtureId) {
                    BasicEntity fixture = prefs.getBasicFixture(updateFixtureId);
                    if (fixture == null) {
                        // Falls back to the first built app entry when no stored fixture exists
                        // for the id.
                        fixture = (BasicEntity) CollectionsKt.first(ApplicationProvider.INSTANCE.loadBasicApps(mainActivity, true));
                    }
                    mapState.setValue(fixture);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String resId = (String) a1;
                Context context = (Context) a2;
                MutableState mapState = (MutableState) a3;
                String label = (String) a4;
                androidx.compose.foundation.lazy.LazyListScope ctx = (androidx.compose.foundation.lazy.LazyListScope) param;
                ctx.getClass();
                ComposeContentFunction firstItem = new ComposeContentFunction(2, resId, context);
                ctx.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(502712361, true, firstItem));
                ComposeContentFunction secondItem = new ComposeContentFunction(3, mapState, label);
                ctx.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(643262496, true, secondItem));
                return Unit.INSTANCE;
            }
            case 3: {
                DirectionOptionsFragment directionOptionsFragment = (DirectionOptionsFragment) a1;
                TextView textView = (TextView) a2;
                List options = (List) a3;
                PreferenceHelper3 preferenceHelper = (PreferenceHelper3) a4;
                int selected = (Integer) param;
                directionOptionsFragment.expandedState.setValue(Boolean.FALSE);
                // Index 1 selects the car marker; any other index stores false.
                boolean newFlag = selected == 1;
                textView.setText(((CharSequence) options.get(selected)));
                // Writes and broadcasts only when the choice differs from the stored flag,
                // avoiding redundant headline updates.
                if (newFlag != preferenceHelper.isMapMarkerCar()) {
                    // Starts from the shared default preferences and switches to the context
                    // preferences only if they can be obtained; a failure keeps the default.
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    if (preferenceHelper.context != null) {
                        try {
                            SharedPreferences pp = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(preferenceHelper.context);
                            pp.getClass();
                            sharedPreferences = pp;
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.getClass();
                    editor.putBoolean("pref_user_map_marker_car", newFlag);
                    editor.apply();
                    MainActivity hostActivity = (MainActivity) directionOptionsFragment.getContext();
                    hostActivity.getClass();
                    // The broadcast makes the location service refresh its headline with the new
                    // marker setting.
                    hostActivity.sendBroadcast(new Intent("com.dradabex.location.service.LOC_UPDATE_HEADLINE"));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                KeyStore companion = (KeyStore) a1;
                String packageName = (String) a2;
                String tag = (String) a3;
                StorageKey packageKey = (StorageKey) a4;
                PreferencesSnapshot mutablePreferences = (PreferencesSnapshot) param;
                companion.getClass();
                StorageKey before = KeyStore.countKey;
                StorageKey after = KeyStore.listKey;
                // The list key holds the last package recorded; an absent value reads as an empty
                // string.
                String append = (String) PreferenceDefaults.valueOr(mutablePreferences, after, "");
                // Same package as last time: only move it to this tag's set if it is currently
                // filed under a different tag.
                if ((append).equals(packageName)) {
                    StorageKey previous = KeyStore.findEntry(mutablePreferences, packageName);
                    if (previous != null && !previous.name.equals(tag)) {
                        StorageKey entry = KeyStore.findEntry(mutablePreferences, packageName);
                        if (entry != null) {
                            Object current = PreferenceDefaults.valueOr(mutablePreferences, entry, new HashSet());
                            Set to = new HashSet((Collection) current);
                            to.remove(packageName);
                            // An emptied set is removed outright rather than stored empty.
                            if (to.isEmpty()) {
                                mutablePreferences.ensureEditable();
                                mutablePreferences.entries.remove(entry);
                            } else {
                                mutablePreferences.put(entry, to);
                            }
                        }
                        Object hashSet = PreferenceDefaults.valueOr(mutablePreferences, packageKey, new HashSet());
                        Set entries = new HashSet((Collection) hashSet);
                        entries.add(packageName);
                        mutablePreferences.put(packageKey, entries);
                    }
                } else {
                    long longCount = (Long) PreferenceDefaults.valueOr(mutablePreferences, before, 0L);
                    // At the limit, drop the smallest stored value before adding the new one
                    if (longCount + 1 == 30L) {
                        StorageKey count = before;
                        long currentCount = (Long) PreferenceDefaults.valueOr(mutablePreferences, count, 0L);
                        String oldestKeyName = "";
                        Set oldestSet = new HashSet();
                        String oldest = null;
                        for (Map.Entry prefEntry : (Set<Map.Entry>) mutablePreferences.getEntries().entrySet()) {
                            Object obj = prefEntry.getValue();
                            if (obj instanceof Set) {
                                Set values = ((Set) prefEntry.getValue());
                                for (String candidate : ((Set<String>) values)) {
                                    // Smallest by String.compareTo, not by insertion time.
                                    if (oldest == null || oldest.compareTo(candidate) > 0) {
                                        oldest = candidate;
                                        oldestSet = values;
                                        oldestKeyName = ((StorageKey) prefEntry.getKey()).name;
                                    }
                                }
                            }
                        }
                        Set<String> remaining = new HashSet(oldestSet);
                        remaining.remove(oldest);
                        oldestKeyName.getClass();
                        // A fresh key with the same name is used to write back the reduced set.
                        StorageKey stringKey = new StorageKey(oldestKeyName);
                        mutablePreferences.put(stringKey, remaining);
                        longCount = currentCount - 1;
                        mutablePreferences.put(count, Long.valueOf(longCount));
                    }
                    Object stored = PreferenceDefaults.valueOr(mutablePreferences, packageKey, new HashSet());
                    Set updated = new HashSet((Collection) stored);
                    updated.add(packageName);
                    mutablePreferences.put(packageKey, updated);
                    StorageKey it = before;
                    // The count grows by one per new package and the list key records it as the
                    // latest.
                    mutablePreferences.put(it, longCount + 1);
                    mutablePreferences.put(after, packageName);
                }
                // Returns null rather than Unit, unlike the other branches.
                return null;
            }
            case 6: {
                float f = ((LocationSource) a1).zoom;
                BearingCalculator bearingCalculator = (BearingCalculator) a2;
                MutableFloatState floatStateHolder = (MutableFloatState) a4;
                MutableState mapStateFlow = (MutableState) a3;
                CameraPositionState cameraPositionState = (CameraPositionState) param;
                cameraPositionState.getClass();
                LatLng latLng = (LatLng) mapStateFlow.getValue();
                // The camera needs a location; a null value fails here instead of inside
                // CameraPosition.
                java.util.Objects.requireNonNull(latLng, "location must not be null.");
                float tilt = bearingCalculator.smoothedAngle;
                float bearing = floatStateHolder.getFloatValue();
                cameraPositionState.setPosition(new CameraPosition(latLng, f, tilt, bearing));
                return Unit.INSTANCE;
            }
            case 7: {
                ImmersiveMapFragment immersiveMapFragment = (ImmersiveMapFragment) a1;
                MutableDoubleState dimensionSource = (MutableDoubleState) a2;
                MutableDoubleState dimensionSource2 = (MutableDoubleState) a3;
                MutableFloatState floatStateHolder = (MutableFloatState) a4;
                long packed = ComposeInterop.packedIntSize(param);
                // The high 32 bits hold the first dimension and the low 32 bits the second; for
                // example packed 0x0000_0064_0000_00C8 gives 100 and 200.
                dimensionSource.setDoubleValue((int) (packed >> 32));
                dimensionSource2.setDoubleValue((int) (packed & 4294967295L));
                LayoutBindings layoutBindings = immersiveMapFragment.navBinding;
                layoutBindings.getClass();
                ((FrameLayout) layoutBindings.secondView).post(new DeferredTask(9, immersiveMapFragment, floatStateHolder));
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
