/*
 * Click listener whose caseId selects one of several jobs; the three Object fields hold that job's
 * captured values and are cast back on each click. Case 2 sends a shared item to an adapter
 * callback with "delete" and disables the row's delete button. Case 3 reads a message aloud
 * through MainActivity, and case 7 hands a place to a callback. Case 8 refreshes a saved query's
 * time, stores the query in the navigation preferences and sends a PLACE_AUTO location request.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.dto.SharedItem;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchClickListener implements View.OnClickListener {

    public final int caseId;
    /**
     * Their types depend on caseId. In case 8, for example, they are the adapter, the clicked
     * QueryEntity and the NavigationPreferences.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchClickListener(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any other caseId does nothing.
        switch (this.caseId) {
            case 2:
                // The adapter's recyclerView field must hold a Function2 in this case, since it is
                // invoked as one.
                SharedContentAdapter this_initializeButtonClickListeners = (SharedContentAdapter) this.first;
                SharedItem sharedItem = (SharedItem) this.second;
                NotificationViewHolder $this_initializeButtonClickListeners2 = (NotificationViewHolder) this.third;
                ((kotlin.jvm.functions.Function2) this_initializeButtonClickListeners.recyclerView).invoke(sharedItem, "delete");
                // Disabling the delete button after the callback stops further clicks on it from
                // sending the same item again.
                $this_initializeButtonClickListeners2.deleteButton.setEnabled(false);
                return;
            case 3:
                String referencedMessageId = (String) this.first;
                MessageFragment this$02 = (MessageFragment) this.second;
                NotifyEntity model2 = (NotifyEntity) this.third;
                String textToRead;
                // With a referenced id, the stored message body is spoken, or the localized
                // not-available string if no record or no body is found. Without an id, the
                // notification body is spoken.
                if (referencedMessageId != null) {
                    MessageRecord messageEntity = MessageRepository.findById(referencedMessageId);
                    if (messageEntity != null) {
                        textToRead = messageEntity.body;
                    } else {
                        textToRead = null;
                    }
                    // The fragment's activity must be a MainActivity, or this cast throws.
                    MainActivity mainActivity = (MainActivity) this$02.getActivity();
                    if (textToRead == null) {
                        textToRead = this$02.getString(R.string.message_no_longer_available);
                    }
                    mainActivity.speakOut(textToRead);
                    return;
                } else {
                    ((MainActivity) this$02.getActivity()).speakOut(model2.getNotifyBody());
                    return;
                }
            case 7:
                PoiEntity place = (PoiEntity) this.first;
                String name = (String) this.second;
                LetterIndexAdapter $callback = (LetterIndexAdapter) this.third;
                // The place reaches the callback only when place and name are both non-null and
                // name is not empty; any other click is logged and ignored.
                if (place != null && name != null && name.length() != 0) {
                    ((kotlin.jvm.functions.Function1) $callback.helper).invoke(place);
                    return;
                } else {
                    Log.w("PlaceSearchAdapter", "Skipping click - place name is null or empty");
                    return;
                }
            case 8:
                LetterIndexAdapter $callback2 = (LetterIndexAdapter) this.first;
                QueryEntity entity = (QueryEntity) this.second;
                NavigationPreferences $prefs = (NavigationPreferences) this.third;
                long sysTime = entity.getGetSysTime();
                // A sysTime of -1 skips rewriting the stored list, but the place lookup below
                // still runs.
                if (sysTime != -1L) {
                    final NavigationPreferences preferenceHelper = (NavigationPreferences) $callback2.helper;
                    if (preferenceHelper != null) {
                        // Reload the saved queries and refresh the query time of the clicked one
                        ArrayList updatedQueries = new ArrayList<>();
                        Context prefsContext = preferenceHelper.context;
                        // This fallback is used when there is no context, or when defaultPrefs
                        // throws, in which case the exception is dropped.
                        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                        if (prefsContext != null) {
                            try {
                                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                                sharedPreferences = preferences;
                            } catch (Exception e) {
                            }
                        }
                        String json = sharedPreferences.getString("pref_user_saved_queries", null);
                        // The anonymous TypeToken carries the generic ArrayList<QueryEntity> type,
                        // so the JSON is read as a list of queries.
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<QueryEntity>>() {}.getType();
                        ArrayList currentQueries = (ArrayList) JsonHelper.fromJson(json, type);
                        // If the stored list is null, nothing is written back.
                        if (currentQueries != null) {
                            Iterator iterator = currentQueries.iterator();
                            while (iterator.hasNext()) {
                                QueryEntity currentQuery = (QueryEntity) iterator.next();
                                if (currentQuery != null) {
                                    // Every stored query with a matching sysTime gets the current
                                    // time. Null entries are left out of the rewritten list and
                                    // the rest keep their order. For example, a stored [A, null,
                                    // B] where B matches is saved as [A, B'], with B' stamped now.
                                    if (currentQuery.getGetSysTime() == sysTime) {
                                        currentQuery.setQueryTime(System.currentTimeMillis());
                                    }
                                    updatedQueries.add(currentQuery);
                                }
                            }
                            // The whole list is written back, not just the changed entry.
                            preferenceHelper.setSavedQueries(updatedQueries);
                        }
                    }
                }
                Context context = $callback2.context;
                String placeId = entity.getGetPlaceId();
                String query = entity.getGetQuery();
                // Both branches store the query text and send a PLACE_AUTO request; only a
                // non-empty placeId is also stored as the nearby place id.
                if (placeId != null && placeId.length() != 0) {
                    Log.d("QueryAdapter", "Saved query has placeId: " + placeId + ", using direct access");
                    $prefs.setPlaceAutoComplete(query);
                    $prefs.setNearbyPlaceId(placeId);
                    LocationService directService = LocationUtils.locationService;
                    LocationUtils.sendLocationRequest(context, com.dradabex.service.location.navigation.ApiType.PLACE_AUTO);
                } else {
                    Log.d("QueryAdapter", "Saved query without placeId, triggering search");
                    $prefs.setPlaceAutoComplete(query);
                    LocationService searchService = LocationUtils.locationService;
                    LocationUtils.sendLocationRequest(context, com.dradabex.service.location.navigation.ApiType.PLACE_AUTO);
                }
                return;
            default:
                return;
        }
    }
}
