/*
 * Acts as one process-wide holder of the launcher's app-list logic. It finds launchable apps
 * through PackageManager, wraps them in adapters for MainActivity and keeps the last full scan in
 * the shared cachedApps and allApps fields; getAppList fills those fields and buildLetterIndex
 * reads them later, so getAppList must run first. Recent, saved, hidden and media app lists live
 * in preferences, and each reader opens them through PreferencesProvider.get, falling back to
 * DefaultPreferences.instance when that call throws. Fifteen numbered basic-app slots link
 * buildBasicApps, openBasicApp and the pendingAction field: a slot either launches its saved
 * package or stores and runs a fallback action. loadAppsCached2 reads a cache database and an icon
 * cache and falls back to a direct scan, while initAppCache schedules the periodic work that fills
 * that cache.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import com.dradabex.R
import com.dradabex.application.AppEntity
import com.dradabex.application.BasicEntity
import com.dradabex.application.LatestEntity
import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.service.appsync.AppSyncWorker
import com.dradabex.service.appsync.IconPreloadWorker
import com.dradabex.ui.activity.MainActivity
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Declared as a Kotlin object, so the three list fields and pendingAction are single instances
 * that persist between calls for the life of the process and are seen by every caller.
 */
object ApplicationProvider {

    /**
     * Holds the list that getAppList hands to AllAppsAdapter. After the first load it is the very
     * same list instance as allApps, so any change made through one field is visible through the
     * other.
     */
    @JvmField
    var cachedApps: ArrayList<AppEntity>? = null
    /**
     * Set only by getAppList in this object. buildLetterIndex dereferences it with !!, so calling
     * that method before getAppList has loaded apps throws a NullPointerException.
     */
    @JvmField
    var allApps: ArrayList<AppEntity>? = null
    /**
     * Replaced on each buildLetterIndex call with a fresh copy of the sorted letter groups; the
     * returned ContactIndex is given this same list as its items.
     */
    @JvmField
    var letterIndex: ArrayList<LetterGroup>? = null

    /**
     * Returns an adapter over the cached list when one exists, re-sorting it with comparator 13
     * for a normal call or comparator 14 when refresh is true. With no cached apps it performs a
     * full scan and stores the result in both shared fields. The refresh flag only changes the
     * sort order; it never forces a rescan.
     */
    fun getAppList(
        activity: MainActivity,
        refresh: Boolean
    ): AllAppsAdapter {
        // Null and empty are treated alike. If a scan found zero apps, cachedApps becomes an empty
        // list and the next call scans again instead of reusing it.
        if (!cachedApps.isNullOrEmpty()) {
            if (!refresh) {
                cachedApps?.let { apps ->
                    if (apps.size > 1) {
                        ListSorter.sort(SortComparator(13), apps)
                    }
                }
            } else {
                cachedApps?.let { apps ->
                    if (apps.size > 1) {
                        ListSorter.sort(SortComparator(14), apps)
                    }
                }
            }

            // The stored list instance itself is passed to the adapter, not a new list built here.
            return AllAppsAdapter(activity, Objects.requireNonNull(cachedApps!!))

        } else {
            // Passing null and false means no letter filter, system apps are kept, the hidden-app
            // list is never consulted, and the scan sorts with comparator 10 whatever the
            // descending preference says.
            allApps = loadLaunchableApps(activity, null, false)
            cachedApps = allApps
            return AllAppsAdapter(activity, allApps!!)
        }
    }

    /**
     * Builds a FlowReader over a FileSerializerStore. The only thing that varies is the
     * coordinator: when the named native library loads, a CoordinatorStore bound to the given
     * scope is used; when loading fails, StorageDefaults.defaultCoordinator is used instead. The
     * Reader0 list, corruption handler and scope are the same on every path.
     */
    fun createAppCacheStore(
        serializer: FileSerializer,
        corruptionHandler: HostCallbacks,
        scope: CoroutineScopeHolder,
        produceFile: Function0<File>
    ): FlowReader {

        try {
            // System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found or
            // linked and SecurityException when loading is not permitted. Both are caught and
            // return early; any other error propagates to the caller.
            System.loadLibrary("datastore_shared_counter")
        } catch (e: UnsatisfiedLinkError) {
            return FlowReader(
                FileSerializerStore(
                    serializer,
                    StorageDefaults.defaultCoordinator,
                    produceFile
                ),
                listOf(
                    Reader0(
                        EmptyList2.instance,
                        null,
                        18
                    )
                ),
                corruptionHandler,
                scope
            )
        } catch (e: SecurityException) {
            return FlowReader(
                FileSerializerStore(
                    serializer,
                    StorageDefaults.defaultCoordinator,
                    produceFile
                ),
                listOf(
                    Reader0(
                        EmptyList2.instance,
                        null,
                        18
                    )
                ),
                corruptionHandler,
                scope
            )
        }

        // Reached only after loadLibrary returned normally, because both catch blocks return.
        return FlowReader(
            FileSerializerStore(
                serializer,
                CoordinatorStore(
                    scope,
                    6
                ),
                produceFile
            ),
            listOf(
                Reader0(
                    EmptyList2.instance,
                    null,
                    18
                )
            ),
            corruptionHandler,
            scope
        )
    }


    /**
     * Builds the first-letter index of all loaded apps.
     */
    fun buildLetterIndex(activity: MainActivity): ContactIndex {
        // Throws a NullPointerException if getAppList has not yet filled allApps.
        val apps = allApps!!

        val index = mutableListOf<LetterGroup>()
        // The HashSet removes repeated letters but iterates in no fixed order, which is why the
        // groups are sorted afterwards.
        val letterSet = HashSet<Char>()

        // Build set of unique first letters
        for (app in apps) {
            // first() throws NoSuchElementException for an empty name. Upper-casing groups "maps"
            // and "Mail" under 'M', so apps named "maps", "Mail" and "Zoom" produce the set {'M',
            // 'Z'}.
            val firstChar = app.getName.first().uppercaseChar()
            letterSet.add(firstChar)
        }

        // Create LetterGroup for each unique letter
        for (letter in letterSet) {
            // Exactly one LetterGroup is made for each distinct first letter, so the index has no
            // duplicates.
            val group = LetterGroup(letter)
            index.add(group)
        }

        // Sort the index
        index.sortWith(SortComparator(12))

        // Copies the sorted groups into a new ArrayList for the shared field, separate from the
        // local list used while building.
        letterIndex = ArrayList(index)
        // The adapter's activity and items are assigned after construction; items receives the
        // same list now stored in letterIndex.
        val letterAdapter = ContactIndex(0)
        letterAdapter.activity = activity
        letterAdapter.items = letterIndex!!
        return letterAdapter
    }


