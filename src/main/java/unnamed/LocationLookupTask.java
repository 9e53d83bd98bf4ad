/*
 * Runs one of three background lookups around a device location and announces the outcome by
 * broadcast. Modes 0 and 1 hand the location to a NearbyEntity for a search or a nearby request
 * and let it parse the returned text; any other mode builds a weather query URL, fetches it, and
 * copies fields of the JSON reply into shared preferences. The mode chosen at construction fixes
 * which payload object exists and which branch each AsyncTask phase takes, so the constructor,
 * onPreExecute, doInBackground and onPostExecute must agree on the same split. The context is held
 * weakly and read again in each phase; once it is gone, that phase skips its work and its
 * broadcast. In weather mode onPreExecute first writes placeholder values (-1 or null) to the
 * reading keys, which readers see until onPostExecute stores a new reply.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.location.navigation.NearbyEntity;
import com.dradabex.service.location.navigation.NearbyFactory;
import com.dradabex.service.weather.OpenWeatherMap;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Each instance runs one lookup; AsyncTask calls onPreExecute and onPostExecute on the main thread
 * and doInBackground on a worker thread, passing its return value on to onPostExecute. The params
 * array is ignored, so every input comes from the constructor.
 */
public final class LocationLookupTask extends AsyncTask {
   /**
    * Selects the branch in every phase: 0 for the search request, 1 for the nearby request, any
    * other value for weather.
    */
   public final int mode;
   /**
    * Weak, so a pending task does not keep the context alive; each phase calls get() again and
    * treats null as a reason to skip its work.
    */
   public final WeakReference contextRef;
   /**
    * May be null; only the weather branch checks it, while modes 0 and 1 pass it to the provider
    * as it is.
    */
   public final Location location;
   /**
    * In weather mode doInBackground stores the context and coordinates on this object and
    * onPostExecute reads them back, so the same object carries state from the worker thread to the
    * main thread.
    */
   public final Object payload;

   /**
    * The context is used directly here by NearbyFactory in modes 0 and 1, even though only a weak
    * reference to it is kept for the later phases.
    */
   public LocationLookupTask(Context context, Location location, int mode) {
      super();
      this.mode = mode;
      contextRef = new WeakReference<>(context);
      this.location = location;
      // The payload type must match the mode, because the later phases cast it without a check.
      // Modes 0 and 1 get a NearbyEntity, and every other mode gets an OpenWeatherMap, the same
      // split that doInBackground and onPostExecute use.
      switch (mode) {
         default: {
            OpenWeatherMap weather = new OpenWeatherMap();
            weather.setApiKey("");
            payload = weather;
            break;
         }
         case 0:
         case 1:
            payload = NearbyFactory.INSTANCE.createNearbyProvider(context);
            break;
      }
   }

