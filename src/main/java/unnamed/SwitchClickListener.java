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

/**
 * One click listener shared by several screens; caseId picks the behaviour and fixes how first,
 * second and third are cast, so a listener built with one caseId and the arguments of another
 * fails with ClassCastException on click.
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any caseId above 8 falls through to the radio-station branch, so a new case must be
        // added before default.
        switch (this.caseId) {
            case 0:
                ArticleAdapter this_itemClick = (ArticleAdapter) this.first;
                BriefingEntity model = (BriefingEntity) this.second;
                RowHolder $this_setupRowClickListener = (BriefingItemHolder) this.third;
                this_itemClick.onItemClick.invoke(model, $this_setupRowClickListener.getItem());
                return;
            case 1:
                LocationButtonBinding $this_with = (LocationButtonBinding) this.first;
                UsernameFragment this$0 = (UsernameFragment) this.second;
                UsernameAvailabilityViewModel $eventListener = (UsernameAvailabilityViewModel) this.third;
                // The button may still receive clicks while disabled, so the enabled check keeps a
                // second submit from starting while one is running.
                if (((TextView) $this_with.actionButton).isEnabled()) {
                    // The flag is set before updateButtonState so the button is redrawn in its
                    // submitting state before the coroutine is launched.
                    this$0.isSubmitting = true;
                    UsernameFragment.updateButtonState(this$0, $this_with);
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickCoroutineTask($eventListener, this$0, $this_with, null, 6));
                    return;
                }
                return;
            case 2:
                SharedContentAdapter this_initializeButtonClickListeners = (SharedContentAdapter) this.first;
                SharedItem sharedItem = (SharedItem) this.second;
                NotificationViewHolder $this_initializeButtonClickListeners2 = (NotificationViewHolder) this.third;
                ((SharedItemAction) this_initializeButtonClickListeners.onItemClick).invoke(sharedItem, "delete");
                // Disabling the delete button right after the callback keeps a second tap from
                // sending "delete" for the same item again.
                $this_initializeButtonClickListeners2.deleteButton.setEnabled(false);
                return;
            case 3:
                String referencedMessageId = (String) this.first;
                MessageFragment this$02 = (MessageFragment) this.second;
                NotifyEntity model2 = (NotifyEntity) this.third;
                String textToRead;
                // A reply reads the referenced message, not the notification body; when that
                // message can no longer be found, the "no longer available" string is spoken
                // instead of null.
                if (referencedMessageId != null) {
                    MessageRecord messageEntity = MessageRepository.findMessage(referencedMessageId);
                    if (messageEntity != null) {
                        textToRead = messageEntity.text;
                    } else {
                        textToRead = null;
                    }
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
            case 4:
                QuestFragment this$03 = (QuestFragment) this.first;
                UsernameAvailabilityViewModel $eventListener2 = (UsernameAvailabilityViewModel) this.second;
                final MainActivity $mainActivity = (MainActivity) this.third;
                MaterialButton toVoiceSearchButton = (MaterialButton) this$03.binding.saveButton;
                // The save button is disabled before launching so repeated taps cannot start
                // several coroutines; re-enabling it, if it happens, is left to the launched task.
                toVoiceSearchButton.setEnabled(false);
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$03.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickCoroutineTask($eventListener2, this$03, $mainActivity, null, 26));
                return;
            case 5:
                PoiEntity item = (PoiEntity) this.first;
                PreferenceHelper3 $preferenceHelper = (PreferenceHelper3) this.second;
                PoiRowHolder $mainActivity2 = (PoiRowHolder) this.third;
                // Latitude and longitude stay null when missing rather than defaulting to 0, so a
                // missing coordinate is never taken for the point 0,0.
                Double strictlyParse = null;
                String getLat = item.getGetLat();
                Double valueOf;
                if (getLat != null) {
                    valueOf = kotlin.text.StringsKt.toDoubleOrNull(getLat);
                } else {
                    valueOf = null;
                }
                String getLng = item.getGetLng();
                if (getLng != null) {
                    strictlyParse = kotlin.text.StringsKt.toDoubleOrNull(getLng);
                }
                String getPlaceId = item.getGetPlaceId();
                // Place id and name fall back to "" because DestinationEntity is given non-null
                // strings here, while the coordinates may be null.
                if (getPlaceId == null) {
                    getPlaceId = "";
                }
                String getName = item.getGetName();
                if (getName == null) {
                    getName = "";
                }
                PoiType poiType = item.getGetPoiType();
                DestinationEntity add = new DestinationEntity(getPlaceId, getName, poiType, valueOf, strictlyParse, false, false, 96, null);
                // Add-stop mode is switched off before the destination is added, so the add is a
                // one-shot action per click.
                $preferenceHelper.setAddStopMode(false);
                LocationService locationService = LocationUtils.locationService;
                LocationUtils.addDestination($mainActivity2.mainActivity, add);
                return;
            case 6:
                ArticleAdapter this_itemClick2 = (ArticleAdapter) this.first;
                NewsArticleEntity model3 = (NewsArticleEntity) this.second;
                RowHolder $this_setupRowClickListener2 = (NewsItemHolder) this.third;
                this_itemClick2.onItemClick.invoke(model3, $this_setupRowClickListener2.getItem());
                return;
            case 7:
                PoiEntity place = (PoiEntity) this.first;
                String name = (String) this.second;
                LetterIndexAdapter $callback = (LetterIndexAdapter) this.third;
                // Rows without a place or with a null or empty name are logged and ignored instead
                // of being passed to the search callback.
                if (place != null && name != null && name.length() != 0) {
                    ((kotlin.jvm.functions.Function1) $callback.target).invoke(place);
                    return;
                } else {
                    Log.w("PlaceSearchAdapter", "Skipping click - place name is null or empty");
                    return;
                }
            case 8:
                LetterIndexAdapter $callback2 = (LetterIndexAdapter) this.first;
                QueryEntity entity = (QueryEntity) this.second;
                PreferenceHelper3 $prefs = (PreferenceHelper3) this.third;
                long sysTime = entity.getGetSysTime();
                // A system time of -1 marks a query without a stored timestamp; such queries skip
                // the recency update and are only run.
                if (sysTime != -1L) {
                    final PreferenceHelper3 preferenceHelper = (PreferenceHelper3) $callback2.target;
                    if (preferenceHelper != null) {
                        // Reload the saved queries and refresh the query time of the clicked one
                        ArrayList updatedQueries = new ArrayList<>();
                        Context prefsContext = preferenceHelper.context;
                        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                        // With no context, or when reading the default preferences throws, the
                        // fallback preferences are used so the click still goes through.
                        if (prefsContext != null) {
                            try {
                                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                                sharedPreferences = preferences;
                            } catch (Exception e) {
                            }
                        }
                        String json = sharedPreferences.getString("pref_user_saved_queries", null);
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<QueryEntity>>() {}.getType();
                        ArrayList currentQueries = (ArrayList) JsonHelper.fromJson(json, type);
                        // When nothing is saved or the JSON cannot be read, the saved list is left
                        // untouched rather than overwritten with an empty one.
                        if (currentQueries != null) {
                            Iterator iterator = currentQueries.iterator();
                            while (iterator.hasNext()) {
                                QueryEntity currentQuery = (QueryEntity) iterator.next();
                                // Null entries are dropped, so saving the list also removes them;
                                // only the entry whose system time matches gets the current time.
                                if (currentQuery != null) {
                                    if (currentQuery.getGetSysTime() == sysTime) {
                                        currentQuery.setQueryTime(System.currentTimeMillis());
                                    }
                                    updatedQueries.add(currentQuery);
                                }
                            }
                            preferenceHelper.setSavedQueries(updatedQueries);
                        }
                    }
                }
                Context context = $callback2.context;
                String placeId = entity.getGetPlaceId();
                String query = entity.getGetQuery();
                // Both branches send PLACE_AUTO; they differ only in whether a nearby place id is
                // stored first, which lets the request go to the place directly instead of
                // searching by text.
                if (placeId != null && placeId.length() != 0) {
                    Log.d("QueryAdapter", "Saved query has placeId: " + placeId + ", using direct access");
                    $prefs.setPlaceAutoComplete(query);
                    $prefs.setNearbyPlaceId(placeId);
                    LocationService directService = LocationUtils.locationService;
                    LocationUtils.sendLocationRequest(context, NavigationAction.PLACE_AUTO);
                } else {
                    Log.d("QueryAdapter", "Saved query without placeId, triggering search");
                    $prefs.setPlaceAutoComplete(query);
                    LocationService searchService = LocationUtils.locationService;
                    LocationUtils.sendLocationRequest(context, NavigationAction.PLACE_AUTO);
                }
                return;
            default:
                RadioStationAdapter this_itemClick3 = (RadioStationAdapter) this.first;
                RadioStationEntity model4 = (RadioStationEntity) this.second;
                RowHolder $this_setupRowClickListener3 = (RadioItemHolder) this.third;
                this_itemClick3.onStationClick.invoke(model4, $this_setupRowClickListener3.getItem());
                return;
        }
    }
}
