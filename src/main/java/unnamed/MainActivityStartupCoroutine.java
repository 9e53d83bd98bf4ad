package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.dradabex.R;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.service.bubble.BubbleService;
import com.dradabex.service.info.InfoService;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.server.ServerService;
import com.dradabex.service.weather.WeatherService;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MainActivityStartupCoroutine extends SuspendLambda implements TwoArgCallback {
    public final MainActivity activity;
    public final int stage;

    public MainActivityStartupCoroutine(MainActivity activity, Continuation2 continuation2, int stage) {
        this.stage = stage;
        this.activity = activity;
        super(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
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
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i = this.stage;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return new MainActivityStartupCoroutine(mainActivity, continuation2, 0);
            case 1:
                return new MainActivityStartupCoroutine(mainActivity, continuation2, 1);
        }
        return new MainActivityStartupCoroutine(mainActivity, continuation2, 2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LanguageRegion region = null;
        switch (this.stage) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                UnitPreferences unitPreferences = mainActivity.unitPreferences;
                unitPreferences.getClass();
                Context context = unitPreferences.context;
                SharedPreferences sharedPreferences = DefaultPreferences.FALLBACK;
                if (context != null) {
                    try {
                        SharedPreferences preferences = PreferencesProvider.get(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception ignored) {
                    }
                }
                if (!sharedPreferences.getBoolean("pref_app_config_need_restart", false)) {
                    AppNotifyHelper.show(mainActivity, NotifyAppType.WHAT_IS_NEW, null);
                    AppNotifyHelper.show(mainActivity, NotifyAppType.NOTIFICATION_OPTIONS, null);
                    AppNotifyHelper.show(mainActivity, NotifyAppType.WELCOME, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                String previousClientId = LocalPlaybackState.clientId;
                Context context2 = this.activity;
                LocalPlaybackState.appContext = context2.getApplicationContext();
                String string = context2.getString(R.string.spotify_client_id);
                string.getClass();
                LocalPlaybackState.clientId = string;
                String string2 = context2.getString(R.string.spotify_redirect_url);
                string2.getClass();
                LocalPlaybackState.redirectUrl = string2;
                SharedPreferences sharedPreferences2 = DefaultPreferences.FALLBACK;
                SharedPreferences playlistPreferences;
                try {
                    playlistPreferences = PreferencesProvider.get(context2);
                    playlistPreferences.getClass();
                } catch (Exception ignored) {
                    playlistPreferences = sharedPreferences2;
                }
                String string3 = playlistPreferences.getString("pref_app_media_spotify_playlist", null);
                if (string3 == null) {
                    string3 = context2.getString(R.string.spotify_default_playlist);
                    string3.getClass();
                }
                LocalPlaybackState.playlist = string3;
                String string4 = context2.getString(R.string.common_connect);
                string4.getClass();
                LocalPlaybackState.connectLabel = string4;
                String clientId = LocalPlaybackState.clientId;
                String redirectUrl = LocalPlaybackState.redirectUrl;
                LocalPlaybackState.authSettings = new AuthSettings(clientId, redirectUrl, true);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.dradabex.service.player.TTS_START");
                intentFilter.addAction("com.dradabex.service.player.TTS_FINISHED");
                intentFilter.addAction("com.dradabex.service.player.GUIDE_TTS_START");
                intentFilter.addAction("com.dradabex.service.player.GUIDE_TTS_FINISHED");
                intentFilter.addAction("com.dradabex.location.service.LOC_SCREEN_ON");
                intentFilter.addAction("com.dradabex.location.service.LOC_SCREEN_OFF");
                FeatureFlagUtils.registerReceiver(context2, LocalPlaybackState.receiver, intentFilter);
                SharedPreferences autoPlayPreferences;
                try {
                    autoPlayPreferences = PreferencesProvider.get(context2);
                    autoPlayPreferences.getClass();
                } catch (Exception ignored) {
                    autoPlayPreferences = sharedPreferences2;
                }
                if (autoPlayPreferences.getBoolean("pref_user_media_auto_play", false)) {
                    SharedPreferences fixturePreferences = sharedPreferences2;
                    try {
                        SharedPreferences preferences = PreferencesProvider.get(context2);
                        preferences.getClass();
                        fixturePreferences = preferences;
                    } catch (Exception ignored) {
                    }
                    MediaInfo mediaInfo = MediaInfo.LOCAL_MEDIA;
                    switch (fixturePreferences.getInt("pref_user_media_fixture_type", 0)) {
                        case 1:
                            mediaInfo = MediaInfo.SPOTIFY;
                            break;
                        case 2:
                            mediaInfo = MediaInfo.NOTIFICATION;
                            break;
                        case 3:
                            mediaInfo = MediaInfo.NEWS;
                            break;
                        case 4:
                            mediaInfo = MediaInfo.RADIO;
                            break;
                    }
                    if (mediaInfo == MediaInfo.SPOTIFY) {
                        LocalPlaybackState.startPlayback(context2);
                    }
                }
                Intent intent = new Intent(context2, (Class<?>) ServerService.class);
                context2.startService(intent);
                context2.bindService(intent, kMacNode.connection, 1);
                Intent intent2 = new Intent(context2, (Class<?>) WeatherService.class);
                context2.startService(intent2);
                context2.bindService(intent2, WeatherConnection.connection, 1);
                Intent intent3 = new Intent(context2, (Class<?>) InfoService.class);
                context2.startService(intent3);
                context2.bindService(intent3, InfoConnection.connection, 1);
                try {
                    Intent intent4 = new Intent(context2, (Class<?>) BubbleService.class);
                    context2.startService(intent4);
                    context2.bindService(intent4, CoroutineExceptionBridge.connection, 1);
                } catch (IllegalStateException ignored) {
                }
                ArrayList arrayList = InsightHelper.insights;
                Intent intent5 = new Intent(context2, (Class<?>) InsightService.class);
                context2.startService(intent5);
                context2.bindService(intent5, InsightHelper.connection, 1);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Context context4 = this.activity;
                try {
                    boolean hasFineLocation = FallbackJobWork.checkPermission(context4, "android.permission.ACCESS_FINE_LOCATION") == 0;
                    boolean hasCoarseLocation = FallbackJobWork.checkPermission(context4, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                    if (hasFineLocation || hasCoarseLocation) {
                        Object systemService = context4.getSystemService("location");
                        systemService.getClass();
                        LocationManager locationManager = (LocationManager) systemService;
                        Iterable providers = ListFactory.listOf(new String[]{"gps", "network"});
                        ArrayList locations = new ArrayList<>();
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
                            List<Address> fromLocation = new Geocoder(context4, Locale.ENGLISH).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            Address address;
                            String countryCode;
                            if (fromLocation != null && (address = (Address) CollectionUtils.firstOrNull(fromLocation)) != null) {
                                countryCode = address.getCountryCode();
                            } else {
                                countryCode = null;
                            }
                            if (countryCode != null && !TextChecks.isBlank(countryCode)) {
                                region = RegionLocale.fromCountry(countryCode);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                if (region == null) {
                    String country = Locale.getDefault().getCountry();
                    country.getClass();
                    region = !TextChecks.isBlank(country) ? RegionLocale.fromCountry(country) : LanguageRegion.ENGLISH_NORTH_AMERICA;
                }
                RegionLocale.current = region;
                return region;
            }
        }
    }
}