   /**
    * Returns the provider's response string in modes 0 and 1, the HTTP response in weather mode,
    * "" when the context has been collected, and null in weather mode when location is null.
    */
   @Override
   public final Object doInBackground(Object[] params) {
      Context context = (Context) contextRef.get();
      String result = "";
      // state is 0 while the context is available and 1 once it is gone; with 1, each branch skips
      // its request and returns the initial "".
      int state = 0;
      if (context == null) {
         state = 1;
      }

      switch (mode) {
         case 0: {
            if (state != 1) {
               if (state == 0) {
                  // The string returned here is what onPostExecute later hands to
                  // parseServiceDataSearch.
                  result = ((NearbyEntity) payload).connectToApiServiceSearch(location, context);
               } else {
                  throw new kotlin.NoWhenBranchMatchedException();
               }
            }

            return result;
         }
         case 1: {
            if (state != 1) {
               if (state == 0) {
                  // The string returned here is what onPostExecute later hands to
                  // parseServiceDataNearby.
                  result = ((NearbyEntity) payload).connectToApiServiceNearby(location, context);
               } else {
                  throw new kotlin.NoWhenBranchMatchedException();
               }
            }

            return result;
         }
         default: {
            if (state != 1) {
               if (state == 0) {
                  OpenWeatherMap weather = (OpenWeatherMap) payload;
                  // Without a location no request is sent and control falls to result = null
                  // below; onPostExecute's requireNonNull then throws inside its try, so only the
                  // log line and the broadcast follow.
                  if (location != null) {
                     // The context is stored on the weather object because onPostExecute reads it
                     // back through getContext to choose the preferences it writes.
                     weather.setContext(context);
                     weather.setLongitude(location.getLongitude());
                     weather.setLatitude(location.getLatitude());
                     SharedPreferences prefs1;

                     // If the preference helper throws, the fallback preferences are used so the
                     // unit lookup still gets a value.
                     try {
                        prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                     } catch (Exception e) {
                        prefs1 = DefaultPreferences.fallback;
                     }

                     // An absent key counts as true, so metric units are requested unless the
                     // preference is explicitly false, in which case "imperial" stays set.
                     boolean metric = prefs1.getBoolean("pref_user_weather_unit", true);
                     String language = com.dradabex.extension.locale.LocaleHelper.INSTANCE.getLanguage(context);
                     weather.setWeatherUnit("imperial");
                     if (metric) {
                        weather.setWeatherUnit("metric");
                     }

                     // The key is read from resources at request time, replacing the value set in
                     // the constructor.
                     String apiKey = context.getString(R.string.open_weather_map_key);
                     weather.setApiKey(apiKey);

                     String baseUrl = context.getString(R.string.open_weather_map_url);
                     Double lat = weather.getLatitude();
                     Double lon = weather.getLongitude();
                     String units = weather.getWeatherUnit();
                     String key = weather.getApiKey();
                     // The base URL is followed directly by "lat=", so that resource has to end
                     // where the first query parameter can start. For example, lat 48.2, lon
                     // 16.37, metric and language "de" give base +
                     // "lat=48.2&lon=16.37&units=metric&appid=" + key + "&lang=de".
                     StringBuilder builder = new StringBuilder();
                     builder.append(baseUrl);
                     builder.append("lat=");
                     builder.append(lat);
                     builder.append("&lon=");
                     builder.append(lon);
                     builder.append("&units=").append(units).append("&appid=").append(key);
                     String url = builder.append("&lang=").append(language).toString();
                     // Returning from inside the branch means the null assignment below is reached
                     // only when location is null.
                     return com.dradabex.provider.InternetProvider.INSTANCE.getRequest(weather.getContext(), url);
                  }
               } else {
                  throw new kotlin.NoWhenBranchMatchedException();
               }

               result = null;
            }

            return result;
         }
      }
   }

