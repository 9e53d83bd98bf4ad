/*
 * Shows a list of saved places in a RecyclerView with four filter tabs, a sort card, a list/grid
 * switch and an empty-state message. onCreateView creates a NavigationPreferences, a fresh task
 * scope and the receiver registration, then resolves the required child views into a
 * LayoutBinding. onViewCreated configures the recycler, styles the current tab, wires the
 * listeners and launches NavLoadCoroutine. onDestroyView cancels the scope, unregisters the
 * receiver and nulls the view-tied fields. The current filter is read through
 * viewModel.getCurrentListFilter and written to shared preferences by setListFilter;
 * showEmptyState and showList switch which views are visible.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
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

import com.dradabex.service.location.navigation.SavedType;
import com.dradabex.ui.activity.MainActivity;

/**
 * A fragment representing a list of Places for Navigation.
 */
public final class NavPlacesFragment extends androidx.fragment.app.Fragment {
    /**
     * Created anew in each onCreateView from the hosting MainActivity and set to null in
     * onDestroyView. updateSavedScroll, updateSavedTabs, setListFilter and updateSortIcon check it
     * for null before reading the filter, while onViewCreated and updateGridSpan assume it is set.
     */
    public NavigationPreferences viewModel;
    /**
     * Holds the views resolved in onCreateView; it is null before that and after onDestroyView,
     * and most methods here dereference it without a check, so they must only run while the view
     * exists.
     */
    public LayoutBinding binding;
    /**
     * The horizontal strip holding the four filter tabs, looked up by id in onViewCreated;
     * updateSavedScroll posts its scroll runnables to it and does nothing while it is null.
     */
    public HorizontalScrollView savedScrollView;
    /**
     * For each view, onViewCreated creates either gridManager or linearManager, chosen by
     * isNavSavedLinear, and the other stays null; both are cleared in onDestroyView.
     * updateGridSpan only touches gridManager, so a span change has no effect while the list is in
     * linear mode.
     */
    public GridLayoutManager gridManager;
    public LinearLayoutManager linearManager;

    /**
     * Built once in the constructor and reused across views: each onCreateView registers it for
     * the menu-update action and each onDestroyView unregisters it, so one registration belongs to
     * one view lifetime.
     */
    public final BroadcastRouter menuUpdateReceiver;
    /**
     * Combines the main UI dispatcher, a new job and a BackStackFragment1 bound to this fragment;
     * every Launcher.launch in this class runs on it, and onDestroyView cancels it.
     */
    public Qualities scope;

    /**
     * The scope built here is replaced in onCreateView before any launch; the final receiver is
     * the part that has to exist from construction on.
     */
    public NavPlacesFragment() {
        ScopeJob job = UiAdapter.newJob();
        BackStackFragment1 exceptionHandler = new BackStackFragment1(this);
        this.scope = Scopes.create(ContextJoiner.join(UiDispatchers.main, job).plus(exceptionHandler));
        this.menuUpdateReceiver = new BroadcastRouter(this, 7);
    }

