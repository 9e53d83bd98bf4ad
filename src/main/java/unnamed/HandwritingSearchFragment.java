/*
 * Runs a handwriting search screen. onCreateView binds the layout and reads the search source
 * argument. onViewCreated picks the recognition language from preferences, builds the recognizer,
 * wires listeners and the Compose language picker, and primes the saved-query stores for that
 * source. Text kept in inputBuffer is pushed into the search field by updateSearchText, which
 * lists matching contacts for a phone source or requests place autocomplete for a map source. A
 * chosen entry goes through onItemClicked to saveQueryAndReturn, which updates the per-source
 * history, broadcasts the query and pops the back stack. onDestroyView tears the state down in an
 * order that cancelPendingCheck depends on.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dradabex.extension.locale.LanguageConfigHelper;
import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.extension.preference.SearchPrefs;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dradabex.contact.ContactEntity;
import androidx.compose.runtime.SnapshotStateKt;
import com.dradabex.ui.shared.search.SearchSourceType;
import androidx.fragment.app.Fragment;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.contact.AutoCompleteEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.recognition.HandwritingView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * View-bound state lives only between onCreateView/onViewCreated and onDestroyView.
 * checkModelAvailability is the only method here that checks binding for null before using it, so
 * the others must run while a view exists.
 */
public final class HandwritingSearchFragment extends Fragment {
    /**
     * Assigned only after every looked-up view is found, and set back to null at the end of
     * onDestroyView.
     */
    public CarDeviceBinding binding;

    /**
     * Built in onViewCreated for the resolved languageTag. onDestroyView closes its client and
     * drops the reference.
     */
    public BoundedQueue recognizer;

    public final long DEBOUNCE_DELAY_MS;
    /**
     * The text the search field is rebuilt from. updateSearchText copies it into the field, and
     * closeHandwritingInput empties it in place because the field is final.
     */
    public final StringBuilder inputBuffer;
    /**
     * Created in onCreateView. Every use in this class null-checks it before calling it, as it
     * does for suggestionController.
     */
    public SearchPrefs historyStore;
    public NavigationPreferences suggestionController;
    /**
     * Stays UNKNOWN until onCreateView parses the argument. Its ordinal chooses the phone, map or
     * other branch in onViewCreated, showSavedQueries and updateSearchText.
     */
    public SearchSourceType searchSource;
    /**
     * Holds "en-US" until onViewCreated replaces it with the tag resolved from the stored language
     * preference.
     */
    public String languageTag;
    /**
     * A main-looper handler created in onViewCreated. cancelPendingCheck removes pendingCheck
     * through it, so it has to outlive that call.
     */
    public Handler mainHandler;
    /**
     * A runnable that may be queued on mainHandler. cancelPendingCheck removes it from the queue
     * and clears this field.
     */
    public HandwritingTask pendingCheck;
    /**
     * Set to true by onItemClicked just before saveQueryAndReturn runs for a chosen entry.
     */
    public boolean isSelectingSavedQuery;
    /**
     * False only while updateSearchText writes inputBuffer into the field and moves the cursor. It
     * is true at all other times once the view is set up.
     */
    public boolean isUpdatingText;
    public boolean isHandwritingActive;
    /**
     * Compose snapshot state with structural equality, so writing a value equal to the current one
     * does not notify readers.
     */
    public final StateInt isRecognizing;

    /**
     * Position in the handwriting language tag list, not the stored language number. onViewCreated
     * sets it so the picker opens on the current tag.
     */
    public final StateInt selectedLanguageIndex;

    /**
     * Set to true by showContactResults for any source once a search has been recorded.
     */
    public boolean hasSearchedWithText;

    /**
     * Registered only for a MAP source in onViewCreated, for place autocomplete results, and
     * unregistered in onDestroyView under the same condition.
     */
    public final BroadcastRouter locationResultReceiver;
    /**
     * Added to the search field in onViewCreated and removed in onDestroyView, so each view
     * instance gets exactly one registration.
     */
    public final SearchTextWatcher queryTextWatcher;

    /**
     * Sets field defaults only. Views, stores, the handler and the recognizer wait for
     * onCreateView and onViewCreated.
     */
    public HandwritingSearchFragment() {
        super();

        this.DEBOUNCE_DELAY_MS = 500L;
        this.inputBuffer = new StringBuilder();
        this.languageTag = "en-US";
        this.searchSource = SearchSourceType.UNKNOWN;
        this.isRecognizing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.selectedLanguageIndex = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        this.locationResultReceiver = new BroadcastRouter(this, 26);
        this.queryTextWatcher = new SearchTextWatcher(this, 3);
    }