    /**
     * Builds the recent-apps list for the account currently selected. Stored JSON entries are kept
     * only if they belong to that account and their package still resolves to an icon, and this
     * filtered list is written back before display. The list is then reduced to one entry per
     * package and sorted twice before being wrapped in a mode-1 AppListAdapter.
     */
    fun loadLatestApps(activity: MainActivity): AppListAdapter {
        // PreferencesProvider.get may throw. Any exception falls back to
        // DefaultPreferences.instance, and the same pattern guards every preferences read in this
        // object.
        val accountPrefs: SharedPreferences = try {
            PreferencesProvider.get(activity)
        } catch (e: Exception) {
            DefaultPreferences.instance
        }
        // Defaults to account 1 when no current user has been stored.
        val currentUserId = accountPrefs.getInt("pref_user_account_current_user", 1)
        val latestApps = ArrayList<LatestEntity>()

        val latestPrefs: SharedPreferences = try {
            PreferencesProvider.get(activity)
        } catch (e: Exception) {
            DefaultPreferences.instance
        }
        // Returns null when the key is absent. Null or empty parse results skip the loop, so the
        // adapter is built over an empty list.
        val raw = latestPrefs.getString("pref_app_latest_applications", null)
        // The anonymous TypeToken subclass captures the full generic type, so Gson builds
        // LatestEntity elements rather than generic maps.
        val type = object : TypeToken<ArrayList<LatestEntity>>() {}.type
        // The result is checked with isNullOrEmpty before use, so a null return is handled here as
        // an empty list.
        val storedQueue = JsonHelper.fromJson<ArrayList<LatestEntity>>(raw, type)

        if (!storedQueue.isNullOrEmpty()) {
            for (obj in storedQueue) {
                if (obj.accountId == currentUserId) {
                    val icon = try {
                        // getApplicationIcon throws NameNotFoundException for a package that is no
                        // longer installed. The exception becomes null here, so that entry is left
                        // out of both the display and the saved list.
                        activity.packageManager.getApplicationIcon(obj.packageName)
                    } catch (e: Exception) { null }
                    if (icon != null) {
                        // Adds a new LatestEntity carrying the same four fields rather than
                        // reusing the parsed object.
                        latestApps.add(LatestEntity(obj.sysTime, obj.accountId, obj.name, obj.packageName))
                    }
                }
            }
        }

        val store = LauncherPreferences(activity)
        // Persists the filtered list before deduplication, so repeated entries for one package
        // stay in storage and are removed again on each load.
        store.saveLatestApps(latestApps)

        // Deduplication runs only when there are at least two entries; a single entry is used as
        // it is.
        val sortedQueue: ArrayList<LatestEntity> = if (latestApps.size > 1) {
            // Sorts with comparator 9 and then reverses. If comparator 9 orders entries as [A1, B,
            // A2], the reversed list is [A2, B, A1], and the loop below keeps A2 and B.
            val sorted = CollectionUtils.reversed(CollectionUtils.sortedWith(latestApps, SortComparator(9)))
            // Keep only the first entry per package
            val seenPackages = HashSet<String?>()
            val unique = ArrayList<LatestEntity>()
            for (entry in sorted) {
                // HashSet.add returns false for a package already seen, so only the first
                // occurrence in the reversed order survives. A null package name counts as one key
                // like any other.
                if (seenPackages.add(entry.packageName)) {
                    unique.add(entry)
                }
            }
            unique
        } else {
            latestApps
        }

        // For two or more entries this sorts the deduplicated list. Otherwise it sorts latestApps
        // itself, which has already been saved, so the stored data is not affected.
        sortedQueue.sortWith(ComparatorFactory(1))

        if (sortedQueue.size > 1) {
            // Runs after the ComparatorFactory sort above, so comparator 15 decides the final
            // order; for ties, the earlier order matters only if ListSorter keeps equal elements
            // in place.
            ListSorter.sort(SortComparator(15), sortedQueue)
        }

        return AppListAdapter(activity, sortedQueue, 1)
    }

    /**
     * Copies each saved entry into a fresh AppEntity without an icon. The cast throws
     * ClassCastException if a stored element is not an AppEntity, and packageName!! throws if an
     * entry lacks a package name.
     */
    fun loadSavedApps(activity: MainActivity): AppListAdapter {
        val context = activity.applicationContext
        val prefs = LauncherPreferences(context)
        val savedApps = ArrayList<AppEntity>()
        // A null saved list yields an empty adapter. getSavedApps is called a second time for the
        // loop, so both calls must return matching data.
        if (prefs.getSavedApps() != null) {
            for (entity in prefs.getSavedApps()!!) {
                val app = entity as AppEntity
                savedApps.add(AppEntity(app.name, app.packageName!!, null))
            }
        }
        return AppListAdapter(activity, savedApps, 2)
    }

    /**
     * When show is true, displays a MarketLinkFragment for the package under the tag
     * "install_option"; ctx must then be a MainActivity or the cast throws ClassCastException.
     * When show is false, only a toast is shown.
     */
    fun showInstallDialog(ctx: Context, packageName: String, show: Boolean) {
        if (show) {
            val installFrag = MarketLinkFragment(packageName)
            installFrag.show((ctx as MainActivity).supportFragmentManager, "install_option")
        } else {
            ToastUtil.show(ctx, ctx.getString(R.string.toast_set_basic_app))
        }
    }