    /**
     * Returns the inflated root only after checking, one by one, that every required child view
     * exists. The nested checks stop at the first missing view, and because id still holds that
     * view's id at the throw, the NullPointerException names exactly that resource. viewModel and
     * scope are set before the lookups so onViewCreated can use them together with the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // The cast requires the host activity to be a MainActivity; every getActivity cast in this
        // class has the same requirement.
        viewModel = new NavigationPreferences((MainActivity) getActivity());
        // Each view gets a fresh scope, since the previous one was cancelled in onDestroyView.
        this.scope = Scopes.create(ContextJoiner.join(UiDispatchers.main, UiAdapter.newJob()).plus(new BackStackFragment1(this)));
        // The filter matches only this one action string; what arrives for it is handled inside
        // the receiver instance.
        IntentFilter filter = new android.content.IntentFilter("com.dradabex.menu.MENU_UPDATE");
        ReceiverHelper.registerReceiverCompat((MainActivity) getActivity(), this.menuUpdateReceiver, filter);

        View view = inflater.inflate(com.dradabex.R.layout.fragment_navigation_places, container, false);
        int id = com.dradabex.R.id.card_option_nav_list_sort;
        CardView cardSort = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cardSort != null) {
            id = com.dradabex.R.id.card_option_nav_list_view;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                // The root is cast before any lookup, so the layout's root must be a
                // ConstraintLayout or this throws ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                id = com.dradabex.R.id.frame_nav_saved_fav;
                FrameLayout frameFav = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (frameFav != null) {
                    id = com.dradabex.R.id.frame_nav_saved_later;
                    FrameLayout frameLater = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (frameLater != null) {
                        id = com.dradabex.R.id.frame_nav_saved_personal;
                        FrameLayout framePersonal = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (framePersonal != null) {
                            id = com.dradabex.R.id.frame_nav_saved_personal_init;
                            FrameLayout framePersonalInit = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (framePersonalInit != null) {
                                id = com.dradabex.R.id.frame_nav_saved_visited;
                                FrameLayout frameVisited = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (frameVisited != null) {
                                    id = com.dradabex.R.id.frame_option_nav_list_sort;
                                    FrameLayout frameOptionSort = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (frameOptionSort != null) {
                                        id = com.dradabex.R.id.frame_option_nav_list_view;
                                        FrameLayout frameOptionView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (frameOptionView != null) {
                                            id = com.dradabex.R.id.frame_progress_nav_list;
                                            FrameLayout frameProgress = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (frameProgress != null) {
                                                id = com.dradabex.R.id.image_view_no_places;
                                                ImageView viewGhost = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (viewGhost != null) {
                                                    id = com.dradabex.R.id.linear_msg_no_places;
                                                    LinearLayout linearGhost = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (linearGhost != null) {
                                                        id = com.dradabex.R.id.linear_nav_list_group;
                                                        LinearLayout linearTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (linearTabs != null) {
                                                            id = com.dradabex.R.id.linear_nav_list_option;
                                                            HorizontalScrollView scrollOption = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (scrollOption != null) {
                                                                id = com.dradabex.R.id.linear_nav_saved_list_bar;
                                                                LinearLayout linearSavedList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (linearSavedList != null) {
                                                                    id = com.dradabex.R.id.list_nav_toc;
                                                                    ListView listFallback = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (listFallback != null) {
                                                                        id = com.dradabex.R.id.progress_bar_nav_list;
                                                                        ProgressBar progressBarLoad = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (progressBarLoad != null) {
                                                                            id = com.dradabex.R.id.recycler_nav_list;
                                                                            RecyclerView listRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (listRecycler != null) {
                                                                                id = com.dradabex.R.id.scroll_nav_saved_list;
                                                                                HorizontalScrollView scrollSavedList = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (scrollSavedList != null) {
                                                                                    id = com.dradabex.R.id.text_msg_no_places;
                                                                                    TextView textGhost = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (textGhost != null) {
                                                                                        id = com.dradabex.R.id.text_msg_no_places_desc;
                                                                                        TextView textGhostDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (textGhostDesc != null) {
                                                                                            id = com.dradabex.R.id.text_nav_saved_fav;
                                                                                            TextView textFav = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (textFav != null) {
                                                                                                id = com.dradabex.R.id.text_nav_saved_later;
                                                                                                TextView textLater = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (textLater != null) {
                                                                                                    id = com.dradabex.R.id.text_nav_saved_personal;
                                                                                                    TextView textPersonal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (textPersonal != null) {
                                                                                                        id = com.dradabex.R.id.text_nav_saved_visited;
                                                                                                        TextView textVisited = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (textVisited != null) {
                                                                                                            id = com.dradabex.R.id.view_nav_all_scroll_down;
                                                                                                            ImageView imageScrollDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (imageScrollDown != null) {
                                                                                                                id = com.dradabex.R.id.view_nav_all_scroll_up;
                                                                                                                ImageView imageScrollUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                if (imageScrollUp != null) {
                                                                                                                    id = com.dradabex.R.id.view_nav_list_scroll_sort;
                                                                                                                    ImageView imageSort = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                    if (imageSort != null) {
                                                                                                                        id = com.dradabex.R.id.view_nav_list_switch_view;
                                                                                                                        ImageView imageSwitchView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                        if (imageSwitchView != null) {
                                                                                                                            // Only some of the found views are handed to
                                                                                                                            // LayoutBinding, yet every lookup above must succeed
                                                                                                                            // to get here; binding is assigned only on full
                                                                                                                            // success, so a failed lookup leaves it unchanged.
                                                                                                                            binding = new LayoutBinding(root, cardSort, frameFav, frameLater, framePersonal, framePersonalInit, frameVisited, frameOptionSort, frameOptionView, frameProgress, linearGhost, scrollOption, listFallback, progressBarLoad, listRecycler, textFav, textLater, textPersonal, textVisited, imageScrollDown, imageScrollUp, imageSort, imageSwitchView);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Undoes what onCreateView and onViewCreated set up: the scope is cancelled first, then the
     * receiver is unregistered, then every view-tied field is cleared so nothing from this view is
     * held until the next onCreateView.
     */
    @Override
    public final void onDestroyView() {
        Scopes.cancel(this.scope, null);
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception here is swallowed so the rest of the teardown still runs.
        try {
            ((MainActivity) getActivity()).unregisterReceiver(this.menuUpdateReceiver);
        } catch (Exception ignored) {}

        this.linearManager = null;
        this.gridManager = null;
        this.viewModel = null;
        this.savedScrollView = null;
        // Setting the adapter to null detaches it from the RecyclerView before the binding is
        // dropped; the check skips this when onCreateView never produced a binding.
        if (this.binding != null) {
            this.binding.recyclerView.setAdapter(null);
        }
        this.binding = null;
        // The superclass method is called last.
        super.onDestroyView();
    }

