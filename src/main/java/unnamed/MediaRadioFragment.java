/*
 * Shows the radio stations of one chosen category as a vertical list or a two-column grid, with a
 * horizontal category strip, a letter index and scroll buttons. onCreateView registers
 * playbackReceiver and binds the views. onViewCreated restores the saved category and layout mode,
 * builds the category strip, wires the listeners and finally calls loadStations. loadStations
 * shows cached stations at once and launches a background load in scope. The fields stations and
 * currentLetter and the saved sort preference feed getFilteredStations, which the station adapter,
 * playAll and syncPlaybackState all use, so row positions agree across them. onDestroyView cancels
 * the scope's jobs, unregisters the receiver and drops the adapters, layout managers and binding.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaRadioBinding;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class MediaRadioFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView. Most methods below dereference it without a
     * check, so they must only run while the view exists.
     */
    public FragmentMediaRadioBinding viewBinding;
    /**
     * Built from the default dispatcher, a parent Job and a handler element. onDestroyView cancels
     * only the Job's children, so the scope stays usable when the view is created again.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Only one of listLayoutManager and gridLayoutManager is created per view, chosen by
     * isLinear(). The other stays null, and getCurrentScrollPosition reads whichever matches the
     * current mode.
     */
    public LinearLayoutManager listLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager horizontalLayoutManager;
    public MultiViewAdapter filterAdapter;
    public RadioStationAdapter stationAdapter;
    public LetterIndexAdapter indexAdapter;
    /**
     * Created in onCreateView and nulled in onDestroyView. Readers fall back to LOCAL, list mode
     * and the default sort while it is null.
     */
    public PreferenceHelper radioSettings;
    /**
     * Full, unfiltered station list for the current category. The rows on screen are derived from
     * it by getFilteredStations.
     */
    public List stations;
    /**
     * Null means no letter filter. It is reset to null whenever a fresh cached list is shown,
     * because the new list may not contain the old letter.
     */
    public Character currentLetter;
    /**
     * LOCAL until onViewCreated reads the saved category.
     */
    public RadioFilter filter;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only receives
     * radio-state broadcasts while the view exists.
     */
    public final BroadcastRouter playbackReceiver;

    /**
     * Static counterpart to showLoading and showContent. It leaves only the no-radio message
     * visible, including hiding the letter index, which showContent never touches.
     */
    public static final void showEmptyState(MediaRadioFragment fragment) {
        fragment.viewBinding.frameProgressMediaRadio.setVisibility(View.GONE);
        fragment.viewBinding.recyclerMediaRadio.setVisibility(View.GONE);
        fragment.viewBinding.listMediaRadioToc.setVisibility(View.GONE);
        fragment.viewBinding.linearMediaRadioOption.setVisibility(View.GONE);
        fragment.viewBinding.viewMediaRadioScrollUp.setVisibility(View.GONE);
        fragment.viewBinding.viewMediaRadioScrollDown.setVisibility(View.GONE);
        fragment.viewBinding.linearMsgNoRadio.setVisibility(View.VISIBLE);
    }

    /**
     * A null name becomes "", whose firstOrNull is null, so such a station is left out of both the
     * letter index and any letter filter.
     */
    public static String nameOrEmpty(RadioStationEntity station) {
        String it = station.getName();
        return it != null ? it : "";
    }

    public MediaRadioFragment() {

        this.stations = kotlin.collections.CollectionsKt.emptyList();
        this.filter = RadioFilter.LOCAL;

        // This Job is the parent of every coroutine launched in scope, which is what lets
        // onDestroyView cancel them all with one cancelChildren call.
        kotlinx.coroutines.CompletableJob ioDispatcher = kotlinx.coroutines.JobKt.Job(null);
        ScopeExceptionHandler flowContextElement = new ScopeExceptionHandler(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();

        defaultDispatcher.getClass();
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(ioDispatcher).plus(flowContextElement));
        this.playbackReceiver = new BroadcastRouter(this, 1);
    }

    /**
     * The receiver is registered before inflation. Each required child is then looked up in turn,
     * with id tracking the current lookup so the final exception names the first view that is
     * missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity activity = (MainActivity) getActivity();
        radioSettings = new PreferenceHelper(activity, (byte) 0);
        // Only broadcasts with this action reach playbackReceiver.
        IntentFilter intentFilter = new IntentFilter("com.dradabex.radio.BROADCAST_RADIO_STATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver((MainActivity) getActivity(), this.playbackReceiver, intentFilter);

        View view = inflater.inflate(R.layout.fragment_media_radio, container, false);
        int id = R.id.card_option_media_radio_sort;
        CardView cardOptionMediaRadioSort = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_option_media_radio_sort);
        if (cardOptionMediaRadioSort != null) {
            id = R.id.card_option_media_radio_view;
            CardView cardOptionMediaRadioView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_option_media_radio_view);
            if (cardOptionMediaRadioView != null) {

                ConstraintLayout root = (ConstraintLayout) view;

                id = R.id.frame_option_media_radio_sort;
                FrameLayout frameOptionMediaRadioSort = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_option_media_radio_sort);
                if (frameOptionMediaRadioSort != null) {
                    id = R.id.frame_option_media_radio_view;
                    FrameLayout frameOptionMediaRadioView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_option_media_radio_view);
                    if (frameOptionMediaRadioView != null) {
                        id = R.id.frame_progress_media_radio;
                        FrameLayout frameProgressMediaRadio = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_progress_media_radio);
                        if (frameProgressMediaRadio != null) {
                            id = R.id.linear_media_radio_group;
                            LinearLayout linearMediaRadioGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_media_radio_group);
                            if (linearMediaRadioGroup != null) {
                                id = R.id.linear_media_radio_option;
                                HorizontalScrollView linearMediaRadioOption = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_media_radio_option);
                                if (linearMediaRadioOption != null) {
                                    id = R.id.linear_msg_no_radio;
                                    LinearLayout linearMsgNoRadio = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_msg_no_radio);
                                    if (linearMsgNoRadio != null) {
                                        id = R.id.list_media_radio_toc;
                                        ListView listMediaRadioToc = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list_media_radio_toc);
                                        if (listMediaRadioToc != null) {
                                            id = R.id.progress_bar_media_radio;
                                            ProgressBar progressBarMediaRadio = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar_media_radio);
                                            if (progressBarMediaRadio != null) {
                                                id = R.id.recycler_media_radio;
                                                RecyclerView recyclerMediaRadio = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_media_radio);
                                                if (recyclerMediaRadio != null) {
                                                    id = R.id.recycler_radio_categories;
                                                    RecyclerView recyclerRadioCategories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_radio_categories);
                                                    if (recyclerRadioCategories != null) {
                                                        id = R.id.text_msg_no_radio;
                                                        TextView textMsgNoRadio = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_msg_no_radio);
                                                        if (textMsgNoRadio != null) {
                                                            id = R.id.text_msg_no_radio_desc;
                                                            TextView textMsgNoRadioDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_msg_no_radio_desc);
                                                            if (textMsgNoRadioDesc != null) {
                                                                id = R.id.view_media_radio_scroll_down;
                                                                ImageView viewMediaRadioScrollDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_media_radio_scroll_down);
                                                                if (viewMediaRadioScrollDown != null) {
                                                                    id = R.id.view_media_radio_scroll_up;
                                                                    ImageView viewMediaRadioScrollUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_media_radio_scroll_up);
                                                                    if (viewMediaRadioScrollUp != null) {
                                                                        id = R.id.view_media_radio_sort;
                                                                        ImageView viewMediaRadioSort = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_media_radio_sort);
                                                                        if (viewMediaRadioSort != null) {
                                                                            id = R.id.view_media_radio_switch_view;
                                                                            ImageView viewMediaRadioSwitchView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_media_radio_switch_view);
                                                                            if (viewMediaRadioSwitchView != null) {

                                                                                // Reached only when every lookup above found its
                                                                                // view; bind then builds the binding from the same
                                                                                // view tree.
                                                                                viewBinding = FragmentMediaRadioBinding.bind(view);

                                                                                root.getClass();
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; id still holds that view's resource id at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The order matters. The receiver is unregistered and child jobs are cancelled first, so no
     * broadcast or coroutine can reach views that are about to be released. The adapter's playback
     * marks are cleared before it is dropped. The adapters are detached from the views before the
     * binding is nulled, and super runs last.
     */
    @Override
    public final void onDestroyView() {
        ((MainActivity) getActivity()).unregisterReceiver(this.playbackReceiver);
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        this.listLayoutManager = null;
        this.gridLayoutManager = null;
        this.horizontalLayoutManager = null;
        this.filterAdapter = null;
        RadioStationAdapter it = this.stationAdapter;
        if (it != null) {
            it.resetPlaybackState();
        }
        this.stationAdapter = null;
        this.indexAdapter = null;
        // An empty list rather than null, so getFilteredStations still works if it is called after
        // teardown.
        this.stations = kotlin.collections.CollectionsKt.emptyList();
        this.currentLetter = null;
        this.radioSettings = null;

        // Null checks keep teardown from throwing when onCreateView never completed the binding.
        FragmentMediaRadioBinding binding = this.viewBinding;
        if (binding != null) {
            binding.recyclerMediaRadio.setAdapter(null);
        }
        FragmentMediaRadioBinding binding2 = this.viewBinding;
        if (binding2 != null) {
            binding2.recyclerRadioCategories.setAdapter(null);
        }
        FragmentMediaRadioBinding binding3 = this.viewBinding;
        if (binding3 != null) {
            binding3.listMediaRadioToc.setAdapter(null);
        }
        this.viewBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionsVisible(true);
        View statusAction = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.PLAY);
        if (statusAction != null) {
            statusAction.setOnClickListener(new ListControlClickListener(this, 0));
        }

        MainActivity activity = (MainActivity) getActivity();
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(activity, this.viewBinding.progressBarMediaRadio);

        // With no settings the category is LOCAL. Otherwise, for example, a stored 2 picks
        // getEntries().get(2), and a stored -1 falls back to LOCAL.
        RadioFilter localFilter = RadioFilter.LOCAL;
        RadioFilter radioFilter;
        PreferenceHelper it = this.radioSettings;
        if (it == null) {
            radioFilter = localFilter;
        } else {
            Context context = it.context;
            // Used when the helper has no context or when loading the default preferences throws.
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (context != null) {
                // keep the fallback preferences when the default ones can't be loaded
                try {
                    SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    loaded.getClass();
                    preferences = loaded;
                } catch (Exception ignored) {
                }
            }

            // The saved filter is an index into RadioFilter.getEntries(), defaulting to 1. Any value
            // outside 0..size-1, such as one left over after the enum shrank, falls back to LOCAL
            // instead of throwing.
            int filterIndex = preferences.getInt("pref_user_radio_filter", 1);
            if (filterIndex < 0 || filterIndex >= RadioFilter.getEntries().size()) {
                radioFilter = localFilter;
            } else {
                radioFilter = (RadioFilter) RadioFilter.getEntries().get(filterIndex);
            }

            if (radioFilter == null) {
                radioFilter = localFilter;
            }
        }
        this.filter = radioFilter;

        PreferenceHelper it2 = this.radioSettings;
        // Grid mode needs an explicit FALSE. A null helper or TRUE both give the vertical list,
        // and the icon call below uses the same default of true.
        Boolean isLinear = it2 != null ? it2.isLinear() : null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(isLinear, Boolean.FALSE)) {
            GridLayoutManager it3 = new GridLayoutManager(getActivity(), 2);
            this.gridLayoutManager = it3;
            this.viewBinding.recyclerMediaRadio.setLayoutManager(it3);
        } else {
            LinearLayoutManager it4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            this.listLayoutManager = it4;
            this.viewBinding.recyclerMediaRadio.setLayoutManager(it4);
        }

        MainActivity activity2 = (MainActivity) getActivity();
        LayoutProvider2.addSpacingDecoration(activity2, this.viewBinding.recyclerMediaRadio, 12);

        MainActivity activity3 = (MainActivity) getActivity();
        ImageView view2 = this.viewBinding.viewMediaRadioSwitchView;
        PreferenceHelper it5 = this.radioSettings;
        LayoutProvider2.setViewModeIcon(activity3, view2, it5 != null ? it5.isLinear() : true);

        // The list order is the order of the category strip, so FAVORITES is position 0 and
        // ELECTRONIC is position 5.
        RadioFilterItem radioFilterItem = new RadioFilterItem(RadioFilter.FAVORITES, R.string.radio_category_favorites, R.drawable.ic_radio_filter_fav);
        RadioFilterItem radioFilterItem2 = new RadioFilterItem(RadioFilter.LOCAL, R.string.radio_category_local, R.drawable.ic_radio_filter_local);
        RadioFilterItem radioFilterItem3 = new RadioFilterItem(RadioFilter.POP, R.string.radio_category_pop, R.drawable.ic_radio_filter_pop);
        RadioFilterItem radioFilterItem4 = new RadioFilterItem(RadioFilter.ROCK, R.string.radio_category_rock, R.drawable.ic_radio_filter_rock);
        RadioFilterItem radioFilterItem5 = new RadioFilterItem(RadioFilter.NEWS, R.string.radio_category_news_talk, R.drawable.ic_radio_filter_talks);
        RadioFilterItem radioFilterItem6 = new RadioFilterItem(RadioFilter.ELECTRONIC, R.string.radio_category_electronic, R.drawable.ic_radio_filter_electronic);
        List filters = kotlin.collections.CollectionsKt.listOf(new RadioFilterItem[]{
            radioFilterItem,
            radioFilterItem2,
            radioFilterItem3,
            radioFilterItem4,
            radioFilterItem5,
            radioFilterItem6
        });

        // The adapter receives the restored filter so it can report the selected item through
        // indexOfSelection.
        MultiViewAdapter it6 = new MultiViewAdapter((MainActivity) getActivity(), filters, this.filter, new FilterSelectListener(this, 1));
        this.filterAdapter = it6;

        LinearLayoutManager it7 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.horizontalLayoutManager = it7;
        this.viewBinding.recyclerRadioCategories.setLayoutManager(it7);
        this.viewBinding.recyclerRadioCategories.setAdapter(this.filterAdapter);

        MultiViewAdapter it8 = this.filterAdapter;
        // If the adapter is gone the value is 0, and no scroll happens. If it reports, say, 3, the
        // strip scrolls so that item is on screen; 0 is already at the start.
        int intValue = it8 != null ? it8.indexOfSelection() : 0;

        if (intValue > 0) {
            this.viewBinding.recyclerRadioCategories.scrollToPosition(intValue);
        }

        // The up and down buttons are re-evaluated on every scroll of the station list.
        this.viewBinding.recyclerMediaRadio.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> LayoutProvider2.updateScrollButtons(this.viewBinding.recyclerMediaRadio, this.viewBinding.viewMediaRadioScrollUp, this.viewBinding.viewMediaRadioScrollDown));

        // Each control shares one listener class, told apart only by the kind number passed with
        // this.
        this.viewBinding.viewMediaRadioScrollUp.setOnClickListener(new ListControlClickListener(this, 1));

        this.viewBinding.viewMediaRadioScrollUp.setOnLongClickListener(new ScrollLongClickListener(this, 0));

        this.viewBinding.viewMediaRadioScrollDown.setOnClickListener(new ListControlClickListener(this, 2));

        this.viewBinding.viewMediaRadioScrollDown.setOnLongClickListener(new ScrollLongClickListener(this, 1));

        this.viewBinding.frameOptionMediaRadioView.setOnClickListener(new ListControlClickListener(this, 3));

        this.viewBinding.frameOptionMediaRadioSort.setOnClickListener(new ListControlClickListener(this, 4));

        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 9));

        // Loading runs last, after the layout managers and adapters exist, because loadStations
        // attaches the station adapter to binding.recyclerMediaRadio.
        loadStations(this.filter);
    }

    /**
     * Builds the index from the full stations list, not the letter-filtered one, so every letter
     * stays available while one is selected. Each name's first character is upper-cased and kept
     * only if it is a letter; the TreeSet removes duplicates and sorts by char value. For example
     * "rock fm", "Radio 1", "1Live" and a nameless station give just R, and an Ä would sort after
     * Z.
     */
    public final void updateLetterIndex() {
        List stations = this.stations;
        Collection initials = new ArrayList();
        Iterator iterator = stations.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            RadioStationEntity it = (RadioStationEntity) element;
            String str = nameOrEmpty(it);
            Character first = kotlin.text.StringsKt.firstOrNull(str);
            Character initial = null;

            if (first != null) {
                char upperCase = Character.toUpperCase(first.charValue());
                Character ch = upperCase;
                if (Character.isLetter(upperCase)) {
                    initial = ch;
                }
            }

            if (initial != null) {
                initials.add(initial);
            }
        }

        Collection sortedInitials = new TreeSet();
        kotlin.collections.CollectionsKt.toCollection(initials, sortedInitials);

        Collection letters = new ArrayList();
        Iterator iterator2 = sortedInitials.iterator();

        while (iterator2.hasNext()) {
            Character item = (Character) iterator2.next();
            com.dradabex.extension.toc.LetterEntity letter = new com.dradabex.extension.toc.LetterEntity(item.charValue());
            letters.add(letter);
        }

        // With no letters the index is hidden and its adapter detached, and indexAdapter is nulled
        // so nothing stale is left.
        if (letters.isEmpty()) {
            this.viewBinding.listMediaRadioToc.setVisibility(View.GONE);
            this.indexAdapter = null;
            this.viewBinding.listMediaRadioToc.setAdapter(null);
            return;
        }

        FilterSelectListener filterSelectListener = new FilterSelectListener(this, 0);
        LetterIndexAdapter letterIndexAdapter = new LetterIndexAdapter((MainActivity) getActivity(), (List) letters, filterSelectListener, 4);
        this.indexAdapter = letterIndexAdapter;
        this.viewBinding.listMediaRadioToc.setAdapter(this.indexAdapter);
        this.viewBinding.listMediaRadioToc.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same mode rule as onViewCreated. It gives 0 when the matching manager is null,
     * and RecyclerView's NO_POSITION (-1) when nothing is laid out.
     */
    public final int getCurrentScrollPosition() {
        PreferenceHelper it = this.radioSettings;

        if (kotlin.jvm.internal.Intrinsics.areEqual(it != null ? it.isLinear() : null, Boolean.FALSE)) {
            GridLayoutManager it2 = this.gridLayoutManager;
            return it2 != null ? it2.findFirstVisibleItemPosition() : 0;
        }

        LinearLayoutManager it4 = this.listLayoutManager;
        return it4 != null ? it4.findFirstVisibleItemPosition() : 0;
    }

    /**
     * Starts with the loading view. The station adapter is created only once per view and attached
     * to the list here. Cached stations, if any, are shown synchronously. A background loader is
     * then launched in every case, and it is given the cached list. If the host is not a
     * MainActivity, it returns with the loading view still shown.
     */
    public final void loadStations(RadioFilter filter) {
        showLoading();

        if (stationAdapter == null) {
            MainActivity hostActivity = (MainActivity) getActivity();
            StationCallbacks onItemClick = new StationCallbacks(this, 0);
            StationCallbacks onFavoriteClick = new StationCallbacks(this, 1);
            RadioStationAdapter it = new RadioStationAdapter(hostActivity, new ArrayList(), onItemClick, onFavoriteClick);
            this.stationAdapter = it;

            PreferenceHelper it2 = this.radioSettings;
            // Grid mode is on only with settings present and isLinear() false.
            // notifyDataSetChanged runs only when that actually changes the adapter's mode.
            boolean gridMode = it2 != null && !it2.isLinear();
            if (it.gridMode != gridMode) {
                it.gridMode = gridMode;
                it.notifyDataSetChanged();
            }

            FragmentMediaRadioBinding binding = this.viewBinding;
            // getClass() on the binding throws NullPointerException at once if the view is already
            // gone.
            binding.getClass();
            binding.recyclerMediaRadio.setAdapter(this.stationAdapter);
        }

        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        // Fetched synchronously. When the result is empty, the loading view stays up and nothing
        // else here changes it.
        List cachedStations = RadioStationManager.INSTANCE.getStations(activity, filter);
        if (!cachedStations.isEmpty()) {
            this.stations = cachedStations;
            this.currentLetter = null;

            RadioStationAdapter adapter = this.stationAdapter;
            if (adapter != null) {
                // The adapter gets the letter-filtered, sorted view, not stations itself. Playback
                // marks are re-applied afterwards by syncPlaybackState against the same ordering.
                adapter.submitStations(getFilteredStations());
            }

            updateLetterIndex();
            showContent();
            syncPlaybackState();
        }

        // The background load runs in this fragment's scope, whose jobs onDestroyView cancels, so it
        // cannot touch a view binding that has already been released.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PhoneInventoryLoader(activity, filter, this, cachedStations, null, 15));
    }

    /**
     * Plays the first row of the current filtered, sorted list and opens the player. It passes
     * itself to NavigationGuard.ensure as the action to rerun, and does nothing more when ensure
     * returns false or the list is empty.
     */
    public final void playAll() {
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity == null || !NavigationGuard.ensure(activity, () -> { playAll(); return kotlin.Unit.INSTANCE; })) {
            return;
        }

        List filteredStations = getFilteredStations();
        if (filteredStations.isEmpty()) {
            return;
        }

        // The first filtered station is adapter row 0, so marking row 0 BUFFERING and scrolling to
        // 0 match the station being played.
        RadioStationEntity first = (RadioStationEntity) kotlin.collections.CollectionsKt.first(filteredStations);

        RadioStationAdapter adapter = this.stationAdapter;
        if (adapter != null) {
            adapter.setPlaybackState(0, RadioPlaybackState.BUFFERING);
        }
        scrollToPosition(0);
        RadioStationManager.playStation(activity, first);
        activity.navigateToMediaPlayer();
    }

    /**
     * A tap on the selected, non-IDLE row whose station id equals
     * RadioStationManager.currentStationId sends PAUSE instead of replaying. For example, if row 5
     * is playing station "abc", tapping row 5 pauses and tapping row 6 starts the other station.
     * An empty currentStationId always takes the play path.
     */
    public final void onStationClick(RadioStationEntity station, int position) {
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        RadioStationAdapter adapter = this.stationAdapter;
        if (adapter == null) {
            return;
        }

        if (adapter.selectedPosition == position && adapter.selectedState != RadioPlaybackState.IDLE) {
            String stationId = station.getId();

            if (RadioStationManager.currentStationId.length() > 0) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(RadioStationManager.currentStationId, stationId)) {
                    RadioStationManager.sendServiceAction(activity, "com.dradabex.radio.PAUSE");
                    return;
                }
            }
        }

        // Playback only starts once the premium gate allows it. The pending action carries the
        // station and position so the same request can be replayed later. The row is marked BUFFERING before
        // the service confirms, and syncPlaybackState later replaces that with the reported state.
        if (NavigationGuard.ensure(activity, () -> { onStationClick(station, position); return kotlin.Unit.INSTANCE; })) {
            adapter.setPlaybackState(position, RadioPlaybackState.BUFFERING);
            scrollToPosition(position);
            RadioStationManager.playStation(activity, station);
        }
    }

    /**
     * Shows only the progress frame. The letter index stays hidden until updateLetterIndex shows
     * it again, and the sort card is left as it is.
     */
    public final void showLoading() {
        this.viewBinding.frameProgressMediaRadio.setVisibility(View.VISIBLE);
        this.viewBinding.recyclerMediaRadio.setVisibility(View.GONE);
        this.viewBinding.linearMediaRadioOption.setVisibility(View.GONE);
        this.viewBinding.viewMediaRadioScrollUp.setVisibility(View.GONE);
        this.viewBinding.viewMediaRadioScrollDown.setVisibility(View.GONE);
        this.viewBinding.listMediaRadioToc.setVisibility(View.GONE);
        this.viewBinding.linearMsgNoRadio.setVisibility(View.GONE);
    }

    /**
     * Unlike most methods here, it tolerates a null binding and negative positions.
     * GridLayoutManager extends LinearLayoutManager, so the cast succeeds in both list and grid
     * mode.
     */
    public final void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }

        FragmentMediaRadioBinding binding = this.viewBinding;
        if (binding == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = binding.recyclerMediaRadio.getLayoutManager();
        LinearLayoutManager it = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

        if (it != null) {
            it.scrollToPosition(position);
        }
    }

    /**
     * Refreshes the scroll buttons and, in grid mode only, sets the column count. It uses 4
     * columns when "pref_app_config_hide_toggle" (default true) is set and the activity is in
     * landscape, otherwise 2; so with default preferences, rotating to landscape gives 4 columns.
     * In list mode the span is not touched.
     */
    public final void updateGridSpan() {
        FragmentMediaRadioBinding binding = this.viewBinding;
        binding.getClass();

        LayoutProvider2.updateScrollButtons(binding.recyclerMediaRadio, binding.viewMediaRadioScrollUp, binding.viewMediaRadioScrollDown);

        PreferenceHelper it = this.radioSettings;
        if (it != null && !it.isLinear()) {
            MainActivity activity = (MainActivity) getActivity();
            SharedPreferences preferences;

            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                preferences.getClass();
            } catch (Exception ignored) {
                // The fallback preferences are used if loading the defaults throws, so a failure
                // still yields a span.
                preferences = DefaultPreferences.fallback;
            }

            int i = 2;
            if (preferences.getBoolean("pref_app_config_hide_toggle", true) && LayoutProvider2.isLandscape((MainActivity) getActivity())) {
                i = 4;
            }

            GridLayoutManager it2 = this.gridLayoutManager;

            if (it2 != null) {
                it2.setSpanCount(i);
            }
        }
    }

    /**
     * The letter index is not shown here because updateLetterIndex already set its visibility.
     */
    public final void showContent() {
        this.viewBinding.frameProgressMediaRadio.setVisibility(View.GONE);
        this.viewBinding.recyclerMediaRadio.setVisibility(View.VISIBLE);
        this.viewBinding.linearMediaRadioOption.setVisibility(View.VISIBLE);
        this.viewBinding.viewMediaRadioScrollUp.setVisibility(View.VISIBLE);
        this.viewBinding.viewMediaRadioScrollDown.setVisibility(View.VISIBLE);
        this.viewBinding.linearMsgNoRadio.setVisibility(View.GONE);

        View it = this.viewBinding.cardOptionMediaRadioSort;

        // The sort card is usable only with more than one row, since there is nothing to reorder
        // otherwise. For example, 1 or 0 rows dim it to 0.5 alpha and disable it. A missing
        // adapter leaves the card unchanged.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.viewBinding.recyclerMediaRadio.getAdapter();
        Integer count = adapter != null ? adapter.getItemCount() : null;

        if (count != null) {
            if (count.intValue() > 1) {
                it.setAlpha(1.0F);
                it.setEnabled(true);
                return;
            }

            it.setAlpha(0.5F);
            it.setEnabled(false);
        }
    }

    /**
     * Returns a new sorted list and never modifies stations. With a letter set, it keeps names
     * whose upper-cased first character equals currentLetter; index letters are upper case, so
     * "rock fm" matches R. The list is sorted with comparator kind 21 when
     * "pref_user_radio_list_desc" is true and kind 20 otherwise, including when the settings
     * helper is null.
     */
    public final List getFilteredStations() {
        Character ch;
        List viewStations = this.stations;
        Iterable filtered = viewStations;

        if ((ch = this.currentLetter) != null) {
            char c = ch.charValue();
            Collection matching = new ArrayList();
            Iterator iterator = viewStations.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                RadioStationEntity it = (RadioStationEntity) element;
                String str = nameOrEmpty(it);
                Character first = kotlin.text.StringsKt.firstOrNull(str);
                if (first != null && Character.toUpperCase(first.charValue()) == c) {
                    matching.add(element);
                }
            }

            filtered = matching;
        }

        PreferenceHelper settings = this.radioSettings;
        if (settings != null) {
            Context context = settings.context;
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (context != null) {
                try {
                    SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    loaded.getClass();
                    preferences = loaded;
                } catch (Exception ignored) {
                }
            }

            if (preferences.getBoolean("pref_user_radio_list_desc", false)) {
                return kotlin.collections.CollectionsKt.sortedWith(filtered, new EntityComparator(this, 21));
            }
        }

        return kotlin.collections.CollectionsKt.sortedWith(filtered, new EntityComparator(this, 20));
    }

    /**
     * Marks the row of the station the service reports, searching the same filtered, sorted list
     * the adapter shows. An empty station id, or a station not on screen (for example, removed by
     * the letter filter), clears all marks instead.
     */
    public final void syncPlaybackState() {
        String stationId = RadioStationManager.currentStationId;

        if (stationId.length() != 0) {
            Iterable filteredStations = getFilteredStations();
            int index = -1;

            Iterator iterator = filteredStations.iterator();
            int position = 0;

            while (iterator.hasNext()) {
                Object next = iterator.next();
                int current = position++;
                RadioStationEntity item = (RadioStationEntity) next;

                if (kotlin.jvm.internal.Intrinsics.areEqual(item.getId(), stationId)) {
                    index = current;
                    break;
                }
            }

            if (index < 0) {
                RadioStationAdapter adapter = this.stationAdapter;
                if (adapter != null) {
                    adapter.resetPlaybackState();
                }
            } else {
                String str = RadioStationManager.playbackState;

                RadioPlaybackState state = RadioPlaybackState.IDLE;

                // The switch selects a case by the string's hashCode and then confirms with
                // equals. Only "playing", "error" and "buffering" are recognised; any other value,
                // such as "paused", stays IDLE.
                switch (str.hashCode()) {
                    case -493563858:
                        if (!str.equals("playing")) {
                        }
                        else state = RadioPlaybackState.PLAYING;
                        break;
                    case 96784904:
                        if (!str.equals("error")) {
                        }
                        else state = RadioPlaybackState.ERROR;
                        break;
                    case 61512610:
                        if (!str.equals("buffering")) {
                        }
                        else state = RadioPlaybackState.BUFFERING;
                        break;
                }

                RadioStationAdapter adapter = this.stationAdapter;
                if (adapter != null) {
                    adapter.setPlaybackState(index, state);
                }
            }
        } else {
            RadioStationAdapter adapter = this.stationAdapter;
            if (adapter != null) {
                adapter.resetPlaybackState();
            }
        }
    }
}
