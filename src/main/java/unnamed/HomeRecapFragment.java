/*
 * Builds the home insight screen: a horizontal row of tags above either a vertical list of insight
 * subjects or a child for-you fragment. onCreateView builds the binding and creates the preference
 * store, and onViewCreated sets up both lists, shows the progress bar and launches an
 * InsightLoadJob on the view lifecycle scope. refreshInsightViews reads a subject tag and a prefix
 * tag from preferences, filters insightItems, fills both lists and picks which panel is visible. A
 * broadcast receiver is registered in onResume and unregistered in onPause. binding, insightItems
 * and indicatorView hold values only between onCreateView and onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class HomeRecapFragment extends BaseFragment3 {

    /**
     * Null before onCreateView and after onDestroyView, so every method here that dereferences it
     * needs a live view.
     */
    public NavigationLayoutBinding2 binding;
    /**
     * Set only when the host is a MainActivity and cleared in onDetach, which is why each use in
     * onViewCreated checks it for null first.
     */
    public MainActivity mainActivity;
    /**
     * Created in onCreateView; refreshInsightViews treats a null store as subject tag NONE and
     * prefix FOR_YOU.
     */
    public PreferenceStore insightManager;
    /**
     * Null until items are supplied; refreshInsightViews then shows an empty subject list and no
     * subject-type tags.
     */
    public ArrayList<InsightSubject> insightItems;
    /**
     * Status action view taken from the activity; its click listener is removed in onDestroyView.
     */
    public FrameLayout indicatorView;

    /**
     * Registered only between onResume and onPause.
     */
    public final ReceiverDispatcher insightReceiver = new ReceiverDispatcher(this, 21);

    /**
     * Rebuilds both lists from insightItems and the saved preferences. It reads binding and
     * requireContext, so it must run only while the fragment is attached and its view exists.
     */
    public static final void refreshInsightViews(HomeRecapFragment fragment) {
        NavigationLayoutBinding2 currentBinding = fragment.binding;
        RecyclerView recyclerSubjects = (RecyclerView) currentBinding.recyclerSubjects;
        Context context = fragment.requireContext();
        ArrayList<InsightSubject> items = fragment.insightItems;
        // Used whenever the store has no context or PreferencesProvider.getDefault throws.
        SharedPreferences preferences = DefaultPreferences.fallback;
        InsightSubjectType none = InsightSubjectType.NONE;
        ArrayList<InsightSubject> filtered;
        if (items == null) {
            filtered = new ArrayList<>();
        } else {
            PreferenceStore store = fragment.insightManager;
            InsightSubjectType selectedTag;
            if (store != null) {
                Context storeContext = store.context;
                SharedPreferences tagPreferences;
                if (storeContext != null) {
                    try {
                        tagPreferences = PreferencesProvider.getDefault(storeContext);
                    } catch (Exception e) {
                        tagPreferences = preferences;
                    }
                } else {
                    tagPreferences = preferences;
                }
                // Stored values map 1 NAV, 2 MEDIA, 3 PHONE, 4 APP. For example 3 selects PHONE,
                // while 0 or any other value such as 7 selects NONE.
                int tag = tagPreferences.getInt("pref_user_insight_tag", 0);
                if (tag != 0) {
                    if (tag == 1) {
                        selectedTag = InsightSubjectType.NAV;
                    } else if (tag == 2) {
                        selectedTag = InsightSubjectType.MEDIA;
                    } else if (tag == 3) {
                        selectedTag = InsightSubjectType.PHONE;
                    } else if (tag == 4) {
                        selectedTag = InsightSubjectType.APP;
                    } else {
                        selectedTag = none;
                    }
                } else {
                    selectedTag = none;
                }
            } else {
                selectedTag = none;
            }
            ArrayList insightCatalog = InsightCatalog.subjects;
            filtered = new ArrayList<>();
            Iterator<InsightSubject> iterator = items.iterator();
            while (iterator.hasNext()) {
                InsightSubject subject = iterator.next();
                // NONE shows every subject, any other tag only its own
                if (selectedTag != none && subject.subjectType != selectedTag) {
                    continue;
                }
                filtered.add(subject);
            }
        }
        // Items of any type pass when the tag is NONE. With PHONE and items NAV, PHONE, PHONE, the
        // adapter gets the two PHONE items.
        recyclerSubjects.setAdapter(new MultiTypeAdapter(context, filtered, 3));

        // Second preference read for the prefix: a stored 1 selects RECAP, and any other value or
        // a missing store selects FOR_YOU.
        PreferenceStore store = fragment.insightManager;
        InsightSubjectType forYou = InsightSubjectType.FOR_YOU;
        InsightSubjectType recap = InsightSubjectType.RECAP;
        InsightSubjectType selectedPrefix;
        if (store != null) {
            Context storeContext = store.context;
            if (storeContext != null) {
                try {
                    // On an exception, preferences still holds the fallback.
                    preferences = PreferencesProvider.getDefault(storeContext);
                } catch (Exception e) {
                    // keep the fallback preferences
                }
            }
            if (preferences.getInt("pref_user_insight_prefix_tag", 0) == 1) {
                selectedPrefix = recap;
            } else {
                selectedPrefix = forYou;
            }
        } else {
            selectedPrefix = forYou;
        }
        // FOR_YOU stays only with a permanent unlock or a running temporary one. With now 1000,
        // expiry 1500 and maxUnlockDuration 600, 500 ms remain, so FOR_YOU stays; with expiry 900,
        // or expiry 2000 (1000 ahead), it drops to RECAP.
        if (selectedPrefix == forYou) {
            Context unlockContext = fragment.requireContext();
            AdUnlockState unlockState = new AdUnlockState(unlockContext);
            if (!AdUnlockState.hasPermanentUnlock(unlockState)) {
                long expiry = ((SharedPreferences) unlockState.preferences).getLong("temporary_ad_unlock_expiry", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                long maxUnlockDuration = unlockState.maxUnlockDuration;
                // a temporary unlock only counts while it is still running and not too far ahead
                if (expiry <= currentTimeMillis || expiry - currentTimeMillis > maxUnlockDuration) {
                    selectedPrefix = recap;
                }
            }
        }

        // The tag row always starts FOR_YOU, RECAP. Under RECAP with items NAV, MEDIA, NAV it
        // becomes FOR_YOU, RECAP, NONE, NAV, MEDIA.
        ArrayList<InsightSubjectType> tags = new ArrayList<>();
        tags.add(forYou);
        tags.add(recap);
        if (selectedPrefix == recap) {
            Collection<InsightSubject> collection = fragment.insightItems;
            if (collection != null && !collection.isEmpty()) {
                ArrayList insightCatalog = InsightCatalog.subjects;
                ArrayList<InsightSubject> currentItems = fragment.insightItems;
                ArrayList<InsightSubjectType> types = new ArrayList<>();
                types.add(none);
                Iterator<InsightSubject> iterator = currentItems.iterator();
                while (iterator.hasNext()) {
                    types.add(iterator.next().subjectType);
                }
                // Keeps only the first occurrence of each type, in the order first seen.
                HashSet<InsightSubjectType> seen = new HashSet<>();
                ArrayList<InsightSubjectType> distinctTypes = new ArrayList<>();
                int size = types.size();
                int index = 0;
                while (index < size) {
                    InsightSubjectType type = types.get(index);
                    index++;
                    if (seen.add(type)) {
                        distinctTypes.add(type);
                    }
                }
                tags.addAll(distinctTypes);
            }
        }
        RecyclerView recyclerTags = (RecyclerView) fragment.binding.recyclerTags;
        Context tagsContext = fragment.requireContext();
        recyclerTags.setAdapter(new MultiTypeAdapter(tagsContext, tags, 4));

        NavigationLayoutBinding2 switchBinding = fragment.binding;
        // selectedPrefix is only ever FOR_YOU or RECAP here, so the default branch handles RECAP.
        switch (selectedPrefix) {
            case FOR_YOU: {
                ((RecyclerView) switchBinding.recyclerSubjects).setVisibility(View.GONE);
                ((FrameLayout) fragment.binding.frameForYou).setVisibility(View.VISIBLE);
                FragmentRegistry childManager = fragment.getChildFragmentManager();
                // The tag lookup keeps repeated refreshes from adding a second ForYouFragment into
                // the frame.
                if (childManager.findByTag("for_you_fragment") == null) {
                    FragmentTransactionRecord transaction = new FragmentTransactionRecord(childManager);
                    transaction.replace(((FrameLayout) fragment.binding.frameForYou).getId(), new ForYouFragment(), "for_you_fragment");
                    transaction.commitInternal(true);
                }
                return;
            }
            default: {
                ((RecyclerView) switchBinding.recyclerSubjects).setVisibility(View.VISIBLE);
                ((FrameLayout) fragment.binding.frameForYou).setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Any other host leaves mainActivity null, and onViewCreated then skips the bar, tint,
     * indicator and spacing setup.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new store is made on each view creation, and its insight tag is set to NONE before any
        // list is built.
        insightManager = new PreferenceStore(requireContext());
        insightManager.setInsightTag(InsightSubjectType.NONE);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_recap, container, false);
        // id always holds the view being looked up, so when a lookup returns null the report names
        // that view. For example, a missing recycler_subjects leaves id at R.id.recycler_subjects.
        int id = R.id.frame_home_for_you;
        FrameLayout frameForYou = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_home_for_you);
        if (frameForYou != null) {
            id = R.id.frame_insight_tags;
            FrameLayout frameInsightTags = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_insight_tags);
            if (frameInsightTags != null) {
                id = R.id.frame_progress_insight;
                FrameLayout frameProgress = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_progress_insight);
                if (frameProgress != null) {
                    id = R.id.progress_bar_insight;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_bar_insight);
                    if (progressBar != null) {
                        id = R.id.recycler_subjects;
                        RecyclerView recyclerSubjects = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_subjects);
                        if (recyclerSubjects != null) {
                            id = R.id.recycler_tags;
                            RecyclerView recyclerTags = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_tags);
                            if (recyclerTags != null) {
                                // The layout root has to be a ConstraintLayout for this cast.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                NavigationLayoutBinding2 binding = new NavigationLayoutBinding2(rootView, frameForYou, frameInsightTags, frameProgress, progressBar, recyclerSubjects, recyclerTags, 2);
                                this.binding = binding;
                                rootView.getClass();
                                return view;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six views is missing; after reporting, the method returns
        // null.
        String resourceName = view.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mainActivity != null) {
            int defaultFlags = MainActivity.defaultFlags;
            // Asks the activity to show its bars while this screen is visible.
            mainActivity.setBarsVisible(true);
        }
        if (mainActivity != null) {
            NavigationLayoutBinding2 navigationLayoutBinding2 = binding;
            navigationLayoutBinding2.getClass();
            LayoutProvider2 layoutProvider2 = LayoutProvider2.INSTANCE;
            // Tints the indeterminate progress bar through LayoutProvider2 using the activity.
            layoutProvider2.tintIndeterminate(mainActivity, (ProgressBar) navigationLayoutBinding2.progressBar);
        }
        if (mainActivity != null) {
            indicatorView = mainActivity.showStatusAction(StatusActionType.INDICATOR_2);
            if (indicatorView != null) {
                // This listener is cleared in onDestroyView.
                indicatorView.setOnClickListener(new ActionClickListener(0, mainActivity));
            }
        }
        NavigationLayoutBinding2 navigationLayoutBinding2 = binding;
        navigationLayoutBinding2.getClass();
        RecyclerView recyclerSubjects = (RecyclerView) navigationLayoutBinding2.recyclerSubjects;
        Context subjectsContext = requireContext();
        // Orientation 1 is vertical, for the subject list.
        recyclerSubjects.setLayoutManager(new LinearLayoutManager(subjectsContext, 1, false));

        NavigationLayoutBinding2 navigationLayoutBinding22 = binding;
        navigationLayoutBinding22.getClass();
        RecyclerView recyclerTags = (RecyclerView) navigationLayoutBinding22.recyclerTags;
        Context tagsContext = requireContext();
        // Orientation 0 is horizontal, for the tag row.
        recyclerTags.setLayoutManager(new LinearLayoutManager(tagsContext, 0, false));

        Activity activity = mainActivity;
        if (activity != null) {
            NavigationLayoutBinding2 navigationLayoutBinding23 = binding;
            navigationLayoutBinding23.getClass();
            RecyclerView recyclerSubjects2 = (RecyclerView) navigationLayoutBinding23.recyclerSubjects;
            int spacing = activity.getResources().getDimensionPixelSize(R.dimen.common_2dp);
            // Spacing of common_2dp between subjects, added only when a MainActivity is attached.
            recyclerSubjects2.addItemDecoration(new SpacingItemDecoration(spacing, false));
        }

        // The progress state is shown before the load job starts. The job gets the prediction
        // engine's last run time read from this context.
        setLoading(true);
        PredictionEngine predictionEngine = PredictionEngine.INSTANCE;
        long lastRunTime = PredictionEngine.readLastRunTime(requireContext());
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner()), null, null, new InsightLoadJob(this, lastRunTime, null, 1), 3);
    }

    /**
     * The tag frame goes INVISIBLE rather than GONE, so it keeps its space while loading.
     */
    public final void setLoading(boolean isLoading) {
        NavigationLayoutBinding2 navigationLayoutBinding2 = binding;
        navigationLayoutBinding2.getClass();
        ((ProgressBar) navigationLayoutBinding2.progressBar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        NavigationLayoutBinding2 navigationLayoutBinding22 = binding;
        navigationLayoutBinding22.getClass();
        ((FrameLayout) navigationLayoutBinding22.frameInsightTags).setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        // Both content panels are hidden only when loading starts. setLoading(false) leaves them
        // as they are, and refreshInsightViews then decides which one shows.
        if (isLoading) {
            NavigationLayoutBinding2 navigationLayoutBinding23 = binding;
            navigationLayoutBinding23.getClass();
            ((RecyclerView) navigationLayoutBinding23.recyclerSubjects).setVisibility(View.GONE);
            NavigationLayoutBinding2 navigationLayoutBinding24 = binding;
            navigationLayoutBinding24.getClass();
            ((FrameLayout) navigationLayoutBinding24.frameForYou).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android throws when a receiver that is not registered is unregistered, so the error is
        // logged and not rethrown.
        try {
            requireContext().unregisterReceiver(insightReceiver);
        } catch (Exception e) {
            Log.e("HomeRecap", "Receiver unregister error", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume to match the unregister in onPause.
        IntentFilter filter = PreferenceWriter.intentFilterOf("com.dradabex.insight.service.INSIGHT_FILTER");
        Context context = requireContext();
        ApplicationProvider.registerReceiverCompat(context, insightReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The indicator view comes from the activity and outlives this view, so its listener is
        // dropped here.
        if (indicatorView != null) {
            indicatorView.setOnClickListener(null);
        }
        indicatorView = null;
        insightItems = null;
        // After this, refreshInsightViews and setLoading must not run until a new view is created.
        binding = null;
    }
}