    /**
     * Relies on viewModel and binding already set by onCreateView, which the fragment lifecycle
     * runs first. The integers passed to NavClickListener2, NavLongClickListener,
     * LayoutChangeListener and ScrollChangeListener tell apart instances of the same class; their
     * meaning lies in those classes.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).updateMainToolbar(true);

        // Taken from the view argument rather than the binding, because the scroll_nav_saved_list
        // view is not among those passed to LayoutBinding.
        this.savedScrollView = view.findViewById(com.dradabex.R.id.scroll_nav_saved_list);

        // The layout is chosen once per view: true gives a vertical, non-reversed
        // LinearLayoutManager, false a two-column GridLayoutManager whose span updateGridSpan may
        // later raise to 4.
        boolean isLinear = this.viewModel.isNavSavedLinear();
        if (isLinear) {
            this.linearManager = new LinearLayoutManager((MainActivity) getActivity(), LinearLayoutManager.VERTICAL, false);
            this.binding.recyclerView.setLayoutManager(this.linearManager);
        } else {
            this.gridManager = new GridLayoutManager(((MainActivity) getActivity()), 2);
            this.binding.recyclerView.setLayoutManager(this.gridManager);
        }

        // Added once per view; the recycler is newly inflated in each onCreateView, so decorations
        // do not pile up across views.
        LayoutProvider2.addSpacingDecoration((MainActivity) getActivity(), this.binding.recyclerView, 12);

        LayoutProvider2.INSTANCE.tintProgressBar((MainActivity) getActivity(), this.binding.progressBar);

        // Receives the same linear/grid flag as the choice above, so the switch icon agrees with
        // the layout manager in use.
        LayoutProvider2.setViewModeIcon((MainActivity) getActivity(), this.binding.iconFour, this.viewModel.isNavSavedLinear());

        // highlight current filter
        updateSavedTabs();

        // Reads the same filter as updateSavedTabs and brings that tab into view; the scroll
        // itself runs later, posted to the strip.
        updateSavedScroll();

        // The sort icon also depends on the filter: PERSONAL gets the time-sort icon.
        updateSortIcon();

        // The four tab frames in the pairing updateSavedTabs uses: frameThird is FAVOURITE,
        // frameFirst LATER, frameSecond VISITED and frameFifth PERSONAL; they get
        // NavClickListener2 codes 0, 4, 5 and 6.
        this.binding.frameThird.setOnClickListener(new NavClickListener2(this, 0));
        this.binding.frameFirst.setOnClickListener(new NavClickListener2(this, 4));
        this.binding.frameSecond.setOnClickListener(new NavClickListener2(this, 5));
        this.binding.frameFifth.setOnClickListener(new NavClickListener2(this, 6));

        // Load Data
        Launcher.launch(this.scope, UiDispatchers.main, null, new NavLoadCoroutine(this, null, 0), 2);

        // Registered after the load is launched; it receives every layout change of the root view
        // for the rest of the view's life.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 11));

        // Recycler scroll changes go to ScrollChangeListener; updateGridSpan refreshes the same
        // iconTwo and iconOne buttons through LayoutProvider2.updateScrollButtons.
        this.binding.recyclerView.setOnScrollChangeListener(new ScrollChangeListener(7, this));

        // iconTwo and iconOne each get a tap and a long-press handler; showEmptyState hides both
        // and showList shows them again.
        ImageView iconTwo = this.binding.iconTwo;
        iconTwo.setOnClickListener(new NavClickListener2(this, 7));
        iconTwo.setOnLongClickListener(new NavLongClickListener(this, 1));

        ImageView iconOne = this.binding.iconOne;
        iconOne.setOnClickListener(new NavClickListener2(this, 1));
        iconOne.setOnLongClickListener(new NavLongClickListener(this, 0));

        // frameSixth and frameSeventh take the remaining NavClickListener2 codes, 2 and 3.
        this.binding.frameSixth.setOnClickListener(new NavClickListener2(this, 2));

        this.binding.frameSeventh.setOnClickListener(new NavClickListener2(this, 3));
    }

    /**
     * Brings the selected tab into view by posting a NavScrollRunnable to the strip, mapping
     * PERSONAL to 3, FAVOURITE to 0, LATER to 1 and VISITED to 2; any other value posts nothing.
     * Posting defers the scroll to a later turn of the UI thread's message queue.
     */
    public final void updateSavedScroll() {
        SavedType filter = null;
        if (this.viewModel != null)
            filter = this.viewModel.getCurrentListFilter();

        // After onDestroyView both viewModel and savedScrollView are null, so a late call returns
        // here instead of failing.
        if (filter == null || this.savedScrollView == null) return;

        switch (filter) {
            case PERSONAL:
                this.savedScrollView.post(new NavScrollRunnable(this, 3));
                break;
            case FAVOURITE:
                this.savedScrollView.post(new NavScrollRunnable(this, 0));
                break;
            case LATER:
                this.savedScrollView.post(new NavScrollRunnable(this, 1));
                break;
            case VISITED:
                this.savedScrollView.post(new NavScrollRunnable(this, 2));
                break;
        }
    }