    /**
     * Starts the package's launch activity through the application context. An analytics event is
     * logged only when appName is non-empty, and every failure path ends in the same no-intent
     * toast: a missing launch intent, a SecurityException (also logged and reported) or an
     * ActivityNotFoundException (also logged).
     */
    fun launchApp(context: Context, appName: String?, packageName: String) {
        val pm = context.applicationContext.packageManager
        // Returns null when the package is not installed or offers no launchable activity; that
        // case reaches the toast in the else branch.
        val launchIntent = pm.getLaunchIntentForPackage(packageName)
        // The safe call adds the category only when an intent was found.
        launchIntent?.addCategory(Intent.CATEGORY_LAUNCHER)

        if (launchIntent != null) {
            if (!appName.isNullOrEmpty()) {
                // Logged before the start attempt, so the event is recorded even when the launch
                // then fails.
                InsightHelper.logEvent(
                    context,
                    AnalyticsEvent.OPEN_APP,
                    System.currentTimeMillis(),
                    packageName,
                    appName
                )
            }

            try {
                context.applicationContext.startActivity(launchIntent)
            } catch (e: SecurityException) {
                android.util.Log.e("ApplicationProvider", "Cannot launch $packageName", e)
                try {
                    // The report is wrapped so that an error inside the crash reporter cannot stop
                    // the toast below; any Throwable it raises is discarded.
                    CrashReporter.getInstance().report(e)
                } catch (reportError: Throwable) {
                }
                ToastUtil.show(context, context.getString(R.string.toast_no_intent))
            } catch (e: ActivityNotFoundException) {
                android.util.Log.e("ApplicationProvider", "No activity for $packageName", e)
                ToastUtil.show(context, context.getString(R.string.toast_no_intent))
            }
        } else {
            ToastUtil.show(context, context.getString(R.string.toast_no_intent))
        }
    }

    /**
     * Maps a slot number from 1 to 15 to a display title and a preference key. If the key holds a
     * package, that package is launched; otherwise a fallback action for the slot is stored in
     * pendingAction and run at once. Numbers outside 1..15 do nothing, even though a title is
     * still computed.
     */
    fun openBasicApp(basicAppNumber: Int, context: Context, showInstall: Boolean) {
        val appTitle = when (basicAppNumber) {
            1 -> context.getText(R.string.apps_mail).toString()
            2 -> context.getText(R.string.apps_browser).toString()
            3 -> context.getText(R.string.apps_youtube).toString()
            4 -> context.getText(R.string.apps_videos).toString()
            5 -> context.getText(R.string.apps_market).toString()
            6 -> context.getText(R.string.apps_calc).toString()
            7 -> context.getText(R.string.apps_files).toString()
            8 -> context.getText(R.string.apps_camera).toString()
            9 -> context.getText(R.string.apps_translate).toString()
            10 -> context.getText(R.string.apps_keep).toString()
            11 -> context.getText(R.string.apps_maps).toString()
            12 -> context.getText(R.string.apps_radio).toString()
            13 -> context.getText(R.string.apps_podcast).toString()
            14 -> context.getText(R.string.apps_photos).toString()
            15 -> context.getText(R.string.apps_alarm).toString()
            else -> context.getText(R.string.common_unknown).toString()
        }

        // Order must match the slot numbers, because the key is read at index basicAppNumber - 1;
        // slot 3 reads "pref_user_basic_app_three" at index 2.
        val prefKeys = arrayOf(
            "pref_user_basic_app_one",
            "pref_user_basic_app_two",
            "pref_user_basic_app_three",
            "pref_user_basic_app_four",
            "pref_user_basic_app_five",
            "pref_user_basic_app_six",
            "pref_user_basic_app_seven",
            "pref_user_basic_app_eight",
            "pref_user_basic_app_nine",
            "pref_user_basic_app_ten",
            "pref_user_basic_app_eleven",
            "pref_user_basic_app_twelve",
            "pref_user_basic_app_thirteen",
            "pref_user_basic_app_fourteen",
            "pref_user_basic_app_fifteen"
        )

        // Keeps the array index within 0..14, so numbers outside the range cannot cause an
        // ArrayIndexOutOfBoundsException.
        if (basicAppNumber in 1..15) {
            val prefs: SharedPreferences = try {
                PreferencesProvider.get(context)
            } catch (e: Exception) {
                DefaultPreferences.instance
            }
            // Null when no package has been saved for this slot, which selects the fallback action
            // below.
            val packageName = prefs.getString(prefKeys[basicAppNumber - 1], null)

            if (packageName != null) {
                // The slot's title goes to launchApp as appName, so launches from a basic slot are
                // always logged under that title.
                launchApp(context, appTitle, packageName)
            } else {
                // Assigns the shared field, replacing any earlier action, so showPendingAction can
                // repeat the same action later. Slot 15 is covered by the else branch.
                pendingAction = when (basicAppNumber) {
                    1 -> ActionHandlerEntry(6)
                    2 -> ModeConstant(21)
                    3 -> CompositeAdapter(21)
                    4 -> AppServices(19)
                    5 -> AppServices(7)
                    6 -> ModeConstant(23)
                    7 -> SuspendFlow(28)
                    8 -> MapHelper(23)
                    9 -> PathUtils(17)
                    10 -> AppServices(5)
                    11 -> CompositeAdapter(7)
                    12 -> PathUtils(11)
                    13 -> ServiceRegistry(10)
                    14 -> SelectionAction(3)
                    else -> ModeConstant(17)
                }
                showPendingAction(context, showInstall)
            }
        }
    }

    /**
     * Does nothing when no action has been stored yet.
     */
    fun showPendingAction(context: Context, showInstall: Boolean) {
        pendingAction?.open(context, showInstall)
    }

    /**
     * Returns fifteen BasicEntity items whose ids 1..15 match the slot numbers used by
     * openBasicApp and its preference keys. When themeDeactivateWhenOpenApps is false each icon is
     * resolved from the "_color" theme attribute, otherwise from the plain one. The return type is
     * nullable, but this method always returns a list.
     */
    fun buildBasicApps(context: Context, themeDeactivateWhenOpenApps: Boolean): ArrayList<BasicEntity>? {
        val basicApps = ArrayList<BasicEntity>()

        val mailTitle = context.getText(R.string.apps_mail).toString()
        // A fresh TypedValue per entry. If the theme lacks the attribute, resolveAttribute returns
        // false and the value keeps its default resource id.
        val mailColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            // The final true asks the theme to follow references, so resourceId names the resource
            // the attribute finally points to.
            context.theme.resolveAttribute(R.attr.ic_app_mail_color, mailColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_mail, mailColor, true)
        }
        // Id 1 corresponds to case 1 in openBasicApp and to "pref_user_basic_app_one".
        val mailEntry = BasicEntity(1, mailTitle, mailColor.resourceId)

