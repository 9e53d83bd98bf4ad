/*
 * Runs one of three background jobs chosen by switch_field, each ignoring its input except to
 * rethrow a failed resume value. Mode 0 pre-warms the map SDKs: Google Maps with a renderer picked
 * from a crash-loop counter in default preferences, then the osmdroid configuration. Mode 1
 * returns the supported OSM regions as a JSONArray. It tries a recent in-memory cache, then a
 * recent persisted cache, then an HTTP fetch, and falls back to stale persisted data or an empty
 * array. Any other mode returns an upper-case country code from the newest last-known location or
 * the default locale, also stored in PendingTask.detectedCountry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dradabex.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;

public final class MapSetupCoroutine extends SuspendLambda implements TwoArgCallback {
   /**
    * Selects the job: 0 pre-warms the maps, 1 loads the region list, and any other value detects
    * the country. create copies it into each new instance.
    */
   public final int switch_field;
   public final Context context;

    public MapSetupCoroutine(Context context, Continuation2 completion, int switch_field) {
        super(2, completion);
        this.switch_field = switch_field;
        this.context = context;

    }



    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Ignores value and builds a fresh instance with the same job; any mode other than 0 or 1
        // becomes 2, which runs the same default branch.
        Continuation2 spill_result = null;
        switch (this.switch_field)
        {
            case 0:
                spill_result = new MapSetupCoroutine(this.context , completion, 0);
                break;

            case 1:
                spill_result = new MapSetupCoroutine(this.context , completion, 1);
                break;

            default:
                spill_result = new MapSetupCoroutine(this.context , completion, 2);
                break;
        }

        return spill_result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Object spill_result = null;
        switch (this.switch_field){
            // Mode 0 discards invokeSuspend's return and answers Unit.INSTANCE. The other modes
            // pass back the JSONArray or the country string that invokeSuspend produced.
            case 0:
                ((MapSetupCoroutine)this.create(p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
                spill_result = Unit.INSTANCE;
                break;

            case 1:
                spill_result =  ((MapSetupCoroutine)this.create(p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
                break;

            default:
                spill_result =  ((MapSetupCoroutine)this.create(p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
                break;
        }

        return spill_result;
    }

    @Override
    public final Object invokeSuspend(Object v4) {

        Object spill_result = null;
        switch (this.switch_field){

            case 0:
                // Starts from DefaultPreferences.fallback, so the reads below still have a store
                // when the application context is null or preference lookup throws.
                SharedPreferences prefs = DefaultPreferences.fallback;

                // Rethrows when the resumed value carries a failure, so the job only runs after a
                // successful resume.
                ResultKt.throwOnFailure(v4);
                Context ctx = this.context;
                try {
                    SharedPreferences attemptPrefs;
                    Context appCtx = ctx.getApplicationContext();
                    if (appCtx != null) {
                        try {
                            attemptPrefs = PreferencesProvider.getDefaultSharedPreferences(appCtx);
                        } catch (Exception e) {
                            attemptPrefs = prefs;
                        }
                    } else {
                        attemptPrefs = prefs;
                    }
                    // Two or more failed init attempts skip the pre-warm; one switches to the legacy renderer
                    if (attemptPrefs.getInt("maps_init_attempts", 0) >= 2) {
                        Log.w("MainActivity", "Google Maps pre-warm skipped: crash-loop fallback active");
                    } else {
                        // Preferences are looked up again for the renderer choice, keeping the
                        // fallback store if the lookup throws. This job only reads
                        // maps_init_attempts and never changes it.
                        Context localCtx = ctx.getApplicationContext();
                        if (localCtx != null) {
                            try {
                                prefs = PreferencesProvider.getDefaultSharedPreferences(localCtx);
                            } catch (Exception e) {}
                        }
                        // Example: with maps_init_attempts = 1 the check above passes (1 < 2) and
                        // 1 >= 1 picks LEGACY; with 0 it picks LATEST.
                        MapsSdkInitializer.initialize(ctx, prefs.getInt("maps_init_attempts", 0) >= 1 ? VersionMode.LEGACY : VersionMode.LATEST, null);
                        Log.d("MainActivity", "Google Maps SDK pre-warmed");
                    }
                } catch (Exception e) {
                    // Any exception from the preference lookup or from initialize ends up here,
                    // and the OSM step below still runs.
                    LogHelper.log("Google Maps pre-warm skipped: ", e.getMessage(), "MainActivity");
                }

                // Has its own try, so a Maps failure never keeps the osmdroid configuration from
                // loading.
                try {
                    Configuration.getInstance().load(this.context, PreferencesProvider.getDefaultSharedPreferences(this.context));
                    Log.d("MainActivity", "OSM SDK pre-warmed");
                } catch (Exception e2) {
                    LogHelper.log("OSM pre-warm skipped: ", e2.getMessage(), "MainActivity");
                }

                spill_result = Unit.INSTANCE;
                break;



            case 1:
                SharedPreferences prefs1;
                ResultKt.throwOnFailure(v4);
                // Captured once and used for both freshness checks and as the timestamp saved
                // after a successful fetch.
                long currentTime = System.currentTimeMillis();
                // Return the in-memory cache while it is less than an hour old
                JSONArray REGION_POLYGONSOsms = RegionPredictionHelper.cachedRegions;
                // An hour is 3,600,000 ms. Data set 10 minutes ago gives a difference of 600,000,
                // so it is served from memory without touching preferences.
                if (REGION_POLYGONSOsms != null && currentTime - RegionPredictionHelper.lastUpdateTime < (1000 * 60 * 60)) {
                    LogHelper.logCount("Using in-memory cached regions data (", " regions)", REGION_POLYGONSOsms.length(), "CPES_OSM_REGION");
                    spill_result = RegionPredictionHelper.cachedRegions;
                    break;
                }

                // Check for persisted cached regions data
                prefs1 = this.context.getSharedPreferences("osm_regions_cache", Context.MODE_PRIVATE);
                // Kept even when stale, because the network error paths below reuse it as a
                // fallback.
                String cachedRegionsJson = prefs1.getString("cached_regions", null);
                // Defaults to 0, so JSON stored without a timestamp always counts as expired
                // (currentTime - 0 is far beyond an hour).
                long cacheTimestamp = prefs1.getLong("cache_timestamp", 0);


                // Check if persisted data is still valid
                if (cachedRegionsJson != null && (currentTime - cacheTimestamp) < (1000 * 60 * 60)) {
                    Log.d("CPES_OSM_REGION", "Using persisted cached regions data");
                    try {
                        JSONArray persistedRegions = new JSONArray(cachedRegionsJson);
                        RegionPredictionHelper.cachedRegions = persistedRegions;
                        // Restores the stored timestamp rather than now, so the in-memory copy
                        // expires at the same moment as the persisted one.
                        RegionPredictionHelper.lastUpdateTime = cacheTimestamp;
                        Log.d("CPES_OSM_REGION", "Loaded " + persistedRegions.length() + " regions from persistent storage");
                        spill_result = persistedRegions;
                        break;
                    } catch (Exception e) {
                        // A parse failure is only logged, and control goes on to the network
                        // fetch.
                        LogHelper.logError("Error parsing persisted regions: ", e.getMessage(), "CPES_OSM_REGION", e);
                    }
                }

                // Fetch from server
                String SERVER_URL = this.context.getString(R.string.osm_server_base_url);

                // Two string resources are joined as they are, with no separator added between
                // them.
                String regionsUrl = SERVER_URL + this.context.getString(R.string.osm_supported_regions);
                Log.d("CPES_OSM_REGION", "Fetching supported regions from: " + regionsUrl);

                // Log the network state for diagnostics
                String networkState = "";
                // The network state is only logged; the fetch below is tried whatever it reports.
                try {
                    Object service = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    ConnectivityManager connectivityManager = service instanceof ConnectivityManager ? (ConnectivityManager)service : null;
                    if (connectivityManager == null) {
                        networkState = "ConnectivityManager not available";
                    } else {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        networkState = networkInfo != null && networkInfo.isConnected() ? "Connected (" + networkInfo.getTypeName() + ")" : "Not connected";
                    }
                } catch (Exception e) {
                    networkState = "Error checking connectivity: " + e.getMessage();
                }
                Log.d("CPES_OSM_REGION", "Network state: " + networkState);

                JSONArray regionsArray = null;
                try {
                    URL url = new URL(regionsUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setRequestMethod("GET");
                        // Both timeouts are 30 seconds. A timeout throws into the handlers below,
                        // which fall back to persisted data.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        connection.setRequestProperty("Accept", "application/json");
                        connection.setRequestProperty("User-Agent", "DradaBex-Android");

                        int responseCode = connection.getResponseCode();
                        Log.d("CPES_OSM_REGION", "Server response code: " + responseCode);
                        // Only 200 counts as success; any other code, even another 2xx, goes to
                        // the error branch.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            try {
                                InputStream inputStream = connection.getInputStream();
                                inputStream.getClass();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                                try {
                                    String responseStr = StreamCloser.readText(reader);
                                    reader.close();

                                    Log.d("CPES_OSM_REGION", "Server response: " + responseStr);
                                    try {
                                        // The body is trimmed only for this format test, and the
                                        // untrimmed string is parsed. Text starting with "[" is
                                        // read as an array; anything else must be an object with a
                                        // "regions" array.
                                        if (StringUtils.startsWith(StringUtils2.trim(responseStr).toString(), "[", false)) {
                                            Log.d("CPES_OSM_REGION", "Server returned direct array format");
                                            regionsArray = new JSONArray(responseStr);
                                        } else {
                                            Log.d("CPES_OSM_REGION", "Server returned wrapped object format");
                                            JSONObject wrapper = new JSONObject(responseStr);
                                            regionsArray = wrapper.getJSONArray("regions");
                                        }
                                    } catch (Exception e) {
                                        String msg = e.getMessage();
                                        Log.e("CPES_OSM_REGION", "Failed to parse server response: " + msg, e);
                                        // A body that does not parse returns an empty array.
                                        // Neither cache is changed, and no persisted fallback is
                                        // tried.
                                        regionsArray = new JSONArray();
                                        spill_result = regionsArray;
                                        break;
                                    }

                                    // On success both the memory cache and the persisted copy take
                                    // the new array and currentTime. apply writes the preferences
                                    // asynchronously.
                                    RegionPredictionHelper.cachedRegions = regionsArray;
                                    RegionPredictionHelper.lastUpdateTime = currentTime;

                                    SharedPreferences.Editor editor = prefs1.edit();
                                    editor.getClass();
                                    editor.putString("cached_regions", regionsArray.toString()).putLong("cache_timestamp", currentTime);
                                    editor.apply();

                                    Log.i("CPES_OSM_REGION", "Successfully fetched and cached " + regionsArray.length() + " regions");

                                    // Only logs each region: its name (then display_name, then
                                    // "Unknown"), its bounds, and whether a bounding_polygon array
                                    // is present.
                                    int j = 0;
                                    for(int length = regionsArray.length(); j < length; ++j) {
                                        JSONObject region = regionsArray.getJSONObject(j);
                                        String regionName = region.optString("name", region.optString("display_name", "Unknown"));
                                        JSONObject bounds = region.optJSONObject("bounds");
                                        boolean hasPolygon = region.optJSONArray("bounding_polygon") != null;
                                        Log.d("CPES_OSM_REGION", "  Region " + j + ": " + regionName + " - Bounds: " + bounds + ", Polygon: " + hasPolygon);
                                    }
                                    spill_result = regionsArray;
                                    break;



                                } catch (Throwable readError) {
                                    // Closes the reader with the error attached and rethrows.
                                    // Exceptions then reach the handler just below.
                                    CloseableHelper.closeFinally(reader, readError);
                                    throw readError;
                                }
                            } catch (Exception e) {
                                String errorMessage = e.getMessage();
                                Log.e("CPES_OSM_REGION", "Error fetching supported regions: " + errorMessage, e);
                                e.printStackTrace();
                                // Reuses stale persisted JSON with its old timestamp, so the next
                                // call finds it expired and tries the network again.
                                if (cachedRegionsJson != null) {
                                    Log.w("CPES_OSM_REGION", "Network exception, falling back to expired persisted data");
                                    try {
                                        JSONArray fallbackRegions = new JSONArray(cachedRegionsJson);
                                        RegionPredictionHelper.cachedRegions = fallbackRegions;
                                        RegionPredictionHelper.lastUpdateTime = cacheTimestamp;
                                        spill_result =  fallbackRegions;
                                        return spill_result ;
                                    } catch (Exception e2) {
                                        Log.e("CPES_OSM_REGION", "Error parsing fallback persisted regions: " + e2.getMessage(), e2);
                                    }
                                }
                                // Used when there is no persisted JSON or it fails to parse.
                                spill_result = new JSONArray();
                                break;
                            }
                        } else {
                            Log.e("CPES_OSM_REGION", "HTTP error fetching regions: " + responseCode);
                            String errorResponse;
                            try {
                                // The error body is read only for logging. With no error stream
                                // the message stays "No error details".
                                InputStream errorStream = connection.getErrorStream();
                                errorResponse = "No error details";
                                if (errorStream != null) {
                                    BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192);
                                    try {
                                        errorResponse = StreamCloser.readText(errorReader);
                                    } finally {
                                        errorReader.close();
                                    }
                                }
                            } catch (Exception readError) {
                                errorResponse = "Could not read error response";
                            }
                            Log.e("CPES_OSM_REGION", "Error response: " + errorResponse);

                            // Try fallback to expired persisted data if available
                            if (cachedRegionsJson != null) {
                                Log.w("CPES_OSM_REGION", "Network error, falling back to expired persisted data");
                                try {
                                    JSONArray fallbackRegions = new JSONArray(cachedRegionsJson);
                                    RegionPredictionHelper.cachedRegions = fallbackRegions;
                                    RegionPredictionHelper.lastUpdateTime = cacheTimestamp;
                                    JSONArray fallbackResult =   fallbackRegions;
                                    return fallbackResult;
                                } catch (Exception e2) {
                                    Log.e("CPES_OSM_REGION", "Error parsing fallback persisted regions: " + e2.getMessage(), e2);
                                }
                            }

                            spill_result = new JSONArray();
                            break;

                        }
                    } catch (Exception e) {
                        String errorMessage = e.getMessage();
                        Log.e("CPES_OSM_REGION", "Error fetching supported regions: " + errorMessage, e);
                        e.printStackTrace();
                        if (cachedRegionsJson != null) {
                            Log.w("CPES_OSM_REGION", "Network exception, falling back to expired persisted data");
                            try {
                                JSONArray fallbackRegions = new JSONArray(cachedRegionsJson);
                                RegionPredictionHelper.cachedRegions = fallbackRegions;
                                RegionPredictionHelper.lastUpdateTime = cacheTimestamp;
                                spill_result = fallbackRegions;
                                return spill_result ;
                            } catch (Exception e2) {
                                Log.e("CPES_OSM_REGION", "Error parsing fallback persisted regions: " + e2.getMessage(), e2);
                            }
                        }
                        spill_result =  new JSONArray();
                        break;
                    }
                    finally {
                        // Runs on every exit from the inner block, including the early returns of
                        // fallback data.
                        connection.disconnect();
                    }
                } catch (Exception e) {
                        String errorMessage = e.getMessage();
                        Log.e("CPES_OSM_REGION", "Error fetching supported regions: " + errorMessage, e);
                        e.printStackTrace();
                        if (cachedRegionsJson != null) {
                            Log.w("CPES_OSM_REGION", "Network exception, falling back to expired persisted data");
                            try {
                                JSONArray fallbackRegions = new JSONArray(cachedRegionsJson);
                                RegionPredictionHelper.cachedRegions = fallbackRegions;
                                RegionPredictionHelper.lastUpdateTime = cacheTimestamp;
                                spill_result = fallbackRegions;
                                break;
                            } catch (Exception e2) {
                                Log.e("CPES_OSM_REGION", "Error parsing fallback persisted regions: " + e2.getMessage(), e2);
                            }
                        }

                        spill_result = new JSONArray();
                        break;

                }





            default:
                ResultKt.throwOnFailure(v4);
                Context context = this.context;
                String countryFromGps = null;
                try {
                    // The non-short-circuit | runs both checks. Either fine or coarse permission
                    // is enough to query locations.
                    boolean locationPermissionsGranted = PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED | PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

                    if (locationPermissionsGranted) {
                        Object LocationManagerSystemService = context.getSystemService(Context.LOCATION_SERVICE);
                        LocationManagerSystemService.getClass();
                        LocationManager locationManager = (LocationManager) LocationManagerSystemService;
                        String[] locationProviders = new String[2];
                        locationProviders[0] = LocationManager.GPS_PROVIDER;
                        locationProviders[1] = LocationManager.NETWORK_PROVIDER;

                        // Queries GPS first, then network. A provider that throws or has no fix is
                        // skipped.
                        Iterable<String> providerList = ListFactory.listOf(locationProviders);
                        List<Location> locations = new ArrayList<>();
                        for (String provider : providerList) {
                            Location location = null;
                            try {
                                location = locationManager.getLastKnownLocation(provider);
                            } catch (Exception ignored) {
                            }
                            if (location != null) {
                                locations.add(location);
                            }
                        }

                        // Pick the most recent last-known location
                        Iterator<Location> iterator = locations.iterator();
                        Location bestLocation;
                        if (!iterator.hasNext()) {
                            bestLocation = null;
                        } else {
                            Object maxElem = iterator.next();
                            if (!iterator.hasNext()) {
                                bestLocation = (Location) maxElem;
                            } else {
                                Location bLoc = (Location) maxElem;
                                // Only a strictly newer time replaces the current best, so on
                                // equal times the earlier GPS fix wins. Example: GPS at 1000 and
                                // network at 2000 gives the network fix.
                                long maxValue = bLoc.getTime();
                                do {
                                    Object element = iterator.next();
                                    Location loc = (Location) element;
                                    long value = loc.getTime();
                                    if (maxValue < value) {
                                        maxElem = element;
                                        maxValue = value;
                                    }
                                } while (iterator.hasNext());
                                bestLocation = (Location) maxElem;
                            }

                        }

                    Location bestLocation2 = bestLocation;

                    if (bestLocation2 != null) {
                            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                            // Asks for at most one address. If this throws, the outer catch leaves
                            // countryFromGps null and the locale fallback decides.
                            List addresses = geocoder.getFromLocation(bestLocation2.getLatitude(), bestLocation2.getLongitude(), 1);
                            if (addresses != null) {
                                Address adr = (Address) CollectionUtils.firstOrNull(addresses);
                                String country = adr != null ? adr.getCountryCode() : null;
                                if (country != null) {
                                    // A blank code is treated the same as a missing one.
                                    if (StringUtils2.isBlank(country)) {
                                        country = null;
                                    }
                                    if (country != null) {
                                        // Locale.ROOT keeps the upper-casing the same on every
                                        // device locale.
                                        String countryUpperCase = country.toUpperCase(Locale.ROOT);
                                        countryUpperCase.getClass();
                                        countryFromGps = countryUpperCase;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

                // Example: a default locale with country "gb" yields "GB"; an empty locale country
                // yields "US".
                if (countryFromGps == null) {
                    String defaultCountryss = Locale.getDefault().getCountry();
                    String defaultCountry = StringUtils2.isBlank(defaultCountryss) ? "US" : defaultCountryss;

                    String defaultCountryUpperCase = defaultCountry.toUpperCase(Locale.ROOT);
                    defaultCountryUpperCase.getClass();
                    countryFromGps = defaultCountryUpperCase;
                }

                // The result is stored in PendingTask.detectedCountry as well as returned.
                PendingTask.detectedCountry = countryFromGps;
                spill_result =  countryFromGps;
                break;
        }


        return spill_result;
    }
}