    /**
     * Returns the inflated root only when every looked-up view exists. Otherwise control leaves
     * the labeled block, and the throw after it reports the first missing id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass throws NullPointerException on a null inflater before any inflation is tried.
        inflater.getClass();
        // Inflated with attachToRoot false. The fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Look up each required view; the first missing one is reported below
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id that failed.
        // For example, if button_delete is absent, the block breaks with missingId equal to
        // R.id.button_delete, and the exception message carries that id's resource name.
        lookup:
        {
            missingId = R.id.button_clear;
            MaterialButton buttonClear = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_clear);
            if (buttonClear == null) break lookup;
            missingId = R.id.button_delete;
            MaterialButton buttonDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_delete);
            if (buttonDelete == null) break lookup;
            missingId = R.id.button_search;
            MaterialButton buttonSearch = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_search);
            if (buttonSearch == null) break lookup;
            missingId = R.id.compose_handwriting_language;
            ComposeView composeLanguage = (ComposeView) ViewBindings.findChildViewById(rootView,
                    R.id.compose_handwriting_language);
            if (composeLanguage == null) break lookup;
            // The root is cast to ConstraintLayout here and passed to the binding in two argument
            // slots.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.frame_autocomplete_container;
            FrameLayout frameAutocomplete = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.frame_autocomplete_container);
            if (frameAutocomplete == null) break lookup;
            missingId = R.id.frame_handwriting_close;
            FrameLayout frameClose = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_handwriting_close);
            if (frameClose == null) break lookup;
            missingId = R.id.frame_handwriting_language;
            FrameLayout frameLanguage = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.frame_handwriting_language);
            if (frameLanguage == null) break lookup;
            missingId = R.id.handwriting_view;
            HandwritingView handwritingView = (HandwritingView) ViewBindings.findChildViewById(rootView,
                    R.id.handwriting_view);
            if (handwritingView == null) break lookup;
            missingId = R.id.image_handwriting_close;
            // These three views are only checked for presence. They are not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.image_handwriting_close) == null) break lookup;
            missingId = R.id.image_handwriting_language;
            ImageView imageLanguage = (ImageView) ViewBindings.findChildViewById(rootView,
                    R.id.image_handwriting_language);
            if (imageLanguage == null) break lookup;
            missingId = R.id.layout_controls;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_controls) == null) break lookup;
            missingId = R.id.layout_header;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_header) == null) break lookup;
            missingId = R.id.list_view_autocomplete;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.list_view_autocomplete);
            if (listView == null) break lookup;
            missingId = R.id.text_autocomplete_empty;
            TextView textEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_autocomplete_empty);
            if (textEmpty == null) break lookup;
            missingId = R.id.text_count;
            TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_count);
            if (textCount == null) break lookup;
            missingId = R.id.text_search;
            EditText textSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.text_search);
            if (textSearch == null) break lookup;
            missingId = R.id.text_status;
            TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_status);
            if (textStatus == null) break lookup;

            // A throw above leaves the binding field unchanged, because it is assigned only after
            // every lookup passes.
            binding = new CarDeviceBinding(rootLayout, buttonClear, buttonDelete, buttonSearch,
                    composeLanguage, rootLayout, frameAutocomplete, frameClose,
                    frameLanguage, handwritingView, imageLanguage, listView, textEmpty,
                    textCount, textSearch, textStatus);

            // Parse search source
            String sourceName = getArguments() != null ? getArguments().getString("search_source") : null;
            // An absent or unrecognised "search_source" argument falls back to UNKNOWN.
            // SearchSourceType.valueOf is exact and case-sensitive, so any other spelling counts as
            // unrecognised.
            SearchSourceType source;
            if (sourceName != null) {
                // Try to parse the search source if provided
                try {
                    source = SearchSourceType.valueOf(sourceName);
                } catch (IllegalArgumentException e) {
                    // Default to UNKNOWN if parsing fails
                    source = SearchSourceType.UNKNOWN;
                }
            } else {
                // Default to UNKNOWN if not provided
                source = SearchSourceType.UNKNOWN;
            }
            // Stored before onViewCreated runs, since that method and every later search branch on
            // this value.
            this.searchSource = source;

            // Initialize SearchPrefs
            historyStore = new SearchPrefs(requireContext());

            // Initialize NavigationPreferences
            suggestionController = new NavigationPreferences(requireContext());

            // Apply layout direction based on preferences
            MainActivity activity = (MainActivity) getActivity();
            SharedPreferences preferences1;
            try {
                // Any exception from defaultPrefs, including the NullPointerException from
                // getClass on a null result, switches to DefaultPreferences.fallback. The same
                // fallback pattern repeats wherever this class reads preferences.
                preferences1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                preferences1.getClass();
            } catch (Exception e) {
                preferences1 = DefaultPreferences.fallback;
            }
            // A missing key reads as 0, so the default is left to right. A stored 1 gives right to
            // left, and any other value leaves the inherited direction in place.
            int layoutDirection = preferences1.getInt("pref_user_config_direction", 0);
            switch (layoutDirection) {
                case 0:
                    ((ConstraintLayout) binding.rootLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    break;
                case 1:
                    ((ConstraintLayout) binding.rootLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    break;
                default:
                    // No change for other values
                    break;
            }

            return (ConstraintLayout) binding.rootLayout;
        }
        // Reached only through a break above. getResourceName turns the failing id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // The framework call comes first, and the teardown below then releases what onViewCreated
        // set up.
        super.onDestroyView();

        ((EditText) binding.footerText).removeTextChangedListener(queryTextWatcher);

        // Only the MAP branch of onViewCreated registers the receiver. Exceptions are swallowed,
        // so a receiver that was never registered does not stop the rest of the teardown.
        if (searchSource == SearchSourceType.MAP) {
            try {
                ((MainActivity) getActivity()).unregisterReceiver(locationResultReceiver);
            } catch (Exception e) {
                // Receiver might not be registered
            }
        }

        // Must run while mainHandler is still set. Once the handler is nulled below, a queued
        // pendingCheck can no longer be removed.
        cancelPendingCheck();

        // Closes the recognizer's client when one exists and clears it before dropping the
        // recognizer itself.
        BoundedQueue rec = recognizer;
        if (rec != null) {
            RecognitionClient conn = (RecognitionClient) rec.client;
            if (conn != null) conn.close();
            rec.client = null;
        }
        recognizer = null;
        mainHandler = null;
        // Cleared last. Later calls to the methods here that read binding without a check throw
        // NullPointerException.
        binding = null;
    }

    /**
     * Setup order: resolve the language, build the handler and recognizer, attach listeners, build
     * the picker lists, push the initial text, check the model, show saved queries, then run
     * source-specific store setup.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        Context context;
        int currentLanguageIndex;
        int languageIndex;
        // Get configured language and convert to tag
        context = requireContext();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception e) {
            preferences = DefaultPreferences.fallback;
        }
        // The stored value is a language number, not a list position. Its position in
        // LanguageConfigHelper.handwritingIndices picks the tag, and a value not found in ORDER falls back to
        // position 0.
        currentLanguageIndex = preferences.getInt("pref_user_config_language", 0);
        // Example: if the handwriting index list were [0, 3, 5] and the stored language were 3,
        // the position is 1, so the tag at position 1 is used. A stored 7 gives -1, which becomes
        // 0.
        languageIndex = LanguageConfigHelper.INSTANCE.getHandwritingIndices().indexOf(currentLanguageIndex);
        if (languageIndex < 0) languageIndex = 0;

        languageTag = (String) LanguageConfigHelper.INSTANCE.getHandwritingLanguageTags().get(languageIndex);

        // Shared with cancelPendingCheck, which removes pendingCheck from this handler's queue.
        mainHandler = new Handler(Looper.getMainLooper());
        // Initialize recognizer with selected language
        recognizer = new BoundedQueue(3, requireContext(), languageTag);
        recognizer.resultListener = new ViewModelTask(this, 0);
        recognizer.statusListener = new SearchCallback(this, 3);

        ((EditText) binding.footerText).addTextChangedListener(queryTextWatcher);

        ((EditText) binding.footerText).setOnFocusChangeListener(new FocusCallback(this, 2));
        ((MaterialButton) binding.primaryButton).setOnClickListener(new ClickCallback(this, 0));
        ((MaterialButton) binding.secondaryButton).setOnClickListener(new ClickCallback(this, 1));
        ((MaterialButton) binding.cardView).setOnClickListener(new ClickCallback(this, 2));
        binding.memoryLayout.setOnClickListener(new ClickCallback(this, 3));

        // Create flag drawables list for use in pickers
        List flagDrawables = LanguageConfigHelper.INSTANCE.getAllLanguageFlags();
        // Collects one flag drawable resource id per handwriting index, in list order. For
        // example, index 3 picks flagDrawables at position 3.
        List languageIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(LanguageConfigHelper.INSTANCE.getHandwritingIndices(), 10));

        for (Number item2 : (Iterable<Number>) LanguageConfigHelper.INSTANCE.getHandwritingIndices()) {
            languageIndices.add(((Number) flagDrawables.get(item2.intValue())).intValue());
        }
        List languageNames = LanguageConfigHelper.INSTANCE.getHandwritingIndices();
        String[] config_language = requireContext().getResources().getStringArray(R.array.config_language);
        config_language.getClass();
        List translatedLanguageNames = ArraysKt.asList(config_language);
        Iterable languageOrderItems = LanguageConfigHelper.INSTANCE.getHandwritingIndices();

        // Display names are built by walking the same handwriting index list, so entry i here and
        // in the flag list come from the same index. Each name is taken from the config_language
        // string array.
        List displayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageOrderItems, 10));
        for (Number properName : (Iterable<Number>) languageOrderItems) {
            displayNames.add((String) translatedLanguageNames.get(properName.intValue()));
        }
        List languageTags = LanguageConfigHelper.INSTANCE.getHandwritingLanguageTags(); // Language tags

        // Set initial values
        ImageView iconImage = (ImageView) binding.iconView;
        String currentTag = languageTag;
        currentTag.getClass();
        // Recomputed as the tag's position in the tag list. With distinct tags this matches the
        // position chosen from the stored preference above, and a missing tag falls back to 0.
        currentLanguageIndex = LanguageConfigHelper.INSTANCE.getHandwritingLanguageTags().indexOf(currentTag);
        if (currentLanguageIndex < 0) currentLanguageIndex = 0;

        // The picker state and the header icon both use this position. The icon takes the flag at
        // the same position as the tag.
        selectedLanguageIndex.setValue(currentLanguageIndex);
        iconImage.setImageResource(((Number) languageIndices.get(currentLanguageIndex)).intValue());

        // Set up Compose language picker
        ComposeView composeHost = (ComposeView) binding.container;
        LanguagePickerContent pickerContent = new LanguagePickerContent(this, displayNames, languageIndices, languageTags, iconImage, 0);
        // The picker receives the names, flag ids, tags and the icon view. The lambda is created
        // with tracking enabled and a fixed key.
        composeHost.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2130862019, true, pickerContent));

        binding.memoryFreeLayout.setOnClickListener(new ClickCallback(this, 4));

        ((HandwritingView) binding.recyclerView).setOnStrokeCompleted(new ViewModelTask(this, 2));

        // On a fresh fragment inputBuffer is empty, so this only clears the field and disables its
        // button. Text already in the buffer starts a search for the current source.
        updateSearchText();

        // updateSearchText already leaves the flag true. Setting it again keeps it true before the
        // model check and saved-query display.
        isUpdatingText = true;

        // Check model availability
        checkModelAvailability();

        // Show saved queries for the current source
        showSavedQueries();

        // These ordinal checks assume PHONE is ordinal 0 and MAP is ordinal 1 in SearchSourceType.
        // Reordering the enum would change which branch runs.
        int sourceIndex = searchSource.ordinal();
        // Phone source: map suggestions are cleared, and saved phone queries are mirrored into the
        // contact store. Null entities are skipped and a null query becomes an empty string.
        if (sourceIndex == 0) {
            // Phone contact source
            NavigationPreferences suggController = suggestionController;
            if (suggController != null) {
                suggController.setSuggestions(new ArrayList<>());
            }

            SearchPrefs histStore = historyStore;
            ArrayList recentQueries = histStore != null ? histStore.loadSavedQueries(SearchSourceType.PHONE) : null;
            // A null or empty saved list leaves the contact store as it was in this branch.
            if (recentQueries != null && !recentQueries.isEmpty()) {
                ArrayList validResults = new ArrayList<>();
                Iterator iterator = recentQueries.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    QueryEntity entity = (QueryEntity) iterator.next();
                    if (entity != null) {
                        long sysTime = entity.getGetSysTime();
                        String query = entity.getGetQuery();
                        validResults.add(new AutoCompleteEntity(sysTime, query != null ? query : ""));
                    }
                }
                ContactPrefs prefs = new ContactPrefs(requireContext());
                prefs.storeContactSavedQueries(validResults);
            }
        } else if (sourceIndex == 1) {
            // Map navigation source
            ContactPrefs tmp = new ContactPrefs(requireContext());
            // Map source: the contact store is emptied so phone entries do not show alongside
            // places.
            tmp.storeContactSavedQueries(new ArrayList<>());
            SearchPrefs histStore = historyStore;
            ArrayList placeSuggestions = histStore != null ? histStore.loadSavedQueries(SearchSourceType.MAP) : null;
            // A null saved list leaves the current suggestions untouched rather than clearing
            // them.
            if (placeSuggestions != null) {
                NavigationPreferences suggController = suggestionController;
                if (suggController != null) {
                    suggController.setSuggestions(placeSuggestions);
                }
            }

            // Listens for place autocomplete results. Registration happens only here, which is why
            // onDestroyView unregisters only for MAP.
            IntentFilter locPlaceFilter = new IntentFilter("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS");
            com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(
                    requireContext(),
                    locationResultReceiver,
                    locPlaceFilter
            );
            // A fresh random token is made every time a map view is created. It replaces any
            // earlier value under pref_app_map_session_token.
            String newSessionToken = UUID.randomUUID().toString();

            // Generate and save new session token
            newSessionToken.getClass();

            NavigationPreferences prefController = suggestionController;
            if (prefController != null) {
                // Falls back to DefaultPreferences.fallback when the controller has no context or
                // the lookup throws, so the token is still written somewhere.
                SharedPreferences prefs = DefaultPreferences.fallback;
                if (prefController.context != null) {
                    try {
                        SharedPreferences helperPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefController.context);
                        helperPrefs.getClass();
                        prefs = helperPrefs;
                    } catch (Exception e) {
                    }
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_session_token", newSessionToken);
            }
        } else {
            // Other sources: clear both suggestion lists
            ContactPrefs tmp = new ContactPrefs(requireContext());
            // Any other source empties both the contact store and the map suggestions.
            tmp.storeContactSavedQueries(new ArrayList<>());
            NavigationPreferences suggController = suggestionController;
            if (suggController != null) {
                suggController.setSuggestions(new ArrayList<>());
            }
        }
    }

    /**
     * Calling this with nothing pending, or twice in a row, only clears the field. The runnable is
     * removed from the queue only when a handler exists.
     */
    public final void cancelPendingCheck() {
        HandwritingTask pending = pendingCheck;
        if (pending != null) {
            Handler mh = mainHandler;
            if (mh != null) {
                mh.removeCallbacks(pending);
            }
        }
        pendingCheck = null;
    }