    /**
     * Resets all four tabs to the default style, then gives only the current filter's tab the
     * round style, so at most one tab is highlighted, none when the filter is null. binding is
     * used without a check, so this must run while the view exists.
     */
    public final void updateSavedTabs() {
        LayoutProvider2.INSTANCE.setFilterDefaultStyle((MainActivity) getActivity(), this.binding.frameThird, binding.footerText);
        LayoutProvider2.INSTANCE.setFilterDefaultStyle((MainActivity) getActivity(), this.binding.frameFirst, binding.titleText);
        LayoutProvider2.INSTANCE.setFilterDefaultStyle((MainActivity) getActivity(), this.binding.frameSecond, binding.subtitleText);
        LayoutProvider2.INSTANCE.setFilterDefaultStyle((MainActivity) getActivity(), this.binding.frameFifth, binding.captionText);

        SavedType filter = null;
        if (this.viewModel != null)
            filter = this.viewModel.getCurrentListFilter();

        if (filter == null) return;

        // Example: with VISITED current, all four frames are first reset, then only frameSecond
        // and subtitleText get the round style.
        switch (filter) {
            case PERSONAL:
                LayoutProvider2.INSTANCE.setFilterRoundStyle((MainActivity) getActivity(),
                        this.binding.frameFifth, binding.captionText);
                break;
            case FAVOURITE:
                LayoutProvider2.INSTANCE.setFilterRoundStyle((MainActivity) getActivity(),
                        this.binding.frameThird, binding.footerText);
                break;
            case LATER:
                LayoutProvider2.INSTANCE.setFilterRoundStyle((MainActivity) getActivity(),
                        this.binding.frameFirst, binding.titleText);
                break;
            case VISITED:
                LayoutProvider2.INSTANCE.setFilterRoundStyle((MainActivity) getActivity(),
                        this.binding.frameSecond, binding.subtitleText);
                break;
        }
    }

    /**
     * Stores a new filter and reloads; calling it with the filter already current returns at once,
     * so tapping the selected tab again launches no reload. The reload is launched even when
     * viewModel is null and nothing was stored.
     */
    public final void setListFilter(SavedType filter) {
        SavedType current = null;
        if (this.viewModel != null)
            current = this.viewModel.getCurrentListFilter();

        // A null filter passes this check only when the current filter is also null; otherwise the
        // switch below throws NullPointerException, as a switch on a null enum does.
        if (current == filter) return;

        if (this.viewModel != null) {
            Context context = this.viewModel.context;
            // Starts from DefaultPreferences.fallback and switches to the default preferences only
            // when a context exists and defaultPrefs returns non-null without throwing.
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            if (context != null) {
                try {
                    SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    if (preferences != null)
                        sharedPreferences = preferences;
                } catch (Exception ignored) {}
            }
            // The stored codes are PERSONAL 0, FAVOURITE 1, LATER 2 and VISITED 3; they differ
            // from the NavScrollRunnable codes in updateSavedScroll, so each mapping has to be
            // kept right separately.
            switch (filter) {
                case PERSONAL:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_user_nav_current_list_filter", 0);
                    break;
                case FAVOURITE:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_user_nav_current_list_filter", 1);
                    break;
                case LATER:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_user_nav_current_list_filter", 2);
                    break;
                case VISITED:
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_user_nav_current_list_filter", 3);
                    break;
                // Any other enum value is reported through Failures.unexpectedBranch, and the
                // return skips the reload for it.
                default:
                    Failures.unexpectedBranch();
                    return;
            }
        }
        // Uses NavLoadCoroutine code 1 here, where onViewCreated uses 0; it runs on whatever scope
        // the fragment holds at the time.
        Launcher.launch(this.scope, UiDispatchers.main, null, new NavLoadCoroutine(this, null, 1), 2);
    }

