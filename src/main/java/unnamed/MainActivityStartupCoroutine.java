/*
 * Runs one of three startup steps for MainActivity as a Kotlin suspend lambda, chosen by stage.
 * Stage 0 posts the first-run notices unless a restart is pending. Stage 1 starts the service
 * providers, the Spotify service, the media loader and the weather refresh. Any other stage works
 * out the user's region. Each call to invoke builds a fresh instance of the same stage through
 * create and runs invokeSuspend on it with Unit. Only the region stage yields a useful value; the
 * other two end with Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.extension.preference.WeatherPrefs;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.provider.BubbleProvider;
import com.dradabex.provider.InfoProvider;
import com.dradabex.provider.InsightProvider;
import com.dradabex.provider.NetworkProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.provider.WeatherProvider;
import com.dradabex.service.player.spotify.SpotifyService;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Selects the step: 0, 1, or any other value for the region lookup. create copies it into each
     * new instance.
     */
    public final int stage;

    public MainActivityStartupCoroutine(MainActivity activity, Continuation continuation2, int stage) {
        super(2, continuation2);
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        // Stages 0 and 1 discard invokeSuspend's return value and give Unit; only the region stage
        // passes its LocaleOption back to the caller.
        switch (i) {
            case 0:
                ((MainActivityStartupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MainActivityStartupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                return ((MainActivityStartupCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MainActivity mainActivity = this.activity;
        switch (this.stage) {
            case 0:
                return new MainActivityStartupCoroutine(mainActivity, continuation2, 0);
            case 1:
                return new MainActivityStartupCoroutine(mainActivity, continuation2, 1);
        }
        return new MainActivityStartupCoroutine(mainActivity, continuation2, 2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LocaleOption region = null;
        switch (this.stage) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                ConfigPrefs unitPreferences = mainActivity.unitPreferences;
                unitPreferences.getClass();
                Context context = unitPreferences.context;
                // Falls back to DefaultPreferences.fallback when the config has no context, or
                // when opening the default preferences throws, so the flag read below still has a
                // source.
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        SharedPreferences preferences = PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception ignored) {
                    }
                }
                // A missing key reads as false, so the three notices are sent unless a restart has
                // been flagged as pending.
                if (!sharedPreferences.getBoolean("pref_app_config_need_restart", false)) {
                    NotificationProvider.INSTANCE.notifyApp(mainActivity, NotifyAppType.WHAT_IS_NEW);
                    NotificationProvider.INSTANCE.notifyApp(mainActivity, NotifyAppType.NOTIFICATION_OPTIONS);
                    NotificationProvider.INSTANCE.notifyApp(mainActivity, NotifyAppType.WELCOME);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                Context context2 = this.activity;
                // The Spotify state (its named twin SpotifyService): client, playlist, receiver, auto-play.
                SpotifyService.INSTANCE.initSpotifyService(context2);
                // Each provider starts and binds its service with the connection its destroyService unbinds.
                NetworkProvider.INSTANCE.sendServiceRequest(context2);
                WeatherProvider.INSTANCE.sendServiceRequest(context2);
                // The weather's refresh (ContinuationTask case 10): each minute until a reading is stored, then every five.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ContinuationTask(new WeatherPrefs(context2), this.activity, 10));
                InfoProvider.INSTANCE.sendServiceRequest(context2);
                // An IllegalStateException from the bubble provider is swallowed, so the insight
                // provider and the media loader still start after it.
                try {
                    BubbleProvider.INSTANCE.sendServiceRequest(context2);
                } catch (IllegalStateException ignored) {
                }
                InsightProvider.INSTANCE.sendServiceRequest(context2);
                // The media library's loader and the player service (the audio page's taps play there).
                com.dradabex.provider.MediaProvider.INSTANCE.initLoader(context2);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Context context4 = this.activity;
                try {
                    boolean hasFineLocation = ContextCompat.checkSelfPermission(context4, "android.permission.ACCESS_FINE_LOCATION") == 0;
                    boolean hasCoarseLocation = ContextCompat.checkSelfPermission(context4, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                    // Without fine or coarse location permission no location is read, and the
                    // region comes from the device locale instead.
                    if (hasFineLocation || hasCoarseLocation) {
                        Object systemService = context4.getSystemService("location");
                        systemService.getClass();
                        LocationManager locationManager = (LocationManager) systemService;
                        Iterable providers = CollectionsKt.listOf(new String[]{"gps", "network"});
                        ArrayList locations = new ArrayList<>();
                        // Each provider's last fix is requested separately. A provider that throws
                        // or has no fix is skipped rather than ending the search.
                        for (String provider : (Iterable<String>) providers) {
                            Location lastKnownLocation = null;
                            try {
                                lastKnownLocation = locationManager.getLastKnownLocation(provider);
                            } catch (Exception ignored) {
                            }
                            if (lastKnownLocation != null) {
                                locations.add(lastKnownLocation);
                            }
                        }
                        Object latest = null;
                        // Keeps the fix with the largest getTime; a tie keeps the earlier one, so
                        // gps wins over network. Example: gps at 1000 ms and network at 2000 ms
                        // picks the network fix. With no fixes, latest stays null.
                        Iterator it = locations.iterator();
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (it.hasNext()) {
                                long time = ((Location) next).getTime();
                                do {
                                    Object next2 = it.next();
                                    long time2 = ((Location) next2).getTime();
                                    if (time < time2) {
                                        next = next2;
                                        time = time2;
                                    }
                                } while (it.hasNext());
                            }
                            latest = next;
                        }
                        Location location = (Location) latest;
                        if (location != null) {
                            // The reverse-geocoding call asks for at most one English result and
                            // blocks until it returns. Any exception from it, or from the steps
                            // above, is caught below and leads to the locale fallback.
                            List<Address> fromLocation = new Geocoder(context4, Locale.ENGLISH).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            Address address;
                            String countryCode;
                            if (fromLocation != null && (address = (Address) CollectionsKt.firstOrNull(fromLocation)) != null) {
                                countryCode = address.getCountryCode();
                            } else {
                                countryCode = null;
                            }
                            // A null or blank country code leaves region null, so the locale
                            // fallback applies.
                            if (countryCode != null && !StringsKt.isBlank(countryCode)) {
                                region = LocaleOption.fromCountry(countryCode);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Falls back to the default locale's country, or to ENGLISH_NORTH_AMERICA when
                // that country is blank, as it is for a language-only locale.
                if (region == null) {
                    String country = Locale.getDefault().getCountry();
                    country.getClass();
                    region = !StringsKt.isBlank(country) ? LocaleOption.fromCountry(country) : LocaleOption.ENGLISH_NORTH_AMERICA;
                }
                // The chosen region is stored in LocaleOption.cachedRegion as well as returned,
                // replacing any earlier value.
                LocaleOption.cachedRegion = region;
                return region;
            }
        }
    }
}