   /**
    * Runs on the main thread with doInBackground's value; the mode decides the cast of both o and
    * payload, so the value must be a String or null.
    */
   @Override
   public final void onPostExecute(Object o) {
      switch (mode) {
         case 0: {
            String result = (String) o;
            super.onPostExecute(result);
            Context context = (Context) contextRef.get();
            // A null context means the lookup was abandoned, so neither parsing nor broadcast
            // happens; otherwise the parse finishes before receivers are notified.
            if (context != null) {
               ((NearbyEntity) payload).parseServiceDataSearch(result);
               context.sendBroadcast(new Intent("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS"));
            }

            return;
         }
         case 1: {
            String result = (String) o;
            super.onPostExecute(result);
            Context context = (Context) contextRef.get();
            if (context != null) {
               ((NearbyEntity) payload).parseServiceDataNearby(result);
               context.sendBroadcast(new Intent("com.dradabex.location.service.LOC_POI_RESULTS"));
            }

            return;
         }
         default: {
            String result = (String) o;
            super.onPostExecute(result);
            Context context = (Context) contextRef.get();
            // Unlike modes 0 and 1, the broadcast below is sent even when parsing fails, so
            // receivers may find placeholders or partly written values.
            if (context != null) {
               OpenWeatherMap weather = (OpenWeatherMap) payload;
               try {
                  // All four sections and dt are fetched before any write, so a reply missing
                  // main, sys, wind or the first weather entry writes nothing; a null or
                  // unparsable result throws here and lands in the catch below.
                  JSONObject in = new JSONObject(Objects.requireNonNull(result));
                  JSONObject main = in.getJSONObject("main");
                  JSONObject sys = in.getJSONObject("sys");
                  JSONObject wind = in.getJSONObject("wind");
                  JSONObject conditions = in.getJSONArray("weather").getJSONObject(0);
                  long dateTemp = in.getLong("dt");
                  // This is the context set in doInBackground, not the one read above; if it is
                  // null, every write goes to the fallback preferences.
                  Context weatherContext = weather.getContext();
                  SharedPreferences preferences;
                  SharedPreferences.Editor editor;

                  // Each write falls back to the default preferences when the app preferences are unavailable
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  // The reply's dt is stored as the update time; apply updates the in-memory
                  // preferences at once and writes to disk asynchronously.
                  editor.putLong("pref_app_weather_read_updated", dateTemp);
                  editor.apply();

                  // Sunrise and sunset are each stored under two keys, a plain one and a "read"
                  // one; only the "read" keys are reset by onPreExecute.
                  long sunriseTemp = sys.getLong("sunrise");
                  weatherContext = weather.getContext();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putLong("pref_app_weather_sunrise", sunriseTemp);
                  editor.apply();
                  weatherContext = weather.getContext();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putLong("pref_app_weather_read_sunrise", sunriseTemp);
                  editor.apply();

                  long sunsetTemp = sys.getLong("sunset");
                  weatherContext = weather.getContext();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putLong("pref_app_weather_sunset", sunsetTemp);
                  editor.apply();
                  weatherContext = weather.getContext();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putLong("pref_app_weather_read_sunset", sunsetTemp);
                  editor.apply();

                  // Values are read as strings, so they are stored as the reply formats them, with
                  // only a unit suffix added.
                  String temp = main.getString("temp");
                  weather.setWeatherTemp(temp + "°");
                  // The temperature is cut at the decimal point, not rounded: "21.7" becomes "21°"
                  // and "-0.4" becomes "-0°", while a value without a point keeps the form set
                  // just above.
                  if (kotlin.text.StringsKt.contains(temp, ".", true)) {
                     weather.setWeatherTemp(temp.substring(0, temp.indexOf('.')).concat("°"));
                  }

                  // Min and max keep their decimals, so "19.85" becomes "19.85°", and a humidity
                  // of "64" becomes "64%".
                  weather.setWeatherTempMin(main.getString("temp_min") + "°");
                  weather.setWeatherTempMax(main.getString("temp_max") + "°");
                  weather.setWeatherPressure(main.getString("pressure"));
                  weather.setWeatherHumidity(main.getString("humidity") + "%");
                  weather.setWeatherSpeed(wind.getString("speed"));
                  // The wind angle must be numeric because getDouble is used; the text produced by
                  // toTextualDescription is what gets stored under the wind_from key.
                  weather.setWeatherDirection(weather.toTextualDescription(wind.getDouble("deg")));
                  weather.setWeatherDesc(conditions.getString("description"));
                  weather.setWeatherIcon(conditions.getString("icon"));
                  // The values are discarded, but getString throws when name or country is
                  // missing, which skips every string write that follows while the time values
                  // above are already stored.
                  in.getString("name");
                  sys.getString("country");

                  // Each string write reads its value back from the weather object, so the stored
                  // text is exactly what the setters above received.
                  weatherContext = weather.getContext();
                  String tempValue = weather.getWeatherTemp();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_temp", tempValue);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String descTemp = weather.getWeatherDesc();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_desc", descTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String minTemp = weather.getWeatherTempMin();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_min", minTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String maxTemp = weather.getWeatherTempMax();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_max", maxTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String humidityTemp = weather.getWeatherHumidity();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_humidity", humidityTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String pressureTemp = weather.getWeatherPressure();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_pressure", pressureTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String fromTemp = weather.getWeatherDirection();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_wind_from", fromTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String speedTemp = weather.getWeatherSpeed();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_wind_speed", speedTemp);
                  editor.apply();

                  weatherContext = weather.getContext();
                  String iconTemp = weather.getWeatherIcon();
                  if (weatherContext != null) {
                     try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherContext);
                     } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                     }
                  } else {
                     preferences = DefaultPreferences.fallback;
                  }

                  editor = preferences.edit();
                  editor.putString("pref_app_weather_read_icon", iconTemp);
                  editor.apply();
               } catch (Exception e) {
                  Log.d("OpenWeatherMap", "error getting weather info");
               }

               // Sent after the try, so receivers are notified after both success and failure.
               context.sendBroadcast(new android.content.Intent("com.dradabex.service.weather.WEATHER_UPDATE"));
            }

            return;
         }
      }
   }

   /**
    * Runs on the main thread before doInBackground; only weather mode has work to do here.
    */
   @Override
   public final void onPreExecute() {
      switch (mode) {
         case 0:
         case 1:
            break;
         default: {
            Context context = (Context) contextRef.get();
            // If the context is already gone, nothing is reset, and doInBackground will skip the
            // request as well.
            if (context != null) {
               // Clear the stored weather readings before a new request
               SharedPreferences prefs1;

               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               // -1 marks each time value as missing; the plain sunrise and sunset keys are not
               // touched here and keep their previous reading.
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_updated", -1L);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_sunrise", -1L);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_sunset", -1L);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               // String readings get null instead of -1, matching the String type onPostExecute
               // uses when it writes these keys.
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_temp", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_min", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_max", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_humidity", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_wind_from", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_wind_speed", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_pressure", null);
               try {
                  prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  prefs1 = DefaultPreferences.fallback;
               }

               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs1, "pref_app_weather_read_desc", null);
            }
            break;
         }
      }
   }
}