    /**
     * Refreshes the scroll buttons and the tab strip, then, in grid mode only, sets the column
     * count. Neither binding nor viewModel is null-checked here, so both must be set.
     */
    public final void updateGridSpan() {
        LayoutProvider2.updateScrollButtons(this.binding.recyclerView, this.binding.iconTwo, this.binding.iconOne);
        updateSavedScroll();

        boolean isGrid = !this.viewModel.isNavSavedLinear();
        if (isGrid) {
            // Worked cases: portrait gives 2; landscape with pref_app_config_hide_toggle unset
            // (default true) gives 4; landscape with it stored as false gives 2.
            int span = 2;
            SharedPreferences sharedPreferences;
            // A throwing or null defaultPrefs falls back to DefaultPreferences.fallback, so the
            // read below always has a preferences object to use.
            try {
                sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs((MainActivity) getActivity());
                if (sharedPreferences == null)
                    sharedPreferences = DefaultPreferences.fallback;
            } catch (Exception e) {
                sharedPreferences = DefaultPreferences.fallback;
            }
            boolean hideToggle = sharedPreferences.getBoolean("pref_app_config_hide_toggle", true);
            if (hideToggle) {
                if (LayoutProvider2.isLandscape((MainActivity) getActivity())) {
                    span = 4;
                }
            }
            // gridManager is null when the view started in linear mode, and then the computed span
            // is not applied.
            if (this.gridManager != null)
                this.gridManager.setSpanCount(span);
        }
    }

    /**
     * resolveAttribute with resolveRefs set to true follows the theme attribute to the drawable it
     * refers to and leaves that id in outValue.resourceId, which is then set on iconThree. Only
     * PERSONAL gets ic_global_sort_time; every other filter, and a null viewModel, gets
     * ic_global_sort.
     */
    public final void updateSortIcon() {
        TypedValue outValue = new TypedValue();
        boolean isPersonal = (this.viewModel != null) &&
                (this.viewModel.getCurrentListFilter() == SavedType.PERSONAL);
        int idRes;
        if (isPersonal) {
            idRes = com.dradabex.R.attr.ic_global_sort_time;
            ((MainActivity) getActivity()).getTheme().resolveAttribute(idRes, outValue, true);
        } else {
            idRes = com.dradabex.R.attr.ic_global_sort;
            ((MainActivity) getActivity()).getTheme().resolveAttribute(idRes, outValue, true);
        }
        this.binding.iconThree.setImageResource(outValue.resourceId);
    }

    /**
     * Switches to the no-places state: the list views, the scroll buttons and the scroll view are
     * hidden and linearColumns is shown. frameEighth is hidden here just as in showList. binding
     * must be non-null.
     */
    public static final void showEmptyState(NavPlacesFragment fragment) {
        fragment.binding.frameEighth.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.GONE);
        fragment.binding.listView.setVisibility(View.GONE);
        fragment.binding.iconTwo.setVisibility(View.GONE);
        fragment.binding.iconOne.setVisibility(View.GONE);
        fragment.binding.scrollView.setVisibility(View.GONE);
        fragment.binding.linearColumns.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showEmptyState for the list views, then sets the sort card's state from the adapter
     * size.
     */
    public static final void showList(NavPlacesFragment fragment) {
        fragment.binding.frameEighth.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        fragment.binding.listView.setVisibility(View.VISIBLE);
        fragment.binding.iconTwo.setVisibility(View.VISIBLE);
        fragment.binding.iconOne.setVisibility(View.VISIBLE);
        fragment.binding.scrollView.setVisibility(View.VISIBLE);
        fragment.binding.linearColumns.setVisibility(View.GONE);

        CardView cardSort = fragment.binding.headerView;
        // When no adapter is attached yet, count stays null and the sort card keeps whatever alpha
        // and enabled state it had.
        RecyclerView.Adapter<?> adapter = fragment.binding.recyclerView.getAdapter();
        Integer count = null;
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        // sorting only makes sense with more than one entry
        if (count != null) {
            // Example: 3 items leave the card fully opaque and enabled; 1 or 0 items dim it to
            // half alpha and disable it.
            if (count > 1) {
                cardSort.setAlpha(1.0f);
                cardSort.setEnabled(true);
            } else {
                cardSort.setAlpha(0.5f);
                cardSort.setEnabled(false);
            }
        }
    }
}
