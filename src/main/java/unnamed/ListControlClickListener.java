/*
 * Click handler shared by several controls of a radio station list, with the action fixed at
 * construction. The actions play all stations, scroll the list one step back or forward, switch
 * between list and grid layout, or reverse the sort order and reload the stations. Layout and sort
 * flags live in default shared preferences under two boolean keys. A shared fallback preferences
 * object is used when no context is available or the lookup fails.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ListControlClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final MediaRadioFragment fragment;

    public ListControlClickListener(MediaRadioFragment owner, int action) {
        this.action = action;
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.playAll();
                return;
            case 1:
                // Action 1 scrolls one item back, clamped so 0 is the lowest target. A current
                // position of 0 or 1 scrolls to 0, and 5 scrolls to 4.
                int position = fragment.getCurrentScrollPosition();
                if (position < 1) position = 1;
                com.dradabex.databinding.FragmentMediaRadioBinding binding = fragment.viewBinding;
                // getClass acts as a null check, so a missing binding throws NullPointerException
                // here.
                binding.getClass();
                binding.recyclerMediaRadio.scrollToPosition(position - 1);
                return;
            case 2:
                PreferenceHelper settings = fragment.radioSettings;
                // Only an explicit stored false selects the grid layout manager. True, or no
                // settings object, selects the list manager. A missing manager leaves the last
                // visible position at 0.
                Boolean bool = settings != null ? Boolean.valueOf(settings.isLinear()) : null;
                Boolean FALSE = false;
                int lastVisible = 0;
                if (Intrinsics.areEqual(bool, FALSE)) {
                    LinearLayoutManager container = fragment.gridLayoutManager;
                    if (container != null) {
                        lastVisible = container.findLastVisibleItemPosition();
                    }
                } else {
                    LinearLayoutManager container = fragment.listLayoutManager;
                    if (container != null) {
                        lastVisible = container.findLastVisibleItemPosition();
                    }
                }
                binding = fragment.viewBinding;
                binding.getClass();
                RecyclerView.Adapter adapter = binding.recyclerMediaRadio.getAdapter();
                
                // Scrolls one past the last visible item when that item is below the adapter's
                // count. With 10 items and item 7 last visible, it scrolls to 8.
                if (lastVisible < (adapter != null ? adapter.getItemCount() : 0)) {
                    binding = fragment.viewBinding;
                    binding.getClass();
                    binding.recyclerMediaRadio.scrollToPosition(lastVisible + 1);
                }
                return;
            case 3:
                settings = fragment.radioSettings;
                // Action 3 inverts the stored layout flag. With no settings object nothing is
                // written, but the background task below still starts.
                if (settings != null) {
                    boolean isLinear = !settings.isLinear();
                    Context context = settings.context;
                    // The fallback is kept when the settings have no context; if the lookup
                    // throws, it is restored.
                    SharedPreferences sharedIfAny = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            sharedIfAny = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            sharedIfAny.getClass();
                        } catch (Exception e) {
                            // Proceed with default shared preferences
                            sharedIfAny = DefaultPreferences.fallback;
                        }
                    }
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedIfAny, "pref_user_radio_is_linear", isLinear);
                }
                CoroutineScope scope = fragment.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Starts BackgroundTaskLambda with the fragment, in the fragment's scope on the
                // default dispatcher, so it is cancelled together with that scope.
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BackgroundTaskLambda(fragment, null, 16));
                return;
            default:
                RadioStationAdapter stations = fragment.stationAdapter;
                int stationCount = 0;
                if (stations != null) {
                    stationCount = stations.items.size();
                }
                // Sorting needs at least two stations. With zero or one, or with no adapter, the
                // click does nothing.
                if (stationCount <= 1) {
                    return;
                }
                
                SharedPreferences sharedIfAny = DefaultPreferences.fallback;
                PreferenceHelper settings2 = fragment.radioSettings;
                boolean currentDesc = false;
                if (settings2 != null) {
                    Context context = settings2.context;
                    if (context != null) {
                        try {
                            sharedIfAny = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            sharedIfAny.getClass();
                        } catch (Exception e) {
                            // Proceed with default shared preferences
                            sharedIfAny = DefaultPreferences.fallback;
                        }
                    }
                    // The current order reads as false when the key is unset or when there are no
                    // settings.
                    currentDesc = sharedIfAny.getBoolean("pref_user_radio_list_desc", false);
                }
                // The flipped value is written only when settings exist, using the same fallback
                // rule as the read.
                settings2 = fragment.radioSettings;
                if (settings2 != null) {
                    boolean newDesc = !currentDesc;
                    Context context = settings2.context;
                    SharedPreferences sharedIfAny2 = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            sharedIfAny2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            sharedIfAny2.getClass();
                        } catch (Exception e) {
                            // Proceed with default shared preferences
                            sharedIfAny2 = DefaultPreferences.fallback;
                        }
                    }
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedIfAny2, "pref_user_radio_list_desc", newDesc);
                }
                stations = fragment.stationAdapter;
                if (stations != null) {
                    // Reloads the adapter from getFilteredStations, then smoothly scrolls back to
                    // the first item.
                    stations.setItems(fragment.getFilteredStations());
                }
                binding = fragment.viewBinding;
                binding.getClass();
                binding.recyclerMediaRadio.smoothScrollToPosition(0);
        }
    }
}