    /**
     * Shows the checking status, then resolves a Task<Boolean> for whether the recognizer's model
     * is downloaded. With no binding nothing happens, and with no recognizer the status text stays
     * as set.
     */
    public final void checkModelAvailability() {
        if (binding != null) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(getString(R.string.handwriting_checking_model));

            BoundedQueue rec = recognizer;
            if (rec != null) {
                RecognitionModel language = (RecognitionModel) rec.model;
                Task downloadCheck;
                // With no model the check uses Tasks.forResult(false), an already-completed task,
                // so the success path runs with false.
                if (language != null) {
                    ModelManagerRegistry modelManager = (ModelManagerRegistry) rec.modelManager;
                    modelManager.getClass();
                    // The download manager is fetched from the registry's provider map, keyed by
                    // RecognitionModel.class.
                    Provider3 managerProvider = (Provider3) modelManager.providers.get(RecognitionModel.class);
                    Preconditions4.checkNotNull(managerProvider);
                    downloadCheck = ((ModelDownloadManager) managerProvider.get()).isModelDownloaded(language);
                    // A null task from isModelDownloaded is treated the same as a model that is
                    // not downloaded.
                    if (downloadCheck == null) {
                        downloadCheck = Tasks.forResult(false);
                        downloadCheck.getClass();
                    }
                } else {
                    downloadCheck = Tasks.forResult(false);
                    downloadCheck.getClass();
                }
                SearchCallback callback = new SearchCallback(this, 5);
                // Without an executor, Play Services task listeners run on the main thread. The
                // failure listener is chained onto the task that addOnSuccessListener returns.
                Task listenerTask = downloadCheck.addOnSuccessListener(new MultiCallbackAdapter(callback, 29));
                if (listenerTask != null) {
                    listenerTask.addOnFailureListener(new MultiListener(this, 0));
                }
            }
        }
    }

    /**
     * Clears the buffer and strokes, drops any pending runnable, then leaves the screen. Needs a
     * live binding, because the handwriting view is cleared through it.
     */
    public final void closeHandwritingInput() {
        Log.d("HandwritingSearch", "closeHandwritingInput called");
        StringBuilder buffer = inputBuffer;
        buffer.getClass();
        // Emptied in place because the field is final. Other holders of this builder see the same
        // empty text.
        buffer.setLength(0);

        ((HandwritingView) binding.recyclerView).clear();

        cancelPendingCheck();

        // Close handwriting view and return to previous fragment
        Log.d("HandwritingSearch", "Calling popBackStack");
        FragmentManager host = getParentFragmentManager();
        // popBackStack is asynchronous: the pop is queued, and the view is destroyed after this
        // method returns.
        host.popBackStack();
    }

    /**
     * Records the query as autocomplete for the current source, then lists matching contacts only
     * for a phone source.
     */
    public final void showContactResults(String query) {
        SearchPrefs appPrefs = historyStore;
        if (appPrefs != null) {
            appPrefs.storeAutoComplete(searchSource, query);
        }
        // Set before the source check, so it turns true for map and other sources as well.
        hasSearchedWithText = true;

        if (searchSource == SearchSourceType.PHONE) {
            Log.d("HandwritingSearch", "Displaying contact search results for query: " + query);

            AppNotifyHelper notehelper = AppNotifyHelper.actionNine;
            MainActivity mainAct = (MainActivity) requireActivity();
            ArrayList rawContacts;
            ArrayList listResult;
            // An empty query skips the contact search and falls through to the empty state.
            if (query.length() == 0) {
                rawContacts = null;
                listResult = rawContacts;
            } else {
                // Each result item is cast to ContactEntity while copying, then wrapped in a
                // second list for display.
                ArrayList queryResult = AppNotifyHelper.searchContacts(notehelper, mainAct, null, query, false, 2);
                // Items are copied one by one into a new list. The cast to ContactEntity fails here
                // if the search returns any other type.
                ArrayList contactCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryResult, 10));
                int size = queryResult.size();
                int idx = 0;
                while (idx < size) {
                    Object item = queryResult.get(idx);
                    idx++;
                    contactCopy.add((ContactEntity) item);
                }
                rawContacts = contactCopy;
                listResult = new ArrayList(rawContacts);
            }

            if (listResult != null && !listResult.isEmpty()) {
                Context ctx = ((ConstraintLayout) binding.rootLayout).getContext();
                ctx.getClass();
                ArrayList contactsList = new ArrayList(listResult);
                SearchCallback contactSelected = new SearchCallback(this, 1);
                // The adapter gets its own copy of the results together with a callback built from
                // this fragment.
                LetterIndexAdapter adapter = new LetterIndexAdapter(ctx, contactsList, contactSelected, 1);
                ((ListView) binding.listView).setAdapter(adapter);
                ((ListView) binding.listView).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                int totalItemCount = listResult.size();
                // Example: four matches format search_item_found with 4 and show it under the
                // list.
                binding.subtitleText.setText(getString(R.string.search_item_found, totalItemCount));
                binding.subtitleText.setVisibility(View.VISIBLE);

                Log.d("HandwritingSearch", "Showing " + totalItemCount + " contact results");
            } else {
                ((ListView) binding.listView).setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.GONE);
                Log.d("HandwritingSearch", "No contacts match query: " + query);
            }
        }
    }

    /**
     * Removes one saved query for the current source by position and redraws. Example: with three
     * saved queries, index 1 removes the second one and stores the remaining two, while index 3
     * only logs an error.
     */
    public final void deleteSavedQuery(int index) {
        Log.d("HandwritingSearch", "handleDeleteQuery called for position: " + index);
        ArrayList currentQueries;
        SearchPrefs histStore = historyStore;
        if (histStore != null) {
            ArrayList arrList = histStore.loadSavedQueries(searchSource);
            // Copied so the removal does not change the list object that loadSavedQueries
            // returned.
            currentQueries = arrList != null ? new ArrayList(arrList) : null;
        } else {
            currentQueries = null;
        }
        if (currentQueries != null && !currentQueries.isEmpty()) {
            if (index >= 0 && index < currentQueries.size()) {
                QueryEntity removedEntity = (QueryEntity) currentQueries.remove(index);
                Log.d("HandwritingSearch", "Removed query: " + (removedEntity != null ? removedEntity.getGetQuery() : null));

                SearchPrefs controller = historyStore;
                if (controller != null) {
                    // The store gets yet another copy. showSavedQueries then reloads from the
                    // store, so the display reflects what was saved.
                    controller.storeSavedQueries(searchSource, new ArrayList<>(currentQueries));
                }
                showSavedQueries();
            } else {
                Log.e("HandwritingSearch", "Invalid position: " + index + ", list size: " + currentQueries.size());
            }
        } else {
            Log.e("HandwritingSearch", "No saved queries to delete");
        }
    }

    /**
     * Turns a tapped list row into a query and place id and hands them to saveQueryAndReturn.
     */
    public final void onItemClicked(int index) {
        Adapter adapter = ((ListView) binding.listView).getAdapter();
        // Guards against a missing adapter or a position the adapter does not hold, such as a
        // stale index after the list changed.
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            Log.e("HandwritingSearch", "Adapter is null or position out of bounds: " + index);
            return;
        }

        Object itemObj = adapter.getItem(index);
        String typeName = itemObj != null ? itemObj.getClass().getSimpleName() : null;
        Log.d("HandwritingSearch", "Item from adapter: " + itemObj + ", type: " + typeName);

        String query;
        // The query comes from the name for PoiEntity and from the query for QueryEntity and
        // AutoCompleteEntity. Any other item falls back to toString.
        if (itemObj instanceof PoiEntity) {
            PoiEntity place = (PoiEntity) itemObj;
            query = place.getGetName();
        } else if (itemObj instanceof QueryEntity) {
            QueryEntity empty = (QueryEntity) itemObj;
            query = empty.getGetQuery();
        } else if (itemObj instanceof AutoCompleteEntity) {
            AutoCompleteEntity autoEntity = (AutoCompleteEntity) itemObj;
            query = autoEntity.getGetQuery();
        } else {
            query = itemObj != null ? itemObj.toString() : null;
        }

        Log.d("HandwritingSearch", "Extracted query: " + query);
        // A null or empty query does nothing, and isSelectingSavedQuery stays unchanged.
        if (query != null && query.length() != 0) {
            isSelectingSavedQuery = true;
            // Only a QueryEntity supplies a place id. A PoiEntity row passes null even though it
            // is a place.
            saveQueryAndReturn(query, itemObj instanceof QueryEntity ? ((QueryEntity) itemObj).getGetPlaceId() : null);
        }
    }

    /**
     * Updates the per-source history, stores the last query and source, broadcasts the result and
     * closes the screen. An empty query only closes the screen.
     */
    public final void saveQueryAndReturn(String query, String placeId) {
        Log.d("HandwritingSearch", "saveQueryAndReturn called with query: '" + query + "', placeId: " + placeId);
        if (query.length() == 0) {
            Log.w("HandwritingSearch", "Skipping save - query is empty");
            closeHandwritingInput();
        } else {
            // A null load becomes a fresh empty list. Otherwise the history is loaded a second
            // time, and that second list is edited and stored.
            ArrayList queriesList = (historyStore != null ? historyStore.loadSavedQueries(searchSource) : null) == null
                    ? new ArrayList()
                    : (historyStore != null ? historyStore.loadSavedQueries(searchSource) : null);
            queriesList.getClass();

            int existingIndex;
            if (queriesList.isEmpty()) {
                existingIndex = -1;
            } else {
                int size = queriesList.size();
                int foundIndex = -1;
                // Finds the first entry whose query is exactly equal, case-sensitive, using a
                // null-safe comparison. A null entry in the stored list throws
                // NullPointerException at getClass.
                for (int idx = 0; idx < size; idx++) {
                    Object item = queriesList.get(idx);
                    item.getClass();
                    if (Intrinsics.areEqual(((QueryEntity) item).getGetQuery(), query)) {
                        foundIndex = idx;
                        break;
                    }
                }
                existingIndex = foundIndex;
            }

            // Example: history [A, B], query B with no place id: B moves to the top with a new
            // time, giving [B, A]. The same query with place id p1, where B has none, replaces B
            // with a new entry holding p1 at the top.
            if (existingIndex >= 0) {
                QueryEntity existingEntity = (QueryEntity) queriesList.get(existingIndex);
                boolean shouldUpdatePlaceId = false;
                // A null or empty incoming place id never triggers replacement, so a stored place
                // id is kept when re-choosing by text.
                if (placeId != null && placeId.length() != 0) {
                    String existingId = existingEntity != null ? existingEntity.getGetPlaceId() : null;
                    shouldUpdatePlaceId = !Intrinsics.areEqual(existingId, placeId);
                }

                if (!shouldUpdatePlaceId) {
                    Log.d("HandwritingSearch", "Query already exists, moving to top: " + query);
                    // The moved entity keeps its stored place id. Only its time is refreshed
                    // before it goes back in at the top.
                    queriesList.remove(existingIndex);
                    if (existingEntity != null) {
                        existingEntity.setQueryTime(System.currentTimeMillis());
                    }
                    queriesList.add(0, existingEntity);
                    SearchPrefs prefs = historyStore;
                    if (prefs != null) {
                        prefs.storeSavedQueries(searchSource, queriesList);
                    }
                } else {
                    Log.d("HandwritingSearch", "Updating existing query with placeId: " + placeId);
                    queriesList.remove(existingIndex);
                    // The replacement entry gets the current time and the new place id. The old
                    // entry is discarded.
                    QueryEntity updatedEntity = new QueryEntity(System.currentTimeMillis(), query, placeId);
                    queriesList.add(0, updatedEntity);
                    SearchPrefs prefs = historyStore;
                    if (prefs != null) {
                        prefs.storeSavedQueries(searchSource, queriesList);
                    }
                }
            } else {
                Log.d("HandwritingSearch", "Saving new query: " + query + ", placeId: " + placeId);
                // New queries go to position 0. No size limit is applied to the history here.
                queriesList.add(0, new QueryEntity(System.currentTimeMillis(), query, placeId));
                SearchPrefs prefs = historyStore;
                if (prefs != null) {
                    prefs.storeSavedQueries(searchSource, queriesList);
                }
            }

            SearchPrefs controller = historyStore;
            if (controller != null) {
                // Also records the query and its source as the last search, after the history has
                // been written.
                controller.storeSearchQuery(query);
            }
            SearchPrefs appPrefs = historyStore;
            if (appPrefs != null) {
                SearchSourceType source = searchSource;
                source.getClass();
                appPrefs.storeSearchSource(source);
            }

            Log.d("HandwritingSearch", "=== Broadcast Preparation ===");
            Log.d("HandwritingSearch", "Query to broadcast: '" + query + "', length: " + query.length());
            LogFormatter.debugQuoted("PlaceId to broadcast: '", placeId, "'", "HandwritingSearch");
            Log.d("HandwritingSearch", "Source: " + searchSource.name());

            // The place_id extra is added only when the id is non-empty, so receivers see it
            // missing rather than empty.
            Intent broadcastIntent = new Intent("com.dradabex.search.HANDWRITING_RESULT");
            broadcastIntent.putExtra("search_query", query);
            broadcastIntent.putExtra("search_source", searchSource.name());
            if (placeId != null && placeId.length() != 0) {
                broadcastIntent.putExtra("place_id", placeId);
                Log.d("HandwritingSearch", "Including place_id in broadcast: " + placeId);
            } else {
                Log.d("HandwritingSearch", "No placeId to include in broadcast");
            }
            // These values are read back only for the log lines that follow.
            String verifyQuery = broadcastIntent.getStringExtra("search_query");
            String verifyPlaceId = broadcastIntent.getStringExtra("place_id");
            Log.d("HandwritingSearch", "Verified intent query: '" + verifyQuery + "'");
            Log.d("HandwritingSearch", "Verified intent placeId: '" + verifyPlaceId + "'");

            // When the fragment is detached, getContext is null and no broadcast is sent, but the
            // screen is still closed below.
            Context ctx = getContext();
            if (ctx != null) {
                ctx.sendBroadcast(broadcastIntent);
            }

            Log.d("HandwritingSearch", "Broadcast sent successfully");
            Log.d("HandwritingSearch", "=== End Broadcast ===");

            // Closing last keeps inputBuffer intact for the broadcast above, and then the back
            // stack is popped.
            closeHandwritingInput();
        }
    }

    /**
     * Loads the saved queries for the current source and shows them in the list, or shows the
     * empty state when there are none.
     */
    public final void showSavedQueries() {
        ArrayList queries;
        SearchPrefs histStore = historyStore;
        if (histStore != null) {
            queries = histStore.loadSavedQueries(searchSource);
        } else {
            queries = null;
        }

        SearchSourceType source = searchSource;
        int queryCount = queries != null ? queries.size() : 0;
        Log.d("HandwritingSearch", "showSavedQueries called for source: " + source + ", count: " + queryCount);

        // The result count is hidden on every call, since a saved-query list is not a search
        // result.
        binding.subtitleText.setVisibility(View.GONE);

        if (queries != null && !queries.isEmpty()) {
            // Branches on the same ordinal order used in onViewCreated: 0 for phone, 1 for map.
            int sourceIndex = searchSource.ordinal();
            if (sourceIndex == 0) {
                // Performs the same conversion to autocomplete entries as onViewCreated before
                // writing them to the contact store.
                ArrayList validResults1 = new ArrayList<>();
                Iterator iterator = queries.iterator();
                iterator.getClass();

                while (iterator.hasNext()) {
                    QueryEntity entity1 = (QueryEntity) iterator.next();
                    if (entity1 != null) {
                        long sysTime = entity1.getGetSysTime();
                        String query = entity1.getGetQuery();
                        validResults1.add(new AutoCompleteEntity(sysTime, query != null ? query : ""));
                    }
                }
                ContactPrefs prefs = new ContactPrefs(requireContext());
                prefs.storeContactSavedQueries(validResults1);

                ListView phoneListView = (ListView) binding.listView;
                Context ctxPhone = ((ConstraintLayout) binding.rootLayout).getContext();
                ctxPhone.getClass();
                SharedPreferences phonePrefs;
                try {
                    phonePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctxPhone);
                    phonePrefs.getClass();
                } catch (Exception e) {
                    phonePrefs = DefaultPreferences.fallback;
                }
                // The adapter list is read from the pref_user_saved_auto_complete preference, not
                // from the queries loaded above. Absent or unparsable JSON gives an empty list,
                // and otherwise the preference is read and parsed a second time.
                String jsonPhone = phonePrefs.getString("pref_user_saved_auto_complete", null);
                Type typePhone = new TypeToken<ArrayList<AutoCompleteEntity>>() {}.getType();
                typePhone.getClass();
                ArrayList cachedAutoComplete = (ArrayList) JsonHelper.fromJson(jsonPhone, typePhone);
                ArrayList sortedEntries;
                if (cachedAutoComplete == null) {
                    sortedEntries = new ArrayList<>();
                } else {
                    SharedPreferences phonePrefsInner;
                    try {
                        phonePrefsInner = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctxPhone);
                        phonePrefsInner.getClass();
                    } catch (Exception e) {
                        phonePrefsInner = DefaultPreferences.fallback;
                    }
                    String jsonPhoneInner = phonePrefsInner.getString("pref_user_saved_auto_complete", null);
                    Type typePhoneInner = new TypeToken<ArrayList<AutoCompleteEntity>>() {}.getType();
                    typePhoneInner.getClass();
                    sortedEntries = (ArrayList) JsonHelper.fromJson(jsonPhoneInner, typePhoneInner);
                    sortedEntries.getClass();
                }
                // Both sorts are stable, so the second comparator decides the order and the first
                // one only breaks its ties.
                Collections.sort(sortedEntries, new MultiComparator(29));
                if (sortedEntries.size() > 1) {
                    CollectionsKt.sortWith(sortedEntries, new AutoCompleteComparator(0));
                }

                // This adapter gets no selection callback, unlike the contact results adapter. Its
                // last argument differs from the map branch.
                phoneListView.setAdapter(new LetterIndexAdapter(
                        ctxPhone,
                        sortedEntries,
                        0
                ));
                ((ListView) binding.listView).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                Log.d("HandwritingSearch", "Phone adapter set, item count: " + ((ListView) binding.listView).getAdapter().getCount());
            } else if (sourceIndex == 1) {
                NavigationPreferences suggestionCtrl = suggestionController;
                if (suggestionCtrl != null) {
                    // Map suggestions are set from the loaded saved queries before the list is
                    // built.
                    suggestionCtrl.setSuggestions(queries);
                }

                ListView listView4 = (ListView) binding.listView;
                LocationService locService = LocationUtils.locationService;
                Context ctxMap = ((ConstraintLayout) binding.rootLayout).getContext();
                ctxMap.getClass();
                SharedPreferences prefs;
                try {
                    prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctxMap);
                    prefs.getClass();
                } catch (Exception e) {
                    prefs = DefaultPreferences.fallback;
                }
                // The map list comes from the pref_user_saved_queries JSON. Absent or unparsable
                // data gives an empty list, as in the phone branch.
                String jsonMap = prefs.getString("pref_user_saved_queries", null);
                Type typeMap = new QueryEntityListToken().getType();
                typeMap.getClass();
                ArrayList cachedSavedQueries = (ArrayList) JsonHelper.fromJson(jsonMap, typeMap);
                ArrayList filtered;
                if (cachedSavedQueries == null) {
                    filtered = new ArrayList<>();
                } else {
                    SharedPreferences prefsInner;
                    try {
                        prefsInner = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctxMap);
                        prefsInner.getClass();
                    } catch (Exception e) {
                        prefsInner = DefaultPreferences.fallback;
                    }
                    String jsonMapInner = prefsInner.getString("pref_user_saved_queries", null);
                    Type typeMapInner = new QueryEntityListToken().getType();
                    typeMapInner.getClass();
                    filtered = (ArrayList) JsonHelper.fromJson(jsonMapInner, typeMapInner);
                    filtered.getClass();
                }
                // The same two-step stable sort is used here, with the final order set by the
                // second comparator.
                Collections.sort(filtered, new MultiComparator(26));
                if (filtered.size() > 1) {
                    CollectionsKt.sortWith(filtered, new EntityComparator(4));
                }

                listView4.setAdapter(new LetterIndexAdapter(
                        ctxMap,
                        filtered,
                        3
                ));
                ((ListView) binding.listView).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                Log.d("HandwritingSearch", "Map adapter set, item count: " + ((ListView) binding.listView).getAdapter().getCount());
            } else {
                ((ListView) binding.listView).setVisibility(View.GONE);
                // Other sources have no list to show, so only the empty title appears even though
                // queries exist.
                binding.titleText.setVisibility(View.VISIBLE);
            }

            // The posted task runs after the current main-thread work, not inside this call, and
            // it is also posted when the list is hidden.
            Log.d("HandwritingSearch", "Setting up item click listener");
            ((ListView) binding.listView).post(new HandwritingTask(this, 0));
            ((ListView) binding.listView).setOnScrollListener(new ListScrollListener(this, 1));
        } else {
            // With no saved queries, the store for the current source is emptied so stale entries
            // do not come back.
            Log.d("HandwritingSearch", "No saved queries, showing empty state");

            int srcIndexEmpty = searchSource.ordinal();
            if (srcIndexEmpty == 0) {
                ContactPrefs tmpEmpty = new ContactPrefs(requireContext());
                tmpEmpty.storeContactSavedQueries(new ArrayList<>());
            } else if (srcIndexEmpty == 1) {
                NavigationPreferences suggCtrlEmpty = suggestionController;
                if (suggCtrlEmpty != null) {
                    suggCtrlEmpty.setSuggestions(new ArrayList<>());
                }
            }

            ((ListView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors inputBuffer into the search field, enables its button when there is text, and starts
     * a source-specific search for non-empty text.
     */
    public final void updateSearchText() {
        // Lowered only around the field writes. The watcher added in onViewCreated fires during
        // setText while the flag is false.
        isUpdatingText = false;
        ((EditText) binding.footerText).setText(inputBuffer.toString());
        ((EditText) binding.footerText).setSelection(inputBuffer.length());
        isUpdatingText = true;
        MaterialButton clearButton = (MaterialButton) binding.cardView;
        EditText searchTextField = (EditText) binding.footerText;
        String text = searchTextField.getText().toString();
        // The button held in binding.cardView is enabled only while the field is non-empty.
        clearButton.setEnabled(text.length() > 0);

        String input = inputBuffer.toString();
        // Empty input starts no search, so whatever the list already shows stays in place.
        if (input.length() > 0) {
            // Case 0 is the phone source and case 1 the map source, by the same ordinal order.
            switch (searchSource.ordinal()) {
                case 0:
                    Context context = requireContext();
                    SharedPreferences preferences;
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                    } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.getClass();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, before the contact search runs.
                    editor.putString("pref_user_contact_auto_complete", input);
                    editor.apply();
                    showContactResults(input);
                    break;

                // Map text goes to the suggestion controller and starts a place autocomplete
                // request. locationResultReceiver was registered for those results in
                // onViewCreated.
                case 1:
                    NavigationPreferences suggestionCtrl = suggestionController;
                    if (suggestionCtrl != null) {
                        suggestionCtrl.requestAutoComplete(input);
                    }

                    // getContext is null once the fragment is detached, and then no location
                    // request is started.
                    Context mainActivity = getContext();
                    if (mainActivity != null) {
                        LocationService locService = LocationUtils.locationService;
                        LocationUtils.startRequest((MainActivity) mainActivity, com.dradabex.service.location.navigation.ApiType.PLACE_AUTO);
                    }
                // Any other source starts no search.
                default:
            }
        }
    }

}