        val browserTitle = context.getText(R.string.apps_browser).toString()
        val browserColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_browser_color, browserColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_browser, browserColor, true)
        }
        val browserEntry = BasicEntity(2, browserTitle, browserColor.resourceId)

        val youtubeTitle = context.getText(R.string.apps_youtube).toString()
        val youtubeColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_youtube_color, youtubeColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_youtube, youtubeColor, true)
        }
        val youtubeEntry = BasicEntity(3, youtubeTitle, youtubeColor.resourceId)

        val videosTitle = context.getText(R.string.apps_videos).toString()
        val videosColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_video_color, videosColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_video, videosColor, true)
        }
        val videosEntry = BasicEntity(4, videosTitle, videosColor.resourceId)

        val marketTitle = context.getText(R.string.apps_market).toString()
        val marketColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_market_color, marketColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_market, marketColor, true)
        }
        val marketEntry = BasicEntity(5, marketTitle, marketColor.resourceId)

        val calcTitle = context.getText(R.string.apps_calc).toString()
        val calcColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_calc_color, calcColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_calc, calcColor, true)
        }
        // Id 6 matches the calculator title and slot 6 in openBasicApp; each id must stay paired
        // with the same title there.
        val calcEntry = BasicEntity(6, calcTitle, calcColor.resourceId)

        val filesTitle = context.getText(R.string.apps_files).toString()
        val filesColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_file_color, filesColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_file, filesColor, true)
        }
        val filesEntry = BasicEntity(7, filesTitle, filesColor.resourceId)

        val cameraTitle = context.getText(R.string.apps_camera).toString()
        val cameraColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_camera_color, cameraColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_camera, cameraColor, true)
        }
        val cameraEntry = BasicEntity(8, cameraTitle, cameraColor.resourceId)

        val translateTitle = context.getText(R.string.apps_translate).toString()
        val translateColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_translate_color, translateColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_translate, translateColor, true)
        }
        val translateEntry = BasicEntity(9, translateTitle, translateColor.resourceId)

        val notesTitle = context.getText(R.string.apps_keep).toString()
        val notesColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_keep_color, notesColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_keep, notesColor, true)
        }
        val notesEntry = BasicEntity(10, notesTitle, notesColor.resourceId)

        val mapsTitle = context.getText(R.string.apps_maps).toString()
        val mapsColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_map_color, mapsColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_map, mapsColor, true)
        }
        val mapsEntry = BasicEntity(11, mapsTitle, mapsColor.resourceId)

        val radioTitle = context.getText(R.string.apps_radio).toString()
        val radioColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_radio_color, radioColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_radio, radioColor, true)
        }
        val radioEntry = BasicEntity(12, radioTitle, radioColor.resourceId)

        val podcastTitle = context.getText(R.string.apps_podcast).toString()
        val podcastColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_podcast_color, podcastColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_podcast, podcastColor, true)
        }
        val podcastEntry = BasicEntity(13, podcastTitle, podcastColor.resourceId)

        val galleryTitle = context.getText(R.string.apps_photos).toString()
        val galleryColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_gallery_color, galleryColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_gallery, galleryColor, true)
        }
        val galleryEntry = BasicEntity(14, galleryTitle, galleryColor.resourceId)

        val alarmTitle = context.getText(R.string.apps_alarm).toString()
        val alarmColor = TypedValue()
        if (!themeDeactivateWhenOpenApps) {
            context.theme.resolveAttribute(R.attr.ic_app_alarm_color, alarmColor, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_app_alarm, alarmColor, true)
        }
        // Id 15 is the last slot; openBasicApp reaches its fallback action through the else
        // branch.
        val alarmEntry = BasicEntity(15, alarmTitle, alarmColor.resourceId)

        // Entries are added in id order 1 through 15, so list position equals id minus one.
        basicApps.add(mailEntry)
        basicApps.add(browserEntry)
        basicApps.add(youtubeEntry)
        basicApps.add(videosEntry)
        basicApps.add(marketEntry)
        basicApps.add(calcEntry)
        basicApps.add(filesEntry)
        basicApps.add(cameraEntry)
        basicApps.add(translateEntry)
        basicApps.add(notesEntry)
        basicApps.add(mapsEntry)
        basicApps.add(radioEntry)
        basicApps.add(podcastEntry)
        basicApps.add(galleryEntry)
        basicApps.add(alarmEntry)

        return basicApps
    }


    /**
     * Makes sure the parent directory of the given file exists. A plain file named
     * "firebaseSessions" standing where the directory should be is deleted first. On API 26 and
     * above Files.createDirectories is used, and any failure is rethrown as an IOException; older
     * versions use mkdirs.
     */
    fun ensureParentDirectory(file: File) {
        val parentFile = file.parentFile
        // A file with no parent path, such as a bare relative name, needs no directory and leaves
        // the method without action.
        if (parentFile != null) {
            // A plain file with the directory's name is in the way
            if (parentFile.exists() && !parentFile.isDirectory && parentFile.name == "firebaseSessions"
                && !parentFile.delete()
            ) {
                IoFailures.fail(parentFile, "Failed to delete conflicting file: ")
                // Stops here so no directory creation is tried while the conflicting file remains.
                return
            }
            // An existing directory needs no work.
            if (!parentFile.isDirectory) {
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        Files.createDirectories(parentFile.toPath())
                        // Returns so that the mkdirs path below runs only on versions before 26.
                        return
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parentFile", e)
                    }
                }
                // mkdirs also returns false when the directory already exists, for example if it
                // was created concurrently, so the second check keeps that case from being
                // reported as a failure.
                if (!parentFile.mkdirs() && !parentFile.isDirectory) {
                    IoFailures.fail(parentFile, "Failed to create directory: ")
                }
            }
        }
    }

    /**
     * The three-argument overload with an export flag exists only from API 33. RECEIVER_EXPORTED
     * allows broadcasts from other apps to reach the receiver, and older versions use the plain
     * overload.
     */
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            return
        }
        context.registerReceiver(receiver, filter)
    }

    /**
     * Removes every recent-app entry belonging to the given account and saves the rest. If nothing
     * is stored, or the stored list is empty, the method returns without writing.
     */
    fun removeLatestForAccount(userAccountId: Int, activity: MainActivity) {
        val prefs: SharedPreferences = try {
            PreferencesProvider.get(activity)
        } catch (e: Exception) {
            DefaultPreferences.instance
        }
        val raw = prefs.getString("pref_app_latest_applications", null)
        val type = object : TypeToken<ArrayList<LatestEntity>>() {}.type
        val stored = JsonHelper.fromJson<ArrayList<LatestEntity>>(raw, type)
        if (stored.isNullOrEmpty()) return

        val updated = ArrayList<LatestEntity>()
        for (item in stored) {
            // Entries for all other accounts are kept unchanged and in their original order.
            if (item.accountId != userAccountId) {
                updated.add(item)
            }
        }

        val store = LauncherPreferences(activity)
        store.saveLatestApps(updated)
    }

    /**
     * Saves a numeric code derived from the enum ordinal. Ordinals 0 to 4 are saved as they are,
     * and ordinals 5 to 19 map to 101 to 115, that is, the ordinal plus 96; ordinal 7 saves 103.
     * Any other ordinal goes to Logger3.unreachable.
     */
    fun applySortOrder(context: Context, app_id: MediaAppType) {
        val prefs = LauncherPreferences(context)
        when (app_id.ordinal) {
            0 -> prefs.saveMediaAppType(0)
            1 -> prefs.saveMediaAppType(1)
            2 -> prefs.saveMediaAppType(2)
            3 -> prefs.saveMediaAppType(3)
            4 -> prefs.saveMediaAppType(4)
            5 -> prefs.saveMediaAppType(101)
            6 -> prefs.saveMediaAppType(102)
            7 -> prefs.saveMediaAppType(103)
            8 -> prefs.saveMediaAppType(104)
            9 -> prefs.saveMediaAppType(105)
            10 -> prefs.saveMediaAppType(106)
            11 -> prefs.saveMediaAppType(107)
            12 -> prefs.saveMediaAppType(108)
            13 -> prefs.saveMediaAppType(109)
            14 -> prefs.saveMediaAppType(110)
            15 -> prefs.saveMediaAppType(111)
            16 -> prefs.saveMediaAppType(112)
            17 -> prefs.saveMediaAppType(113)
            18 -> prefs.saveMediaAppType(114)
            19 -> prefs.saveMediaAppType(115)
            else -> Logger3.unreachable()
        }
    }

    /**
     * Lists every activity that accepts MAIN with the LAUNCHER category, leaving out this app's
     * own package. When hideHidden is true, system apps and apps in the hidden list are also
     * dropped and the order follows the descending preference. A non-null letter keeps only labels
     * starting with that letter, ignoring case. Any exception is logged and the entries gathered
     * so far are returned.
     */
    fun loadLaunchableApps(
        context: Context,
        letter: Char?,
        hideHidden: Boolean
    ): ArrayList<AppEntity> {
        val appsList = ArrayList<AppEntity>()
        val selfPackage = context.packageName

        try {
            val pm = context.packageManager

            // Query for ALL apps with LAUNCHER intent
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // One ResolveInfo is returned per launcher activity, so a package with two launcher
            // activities yields two entries, each with its own label and icon.
            val apps = pm.queryIntentActivities(intent, 0)

            for (resolveInfo in apps) {
                val pkg = resolveInfo.activityInfo.packageName

                // Skip own app
                if (pkg == selfPackage) continue

                // Get complete ApplicationInfo
                var appInfo: ApplicationInfo? = null
                try {
                    // A lookup failure leaves appInfo null, and the isSystemApp check below then
                    // treats the app as non-system.
                    appInfo = pm.getApplicationInfo(pkg, 0)
                } catch (e: Exception) {
                    // Without app info the app counts as a non-system app
                }

                // Check if it's a system app
                val isSystemApp = appInfo?.let {
                    (it.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                } ?: false

                // Filter system apps if hideHidden = true
                if (hideHidden && isSystemApp) {
                    continue
                }

                // Check if app is hidden
                if (hideHidden && isAppHidden(context, pkg)) {
                    continue
                }

                // If letter filter specified, apply it
                val name = resolveInfo.loadLabel(pm).toString()

                if (letter != null) {
                    // Compares lower-cased first characters, so letter 'G' keeps "gmail". An empty
                    // label gives null, which never matches, so such apps are dropped whenever a
                    // letter is given.
                    val firstChar = name.firstOrNull()?.lowercaseChar()
                    val targetChar = letter.lowercaseChar()
                    if (firstChar != targetChar) {
                        continue
                    }
                }

                // The icon is loaded from the ResolveInfo for each kept app, after all filters, so
                // filtered-out apps cost no icon load.
                val icon = resolveInfo.loadIcon(pm)

                appsList.add(
                    AppEntity(
                        name,
                        Objects.requireNonNull(pkg),
                        icon
                    )
                )
            }

            // Sort depending on the list order preference
            if (hideHidden) {
                val sortPrefs: SharedPreferences = try {
                    PreferencesProvider.get(context)
                } catch (e: Exception) {
                    DefaultPreferences.instance
                }
                // Defaults to ascending order when the preference has never been set.
                val descending = sortPrefs.getBoolean("pref_user_apps_list_desc", false)
                if (descending) {
                    if (appsList.size > 1) {
                        ListSorter.sort(SortComparator(11), appsList)
                    }
                } else {
                    if (appsList.size > 1) {
                        ListSorter.sort(SortComparator(10), appsList)
                    }
                }
            } else {
                if (appsList.size > 1) {
                    ListSorter.sort(SortComparator(10), appsList)
                }
            }
        } catch (e: Exception) {
            // Catches any exception from the query, a label or icon load, or the sort. Only the
            // message is logged, and appsList is returned as far as it was built, possibly
            // unsorted.
            Log.e("ApplicationProvider", "Error loading apps: ${e.message}")
        }

        return appsList
    }

    /**
     * Loads apps from the app cache while it is valid, otherwise falls back to a direct scan.
     *
     * @param activity The main activity
     * @param letter Optional first-letter filter
     * @return List of apps
     */
    fun loadAppsCached2(
        activity: MainActivity,
        letter: Char?
    ): ArrayList<AppEntity> {
        // Start time used only for the duration and throughput lines logged after a cache read.
        val startTime = System.currentTimeMillis()
        val appsList: List<AppEntity>
        // The handle passed to the status and read tasks below; it is created fresh on each call.
        val appCache = PurchaseResponseListener(activity)

        Log.d("AppCache", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.d("AppCache", "loadAppsCached() called - letter: $letter, fromPage: true")

        try {
            // Check cache status
            val cacheSize = (BlockingRunner.await(
                EmptyContext.instance, CacheStatusTask(appCache, null, 0)) as Number).toInt()

            // Each BlockingRunner.await blocks the caller until its task finishes. The three
            // status tasks differ only in their last argument, and their results are cast to
            // Number, Long? and Boolean. The size is used only for logging, and the last-sync time
            // is used for logging and the refresh check.
            val lastSync = BlockingRunner.await(
                EmptyContext.instance, CacheStatusTask(appCache, null, 2)) as Long?

            Log.d("AppCache", "Cache status: size=$cacheSize apps")
            if (lastSync != null) {
                // Integer division floors to whole minutes; a sync 5,400,000 ms ago logs 90.
                val age = (System.currentTimeMillis() - lastSync) / 60000
                Log.d("AppCache", "Cache age: $age minutes old")
            } else {
                Log.d("AppCache", "Cache age: NEVER SYNCED")
            }

            // A result that is not a Boolean throws ClassCastException, which the outer catch
            // turns into a direct scan.
            val isCacheValid = BlockingRunner.await(
                EmptyContext.instance, CacheStatusTask(appCache, null, 1)) as Boolean

            Log.d("AppCache", "Cache valid (< 1 hour): $isCacheValid")

            // Both valid-cache branches convert cached rows to AppEntity in the same way; a change
            // to one conversion should be mirrored in the other.
            if (isCacheValid) {
                Log.d("AppCache", "✓ READING FROM CACHE - Fast loading mode")

                if (letter != null) {
                    Log.d("AppCache", "Loading apps filtered by letter: $letter")
                    // The letter is passed into the cache query, so filtering happens there and no
                    // sort preference is applied in this branch.
                    val cachedApps = BlockingRunner.await(
                        EmptyContext.instance, Reader0(
                            appCache, letter, null, 6)) as List<AppCacheEntity>
                    Log.d("AppCache", "Retrieved ${cachedApps.size} apps from cache database")

                    // Convert to AppEntity with icons
                    var iconCacheHits = 0
                    var iconCacheMisses = 0

                    // Fetched once before the loop and reused for every row's icon lookup.
                    val iconCache = CoroutineScopeHolderStore.getInstance(activity)

                    // Rows are dropped for hidden apps and for apps whose icon is found neither in
                    // the icon cache nor through PackageManager. Hidden rows are skipped before
                    // any lookup, so they count as neither hits nor misses, yet they still count
                    // in cachedApps.size for the hit rate below.
                    appsList = cachedApps.mapNotNull { app ->
                        if (isAppHidden(activity, app.packageName)) return@mapNotNull null
                        // Try icon cache first
                        var icon = BlockingRunner.await(
                            EmptyContext.instance, Reader0(
                                iconCache, app, null, 5)) as Drawable?

                        if (icon != null) {
                            iconCacheHits++
                        } else {
                            // Icon cache miss - extract from PackageManager
                            icon = try {
                                // Throws NameNotFoundException for a package removed since the
                                // last sync; the resulting null removes that row through
                                // mapNotNull.
                                activity.packageManager.getApplicationIcon(app.packageName)
                            } catch (e: Exception) {
                                null // Icon not available
                            }
                            iconCacheMisses++
                        }

                        icon?.let {
                            AppEntity(
                                name = app.appName,
                                packageName = app.packageName,
                                icon = it
                            )
                        }
                    }

                    val duration = System.currentTimeMillis() - startTime
                    Log.d("AppCache", "✓ CACHE READ SUCCESS: Loaded ${appsList.size} apps in ${duration}ms")
                    // Integer percentage, truncated: 7 hits out of 9 rows logs 77.
                    Log.d("AppCache", "Icon Cache: $iconCacheHits hits, $iconCacheMisses misses (${if (cachedApps.isNotEmpty()) (iconCacheHits * 100 / cachedApps.size) else 0}% cached)")
                    // The duration > 0 test avoids dividing by zero when the read takes under a
                    // millisecond.
                    Log.d("AppCache", "Performance: ~${if (duration > 0) (cachedApps.size * 1000 / duration) else 0L} apps/second")

                    // Schedule icon pre-load if hit rate is low
                    if (cachedApps.isNotEmpty()) {
                        // Example: 10 rows with 6 hits gives 60, which is below 80 and schedules a
                        // preload; 8 hits gives exactly 80 and schedules nothing.
                        val hitRate = (iconCacheHits * 100 / cachedApps.size)
                        if (hitRate < 80) {
                            Log.d("AppCache", "Icon cache hit rate low, scheduling icon pre-load...")
                            ResultUnwrapper.scheduleIconPreload(activity)
                        }
                    }

                    // Check if cache needs refresh (older than 30 minutes)
                    if (lastSync != null) {
                        val cacheAge = System.currentTimeMillis() - lastSync
                        // 30 * 60 * 1000 is 1,800,000 ms. A cache synced 45 minutes ago is still
                        // served now, and a background refresh is scheduled for later calls.
                        if (cacheAge > 30 * 60 * 1000) {
                            Log.d("AppCache", "Cache is > 30 minutes old, scheduling background refresh...")
                            ResultUnwrapper.scheduleSync(activity)
                        }
                    }

                    Log.d("AppCache", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                    // Copies into an ArrayList because mapNotNull returns a read-only List type.
                    return ArrayList(appsList)

                } else {
                    // Load all apps
                    val sortPrefs: SharedPreferences = try {
                        PreferencesProvider.get(activity)
                    } catch (e: Exception) {
                        DefaultPreferences.instance
                    }
                    // Passed into the cache query, so ordering is done there and no ListSorter
                    // call follows.
                    val descending = sortPrefs.getBoolean("pref_user_apps_list_desc", false)
                    Log.d("AppCache", "Loading all apps (descending=$descending)")

                    val cachedApps = BlockingRunner.await(
                        EmptyContext.instance, CachedAppsTask(
                            appCache,
                            descending,
                            null,
                            0)) as List<AppCacheEntity>
                    Log.d("AppCache", "Retrieved ${cachedApps.size} apps from cache database")

                    // Convert to AppEntity with icons
                    var iconCacheHits = 0
                    var iconCacheMisses = 0
                    val iconCache = CoroutineScopeHolderStore.getInstance(activity)
                    // Same conversion as the letter branch: hidden apps are skipped, the icon
                    // cache is tried first, PackageManager is the fallback, and rows with no icon
                    // are dropped.
                    appsList = cachedApps.mapNotNull { app ->
                        if (isAppHidden(activity, app.packageName))  return@mapNotNull null
                        var icon = BlockingRunner.await(
                            EmptyContext.instance, Reader0(
                                iconCache, app, null, 5)
                        ) as Drawable?

                        if (icon != null) {
                            iconCacheHits++
                        } else {
                            // Icon cache miss - extract from PackageManager
                            icon = try {
                                activity.packageManager.getApplicationIcon(app.packageName)
                            } catch (e: Exception) {
                                null // Icon not available
                            }
                            iconCacheMisses++
                        }

                        icon?.let {
                            AppEntity(
                                name = app.appName,
                                packageName = app.packageName,
                                icon = it
                            )
                        }
                    }

                    val duration = System.currentTimeMillis() - startTime
                    Log.d("AppCache", "✓ CACHE READ SUCCESS: Loaded ${appsList.size} apps in ${duration}ms")
                    Log.d("AppCache", "Icon Cache: $iconCacheHits hits, $iconCacheMisses misses (${if (cachedApps.isNotEmpty()) (iconCacheHits * 100 / cachedApps.size) else 0}% cached)")
                    Log.d("AppCache", "Performance: ~${if (duration > 0) (cachedApps.size * 1000 / duration) else 0L} apps/second")

                    // Schedule icon pre-load if hit rate is low
                    if (cachedApps.isNotEmpty()) {
                        // The same integer hit rate and 80 percent threshold as the letter branch.
                        val hitRate = (iconCacheHits * 100 / cachedApps.size)
                        if (hitRate < 80) {
                            Log.d("AppCache", "Icon cache hit rate low, scheduling icon pre-load...")
                            ResultUnwrapper.scheduleIconPreload(activity)
                        }
                    }

                    // Check if cache needs refresh (older than 30 minutes)
                    if (lastSync != null) {
                        val cacheAge = System.currentTimeMillis() - lastSync
                        // The same 30-minute threshold as the letter branch; the cached list is
                        // still returned whatever its age.
                        if (cacheAge > 30 * 60 * 1000) {
                            Log.d("AppCache", "Cache is > 30 minutes old, scheduling background refresh...")
                            ResultUnwrapper.scheduleSync(activity)
                        }
                    }

                    Log.d("AppCache", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                    return ArrayList(appsList)
                }

            } else {
                // Cache is invalid or empty - use direct load as fallback
                Log.w("AppCache", "✗ CACHE INVALID/EMPTY - Using direct load (slower)")
                Log.d("AppCache", "Triggering immediate sync to populate cache for next time...")
                // Schedules a sync so the next call can read from the cache, then performs a full
                // scan for this call.
                ResultUnwrapper.scheduleSync(activity)

                // Fallback to direct load
                Log.d("AppCache", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                // hideHidden is true here, so system apps and hidden apps are removed and the
                // descending preference decides the order.
                return loadLaunchableApps(activity, letter, true)
            }

        } catch (e: Exception) {
            // Cache error - fallback to direct load
            Log.e("AppCache", "✗ ERROR loading from cache: ${e.message}", e)
            // Reached for any exception, including failed casts of task results, and it gives the
            // same direct scan as an invalid cache.
            Log.e("AppCache", "Falling back to direct load")
            Log.d("AppCache", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            return loadLaunchableApps(activity, letter, true)
        }
    }


    /**
     * Detects apps that can open audio content and saves them as the media app list. Results are
     * deduplicated by package, and this app and its sub-packages are excluded. The populated flag
     * is written even when detection throws or finds nothing, in which case an empty list is
     * saved.
     */
    fun autoPopulateMediaApps(activity: MainActivity) {
        Log.d("ApplicationProvider", "Auto-populating media apps list...")

        val prefs = LauncherPreferences(activity)

        // Detect media apps on device
        val detectedApps = mutableListOf<AppEntity>()
        val pm = activity.packageManager

        // Own package name, excluded from detection
        val dradaBexPackage = activity.packageName

        // Create intent to find apps that can open audio files
        val audioIntent = Intent(Intent.ACTION_VIEW).apply {
            // A sample audio content URI paired with the audio MIME type so that resolution
            // matches audio handlers; this method never opens the URI.
            val audioUri = Uri.parse("content://media/external/audio/media/1")
            setDataAndType(audioUri, "audio/*")
        }

        try {
            // Query for apps that handle audio files
            val resolveInfos = pm.queryIntentActivities(audioIntent, 0)

            // Track unique package names to avoid duplicates
            val seenPackages = HashSet<String>()
            Log.d("ApplicationProvider", "Detecting media apps. Will exclude: $dradaBexPackage")

            for (resolveInfo in resolveInfos) {
                val packageName = resolveInfo.activityInfo.packageName

                // Skip duplicates
                if (packageName in seenPackages) continue

                // Exclude this app and its sub-packages
                if (packageName.equals(dradaBexPackage, ignoreCase = true) ||
                    packageName.startsWith("$dradaBexPackage.", ignoreCase = true)
                ) {
                    Log.d("ApplicationProvider", "Excluded DradaBex package: $packageName")
                    continue
                }

                // Marked as seen before the info lookup, so a package whose lookup fails is not
                // retried from a later ResolveInfo.
                seenPackages.add(packageName)

                try {
                    val appInfo = pm.getApplicationInfo(packageName, 0)
                    // Uses the application label and icon rather than the activity's, so a package
                    // with several audio activities yields one entry under its app name.
                    val appName = pm.getApplicationLabel(appInfo).toString()
                    val icon = pm.getApplicationIcon(appInfo)

                    detectedApps.add(
                        AppEntity(
                            name = appName,
                            packageName = packageName,
                            icon = icon
                        )
                    )
                } catch (e: Exception) {
                    // Skip apps we can't access
                    continue
                }
            }

            // Sort detected apps
            if (detectedApps.size > 1) {
                // Sorts the detected apps before saving, so the saved order is comparator 8's
                // order.
                ListSorter.sort(SortComparator(8), detectedApps)
            }

            Log.d("ApplicationProvider", "Detected ${detectedApps.size} media apps (excluding $dradaBexPackage)")

        } catch (e: Exception) {
            Log.e("ApplicationProvider", "Error detecting media apps", e)
        }

        // Save to preferences without icons
        val sanitizedApps = ArrayList<AppEntity>()
        for (app in detectedApps) {
            val packageName = app.packageName
            // A null package name is left out of the saved list.
            if (packageName != null) {
                Log.d("ApplicationProvider", "Adding media app: ${app.name} ($packageName)")
                // Icons are not kept in the saved entries; each is stored with a null icon.
                sanitizedApps.add(AppEntity(app.name, packageName, null))
            }
        }
        prefs.saveMediaApps(sanitizedApps)

        // Mark as populated (write through encrypted prefs when possible)
        val encContext: Context? = prefs.context
        // Stays DefaultPreferences.instance when the preferences' context is null or the provider
        // throws.
        var enc: SharedPreferences = DefaultPreferences.instance
        if (encContext != null) {
            try {
                enc = PreferencesProvider.get(encContext)
            } catch (e: Exception) {
            }
        }
        val editor = enc.edit()
        editor.putBoolean("pref_media_apps_auto_populated", true)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()

        Log.d(
            "ApplicationProvider",
            "Auto-population complete. Saved ${sanitizedApps.size} media apps (DradaBex excluded)"
        )
    }


    /**
     * Logs cache statistics, schedules an immediate sync when the metadata cache is empty and an
     * immediate icon preload when fewer than half of the counted apps have icons. It also enqueues
     * two periodic jobs under fixed unique names: an app sync every 6 hours and an icon preload
     * every 24 hours. Both counts are read on the IO dispatcher.
     */
    suspend fun initAppCache(context: Context) {
        Log.d("ApplicationProvider", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.d("ApplicationProvider", "Initializing app cache system...")
        val appCache = PurchaseResponseListener(context)
        // Check cache status
        val count = (BlockingRunner.switchContext(
            DefaultDispatchers2.io, CacheCountTask(appCache, null, 0)) as Number).toInt()

        val iconCache = CoroutineScopeHolderStore.getInstance(context)
        // switchContext runs the stats task on the IO dispatcher and suspends this coroutine until
        // it returns.
        val iconStats = BlockingRunner.switchContext(
            DefaultDispatchers2.io, IconStatsTask(iconCache, null, 9)) as IconCacheStats

        Log.d("ApplicationProvider", "App metadata cache: $count apps")
        Log.d("ApplicationProvider", "Icon cache: ${iconStats.iconCount} icons, ${iconStats.sizeMb} MB")

        // Trigger immediate sync if the cache is empty
        if (count == 0) {
            Log.d("ApplicationProvider", "Cache empty, triggering initial sync...")
            // Only an empty cache triggers the immediate sync; a stale but non-empty cache waits
            // for the periodic job.
            ResultUnwrapper.scheduleSync(context)
        }

        Log.d("AppSyncManager", "Scheduling periodic app sync every 6 hours")
        val syncUnit = TimeUnit.MINUTES
        // The interval is 6 hours, given as 360 minutes because syncUnit is MINUTES, with a
        // 30-minute flex. The first run is delayed by 15 minutes.
        val syncBuilder: WorkRequestBuilder = PeriodicRequestBuilder(AppSyncWorker::class.java, 360L, 30L, syncUnit)
        // A LinkedHashSet of Nothing can never hold an element, so the trigger set passed below is
        // empty on every SDK level.
        val syncTriggers = LinkedHashSet<Nothing>()
        val sdkInt = Build.VERSION.SDK_INT
        val syncTriggerSet = if (sdkInt >= 24) syncTriggers.toSet() else emptySet()
        val syncRequest = ((syncBuilder.setConstraints(
            WorkConstraints(1, false, false, false, false, -1L, -1L, syncTriggerSet)
        ) as PeriodicRequestBuilder).setInitialDelay(15L, syncUnit) as PeriodicRequestBuilder).build() as PeriodicRequest
        // Enqueued under "app_sync_periodic" on every call, so repeated initialization refers to
        // one named job rather than a new name each time.
        WorkScheduler.getInstance(context).enqueueUnique("app_sync_periodic", syncRequest)

        // Schedule icon pre-load if fewer than half of the apps have cached icons
        val iconCount = iconStats.iconCount
        // count * 0.5 is a Double: with 9 apps, 4 icons trigger a preload and 5 do not. With count
        // 0 the limit is 0.0, so an empty cache schedules no preload here and relies on the sync
        // above.
        if (iconCount < count * 0.5) {
            Log.d(
                "ApplicationProvider",
                "Icon cache incomplete ($iconCount/$count), scheduling preload...")
            ResultUnwrapper.scheduleIconPreload(context)
        }

        Log.d("AppSyncManager", "Scheduling periodic icon pre-load every 24 hours")
        val preloadTriggers = LinkedHashSet<Nothing>()
        // Repeats every 24 hours with a 2-hour flex window and, unlike the sync job, no initial
        // delay.
        val preloadBuilder: WorkRequestBuilder = PeriodicRequestBuilder(IconPreloadWorker::class.java, 24L, 2L, TimeUnit.HOURS)
        val preloadTriggerSet = if (sdkInt >= 24) preloadTriggers.toSet() else emptySet()
        // The preload constraints differ from the sync constraints only in the third and fourth
        // arguments; the trigger set is empty in the same way.
        val preloadRequest = (preloadBuilder.setConstraints(
            WorkConstraints(1, false, true, true, false, -1L, -1L, preloadTriggerSet)
        ) as PeriodicRequestBuilder).build() as PeriodicRequest
        WorkScheduler.getInstance(context).enqueueUnique("icon_preload_periodic", preloadRequest)

        Log.d("ApplicationProvider", "✓ App cache system initialized")
        Log.d("ApplicationProvider", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
    }


    /**
     * Reports a package as hidden only when the "all apps visible" preference is false and the
     * stored hidden list contains the package. With the preference at its default of true, or with
     * a null package name, the result is false. Reading the hidden list requires a non-null
     * context.
     */
    fun isAppHidden(context: Context?, packageName: String?): Boolean {
        if (packageName != null) {
            var enc: SharedPreferences = DefaultPreferences.instance
            if (context != null) {
                try {
                    enc = PreferencesProvider.get(context)
                } catch (e: Exception) {
                }
            }
            // Defaults to true, so nothing counts as hidden until this preference is explicitly
            // set to false.
            val view = enc.getBoolean("pref_app_apps_all_view_is_visible", true)
            if (!view) {
                val prefs = LauncherPreferences(context!!)
                if (!prefs.getHiddenApps().isNullOrEmpty()) {
                    val hiddenApps = prefs.getHiddenApps()
                    // == true turns the nullable result of the safe call into a plain Boolean,
                    // treating null as not hidden.
                    return hiddenApps?.any { it == packageName } == true
                }
            }
        }
        return false
    }

    /**
     * Set by openBasicApp when a slot has no saved package and read by showPendingAction. It keeps
     * the last action set until another slot replaces it.
     */
    @JvmField
    var pendingAction: PendingActionHandler? = null

}
