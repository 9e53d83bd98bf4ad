/*
 * Provides a search panel whose query can be typed or handwritten, for the search source passed in
 * through the fragment arguments. Pen strokes are recognized after a short pause and appended to
 * the shared searchText buffer, which updateSearchText mirrors into the edit field; any non-empty
 * text stores autocomplete text and, by source, either asks LocationProvider for place suggestions
 * (answered through a broadcast handled by mReceiver) or filters contacts at once. While the box
 * is empty the per-source query history is listed. Choosing a suggestion or history row, or
 * pressing search, moves the query to the top of that history, broadcasts it and pops the back
 * stack. onCreateView must run before onViewCreated, because it sets searchSource and the
 * preference stores that every later step reads.
 */
package com.dradabex.ui.shared.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.ContactSearchAdapter
import com.dradabex.databinding.FragmentSearchBinding
import com.dradabex.extension.locale.LanguageConfigHelper
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.SearchPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.PlaceSearchAdapter
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.recognition.HandwritingRecognizer
import java.util.UUID

/**
 * Built through newInstance so the source survives in the arguments Bundle; every view-bound field
 * is usable only between onCreateView and onDestroyView.
 */
class SearchFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView; asynchronous callbacks check this field
     * instead of binding, because binding throws on null.
     */
    private var _binding: FragmentSearchBinding? = null

    /**
     * Non-null accessor for the view binding; it throws if read after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    // Handwriting recognition
    private var recognizer: HandwritingRecognizer? = null
    /**
     * Debounce window measured from the last completed stroke: strokes ending at 0 ms and 300 ms
     * give one recognition at about 800 ms, not two.
     */
    private val recognitionDelayMs = 500L
    /**
     * Turns true only when the model check or the download callback reports success, and is reset
     * on every language change; recognizeCurrentStrokes refuses to run while it is false.
     */
    private var isModelReady = false

    // Recognition delay handler
    private var recognitionHandler: Handler? = null
    /**
     * Holds the single delayed recognition task so that it can be removed from recognitionHandler
     * before a new one is posted.
     */
    private var recognitionRunnable: Runnable? = null

    // SharedPreferences
    private lateinit var searchPrefs: SearchPrefs
    /**
     * Assigned in onCreateView, so reading it or searchPrefs earlier throws.
     */
    private lateinit var locationPrefs : LocationPrefs

    // Search state
    private var searchText = StringBuilder()
    /**
     * Guard for textWatcher: updateSearchText lowers it while it writes the buffer into the field,
     * so the watcher does not treat that write as a user edit and rebuild the buffer from it.
     */
    private var isTyping = false
    /**
     * Stays UNKNOWN when the argument is missing or unparsable; in that case no suggestions are
     * requested and history is never listed.
     */
    private var searchSource: SearchSourceType = SearchSourceType.UNKNOWN
    /**
     * Raised whenever non-empty text is entered; on focus loss it makes the focus listener store
     * the last autocomplete text as history.
     */
    private var isSavedQuery = false
    /**
     * Raised just before a list choice calls saveQueryAndReturn, so the focus loss that follows
     * does not also save the half-typed text; every focus loss clears it.
     */
    private var isItemClicked = false

    // Current language for handwriting recognition
    private var currentLanguage = "en-US"

    /**
     * Registered only for the MAP source; it reacts to a single action by rebuilding the place
     * list from preferences.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any other action delivered to this receiver is ignored.
            when (intent.action) {
                "com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS" -> {
                    displaySearchAutoResults()
                }
            }
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the enum constant name.
         */
        private const val ARG_SEARCH_SOURCE = "search_source"

        /**
         * Stores the enum name rather than the enum itself; onCreateView turns it back with
         * valueOf.
         */
        fun newInstance(searchSource: SearchSourceType): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_SOURCE, searchSource.name)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        //-------------------------------------------------------------------------
        // 1. 初始化变量/参数
        //-------------------------------------------------------------------------
        val sourceStr = arguments?.getString(ARG_SEARCH_SOURCE)
        // A missing argument and a name that matches no constant both fall back to UNKNOWN instead
        // of throwing.
        searchSource = try {
            if (sourceStr != null) SearchSourceType.valueOf(sourceStr) else SearchSourceType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            SearchSourceType.UNKNOWN
        }

        // Initialize SharedPreferences
        searchPrefs = SearchPrefs(requireContext())
        // Both preference stores are created here, before onViewCreated, which reads them in
        // showSavedQueries and in the source switch.
        locationPrefs = LocationPrefs(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //-------------------------------------------------------------------------
        // 2. 恢复保存的语言
        //-------------------------------------------------------------------------
        // Load last saved configuration language and convert to handwriting tag
        val configLanguage = ConfigPrefs(requireContext()).loadConfigLanguage()
        // Converted before initializeRecognizer runs, since the recognizer is built with
        // currentLanguage and initLanguageSpinner selects its row from it.
        currentLanguage = LanguageConfigHelper.getHandwritingTagForConfigLanguage(configLanguage)

        //-------------------------------------------------------------------------
        // 3 初始化组件
        //-------------------------------------------------------------------------
        recognitionHandler = Handler(Looper.getMainLooper())

        // Must precede checkAndDownloadModel: with no recognizer that check does nothing further
        // and the status stays at the checking text.
        initializeRecognizer()

        //-------------------------------------------------------------------------
        // 4. 界面绑定
        //-------------------------------------------------------------------------
        setupUI()
        //-------------------------------------------------------------------------
        // 5. 初始化模型
        //-------------------------------------------------------------------------
        checkAndDownloadModel()

        // Show saved queries
        showSavedQueries()

        // Fills the store that the matching source's adapter reads and empties the other source's
        // store, so history from one source never shows up under the other.
        when (searchSource) {
            SearchSourceType.MAP -> {
                // Clean up other provider caches
                ContactPrefs(requireContext()).storeContactSavedQueries(arrayListOf())

                // showSavedQueries has already written this list for a non-empty history; a null
                // result leaves whatever the map store held.
                val savedQueries = searchPrefs.loadSavedQueries(SearchSourceType.MAP)
                if (savedQueries != null) {
                    locationPrefs.storeMapSavedQueries(savedQueries)
                }

                // Registration happens only here, which matches onDestroyView unregistering only
                // for MAP.
                registerServiceReceiver(requireContext())

                // Generate a unique session token (UUID)
                val sessionToken = UUID.randomUUID().toString()
                // Store the token in the location preferences
                locationPrefs.storeMapSessionToken(sessionToken)
            }
            // For PHONE the map store is emptied and the history is copied into the contact store
            // as AutoCompleteEntity rows.
            SearchSourceType.PHONE -> {
                // Clean up other provider caches
                locationPrefs.storeMapSavedQueries(arrayListOf())
                val savedQueries = searchPrefs.loadSavedQueries(SearchSourceType.PHONE)

                // Save to ContactPrefs for ContactSearchAdapter to read
                if (savedQueries != null && savedQueries.isNotEmpty()) {
                    // Null entries are dropped, and a null query becomes an empty string, so each
                    // remaining entity still yields a row.
                    val autoCompleteEntities = savedQueries.filterNotNull().map {
                        AutoCompleteEntity(it.getSysTime, it.getQuery ?: "")
                    }
                    // With no history nothing is written here; showSavedQueries has already
                    // emptied the contact store in that case.
                    ContactPrefs(requireContext()).storeContactSavedQueries(ArrayList(autoCompleteEntities))
                }
            }
            else -> {
                // Clean up other provider caches
                ContactPrefs(requireContext()).storeContactSavedQueries(arrayListOf())
                // An unrecognized source empties both stores.
                locationPrefs.storeMapSavedQueries(arrayListOf())
            }
        }
    }

    /**
     * Initialize handwriting recognizer
     */
    private fun initializeRecognizer() {
        // The download callbacks are attached inside apply, before any download can be started by
        // checkAndDownloadModel.
        recognizer = HandwritingRecognizer(requireContext(), currentLanguage).apply {
            // The callback is moved to the main thread, and is dropped when the fragment no longer
            // has an activity; the _binding and isAdded checks cover a view destroyed while the
            // download ran.
            onModelDownloadComplete = {
                activity?.runOnUiThread {
                    if (_binding != null && isAdded) {
                        isModelReady = true
                        binding.textStatus.text = getString(R.string.handwriting_ready)
                        // The ready text is written and then hidden, so the status line disappears
                        // once the model can be used.
                        binding.textStatus.visibility = View.INVISIBLE
                        Toast.makeText(context, R.string.handwriting_model_downloaded, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // isModelReady stays false after a failure, so each later pause in writing shows the
            // not-ready toast until a new check succeeds.
            onModelDownloadFailed = { _ ->
                activity?.runOnUiThread {
                    if (_binding != null && isAdded) {
                        isModelReady = false
                        binding.textStatus.text = getString(R.string.handwriting_download_failed)
                        Toast.makeText(context, R.string.handwriting_download_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Setup UI components and listeners
     */
    private fun setupUI() {
        // Setup text search
        binding.textSearch.addTextChangedListener(textWatcher)

        // On focus loss, text entered without picking a list item is added to history through
        // saveLastQuery, and the flag is lowered so the same text is not saved twice.
        binding.textSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && isSavedQuery && !isItemClicked) {
                saveLastQuery()
                isSavedQuery = false
            }

            // isItemClicked is cleared on every focus loss, so one list choice suppresses only one
            // save.
            if (!hasFocus) {
                isItemClicked = false
            }
        }

        // Setup clear button
        binding.buttonClear.setOnClickListener {
            // The ink, the buffer and the field are all cleared; updateSearchText with an empty
            // buffer sends no request.
            binding.handwritingView.clear()
            searchText.clear()
            updateSearchText()
            // Drops a recognition that was still waiting for its delay, so it cannot run after the
            // clear.
            cancelPendingRecognition()
            // Show saved queries when the search text is cleared
            showSavedQueries()
        }

        // Setup delete button
        binding.buttonDelete.setOnClickListener {
            // Removes the last character of the buffer; updateSearchText then rewrites the field
            // and, if text remains, asks for suggestions again.
            if (searchText.isNotEmpty()) {
                searchText.deleteCharAt(searchText.length - 1)
                updateSearchText()
            }
        }

        // Setup search button
        binding.buttonSearch.setOnClickListener {
            Log.d("HandwritingSearch", "Search button clicked")
            performSearch()
        }

        // Setup close handwriting frame
        binding.frameHandwritingClose.setOnClickListener {
            closeHandwritingInput()
        }

        // Setup language spinner with flags
        initLanguageSpinner()
        // The flag frame only opens the spinner's dropdown; the selection is handled by the
        // listener set in initLanguageSpinner.
        binding.frameHandwritingLanguage.setOnClickListener {
            showLanguageSelector()
        }

        // Setup handwriting view callback
        binding.handwritingView.setOnStrokeCompleted {
            // Each finished stroke restarts the recognition delay instead of recognizing at once.
            onStrokeCompleted()
        }

        // Initial state
        updateSearchText()
        // Enables textWatcher from this point on; updateSearchText above also ends by setting it
        // true.
        isTyping = true
    }

    /**
     * Initialize language spinner with flags
     */
    private fun initLanguageSpinner() {
        // Flags, names and tags are three parallel lists read with one spinner position, so their
        // order must match; flagList[position] throws if the flag list is shorter.
        val flagList = LanguageConfigHelper.getHandwritingLanguageFlags()
        val languageList = LanguageConfigHelper.getHandwritingLanguageNames(requireContext())
        val languageCodes = LanguageConfigHelper.getHandwritingLanguageTags()

        val spinnerLanguage = binding.spinnerHandwritingLanguage
        val imageLanguage = binding.imageHandwritingLanguage

        spinnerLanguage.adapter = LanguageAdapter(binding.root.context, flagList, languageList)

        // Set initial selection based on current config language
        val initialIndex = LanguageConfigHelper.getHandwritingIndexForTag(currentLanguage)
        // The selection is the one that matches currentLanguage; if the spinner later reports this
        // position, the equality check in onItemSelected makes it a no-op.
        spinnerLanguage.setSelection(initialIndex)
        imageLanguage.setImageResource(flagList[initialIndex])

        spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position with no tag returns without any change.
                val selectedLanguageCode = languageCodes.getOrNull(position) ?: return
                // Only a real language change resets state, so selecting the current language
                // again keeps the text and the ink.
                if (selectedLanguageCode != currentLanguage) {
                    currentLanguage = selectedLanguageCode
                    recognizer?.setLanguage(currentLanguage)
                    imageLanguage.setImageResource(flagList[position])

                    // Clear current search
                    searchText.clear()
                    // Text and ink from the previous language are discarded before the field is
                    // refreshed from the empty buffer.
                    binding.handwritingView.clear()
                    updateSearchText()

                    // Recognition is blocked until the model for the new tag is checked again, and
                    // downloaded if absent.
                    isModelReady = false
                    checkAndDownloadModel()
                    // The toast names the language by its position in languageList, the same index
                    // as the tag.
                    Toast.makeText(context, getString(R.string.language_changed_to, languageList[position]), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Check if model is downloaded and download it if not
     */
    fun checkAndDownloadModel() {
        // Public and so callable from outside; it returns without effect once the view is gone.
        if (_binding == null) return

        binding.textStatus.visibility = View.VISIBLE
        binding.textStatus.text = getString(R.string.handwriting_checking_model)

        // isModelDownloaded returns a task whose success or failure listener runs later; when
        // recognizer is null the chain stops and the status keeps the checking text.
        recognizer?.isModelDownloaded()
            ?.addOnSuccessListener { isDownloaded ->
                if (_binding != null && isAdded) {
                    // A present model makes recognition available at once; an absent one starts
                    // downloadModel, whose result arrives through onModelDownloadComplete or
                    // onModelDownloadFailed set in initializeRecognizer.
                    if (isDownloaded) {
                        isModelReady = true
                        binding.textStatus.text = getString(R.string.handwriting_ready)
                        binding.textStatus.visibility = View.INVISIBLE
                    } else {
                        binding.textStatus.text = getString(R.string.handwriting_downloading_model)
                        recognizer?.downloadModel()
                    }
                }
            }
            ?.addOnFailureListener {
                if (_binding != null && isAdded) {
                    binding.textStatus.text = getString(R.string.handwriting_model_check_failed)
                }
            }
    }

    private fun registerServiceReceiver(appContext : Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")
        // The receiver listens only for the place-autocomplete action; displaySearchAutoResults
        // then reads the results from preferences.
        ApplicationProvider.registerReceiver(appContext, mReceiver, filter)
    }

    /**
     * Fires for user edits and for setText alike; isTyping separates the two, so only user edits
     * rebuild the buffer here.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // While updateSearchText writes the field, this branch is skipped and that method
            // performs the same dispatch itself.
            if (isTyping) {
                // The buffer is replaced by the whole field, so typed and handwritten text share
                // one buffer that later strokes append to.
                searchText.clear()
                searchText.append(s.toString())
                binding.buttonSearch.isEnabled = s.toString().isNotEmpty()

                if(s.toString().isNotEmpty()) {
                    // Saves the current text per source; saveLastQuery reads it back on focus
                    // loss.
                    searchPrefs?.storeAutoComplete(searchSource, s.toString())

                    isSavedQuery = true

                    when (searchSource) {
                        SearchSourceType.MAP -> {
                            // The text is stored before the request is sent, and results come back
                            // through mReceiver; the context is cast to MainActivity.
                            locationPrefs?.storeMapAutoComplete(s.toString())
                            context?.let { context ->
                                LocationProvider.sendApiRequest(context as MainActivity, ApiType.PLACE_AUTO)
                            }
                        }
                        SearchSourceType.PHONE -> {
                            // Contacts are filtered at once here, with no broadcast round trip.
                            ContactPrefs(requireContext()).storeContactAutoComplete(s.toString())
                            displayAutoCompleteResults(s.toString())
                        }
                        else -> {}
                    }
                } else {
                    // Emptying the field brings back the history list.
                    showSavedQueries()
                }
            }
        }
    }

    /**
     * Called when a stroke is completed
     */
    private fun onStrokeCompleted() {
        // Debounce: each stroke removes the previous pending task and posts a new one, so only the
        // last stroke of a burst triggers recognition.
        cancelPendingRecognition()

        recognitionRunnable = Runnable {
            recognizeCurrentStrokes()
        }

        // The runnable is non-null because it was assigned just above; the post is skipped once
        // recognitionHandler has been set to null.
        recognitionHandler?.postDelayed(recognitionRunnable!!, recognitionDelayMs)
    }

    /**
     * Cancel pending recognition
     */
    private fun cancelPendingRecognition() {
        recognitionRunnable?.let {
            recognitionHandler?.removeCallbacks(it)
        }
        // Cleared even when nothing was pending, so the field always reflects the task currently
        // queued.
        recognitionRunnable = null
    }

    /**
     * Recognize current strokes
     */
    private fun recognizeCurrentStrokes() {
        // Strokes stay on the view when the model is not ready, so nothing written is lost.
        if (!isModelReady) {
            Toast.makeText(context, R.string.handwriting_model_not_ready, Toast.LENGTH_SHORT).show()
            return
        }

        // Returns quietly when the view has no ink to recognize.
        val ink = binding.handwritingView.ink ?: return

        binding.textStatus.visibility = View.VISIBLE
        binding.textStatus.text = getString(R.string.handwriting_recognizing)

        // recognize takes a success and a failure callback; both are moved to the main thread and
        // checked against a destroyed view.
        recognizer?.recognize(
            ink,
            { result ->
                activity?.runOnUiThread {
                    if (_binding != null && isAdded) {
                        // The top candidate is appended to the buffer, not substituted, so
                        // successive words build up; the ink is cleared only when text came back.
                        val text = recognizer?.getTopCandidate(result)
                        if (!text.isNullOrEmpty()) {
                            searchText.append(text)
                            updateSearchText()
                            // With an empty candidate the ink is kept, so the next stroke's
                            // recognition covers these strokes as well.
                            binding.handwritingView.clear()
                        }
                        binding.textStatus.visibility = View.INVISIBLE
                    }
                }
            },
            { _ ->
                activity?.runOnUiThread {
                    if (_binding != null && isAdded) {
                        // On failure the status stays visible with the error text and the ink is
                        // kept for another try.
                        binding.textStatus.text = getString(R.string.handwriting_recognition_failed)
                        Toast.makeText(context, R.string.handwriting_recognition_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    /**
     * Update search text display
     */
    fun updateSearchText() {
        // isTyping is lowered around setText so textWatcher skips this write; the cursor is then
        // moved to the end of the new text.
        isTyping = false
        binding.textSearch.setText(searchText.toString())
        binding.textSearch.setSelection(searchText.length)
        isTyping = true

        // The search button is enabled only while the field holds text.
        binding.buttonSearch.isEnabled = binding.textSearch.text.toString().isNotEmpty()

        // This local String shadows the searchText buffer for the rest of the method.
        val searchText = searchText.toString()
        // Same per-source dispatch as textWatcher, since the watcher ignored this write; an empty
        // buffer sends no request and leaves the list unchanged, which is why the clear button
        // calls showSavedQueries itself.
        if(searchText.isNotEmpty()) {
            when (searchSource) {
                SearchSourceType.MAP -> {
                    locationPrefs?.storeMapAutoComplete(searchText)
                    context?.let { context ->
                        LocationProvider.sendApiRequest(context as MainActivity, ApiType.PLACE_AUTO)
                    }
                }
                SearchSourceType.PHONE -> {
                    ContactPrefs(requireContext()).storeContactAutoComplete(searchText.toString())
                    displayAutoCompleteResults(searchText.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Perform search and return to main view
     */
    private fun performSearch() {
        Log.d("HandwritingSearch", "performSearch called")
        // Trimmed first, so a field holding only spaces does nothing.
        val query = binding.textSearch.text.toString().trim()
        Log.d("HandwritingSearch", "Search query: '$query', length: ${query.length}")
        if (query.isEmpty()) {
            Log.d("HandwritingSearch", "Query is empty, doing nothing")
            return
        }

        // Save to history and close panel
        Log.d("HandwritingSearch", "Calling saveQueryAndReturn with query: $query")
        // A search started from the button carries no place ID.
        saveQueryAndReturn(query)
    }

    /**
     * Save query to history and return to main view
     * @param query The search query text
     * @param placeId Optional places' ID (for map source only)
     */
    private fun saveQueryAndReturn(query: String, placeId: String? = null) {
        // Keeps the per-source history most-recent-first: history [B, A] and query A gives [A, B].
        // A matching query with a new non-empty place ID is replaced by a fresh entry carrying
        // that ID; otherwise the existing entry keeps its old ID and only gets a new time.
        Log.d("HandwritingSearch", "saveQueryAndReturn called with query: '$query', placeId: $placeId")
        // Check if query is empty - do not save empty queries
        if (query.isEmpty()) {
            Log.w("HandwritingSearch", "Skipping save - query is empty")
            // Even an empty query closes the panel, but it is neither saved nor broadcast.
            closeHandwritingInput()
            return
        }

        // Save to history
        val savedQueries = searchPrefs.loadSavedQueries(searchSource) ?: arrayListOf()
        // Matches by exact, case-sensitive text; a null entry in the stored list throws here.
        val existingIndex = savedQueries.indexOfFirst { it!!.getQuery == query }

        // For example, an entry (A, p1) chosen again with p2 becomes a new (A, p2) at the top,
        // while a plain search for A keeps p1.
        if (existingIndex >= 0) {
            // Remove existing and add new at top
            val existingQuery = savedQueries[existingIndex]
            // Check if placeId is different (for map source)
            if (placeId != null && placeId.isNotEmpty() && existingQuery?.getPlaceId != placeId) {
                // PlaceId is different, update with new placeId
                Log.d("HandwritingSearch", "Updating existing query with placeId: $placeId")
                // The old entry is removed before the new one is inserted at index 0, so the text
                // appears only once.
                savedQueries.removeAt(existingIndex)
                val newEntity = QueryEntity(System.currentTimeMillis(), query, placeId)
                savedQueries.add(0, newEntity)
                searchPrefs.storeSavedQueries(searchSource, savedQueries)
            } else {
                // Same placeId or no placeId, just move to top
                Log.d("HandwritingSearch", "Query already exists, moving to top: $query")
                savedQueries.removeAt(existingIndex)
                existingQuery?.let {
                    // The same entity is reused with a fresh time, so its stored place ID is kept.
                    it.queryTime = System.currentTimeMillis()
                    savedQueries.add(0, it)
                }
                searchPrefs.storeSavedQueries(searchSource, savedQueries)
            }
        } else {
            // Add new query
            Log.d("HandwritingSearch", "Saving new query: $query, placeId: $placeId")
            // A new query goes to index 0; nothing is removed from the end here.
            val newEntity = QueryEntity(System.currentTimeMillis(), query, placeId)
            savedQueries.add(0, newEntity)
            searchPrefs.storeSavedQueries(searchSource, savedQueries)
        }

        // Save selected query for return
        searchPrefs.storeSearchQuery(query)
        // The query and the source are written before the broadcast goes out.
        searchPrefs.storeSearchSource(searchSource)

        // Broadcast the result
        Log.d("HandwritingSearch", "=== Broadcast Preparation ===")
        Log.d("HandwritingSearch", "Query to broadcast: '$query', length: ${query.length}")
        Log.d("HandwritingSearch", "PlaceId to broadcast: '$placeId'")
        Log.d("HandwritingSearch", "Source: ${searchSource.name}")

        // Receivers read search_query and search_source; place_id is added only when it is
        // non-empty.
        Intent("com.dradabex.search.HANDWRITING_RESULT").apply {
            putExtra("search_query", query)
            putExtra("search_source", searchSource.name)
            // Include placeId for map source if available
            if (placeId != null && placeId.isNotEmpty()) {
                // Map suggestions and map history rows can supply a place ID; typed and contact
                // searches never do.
                putExtra("place_id", placeId)
                Log.d("HandwritingSearch", "Including place_id in broadcast: $placeId")
            } else {
                Log.d("HandwritingSearch", "No placeId to include in broadcast")
            }
            // Verify extras are set
            val verifyQuery = getStringExtra("search_query")
            // The extras are read back only to log them; the intent is not changed.
            val verifyPlaceId = getStringExtra("place_id")
            Log.d("HandwritingSearch", "Verified intent query: '$verifyQuery'")
            Log.d("HandwritingSearch", "Verified intent placeId: '$verifyPlaceId'")
            // The broadcast is skipped when the fragment is detached, yet the panel is still
            // closed below.
            context?.sendBroadcast(this)
        }
        Log.d("HandwritingSearch", "Broadcast sent successfully")
        Log.d("HandwritingSearch", "=== End Broadcast ===")

        // Close handwriting UI and return to main search panel
        closeHandwritingInput()
    }

    /**
     * Close handwriting input and return to main search panel
     */
    private fun closeHandwritingInput() {
        Log.d("HandwritingSearch", "closeHandwritingInput called")
        // The buffer, the ink and any pending recognition are cleared before leaving, so a late
        // task cannot write into the closing view.
        searchText.clear()
        binding.handwritingView.clear()
        cancelPendingRecognition()

        // Pop back to main search fragment
        Log.d("HandwritingSearch", "Calling popBackStack")
        // Returns to the previous entry of the parent back stack; onDestroyView then unregisters
        // the receiver and closes the recognizer.
        parentFragmentManager.popBackStack()
    }

    /**
     * Show language selector
     */
    private fun showLanguageSelector() {
        // Trigger spinner click
        binding.spinnerHandwritingLanguage.performClick()
    }

    /**
     * Show saved queries in the list
     */
    private fun showSavedQueries() {
        // Reads the history only for the current source.
        val savedQueries = searchPrefs?.loadSavedQueries(searchSource)

        Log.d("HandwritingSearch", "showSavedQueries called for source: $searchSource, count: ${savedQueries?.size ?: 0}")

        // The count line is hidden because it describes live results, not history.
        binding.textCount.visibility = View.GONE

        if (savedQueries != null && savedQueries.isNotEmpty()) {
            when (searchSource) {
                SearchSourceType.MAP -> {
                    // Save to LocationPrefs for the adapter to read
                    locationPrefs.storeMapSavedQueries(savedQueries)
                    // Use the saved-query adapter for map search
                    val adapter = LocationProvider.getNearQueryAdapter(binding.root.context)
                    // The map store is written just before the adapter is fetched, so a newly
                    // built adapter sees this list.
                    binding.listViewAutocomplete.adapter = adapter
                    binding.listViewAutocomplete.visibility = View.VISIBLE
                    binding.textAutocompleteEmpty.visibility = View.GONE
                    Log.d("HandwritingSearch", "Map adapter set, item count: ${binding.listViewAutocomplete.adapter.count}")
                }
                SearchSourceType.PHONE -> {
                    // Save to ContactPrefs for the adapter to read
                    val autoCompleteEntities = savedQueries.filterNotNull().map {
                        AutoCompleteEntity(it.getSysTime, it.getQuery ?: "")
                    }
                    // Same conversion as in onViewCreated: null entries dropped and null text
                    // turned into an empty string.
                    ContactPrefs(requireContext()).storeContactSavedQueries(ArrayList(autoCompleteEntities))
                    // Use the saved-query adapter for phone search
                    val adapter = PhoneProvider.getSavedQueriesAdapter(binding.root.context)
                    binding.listViewAutocomplete.adapter = adapter
                    binding.listViewAutocomplete.visibility = View.VISIBLE
                    binding.textAutocompleteEmpty.visibility = View.GONE
                    Log.d("HandwritingSearch", "Phone adapter set, item count: ${binding.listViewAutocomplete.adapter.count}")
                }
                else -> {
                    // For an unrecognized source the empty state is shown even when history
                    // exists.
                    binding.listViewAutocomplete.visibility = View.GONE
                    binding.textAutocompleteEmpty.visibility = View.VISIBLE
                }
            }

            // Setup item click and delete listeners
            setupItemClickListener()
        } else {
            Log.d("HandwritingSearch", "No saved queries, showing empty state")
            // Clean up cache
            when (searchSource) {
                // With no history the matching store is emptied so its adapter shows no stale
                // rows.
                SearchSourceType.MAP -> { locationPrefs.storeMapSavedQueries(arrayListOf()) }
                SearchSourceType.PHONE -> { ContactPrefs(requireContext()).storeContactSavedQueries(arrayListOf()) }
                else -> {}
            }
            // Empty state: the list is hidden and the empty text is shown.
            binding.listViewAutocomplete.visibility = View.GONE
            binding.textAutocompleteEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Setup click listener for list items
     */
    private fun setupItemClickListener() {
        // Row listeners are attached to the visible child views after layout, and again whenever
        // scrolling stops, because the list recycles rows for other positions.
        Log.d("HandwritingSearch", "Setting up item click listener")
        // Set up listeners once the list view has laid out its children
        binding.listViewAutocomplete.post {
            // Only rows present at this moment receive listeners; the post delays this until the
            // list has laid out its children.
            for (i in 0 until binding.listViewAutocomplete.childCount) {
                val child = binding.listViewAutocomplete.getChildAt(i)
                // Each row's adapter position is captured when the listener is attached;
                // handleDeleteQuery and handleItemClick reject positions outside their list.
                val position = binding.listViewAutocomplete.getPositionForView(child)
                child?.findViewById<FrameLayout>(R.id.frame_nav_query_delete)?.setOnClickListener {
                    Log.d("HandwritingSearch", "Delete button clicked for position: $position")
                    handleDeleteQuery(position)
                }
                child?.setOnClickListener {
                    Log.d("HandwritingSearch", "Item view clicked - position: $position")
                    handleItemClick(position)
                }
            }
        }
        // Captured so the scroll listener stops rebinding rows once live results have replaced the
        // history adapter.
        val historyAdapter = binding.listViewAutocomplete.adapter
        binding.listViewAutocomplete.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Rebinding happens only when scrolling has come to rest and the history adapter
                // is still the one shown.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                    binding.listViewAutocomplete.adapter === historyAdapter) {
                    for (i in 0 until binding.listViewAutocomplete.childCount) {
                        val child = binding.listViewAutocomplete.getChildAt(i)
                        val position = binding.listViewAutocomplete.getPositionForView(child)
                        child?.findViewById<FrameLayout>(R.id.frame_nav_query_delete)?.setOnClickListener {
                            Log.d("HandwritingSearch", "Delete button clicked for position: $position")
                            handleDeleteQuery(position)
                        }
                        child?.setOnClickListener {
                            Log.d("HandwritingSearch", "Item view clicked - position: $position")
                            handleItemClick(position)
                        }
                    }
                }
            }
        })
    }

    /**
     * Handle delete button click
     */
    private fun handleDeleteQuery(position: Int) {
        Log.d("HandwritingSearch", "handleDeleteQuery called for position: $position")
        // The row position is used directly as an index into the stored history of the current
        // source.
        val savedQueries = searchPrefs?.loadSavedQueries(searchSource)?.toMutableList()
        // Nothing is deleted when no history exists for this source.
        if (savedQueries.isNullOrEmpty()) {
            Log.e("HandwritingSearch", "No saved queries to delete")
            return
        }
        // After the removal the list is stored and redrawn, and showSavedQueries attaches fresh
        // listeners with updated positions.
        if (position in 0 until savedQueries.size) {
            val deletedQuery = savedQueries.removeAt(position)
            Log.d("HandwritingSearch", "Removed query: ${deletedQuery?.getQuery}")
            searchPrefs.storeSavedQueries(searchSource, ArrayList(savedQueries))
            showSavedQueries()
        } else {
            Log.e("HandwritingSearch", "Invalid position: $position, list size: ${savedQueries.size}")
        }
    }

    /**
     * Handle item click
     */
    private fun handleItemClick(position: Int) {
        // Works on whatever adapter is shown at the time of the click, history or live results.
        val adapter = binding.listViewAutocomplete.adapter
        // Positions outside the adapter, as can happen with a stale row listener, are logged and
        // ignored.
        if (adapter == null || position !in 0 until adapter.count) {
            Log.e("HandwritingSearch", "Adapter is null or position out of bounds: $position")
            return
        }

        // The query text depends on the item's type, and only a QueryEntity supplies a place ID.
        val item = adapter.getItem(position)
        Log.d("HandwritingSearch", "Item from adapter: $item, type: ${item?.javaClass?.simpleName}")

        // Extract query text from the item
        val query = when (item) {
            is PoiEntity -> item.getName
            is QueryEntity -> item.getQuery
            is AutoCompleteEntity -> item.getQuery
            else -> item?.toString()
        }

        Log.d("HandwritingSearch", "Extracted query: $query")

        // An empty or null text is ignored; the panel stays open.
        if (query != null && query.isNotEmpty()) {
            isItemClicked = true
            // isItemClicked is raised first so the focus loss caused by closing does not also save
            // the autocomplete text.
            saveQueryAndReturn(query, (item as? QueryEntity)?.getPlaceId)
        }
    }

    /**
     * Display contact search results
     */
    private fun displayAutoCompleteResults(query: String) {
        // Save query as the user types (autocomplete silently saves)
        searchPrefs?.storeAutoComplete(searchSource, query)

        // Marks that text was entered, so focus loss without a choice stores it as history.
        isSavedQuery = true

        // Only the PHONE source lists contacts; for any other source nothing is shown here.
        if (searchSource == SearchSourceType.PHONE) {
            Log.d("HandwritingSearch", "Displaying contact search results for query: $query")
            // Contacts are filtered synchronously; the activity is cast to MainActivity.
            val contactList = PhoneProvider.getFilteredContactList(requireActivity() as MainActivity, query)

            if (contactList != null && contactList.isNotEmpty()) {
                // Choosing a contact saves its name as the query, with no place ID.
                val adapter = ContactSearchAdapter(
                    binding.root.context,
                    ArrayList(contactList),
                    { contactName ->
                        Log.d("HandwritingSearch", "Contact selected: $contactName")
                        isItemClicked = true
                        saveQueryAndReturn(contactName)
                    }
                )

                binding.listViewAutocomplete.adapter = adapter
                binding.listViewAutocomplete.visibility = View.VISIBLE
                binding.textAutocompleteEmpty.visibility = View.GONE

                // The count line shows how many contacts matched, for example three matches give
                // the found string formatted with 3.
                binding.textCount.text = getString(R.string.search_item_found, contactList.size)
                binding.textCount.visibility = View.VISIBLE

                Log.d("HandwritingSearch", "Showing ${contactList.size} contact results")
            } else {
                binding.listViewAutocomplete.visibility = View.GONE
                binding.textAutocompleteEmpty.visibility = View.VISIBLE
                binding.textCount.visibility = View.GONE
                Log.d("HandwritingSearch", "No contacts match query: $query")
            }
        }
    }

    /**
     * Display place autocomplete results
     */
    private fun displaySearchAutoResults() {
        // Only the MAP source handles place results.
        if (searchSource == SearchSourceType.MAP) {
            Log.d("HandwritingSearch", "Displaying place autocomplete results")
            // Reads whatever nearby results the location store holds when the broadcast arrives.
            val nearbyResults = locationPrefs?.loadNearbyResults()

            if (nearbyResults != null && nearbyResults.isNotEmpty()) {
                // Choosing a place saves its name together with its place ID, so the history entry
                // keeps the ID.
                val adapter = PlaceSearchAdapter(
                    binding.root.context,
                    nearbyResults,
                    { selectedPlace ->
                        val placeName = selectedPlace.getName
                        val placeId = selectedPlace.getPlaceId
                        Log.d("HandwritingSearch", "Place selected: $placeName, placeId: $placeId")
                        // Only save if placeName is not empty
                        if (!placeName.isNullOrEmpty()) {
                            // Set only when a name exists, so an unnamed place neither saves nor
                            // closes the panel.
                            isItemClicked = true
                            // Save query with placeId for map source
                            saveQueryAndReturn(placeName, placeId)
                        } else {
                            Log.w("HandwritingSearch", "Skipping save - place name is null or empty")
                        }
                    }
                )

                binding.listViewAutocomplete.adapter = adapter
                binding.listViewAutocomplete.visibility = View.VISIBLE
                binding.textAutocompleteEmpty.visibility = View.GONE

                binding.textCount.text = getString(R.string.search_item_found, nearbyResults.size)
                binding.textCount.visibility = View.VISIBLE

                Log.d("HandwritingSearch", "Showing ${nearbyResults.size} place results")
            } else {
                binding.listViewAutocomplete.visibility = View.GONE
                binding.textAutocompleteEmpty.visibility = View.VISIBLE
                binding.textCount.visibility = View.GONE
                Log.d("HandwritingSearch", "No place results")
            }
        }
    }

    /**
     * Save the last query from auto-completion
     */
    private fun saveLastQuery() {
        // Called on focus loss: adds the last autocomplete text to history when it is absent, and,
        // unlike saveQueryAndReturn, does not move an existing entry to the top.
        val lastQuery = searchPrefs?.loadAutoComplete(searchSource) ?: return
        if (lastQuery.isEmpty()) return

        val savedQueries = searchPrefs?.loadSavedQueries(searchSource) ?: arrayListOf()
        // A null entry in the stored list throws here.
        val exists = savedQueries.any { it!!.getQuery == lastQuery }

        // History [B] and last text A gives [A, B]; last text B leaves [B] unchanged.
        if (!exists) {
            // The entry is stored with no place ID.
            savedQueries.add(0, QueryEntity(System.currentTimeMillis(), lastQuery))
            searchPrefs?.storeSavedQueries(searchSource, savedQueries)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removed while the binding still exists, so no text event reaches the fragment after
        // _binding is cleared.
        binding.textSearch.removeTextChangedListener(textWatcher)

        // Unregistration happens only for MAP, the only source that registered; any exception
        // thrown by unregisterReceiver is swallowed.
        if (searchSource == SearchSourceType.MAP) {
            try {
                (activity as MainActivity).unregisterReceiver(mReceiver)
            } catch (e: Exception) {
                // Receiver might not be registered
            }
        }

        cancelPendingRecognition()
        // The recognizer is closed and released before the handler and the binding are dropped;
        // pending recognition was already removed just before.
        recognizer?.close()
        recognizer = null
        recognitionHandler = null
        // From here on binding throws, so late callbacks rely on their _binding checks.
        _binding = null
    }

    /**
     * Spinner adapter whose rows show a flag next to a language name; flags and languages are
     * parallel lists indexed by the same position.
     */
    private class LanguageAdapter(
        context: Context,
        private val flags: List<Int>,
        private val languages: List<String>
    ) : ArrayAdapter<String>(context, R.layout.item_spinner_comp, languages) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused when given, otherwise the row layout is inflated without
            // being attached to the parent.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_comp, parent, false)
            val imageView = view.findViewById<ImageView>(R.id.image_spinner_composite)
            val textView = view.findViewById<TextView>(R.id.text_spinner_composite)

            imageView.setImageResource(flags[position])
            textView.text = languages[position]

            return view
        }

        /**
         * The dropdown uses the same flag-and-name row as the closed spinner.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getView(position, convertView, parent)
        }
    }
}
