/*
 * Collects installed apps, widgets, shortcuts, media apps and recently used apps from the package
 * manager and the stored preferences, and turns them into list adapters for the launcher screens.
 * The object keeps state between calls: getAdapter, getAppListByLetter and their cached variants
 * fill appArrayList and sortedArrayList, and getAppToc and sortAppList then read those lists. Each
 * open* helper stores an IIntent in intentInterface just before openAppByIntent runs it. Basic app
 * slots are numbered 1 to 15 in the same way across loadBasicApps, openBasicApp and
 * getBasicAppName, and select types round-trip through integer codes in setSelectApp and
 * getSelectApp. The caching methods wrap AppCacheRepository and IconCacheManager in runBlocking
 * and hand background work to AppSyncManager, falling back to a direct package manager scan when
 * the cache is invalid or throws.
 */
package com.dradabex.provider

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.widget.BaseAdapter
import com.dradabex.R
import com.dradabex.application.AppAdapter
import com.dradabex.application.AppEntity
import com.dradabex.application.BasicAdapter
import com.dradabex.application.BasicEntity
import com.dradabex.application.LatestAdapter
import com.dradabex.application.LatestEntity
import com.dradabex.application.SelectAdapter
import com.dradabex.application.SelectType
import com.dradabex.application.TocAppAdapter
import com.dradabex.application.WidgetAdapter
import com.dradabex.application.WidgetEntity
import com.dradabex.application.intent.AlarmIntent
import com.dradabex.application.intent.BrowserIntent
import com.dradabex.application.intent.CalcIntent
import com.dradabex.application.intent.CameraIntent
import com.dradabex.application.intent.DirectoryIntent
import com.dradabex.application.intent.GalleryIntent
import com.dradabex.application.intent.IIntent
import com.dradabex.application.intent.KeepIntent
import com.dradabex.application.intent.MailIntent
import com.dradabex.application.intent.MapIntent
import com.dradabex.application.intent.MarketIntent
import com.dradabex.application.intent.PodcastIntent
import com.dradabex.application.intent.RadioIntent
import com.dradabex.application.intent.TranslateIntent
import com.dradabex.application.intent.VideoIntent
import com.dradabex.application.intent.YoutubeIntent
import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheManager
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.service.appsync.AppSyncManager
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.player.MediaAppAdapter
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.shared.dialog.option.InstallOptionFragment
import java.util.Collections
import kotlinx.coroutines.runBlocking

/**
 * The lint suppression covers the package manager queries below; on API 30 and later their results
 * include only packages that the manifest declares as visible.
 */
@SuppressLint("QueryPermissionsNeeded")
object ApplicationProvider {

    /**
     * These action strings are the app's own broadcasts, and each of them also appears in
     * appBroadcasts below.
     */
    const val BROADCAST_BASIC_FIXTURE_UPDATE = "com.dradabex.fixture.BASIC_UPDATE"
    const val BROADCAST_CONNECT_FIXTURE_UPDATE = "com.dradabex.fixture.CONNECT_UPDATE"
    const val BROADCAST_CAR_FIXTURE_UPDATE = "com.dradabex.fixture.CAR_UPDATE"
    const val BROADCAST_WIDGET_FIXTURE_UPDATE = "com.dradabex.fixture.WIDGET_UPDATE"
    const val BROADCAST_MENU_UPDATE = "com.dradabex.menu.MENU_UPDATE"
    const val BROADCAST_MENU_RESTART = "com.dradabex.menu.MENU_RESTART"
    const val BROADCAST_APP_LIST_UPDATE = "com.dradabex.app.APP_LIST_UPDATE"
    const val BROADCAST_HANDWRITING_SEARCH_RESULT = "com.dradabex.search.HANDWRITING_RESULT"

    /**
     * Holds the last full or letter-filtered list loaded by getAdapter, getAppListByLetter or a
     * cached variant. getAppToc dereferences it with !!, so one of those must run first.
     */
    private var appArrayList: ArrayList<AppEntity>? = null
    /**
     * Always assigned the same list object as appArrayList, so the in-place sorts in sortAppList
     * also reorder appArrayList.
     */
    private var sortedArrayList: ArrayList<AppEntity>? = null
    /**
     * Letter index that getAppToc rebuilds from appArrayList on each call.
     */
    private var tocArrayList: ArrayList<LetterEntity>? = null
    /**
     * Holds the IIntent chosen by the latest open* helper until openAppByIntent launches it; the
     * setting and the launch happen back to back on one call path.
     */
    private var intentInterface: IIntent? = null
    /**
     * Id that launchActivity stores when no activity resolves its intent; redirectToInstall reads
     * it and hands it to InstallOptionFragment.
     */
    private var marketId: String = ""

    /**
     * Lookup set for isAppOnlyFilter. A new internal action must be added here as well, or on API
     * 33 and later any receiver listening for it is registered as exported.
     */
    private val appBroadcasts = setOf(
        BROADCAST_BASIC_FIXTURE_UPDATE,
        BROADCAST_CONNECT_FIXTURE_UPDATE,
        BROADCAST_CAR_FIXTURE_UPDATE,
        BROADCAST_WIDGET_FIXTURE_UPDATE,
        BROADCAST_MENU_UPDATE,
        BROADCAST_MENU_RESTART,
        BROADCAST_APP_LIST_UPDATE,
        BROADCAST_HANDWRITING_SEARCH_RESULT
    )

    /**
     * Returns true only when the filter has at least one action and every action is in
     * appBroadcasts. For example, a filter with BROADCAST_MENU_UPDATE and
     * BROADCAST_APP_LIST_UPDATE gives true. Adding a system action such as
     * Intent.ACTION_SCREEN_OFF to that filter gives false, and a filter with no actions gives
     * false because count is 0.
     */
    private fun isAppOnlyFilter(filter: IntentFilter): Boolean {
        val count = filter.countActions()
        return count > 0 && (0 until count).all { filter.getAction(it) in appBroadcasts }
    }

    /**
     * Registers the receiver in a form that is valid on every API level. From API 33 (TIRAMISU) an
     * export flag is required: filters made only of app actions get RECEIVER_NOT_EXPORTED, and any
     * filter that also listens for outside actions gets RECEIVER_EXPORTED. Older versions take the
     * two-argument call, which has no flag.
     */
    fun registerReceiver(context: Context, broadcast: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = if (isAppOnlyFilter(filter)) Context.RECEIVER_NOT_EXPORTED else Context.RECEIVER_EXPORTED
            context.registerReceiver(broadcast, filter, flags)
        } else {
            context.registerReceiver(broadcast, filter)
        }
    }

    /**
     * Opens the store page for packageName by appending it to the marketplace_address string
     * resource. If no activity handles that URI, it tries again with the playstore_address
     * resource.
     */
    fun navigateToPlayStore(context: Context, packageName: String) {
        val marketAddress = context.getString(R.string.marketplace_address)
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(marketAddress + packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Reached only when the first startActivity throws ActivityNotFoundException.
            val playstoreAddress = context.getString(R.string.playstore_address)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(playstoreAddress + packageName)
                )
            )
        }
    }

    // check if app is not visible
    private fun checkIfAppInHideList(context: Context, packageName: String?): Boolean {
        // Returns false for a null package, or when the all-apps-visible preference is on, so the
        // hide list is consulted only while hiding is in effect. Otherwise the result comes from
        // checkIfAppIsHide.
        var isUninstalled = false
        if (packageName == null) return isUninstalled
        if (AppPrefs(context).loadAppsAllIsVisible()) return isUninstalled
        isUninstalled = checkIfAppIsHide(context, packageName)
        return isUninstalled
    }

    // check if app is hide
    fun checkIfAppIsHide(context: Context, name: String?): Boolean {
        // True when name exactly equals an entry of the stored hide list; the match is
        // case-sensitive String equality. A null name, or a null or empty stored list, gives
        // false, and duplicate entries in the list change nothing.
        var isUninstalled = false
        if (name == null) return isUninstalled
        val appPrefs = AppPrefs(context)

        val appArrayList: ArrayList<String>? = appPrefs.loadHideAppList()
        if (appArrayList == null || appArrayList.isEmpty()) return isUninstalled

        val savedAppList = appPrefs.loadHideAppList()
        if (savedAppList != null) {
            for (app in savedAppList) {
                if (app == name) {
                    isUninstalled = true
                }
            }
        }

        return isUninstalled
    }

    /**
     * Stores the media app list again without any entry whose packageName equals packageToDelete,
     * and returns true once it is stored. A package that is not in the list still returns true,
     * and the list is stored unchanged. If the stored list is null the !! throws, and the catch
     * turns that into an error notification and a false result.
     */
    fun removeMediaAppFromList(context: Context, packageToDelete: String): Boolean {
        var isMediaAppRemoved: Boolean
        try {
            val appPrefs = AppPrefs(context)

            val mediaAppArrayList = appPrefs.loadMediaAppList()
            val resultArrayList = ArrayList<AppEntity>()

            for (mediaApp in mediaAppArrayList!!) {
                if (mediaApp.packageName != packageToDelete) resultArrayList.add(mediaApp)
            }

            appPrefs.storeMediaAppList(resultArrayList)
            isMediaAppRemoved = true

        } catch (e: Exception) {
            NotificationProvider.showError(context, 222, e.localizedMessage)
            isMediaAppRemoved = false
        }
        return isMediaAppRemoved
    }

    /**
     * Returns null instead of throwing when the package is missing or the lookup fails.
     * getLatestApps and loadAppsCached rely on this and treat a null icon as a sign that the app
     * is no longer installed.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        val packageManager = context.packageManager
        try {
            return packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reads the application label, falling back to the common_unknown string when
     * getApplicationInfo throws NameNotFoundException.
     */
    private fun getAppName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        var info: ApplicationInfo? = null
        try {
            info = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // not installed, fall back to the unknown label
        }
        val unknown = context.getText(R.string.common_unknown).toString()
        return if (info != null) packageManager.getApplicationLabel(info).toString() else unknown
    }

    /**
     * Groups every widget and shortcut from loadWidgets under one AppEntity per package, which
     * holds them in its extras, and returns the groups sorted by name. For widgets from packages
     * p1, p2, p1 in that order, the result has two entries: p1 with two widgets and p2 with one.
     * Returns an empty list when loadWidgets finds nothing.
     */
    fun loadAppExtras(context: Context): ArrayList<AppEntity> {
        val result = ArrayList<AppEntity>()

        val widgetArrayList = loadWidgets(context)
        if (widgetArrayList == null || widgetArrayList.isEmpty()) return result

        for (widget in widgetArrayList) {
            var hasEntry = false
            val packageName = widget.getPackage
            // Linear scan of the groups built so far. On a match the widget joins that group's
            // extras and the loop stops, so hasEntry ends true only when a group for this package
            // already exists.
            for (entity in result) {
                if (entity.packageName == packageName) {
                    entity.extras!!.add(widget)
                    hasEntry = true
                    break
                } else {
                    hasEntry = false
                }
            }
            if (!hasEntry) {
                val widgets = ArrayList<WidgetEntity>()
                widgets.add(widget)
                result.add(
                    AppEntity(
                        getAppName(context, packageName),
                        packageName,
                        getAppIcon(context, packageName),
                        widgets
                    )
                )
            }
        }
        sortAppsAsc(result)
        return result
    }

    // load widgets attached to an app
    @SuppressLint("QueryPermissionsNeeded")
    private fun loadWidgets(context: Context): ArrayList<WidgetEntity>? {
        // Builds WidgetEntity items for every installed widget provider, followed by every
        // activity that answers ACTION_CREATE_SHORTCUT. The last constructor argument is false for
        // widgets and true for shortcuts. Returns null only when both queries come back empty.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetInfo: MutableList<AppWidgetProviderInfo> = appWidgetManager.installedProviders
        var widgetEntity: WidgetEntity
        val widgetList: ArrayList<WidgetEntity> = ArrayList<WidgetEntity>()

        if (widgetInfo.isEmpty() && context.packageManager.queryIntentActivities(Intent(Intent.ACTION_CREATE_SHORTCUT), 0).isEmpty()) {
            return null
        } else {
            for (info in widgetInfo) {
                val packageName: String = info.provider.packageName
                val className: String = info.provider.className
                // The size text is the provider's minimum width and height; for example, minWidth
                // 110 and minHeight 40 give "110 x 40".
                val size: String = (info.minWidth.toString() + " x " + info.minHeight)
                val icon: Drawable? =
                    info.loadIcon(context, DisplayMetrics.DENSITY_HIGH)
                val preview: Drawable? =
                    info.loadPreviewImage(context, DisplayMetrics.DENSITY_HIGH)
                val label: String? = info.loadLabel(context.packageManager)

                widgetEntity = WidgetEntity(
                    packageName, className, size, label, icon, preview, false
                )
                widgetList.add(widgetEntity)
            }

            // shortcuts
            val shortcut = context.getString(R.string.shortcut)
            // The second query gives the same activity list that the emptiness check above tested.
            val shortcutsIntent = Intent(Intent.ACTION_CREATE_SHORTCUT)
            val intentList: MutableList<ResolveInfo> =
                context.packageManager.queryIntentActivities(shortcutsIntent, 0)
            for (info in intentList) {
                val packageName = info.activityInfo.packageName
                val className = info.activityInfo.name
                val label: CharSequence? = info.loadLabel(context.packageManager)
                val labelString: String? = label.toString()
                val icon: Drawable? = info.loadIcon(context.packageManager)
                // Shortcuts have no size, so the shortcut string resource fills that field. They
                // also get no preview image.
                val size: String = shortcut

                widgetEntity = WidgetEntity(
                    packageName, className, size, labelString, icon, null, true
                )
                widgetList.add(widgetEntity)
            }
        }
        return widgetList
    }

    /**
     * Scans every launcher activity and returns one AppEntity per activity, not per package, so a
     * package with two launcher activities gives two entries. This app's own package, taken from
     * the app_package_name resource, is always skipped, and when fromPage is true the hidden
     * packages are skipped too.
     */
    fun loadApps(
        context: Context,
        letter: Char? = null,
        fromPage: Boolean = false
    ): ArrayList<AppEntity> {
        val result = ArrayList<AppEntity>()
        val ignoredApp = context.getString(R.string.app_package_name)

        try {
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val availableApps = packageManager.queryIntentActivities(intent, 0)
            for (app in availableApps) {
                val packageName = app.activityInfo.packageName
                if (packageName == ignoredApp) continue
                if (fromPage && checkIfAppInHideList(context, packageName)) continue

                // The label drives both the letter filter and the sort. With letter 'm', the
                // labels "Maps" and "mail" both pass because both sides are lowercased. An empty
                // label is skipped whenever a letter is given, because firstOrNull returns null.
                val label = app.loadLabel(packageManager).toString()

                // if letter is defined, add only if the App's first letter is the same
                if (letter != null && label.firstOrNull()?.lowercaseChar() != Character.toLowerCase(
                        letter
                    )
                ) continue

                // The icon is loaded only after the filters pass, so skipped activities cost no
                // icon load.
                val icon = app.loadIcon(packageManager)
                result.add(AppEntity(label, packageName, icon, null))
            }

            // Descending order applies only to the app page with the descending preference set;
            // every other call sorts ascending. String comparison is case-sensitive, so "Zoom"
            // sorts before "alarm".
            if (fromPage && AppPrefs(context).loadAppsListDesc()) {
                result.sortByDescending { it.getName }
            } else {
                result.sortBy { it.getName }
            }
        } catch (e: Exception) {
            // Log error and return what was loaded so far instead of crashing
            Log.e("ApplicationProvider", "Error loading apps: ${e.message}")
        }

        return result
    }

    /**
     * Launches packageName through its launch intent from the application context. When name is
     * non-empty, it first records an OPEN_APP action with the current time. packageName must be
     * non-null, or the !! throws. When the package has no launch intent, for example after an
     * uninstall, only the toast_no_intent message is shown.
     */
    fun launchApp(context: Context, name: String?, packageName: String?) {
        val packageManager: PackageManager = context.applicationContext.packageManager
        var app: Intent? = packageManager.getLaunchIntentForPackage(packageName!!)
        // Adds the launcher category to the launch intent when one exists; a null intent is left
        // as is.
        app?.addCategory(Intent.CATEGORY_LAUNCHER)

        //  check if an app is exists
        if (app != null) {
            //add to read history
            if (name != null && name.isNotEmpty()) {
                InsightProvider.storeAction(
                    context,
                    ActionType.OPEN_APP,
                    System.currentTimeMillis(),
                    packageName,
                    name
                )
            }
            //launch selected app
            context.applicationContext.startActivity(app)
        } else {
            NotificationProvider.showMessage(context, context.getString(R.string.toast_no_intent))
        }
    }

    /**
     * Starts intent when at least one activity resolves it, first recording an OPEN_APP action
     * under name. When nothing resolves, withAdvice chooses between offering an install for id and
     * only showing the toast_set_basic_app message.
     */
    fun launchActivity(context: Context, intent: Intent, id: String, name: String, withAdvice: Boolean = true) {
        val packageManager: PackageManager = context.packageManager
        val app: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)

        //is app exists
        if (app.isNotEmpty()) {
            // The logged and recorded package is the first resolve result. startActivity still
            // receives the unchanged intent.
            val packageName = app[0].activityInfo.packageName
            Log.d("ApplicationProvider", "open app: $packageName")
            //add to read history
            InsightProvider.storeAction(
                context,
                ActionType.OPEN_APP,
                System.currentTimeMillis(),
                packageName,
                name
            )
            context.startActivity(intent)
        } else {
            if (withAdvice) {
                // marketId must be set before redirectToInstall runs, because that method reads
                // it.
                marketId = id
                redirectToInstall(context)
            } else {
                NotificationProvider.showMessage(context, context.getString(R.string.toast_set_basic_app))
            }
        }
    }

    /**
     * Shows InstallOptionFragment for the current marketId. context must be a MainActivity; any
     * other context makes the cast throw ClassCastException.
     */
    private fun redirectToInstall(context: Context) {
        val optionFragment = InstallOptionFragment(marketId)
        optionFragment.show(
            (context as MainActivity).supportFragmentManager,
            "install_option"
        )
    }

    // get the launch intent of the first user-installed package whose name contains the query
    fun getIntentByQuery(context: Context, query: String): Intent {
        // Starts as an empty Intent with no action, package or component, and that is what callers
        // get back when no package matches.
        var result = Intent()
        val packages = context.packageManager.getInstalledPackages(0)
        for (packageInfo in packages) {
            // A clear FLAG_SYSTEM bit means the package is not a system app, so system packages
            // are never matched. The name match ignores case: the query "notes" matches a package
            // named a.b.Notes.
            if (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0) {

                val packageName = packageInfo.applicationInfo!!.packageName
                // The first matching package with a launch intent ends the search; a match without
                // one is skipped.
                if (packageName.contains(query, ignoreCase = true)) {
                    try {
                        result =
                            context.packageManager.getLaunchIntentForPackage(packageName)!!
                        return result
                    } catch (e: Exception) {
                        // no launch intent, keep searching
                    }
                }
            }
        }
        return result
    }

    /**
     * Turns the stored media app list into AppEntity items that carry only name and package, with
     * no icon and no extras. Returns an empty list when nothing is stored. Stored entries and
     * their package names must be non-null, or the !! throws.
     */
    private fun getSavedMediaApps(context: Context): ArrayList<AppEntity> {
        val result = ArrayList<AppEntity>()
        val appContext = context.applicationContext
        val appPrefs = AppPrefs(appContext)

        if (appPrefs.loadMediaAppList() == null) return result

        val mediaAppArrayList = appPrefs.loadMediaAppList()!!
        for (mediaApp in mediaAppArrayList) {
            val name = mediaApp!!.name
            val packageName = mediaApp.packageName!!

            result.add(AppEntity(name, packageName, null, null))
        }

        return result
    }

    /**
     * Finds every app that can view an audio content URI and keeps one entry per package. This
     * app's own package is excluded, and so is any package whose name starts with it plus a dot:
     * with own package a.b, the packages a.b and a.b.player are dropped, but a.bc is kept. The
     * result is sorted by label. If the query fails, the error is logged and the entries gathered
     * before the failure are returned.
     */
    private fun detectAllMediaApps(context: Context): ArrayList<AppEntity> {
        val result = ArrayList<AppEntity>()
        val packageManager = context.packageManager
        val ownPackage = context.getString(R.string.app_package_name)

        // query all apps that can handle audio content
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            android.net.Uri.parse("content://media/external/audio/media/1"),
            "audio/*"
        )

        try {
            val availableApps = packageManager.queryIntentActivities(intent, 0)
            val packages = mutableSetOf<String>()

            android.util.Log.d("ApplicationProvider", "Detecting media apps. Will exclude: $ownPackage")

            for (app in availableApps) {
                val packageName = app.activityInfo.packageName
                // The packages set keeps one entry per package when several of its activities
                // answer the query. A package is marked as seen only after it passes the
                // own-package check.
                if (!packages.contains(packageName)) {
                    // exclude own package (check exact match and package prefix)
                    if (packageName.equals(ownPackage, ignoreCase = true) || 
                        packageName.startsWith("$ownPackage.", ignoreCase = true)) {
                        android.util.Log.d("ApplicationProvider", "Excluded DradaBex package: $packageName")
                        continue
                    }

                    packages.add(packageName)
                    // A package whose info cannot be read is marked as seen but left out of the
                    // result.
                    try {
                        val appInfo = packageManager.getApplicationInfo(packageName, 0)
                        val label = packageManager.getApplicationLabel(appInfo).toString()
                        val icon = packageManager.getApplicationIcon(appInfo)
                        result.add(AppEntity(label, packageName, icon, null))
                    } catch (e: Exception) {
                        // skip if cannot get app info
                    }
                }
            }

            // sort by label
            result.sortBy { it.getName }

            android.util.Log.d("ApplicationProvider", "Detected ${result.size} media apps (excluding $ownPackage)")
        } catch (e: Exception) {
            android.util.Log.e("ApplicationProvider", "Error detecting media apps", e)
        }

        return result
    }

    /**
     * Replaces the stored media app list with the freshly detected apps, reduced to name and
     * package. Detection runs synchronously on the calling thread.
     */
    fun autoPopulateMediaApps(context: Context) {
        android.util.Log.d("ApplicationProvider", "Auto-populating media apps list...")

        val appPrefs = AppPrefs(context)

        // detect all media apps
        val detectedMediaApps = detectAllMediaApps(context)

        // keep only name and package for storage
        val mediaAppStoreList = ArrayList<AppEntity>()
        for (app in detectedMediaApps) {
            // ensure packageName is not null before storing the entry
            val packageName = app.packageName
            if (packageName != null) {
                android.util.Log.d("ApplicationProvider", "Adding media app: ${app.name} ($packageName)")
                mediaAppStoreList.add(
                    AppEntity(app.name, packageName, null, null)
                )
            }
        }

        // save to preferences
        appPrefs.storeMediaAppList(mediaAppStoreList)
        // The auto-populated flag is set only after the new list has been stored.
        appPrefs.storeMediaAppsAutoPopulated(true)

        android.util.Log.d("ApplicationProvider", "Auto-population complete. Saved ${mediaAppStoreList.size} media apps (DradaBex excluded)")
    }

    /**
     * Sorts in place by name with String.compareTo, which is case-sensitive: uppercase letters
     * come before lowercase, so "Zoom" precedes "alarm".
     */
    private fun sortAppsAsc(appArrayList: ArrayList<AppEntity>) {
        Collections.sort(appArrayList, Comparator { curr: AppEntity, next: AppEntity ->
            curr.getName.compareTo(
                next.getName
            )
        })
    }

    /**
     * Builds the fifteen fixed basic app tiles. Each tile's label comes from a string resource and
     * its image from a theme attribute: the coloured attribute unless isMonoIcon is set, in which
     * case the plain one. If the current theme does not define an attribute, resolveAttribute
     * leaves the TypedValue untouched and the tile gets resource id 0.
     */
    fun loadBasicApps(context: Context, isMonoIcon: Boolean): ArrayList<BasicEntity> {
        val result = ArrayList<BasicEntity>()

        val mailLabel = context.getText(R.string.apps_mail).toString()
        val mailImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_mail_color,
                mailImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_mail, mailImg, true)
        }
        val mailImage = mailImg.resourceId
        // The numeric id given here must match the same slot in openBasicApp and getBasicAppName.
        val mail = BasicEntity(1, mailLabel, mailImage)

        val browserLabel = context.getText(R.string.apps_browser).toString()
        val browserImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_browser_color,
                browserImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_browser,
                browserImg,
                true
            )
        }
        val browserImage = browserImg.resourceId
        val browser =
            BasicEntity(2, browserLabel, browserImage)


        val youtubeLabel = context.getText(R.string.apps_youtube).toString()
        val youtubeImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_youtube_color,
                youtubeImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_youtube, youtubeImg, true)
        }
        val youtubeImage = youtubeImg.resourceId
        val youtube =
            BasicEntity(3, youtubeLabel, youtubeImage)

        val videoLabel = context.getText(R.string.apps_videos).toString()
        val videoImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_video_color,
                videoImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_video, videoImg, true)
        }
        val videoImage = videoImg.resourceId
        val video =
            BasicEntity(4, videoLabel, videoImage)

        val playStoreLabel = context.getText(R.string.apps_market).toString()
        val playStoreImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_market_color,
                playStoreImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_market, playStoreImg, true)
        }
        val playStoreImage = playStoreImg.resourceId
        val playStore =
            BasicEntity(5, playStoreLabel, playStoreImage)

        val calculatorLabel = context.getText(R.string.apps_calc).toString()
        val calculatorImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_calc_color,
                calculatorImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_calc, calculatorImg, true)
        }
        val calculatorImage = calculatorImg.resourceId
        val calculator =
            BasicEntity(6, calculatorLabel, calculatorImage)

        val fileManagerLabel = context.getText(R.string.apps_files).toString()
        val fileManagerImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_file_color,
                fileManagerImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_file, fileManagerImg, true)
        }
        val fileManagerImage = fileManagerImg.resourceId
        val fileManager =
            BasicEntity(7, fileManagerLabel, fileManagerImage)

        val cameraLabel = context.getText(R.string.apps_camera).toString()
        val cameraImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_camera_color,
                cameraImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_camera, cameraImg, true)
        }
        val cameraImage = cameraImg.resourceId
        val camera = BasicEntity(8, cameraLabel, cameraImage)

        val translateLabel = context.getText(R.string.apps_translate).toString()
        val translateImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_translate_color,
                translateImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_translate, translateImg, true)
        }
        val translateImage = translateImg.resourceId
        val translate =
            BasicEntity(9, translateLabel, translateImage)

        val keepLabel = context.getText(R.string.apps_keep).toString()
        val keepImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(
                R.attr.ic_app_keep_color,
                keepImg,
                true
            )

            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_keep, keepImg, true)
        }
        val keepImage = keepImg.resourceId
        val keep = BasicEntity(10, keepLabel, keepImage)

        val mapLabel = context.getText(R.string.apps_maps).toString()
        val mapImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_map_color, mapImg, true)
            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_map, mapImg, true)
        }
        val mapImage = mapImg.resourceId
        val map = BasicEntity(11, mapLabel, mapImage)

        val radioLabel = context.getText(R.string.apps_radio).toString()
        val radioImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_radio_color, radioImg, true)
            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_radio, radioImg, true)
        }
        val radioImage = radioImg.resourceId
        val radio = BasicEntity(12, radioLabel, radioImage)

        val podcastLabel = context.getText(R.string.apps_podcast).toString()
        val podcastImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_podcast_color, podcastImg, true)
            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_podcast, podcastImg, true)
        }
        val podcastImage = podcastImg.resourceId
        val podcast = BasicEntity(13, podcastLabel, podcastImage)

        val galleryLabel = context.getText(R.string.apps_photos).toString()
        val galleryImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_gallery_color, galleryImg, true)
            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_gallery, galleryImg, true)
        }
        val galleryImage = galleryImg.resourceId
        val gallery = BasicEntity(14, galleryLabel, galleryImage)

        val alarmLabel = context.getText(R.string.apps_alarm).toString()
        val alarmImg = TypedValue()
        when {
            !isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_alarm_color, alarmImg, true)
            isMonoIcon -> context.theme.resolveAttribute(R.attr.ic_app_alarm, alarmImg, true)
        }
        val alarmImage = alarmImg.resourceId
        val alarm = BasicEntity(15, alarmLabel, alarmImage)


        // Tiles are added in id order 1 to 15, so a tile's list position is its id minus one.
        result.add(mail)
        result.add(browser)
        result.add(youtube)
        result.add(video)
        result.add(playStore)

        result.add(calculator)
        result.add(fileManager)
        result.add(camera)
        result.add(translate)
        result.add(keep)

        result.add(map)
        result.add(radio)
        result.add(podcast)
        result.add(gallery)
        result.add(alarm)

        return result
    }

    /**
     * Builds the letter index from appArrayList, so getAdapter, getAppListByLetter or a cached
     * variant must run first, or the !! throws. The index is the same whichever way sortAppList
     * ordered the list, because populateContent sorts its letters itself.
     */
    fun getAppToc(context: Context): BaseAdapter {
        //TOC is always ordered by name Asc
        tocArrayList = populateContent(appArrayList!!)
        return TocAppAdapter(context, tocArrayList!!)
    }

    /**
     * Returns one LetterEntity per distinct uppercased first letter, in ascending order; for
     * example, "alpha", "Beta" and "avocado" give [A, B]. Every name must be non-empty, because
     * first() is taken.
     */
    private fun populateContent(contentList: ArrayList<AppEntity>): ArrayList<LetterEntity> {
        val tocList = ArrayList<LetterEntity>()

        //get Unique first letters of List
        val allFirstLetters = HashSet<Char>()
        for (content in contentList) {
            //uppercase first letter
            val firstLetter: Char = content.getName.first().uppercaseChar()

            //add array
            allFirstLetters.add(firstLetter)
        }

        for (firstLetter: Char in allFirstLetters) {
            tocList.add(LetterEntity(firstLetter))
        }

        //sort toc by letter
        return ArrayList(tocList.sortedBy { it.letter })
    }

    /**
     * Each open* helper stores its IIntent in intentInterface and runs it at once, so the two
     * calls must stay in this order. isAdvice is passed on as the launch's withAdvice flag.
     */
    private fun openMail(context: Context, isAdvice: Boolean) {
        setAppIntent(MailIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openBrowser(context: Context, isAdvice: Boolean) {
        setAppIntent(BrowserIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openYoutube(context: Context, isAdvice: Boolean) {
        setAppIntent(YoutubeIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openVideoPlayer(context: Context, isAdvice: Boolean) {
        setAppIntent(VideoIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openPlayStore(context: Context, isAdvice: Boolean) {
        setAppIntent(MarketIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openCalculator(context: Context, isAdvice: Boolean) {
        setAppIntent(CalcIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openFileManager(context: Context, isAdvice: Boolean) {
        setAppIntent(DirectoryIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openCamera(context: Context, isAdvice: Boolean) {
        setAppIntent(CameraIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openTranslate(context: Context, isAdvice: Boolean) {
        setAppIntent(TranslateIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openKeep(context: Context, isAdvice: Boolean) {
        setAppIntent(KeepIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openMap(context: Context, isAdvice: Boolean) {
        setAppIntent(MapIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openRadio(context: Context, isAdvice: Boolean) {
        setAppIntent(RadioIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openPodcast(context: Context, isAdvice: Boolean) {
        setAppIntent(PodcastIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openGallery(context: Context, isAdvice: Boolean) {
        setAppIntent(GalleryIntent())
        openAppByIntent(context, isAdvice)
    }

    private fun openAlarm(context: Context, isAdvice: Boolean) {
        setAppIntent(AlarmIntent())
        openAppByIntent(context, isAdvice)
    }

    /**
     * Uses activity if given, otherwise context when it is a MainActivity, and throws
     * IllegalArgumentException when neither is one. The adapter is filled with loadBasicApps.
     */
    fun getBasicAdapter(context: Context, isMonochrome: Boolean, activity: MainActivity? = null): BasicAdapter {
        val mainActivity = activity ?: (context as? MainActivity)
            ?: throw IllegalArgumentException("BasicAdapter requires MainActivity")
        return BasicAdapter(
            context,
            mainActivity,
            loadBasicApps(context, isMonochrome)
        )
    }

    /**
     * Loads the app list directly and makes it the shared list that getAppToc and sortAppList work
     * on; both fields end up pointing at this same list.
     */
    fun getAdapter(context: Context, fromPage: Boolean = false): AppAdapter {
        appArrayList = loadApps(context, null, fromPage)
        sortedArrayList = appArrayList

        return AppAdapter(context, appArrayList!!)
    }

    /**
     * Sorts the shared list in place and wraps it in a new adapter. When no list is loaded, or the
     * list is empty, it reloads through getAdapter with fromPage false, which gives ascending
     * order whatever desc says.
     */
    fun sortAppList(context: Context, desc: Boolean = false): AppAdapter {
        if (sortedArrayList != null && !sortedArrayList!!.isEmpty()) {
            if (!desc) {
                if (sortedArrayList != null) {
                    sortedArrayList!!.sortBy { it.getName }
                }
            } else {
                if (sortedArrayList != null) {
                    sortedArrayList!!.sortByDescending { it.getName }
                }
            }
            return AppAdapter(context, sortedArrayList!!)
        } else {
            return getAdapter(context, false)
        }
    }

    /**
     * Like getAdapter, but keeps only labels that start with letter and always applies the hide
     * list; a null letter loads all apps. It replaces the shared list, so a later getAppToc
     * indexes only this subset.
     */
    fun getAppListByLetter(context: Context, letter: Char?): AppAdapter {
        appArrayList = loadApps(context, letter, true)
        sortedArrayList = appArrayList

        return AppAdapter(context, appArrayList!!)
    }

    /**
     * Widget selection gets a WidgetAdapter and every other type gets a SelectAdapter for that
     * type. Both need a MainActivity, found as in getBasicAdapter, and throw
     * IllegalArgumentException without one.
     */
    fun getSelectAdapter(context: Context, type: SelectType, activity: MainActivity? = null): BaseAdapter {
        return if (type == SelectType.SELECT_WIDGET) {
            val mainActivity = activity ?: (context as? MainActivity)
                ?: throw IllegalArgumentException("WidgetAdapter requires MainActivity")
            WidgetAdapter(context, mainActivity)
        } else {
            val mainActivity = activity ?: (context as? MainActivity)
                ?: throw IllegalArgumentException("SelectAdapter requires MainActivity")
            SelectAdapter(context, mainActivity, type)
        }
    }

    // selected items
    fun setSelectApp(context: Context, type: SelectType) {
        // Stores one integer code per type and overwrites the previous choice. Basic slots use 100
        // plus the slot number, so BASIC_THREE is stored as 103. getSelectApp must use the same
        // codes, so a new SelectType needs an entry in both methods.
        val appPrefs = AppPrefs(context)
        //only one should be selected
        when (type) {
            SelectType.NONE -> appPrefs.storeSelectAppType(0)
            SelectType.SELECT_CONNECT_APP -> appPrefs.storeSelectAppType(1)
            SelectType.SELECT_MEDIA_APP -> appPrefs.storeSelectAppType(2)
            SelectType.SELECT_WIDGET -> appPrefs.storeSelectAppType(3)
            SelectType.BASIC_ONE -> appPrefs.storeSelectAppType(101)
            SelectType.BASIC_TWO -> appPrefs.storeSelectAppType(102)
            SelectType.BASIC_THREE -> appPrefs.storeSelectAppType(103)
            SelectType.BASIC_FOUR -> appPrefs.storeSelectAppType(104)
            SelectType.BASIC_FIVE -> appPrefs.storeSelectAppType(105)
            SelectType.BASIC_SIX -> appPrefs.storeSelectAppType(106)
            SelectType.BASIC_SEVEN -> appPrefs.storeSelectAppType(107)
            SelectType.BASIC_EIGHT -> appPrefs.storeSelectAppType(108)
            SelectType.BASIC_NINE -> appPrefs.storeSelectAppType(109)
            SelectType.BASIC_TEN -> appPrefs.storeSelectAppType(110)
            SelectType.BASIC_ELEVEN -> appPrefs.storeSelectAppType(111)
            SelectType.BASIC_TWELVE -> appPrefs.storeSelectAppType(112)
            SelectType.BASIC_THIRTEEN -> appPrefs.storeSelectAppType(113)
            SelectType.BASIC_FOURTEEN -> appPrefs.storeSelectAppType(114)
            SelectType.BASIC_FIFTEEN -> appPrefs.storeSelectAppType(115)
            SelectType.SELECT_DRAWER_APP -> appPrefs.storeSelectAppType(4)
        }
    }

    fun getSelectApp(context: Context): SelectType {
        // Reverses setSelectApp's codes: 103 reads back as BASIC_THREE, and any code without a
        // mapping reads as NONE.
        return when (AppPrefs(context).loadSelectAppType()) {
            101 -> SelectType.BASIC_ONE
            102 -> SelectType.BASIC_TWO
            103 -> SelectType.BASIC_THREE
            104 -> SelectType.BASIC_FOUR
            105 -> SelectType.BASIC_FIVE
            106 -> SelectType.BASIC_SIX
            107 -> SelectType.BASIC_SEVEN
            108 -> SelectType.BASIC_EIGHT
            109 -> SelectType.BASIC_NINE
            110 -> SelectType.BASIC_TEN
            111 -> SelectType.BASIC_ELEVEN
            112 -> SelectType.BASIC_TWELVE
            113 -> SelectType.BASIC_THIRTEEN
            114 -> SelectType.BASIC_FOURTEEN
            115 -> SelectType.BASIC_FIFTEEN
            0 -> SelectType.NONE
            1 -> SelectType.SELECT_CONNECT_APP
            2 -> SelectType.SELECT_MEDIA_APP
            3 -> SelectType.SELECT_WIDGET
            4 -> SelectType.SELECT_DRAWER_APP
            else -> SelectType.NONE
        }
    }

    /**
     * For slot id, launches the package the user assigned to that slot, labelled in the history
     * with getBasicAppName. With no assignment it falls back to the slot's generic IIntent,
     * passing isAdvice on to that launch. Ids outside 1 to 15 do nothing.
     */
    fun openBasicApp(context: Context, id: Int, isAdvice: Boolean = true) {
        val appPrefs = AppPrefs(context)
        val basicAppName = getBasicAppName(context, id)

        when (id) {
            1 -> {
                val selectedId = appPrefs.loadBasicAppOne()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openMail(context, isAdvice)
                }
            }

            2 -> {
                val selectedId = appPrefs.loadBasicAppTwo()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openBrowser(context, isAdvice)
                }
            }

            3 -> {
                val selectedId = appPrefs.loadBasicAppThree()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openYoutube(context, isAdvice)
                }
            }

            4 -> {
                val selectedId = appPrefs.loadBasicAppFour()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openVideoPlayer(context, isAdvice)
                }
            }

            5 -> {
                val selectedId = appPrefs.loadBasicAppFive()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openPlayStore(context, isAdvice)
                }
            }

            6 -> {
                val selectedId = appPrefs.loadBasicAppSix()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openCalculator(context, isAdvice)
                }
            }

            7 -> {
                val selectedId = appPrefs.loadBasicAppSeven()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openFileManager(context, isAdvice)
                }
            }

            8 -> {
                val selectedId = appPrefs.loadBasicAppEight()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openCamera(context, isAdvice)
                }
            }

            9 -> {
                val selectedId = appPrefs.loadBasicAppNine()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openTranslate(context, isAdvice)
                }
            }

            10 -> {
                val selectedId = appPrefs.loadBasicAppTen()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openKeep(context, isAdvice)
                }
            }

            11 -> {
                val selectedId = appPrefs.loadBasicAppEleven()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openMap(context, isAdvice)
                }
            }

            12 -> {
                val selectedId = appPrefs.loadBasicAppTwelve()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openRadio(context, isAdvice)
                }
            }

            13 -> {
                val selectedId = appPrefs.loadBasicAppThirteen()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openPodcast(context, isAdvice)
                }
            }

            14 -> {
                val selectedId = appPrefs.loadBasicAppFourteen()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openGallery(context, isAdvice)
                }
            }

            15 -> {
                val selectedId = appPrefs.loadBasicAppFifteen()
                if (selectedId != null) {
                    launchApp(context, basicAppName, selectedId)
                } else {
                    openAlarm(context, isAdvice)
                }
            }
        }
    }

    /**
     * Display names for slots 1 to 15, in the same order as loadBasicApps; any other id gets the
     * common_unknown string.
     */
    private fun getBasicAppName(context: Context, id: Int): String {
        when (id) {
            1 -> {
                return context.getText(R.string.apps_mail).toString()
            }

            2 -> {
                return context.getText(R.string.apps_browser).toString()
            }

            3 -> {
                return context.getText(R.string.apps_youtube).toString()
            }

            4 -> {
                return context.getText(R.string.apps_videos).toString()
            }

            5 -> {
                return context.getText(R.string.apps_market).toString()
            }

            6 -> {
                return context.getText(R.string.apps_calc).toString()
            }

            7 -> {
                return context.getText(R.string.apps_files).toString()
            }

            8 -> {
                return context.getText(R.string.apps_camera).toString()
            }

            9 -> {
                return context.getText(R.string.apps_translate).toString()
            }

            10 -> {
                return context.getText(R.string.apps_keep).toString()
            }

            11 -> {
                return context.getText(R.string.apps_maps).toString()
            }

            12 -> {
                return context.getText(R.string.apps_radio).toString()
            }

            13 -> {
                return context.getText(R.string.apps_podcast).toString()
            }

            14 -> {
                return context.getText(R.string.apps_photos).toString()
            }

            15 -> {
                return context.getText(R.string.apps_alarm).toString()
            }

            else -> {
                return context.getText(R.string.common_unknown).toString()
            }
        }
    }

    /**
     * Adapter over the stored media apps; the entries carry no icons.
     */
    fun getMediaAppAdapter(context: Context): MediaAppAdapter {
        return MediaAppAdapter(context, getSavedMediaApps(context))
    }

    // selected user app
    private fun setAppIntent(intent: IIntent?) {
        // Only the latest value is kept, so a second open* call replaces the first IIntent before
        // the first one runs.
        intentInterface = intent
    }

    private fun openAppByIntent(context: Context, withAdvice: Boolean) {
        // Does nothing when no IIntent has been set.
        intentInterface?.launchAppByIntent(context, withAdvice)
    }


    /**
     * Adapter over the current account's recent apps, newest first.
     */
    fun getLatestAppAdapter(context: Context): LatestAdapter {
        return LatestAdapter(context, sortLatest(getLatestApps(context)))
    }

    /**
     * Reads the stored recent-app history and keeps the current account's entries whose package
     * still has an icon; a null icon is treated as uninstalled. The filtered list is written back
     * before duplicates are removed, so storage can still hold several entries for one package.
     */
    private fun getLatestApps(context: Context): ArrayList<LatestEntity> {
        // get saved user
        val accountPrefs = AccountPrefs(context)
        val accountId = accountPrefs.loadAccountCurrentUser()

        // get saved apps
        var appList = ArrayList<LatestEntity>()
        val appPrefs = AppPrefs(context)
        val appSavedArrayList = appPrefs.loadLatestApps()

        if (appSavedArrayList != null && !appSavedArrayList.isEmpty()) {
            for (app in appSavedArrayList) {
                // recheck if the app is still installed to add to the list
                if (app.accountId == accountId && getAppIcon(
                        context,
                        app.packageName
                    ) != null
                ) {
                    appList.add(
                        LatestEntity(
                            app.sysTime, app.accountId, app.name,
                            app.packageName
                        )
                    )
                }
            }
        }

        // save the new list - if app is uninstalled, it is removed from preference stored list
        appPrefs.storeLatestApps(appList)

        // Orders entries newest first and keeps only the first, and so newest, entry for each
        // package. For example, (p1, 100), (p2, 200) and (p1, 300) become [(p1, 300), (p2, 200)].
        // A list of zero or one entry is returned unchanged.
        if (appList.size > 1) {
            // sort by most recently used
            val sortedList = appList.sortedBy { it.sysTime }.reversed()
            // remove duplicates
            val seen: MutableSet<String?> = HashSet()
            val newAppList = ArrayList<LatestEntity>()
            for (item in sortedList) {
                if (seen.add(item.packageName)) {
                    newAppList.add(item)
                }
            }
            appList = newAppList
        }

        return appList
    }

    /**
     * Sorts the list in place and returns that same list. The final sortByDescending leaves it
     * ordered by sysTime, newest first.
     */
    private fun sortLatest(arrayList: ArrayList<LatestEntity>): ArrayList<LatestEntity> {
        Collections.sort(arrayList, Comparator { curr: LatestEntity, next: LatestEntity ->
            curr.sysTime!!.compareTo(
                next.sysTime!!
            )
        })
        arrayList.sortByDescending { it.sysTime }
        return arrayList
    }

    /**
     * Removes every recent-app entry of accountId and keeps all the others. Nothing is written
     * when the stored list is null or empty.
     */
    fun removeAccountLatest(context: Context, accountId: Int) {
        val appPrefs = AppPrefs(context)
        val appSavedArrayList = appPrefs.loadLatestApps()

        if (appSavedArrayList != null && !appSavedArrayList.isEmpty()) {
            val appList: ArrayList<LatestEntity> = ArrayList<LatestEntity>()
            for (app in appSavedArrayList) {
                // leave all the apps that belong to different user
                if (app.accountId != accountId) {
                    appList.add(app)
                }
            }
            //save the new list
            appPrefs.storeLatestApps(appList)
        }
    }

    /**
     * Removes the current account's entries for packageName and keeps the same package for other
     * accounts. Returns true after storing the list. When anything throws, including a null stored
     * list reaching the !!, it shows an error and returns false.
     */
    fun removeLatestApp(context: Context, packageName: String): Boolean {
        var isAppRemoved: Boolean
        try {
            val accountPrefs = AccountPrefs(context)
            val accountId = accountPrefs.loadAccountCurrentUser()

            val appPrefs = AppPrefs(context)
            val appSavedArrayList = appPrefs.loadLatestApps()
            val afterRemovedApp = ArrayList<LatestEntity>()

            for (app in appSavedArrayList!!) {
                // leave all the apps that belong to different user and the others packages that
                // do not match the skipped package
                if (app.accountId == accountId && accountId == app.accountId && packageName == app.packageName) continue
                else afterRemovedApp.add(app)
            }
            //save the new list
            appPrefs.storeLatestApps(afterRemovedApp)
            isAppRemoved = true

        } catch (e: Exception) {
            NotificationProvider.showError(context, 987, e.localizedMessage)
            isAppRemoved = false
        }
        return isAppRemoved
    }

    /**
     * Returns true as soon as one stored entry belongs to the current account. Unlike
     * getLatestApps, it does not check whether the app is still installed.
     */
    fun checkAccountLatestExist(context: Context): Boolean {
        // get saved user
        val accountPrefs = AccountPrefs(context)
        val accountId = accountPrefs.loadAccountCurrentUser()

        // get saved apps
        val appPrefs = AppPrefs(context)
        val appSavedArrayList = appPrefs.loadLatestApps()

        if (appSavedArrayList != null && !appSavedArrayList.isEmpty()) {
            for (app in appSavedArrayList) {
                if (app.accountId == accountId) {
                    return true
                }
            }
        }
        return false
    }

    // ========== CACHING LAYER METHODS ==========

    /**
     * Load apps from the cache, falling back to a direct load when the cache is invalid or fails.
     *
     * @param context The application context
     * @param letter Optional letter filter for alphabetical filtering
     * @param fromPage Whether this is for the app page (applies hide list filtering)
     * @return ArrayList of AppEntity objects
     */
    fun loadAppsCached(
        context: Context,
        letter: Char? = null,
        fromPage: Boolean = false
    ): ArrayList<AppEntity> {
        // The start time feeds only the load-time and apps-per-second log lines.
        val startTime = System.currentTimeMillis()
        val result = ArrayList<AppEntity>()
        val repository = AppCacheRepository(context)

        Log.d("AppCache", "═══════════════════════════════════════════════")
        Log.d("AppCache", "loadAppsCached() called - letter: $letter, fromPage: $fromPage")

        // Each runBlocking blocks the calling thread until the repository call finishes, and on
        // the main thread that includes the UI. The cache size and last update time are read only
        // for logging; isCacheValid alone decides which path is taken.
        try {
            // Check if cache is available and valid (less than 1 hour old)
            val cacheSize = runBlocking { repository.getCacheSize() }
            val lastUpdate = runBlocking { repository.getLastUpdateTime() }

            Log.d("AppCache", "Cache status: size=$cacheSize apps")
            if (lastUpdate != null) {
                // Age in whole minutes; for example, 5,400,000 ms elapsed gives 90.
                val ageMinutes = (System.currentTimeMillis() - lastUpdate) / 60000
                Log.d("AppCache", "Cache age: ${ageMinutes} minutes old")
            } else {
                Log.d("AppCache", "Cache age: NEVER SYNCED")
            }

            val cacheValid = runBlocking { repository.isCacheValid() }
            Log.d("AppCache", "Cache valid (< 1 hour): $cacheValid")

            val useCache = cacheValid

            // With a valid cache, the result is built from the cache and any sync is only
            // scheduled. Otherwise a sync is scheduled and this call is served by a direct
            // loadApps scan.
            if (useCache) {
                Log.d("AppCache", "✓ READING FROM CACHE - Fast loading mode")

                // Load from cache with filtering support
                val cachedApps = if (letter != null) {
                    // Load apps filtered by first letter
                    Log.d("AppCache", "Loading apps filtered by letter: $letter")
                    // On this path the repository does the letter filtering and the ordering.
                    runBlocking { repository.getAppsByLetter(letter) }
                } else {
                    // Load all apps
                    val isDescending = fromPage && AppPrefs(context).loadAppsListDesc()
                    Log.d("AppCache", "Loading all apps (descending=$isDescending)")
                    // Descending order applies only to the app page with the descending preference
                    // set, as in loadApps.
                    runBlocking { repository.getAllApps(descending = isDescending) }
                }

                Log.d("AppCache", "Retrieved ${cachedApps.size} apps from cache database")

                val iconManager = IconCacheManager.getInstance(context)
                var iconCacheHits = 0
                var iconCacheMisses = 0

                // Convert cached entities to AppEntity
                for (cached in cachedApps) {
                    // Apply hide list filter for the app page
                    if (fromPage && checkIfAppInHideList(context, cached.packageName)) {
                        continue
                    }

                    // Try to load icon from cache, fallback to PackageManager
                    val iconDrawable = runBlocking {
                        iconManager.getIcon(cached.packageName)
                    }

                    // Hits and misses count only the icon cache; on a miss the icon still comes
                    // from the package manager below.
                    if (iconDrawable != null) {
                        iconCacheHits++
                    } else {
                        iconCacheMisses++
                    }

                    // An entry whose icon is found in neither place is dropped, which also removes
                    // packages uninstalled since the last sync.
                    val finalIcon = iconDrawable ?: getAppIcon(context, cached.packageName)

                    if (finalIcon != null) {
                        result.add(
                            AppEntity(
                                cached.appName,
                                cached.packageName,
                                finalIcon,
                                null
                            )
                        )
                    }
                }

                val loadTime = System.currentTimeMillis() - startTime
                Log.d("AppCache", "✓ CACHE READ SUCCESS: Loaded ${result.size} apps in ${loadTime}ms")
                // The hit rate uses integer division over all rows read: 30 hits out of 40 rows
                // gives 75 percent. An empty result logs 0 instead of dividing by zero.
                Log.d("AppCache", "Icon Cache: $iconCacheHits hits, $iconCacheMisses misses (${if (cachedApps.size > 0) (iconCacheHits * 100 / cachedApps.size) else 0}% cached)")
                // For example, 200 rows read in 50 ms logs 4000 apps per second, and a 0 ms load
                // logs 0.
                Log.d("AppCache", "Performance: ~${if (loadTime > 0) (cachedApps.size * 1000 / loadTime) else 0} apps/second")

                // Trigger icon pre-loading if cache hit rate is low
                if (cachedApps.size > 0 && (iconCacheHits * 100 / cachedApps.size) < 80) {
                    // Below 80 percent, such as 75, an icon preload is scheduled. This call still
                    // returns with the icons it has already found.
                    Log.d("AppCache", "Icon cache hit rate low, scheduling icon pre-load...")
                    AppSyncManager.scheduleIconPreload(context)
                }

                // Check if cache is stale (older than 30 minutes)
                if (lastUpdate != null && (System.currentTimeMillis() - lastUpdate) > 30 * 60 * 1000) {
                    // 30 * 60 * 1000 is 1,800,000 ms. A valid cache older than that is still used
                    // for this call while a background sync is queued.
                    Log.d("AppCache", "Cache is > 30 minutes old, scheduling background refresh...")
                    AppSyncManager.scheduleImmediateSync(context)
                }

                Log.d("AppCache", "═══════════════════════════════════════════════")
                return result

            } else {
                // With an invalid cache, a sync is queued so that a later call can read the cache,
                // and this call is served by a direct scan.
                Log.w("AppCache", "✗ CACHE INVALID/EMPTY - Using direct load (slower)")
                Log.d("AppCache", "Triggering immediate sync to populate cache for next time...")
                AppSyncManager.scheduleImmediateSync(context)
                Log.d("AppCache", "═══════════════════════════════════════════════")
                return loadApps(context, letter, fromPage)
            }
        } catch (e: Exception) {
            // Any exception from the repository, the icon manager or the conversion ends up here
            // and also falls back to the direct scan.
            Log.e("AppCache", "✗ ERROR loading from cache: ${e.message}", e)
            Log.e("AppCache", "Falling back to direct load")
            Log.d("AppCache", "═══════════════════════════════════════════════")
            return loadApps(context, letter, fromPage)
        }
    }

    /**
     * Get adapter for main app list with caching support
     */
    fun getAdapterCached(context: Context, fromPage: Boolean = false): AppAdapter {
        // Updates the shared lists just as getAdapter does, but fills them through the cache path.
        appArrayList = loadAppsCached(context, null, fromPage)
        sortedArrayList = appArrayList

        return AppAdapter(context, appArrayList!!)
    }

    /**
     * Get app list by letter with caching support
     */
    fun getAppListByLetterCached(context: Context, letter: Char?): AppAdapter {
        // Works like getAppListByLetter but goes through the cache path; a null letter loads all
        // apps.
        appArrayList = loadAppsCached(context, letter, true)
        sortedArrayList = appArrayList

        return AppAdapter(context, appArrayList!!)
    }

    /**
     * Initialize the app cache system: initial sync, periodic sync and icon preloads.
     */
    fun initializeAppCache(context: Context) {
        // Blocks while it reads the cache size and icon stats, then queues work. An immediate sync
        // runs only when no app is cached. A periodic sync runs every 6 hours. An icon preload
        // runs when fewer than half the cached apps have icons, and a periodic preload runs every
        // 24 hours.
        Log.d("ApplicationProvider", "═══════════════════════════════════════════════")
        Log.d("ApplicationProvider", "Initializing app cache system...")

        // Check cache status
        val repository = AppCacheRepository(context)
        val cacheSize = runBlocking { repository.getCacheSize() }

        val iconManager = IconCacheManager.getInstance(context)
        val iconStats = runBlocking { iconManager.getCacheStats() }

        Log.d("ApplicationProvider", "App metadata cache: $cacheSize apps")
        Log.d("ApplicationProvider", "Icon cache: ${iconStats.iconCount} icons, ${iconStats.diskSizeMB} MB")

        // Trigger initial sync if cache is empty
        if (cacheSize == 0) {
            Log.d("ApplicationProvider", "Cache empty, triggering initial sync...")
            AppSyncManager.scheduleImmediateSync(context)
        }

        // Schedule periodic sync every 6 hours
        AppSyncManager.schedulePeriodicSync(context, intervalHours = 6)

        // Schedule icon preload if less than half of the apps have a cached icon
        if (iconStats.iconCount < (cacheSize * 0.5)) {
            // With 100 cached apps and 40 icons, 40 < 50 schedules a preload. With an empty cache,
            // 0 < 0 is false, so only the initial sync is scheduled.
            Log.d("ApplicationProvider", "Icon cache incomplete (${iconStats.iconCount}/$cacheSize), scheduling preload...")
            AppSyncManager.scheduleIconPreload(context)
        }

        // Schedule periodic icon preload every 24 hours
        AppSyncManager.schedulePeriodicIconPreload(context, intervalHours = 24)

        Log.d("ApplicationProvider", "✓ App cache system initialized")
        Log.d("ApplicationProvider", "═══════════════════════════════════════════════")
    }

    /**
     * Force refresh app cache by scheduling an immediate sync and an icon preload.
     */
    fun refreshAppCache(context: Context) {
        Log.d("ApplicationProvider", "Force refreshing app cache...")
        // Both jobs are only scheduled, so nothing is refreshed yet when this returns.
        AppSyncManager.scheduleImmediateSync(context)
        AppSyncManager.scheduleIconPreload(context)
    }

    /**
     * Clear app cache and icon cache completely.
     */
    fun clearAppCache(context: Context) {
        Log.d("ApplicationProvider", "Clearing app cache...")
        val repository = AppCacheRepository(context)
        val iconManager = IconCacheManager.getInstance(context)

        // Clears the repository and then the icons inside one blocking call, so both are empty
        // before the re-sync is queued.
        runBlocking {
            repository.clearCache()
            iconManager.clearAll()
        }

        // Trigger immediate re-sync and icon preload
        AppSyncManager.scheduleImmediateSync(context)
        AppSyncManager.scheduleIconPreload(context)
    }

    /**
     * Get combined cache statistics (app metadata + icons).
     */
    fun getCacheStats(context: Context): String {
        val repository = AppCacheRepository(context)
        val iconManager = IconCacheManager.getInstance(context)

        // Reads all three values in one blocking call; an age of -1 means no last update time is
        // stored. The result is two lines of plain text, such as "App Metadata Cache: 120 apps,
        // Age: 15min".
        return runBlocking {
            val appCount = repository.getCacheSize()
            val appAgeMinutes = repository.getLastUpdateTime()?.let { (System.currentTimeMillis() - it) / 60000 } ?: -1
            val iconStats = iconManager.getCacheStats()
            """
            App Metadata Cache: $appCount apps, Age: ${appAgeMinutes}min
            Icon Cache: ${iconStats.iconCount} icons, ${iconStats.diskSizeMB}MB
            """.trimIndent()
        }
    }

    /**
     * Clean up old cached icons (older than specified days)
     */
    fun cleanupIconCache(context: Context, daysOld: Int = 7) {
        Log.d("ApplicationProvider", "Cleaning up icons older than $daysOld days...")
        val iconManager = IconCacheManager.getInstance(context)
        // Blocks until the icon manager has removed icons older than daysOld, which is seven by
        // default.
        runBlocking {
            iconManager.cleanupExpired(daysOld)
        }
    }

    /**
     * Handle app installation - trigger re-sync and icon preload
     */
    fun onAppInstalled(context: Context, packageName: String) {
        // packageName is only logged: the whole app cache is resynced and icons are preloaded.
        Log.d("ApplicationProvider", "App installed: $packageName, refreshing cache...")
        refreshAppCache(context)
    }

    /**
     * Handle app uninstallation - remove the app and its icon from the cache
     */
    fun onAppUninstalled(context: Context, packageName: String) {
        Log.d("ApplicationProvider", "App uninstalled: $packageName, updating cache...")
        val repository = AppCacheRepository(context)
        val iconManager = IconCacheManager.getInstance(context)

        // Removes only this package's row and icon, synchronously, and schedules no sync.
        runBlocking {
            repository.deleteApp(packageName)
            // Remove icon from cache
            iconManager.removeIcon(packageName)
        }
    }

    // set up view page title resource
    fun getPageTitle(page: PageType): Int {
        // Maps each page to its title string resource; a page with no mapping gets the empty
        // string resource.
        return when (page) {
            PageType.HOME_DASH -> R.string.home_bar_dashboard
            PageType.HOME_RECAP -> R.string.home_bar_recap
            PageType.HOME_ALERTS -> R.string.home_bar_alerts
            PageType.NAVIGATION_ROUTE -> R.string.nav_bar_route
            PageType.NAVIGATION_MAP -> R.string.nav_bar_map
            PageType.NAVIGATION_PLACES -> R.string.nav_bar_places
            PageType.NAVIGATION_STATS -> R.string.nav_bar_stats
            PageType.NAVIGATION_TRIPS -> R.string.nav_bar_trips
            PageType.NAVIGATION_PREVIEW -> R.string.nav_bar_preview
            PageType.MEDIA_PLAYER -> R.string.media_bar_player
            PageType.MEDIA_AUDIO -> R.string.media_bar_audio
            PageType.MEDIA_VIDEO -> R.string.media_bar_video
            PageType.MEDIA_MIC -> R.string.media_bar_mic
            PageType.MEDIA_SOURCES -> R.string.media_bar_sources
            PageType.MEDIA_RADIO -> R.string.media_bar_radio
            PageType.MEDIA_NEWS -> R.string.media_bar_news
            PageType.PHONE_CONTACTS -> R.string.phone_bar_contacts
            PageType.PHONE_CALLS -> R.string.phone_bar_calls
            PageType.PHONE_KEYPAD -> R.string.phone_bar_keypad
            PageType.PHONE_FILES -> R.string.phone_bar_files
            PageType.PHONE_STATUS -> R.string.phone_bar_status
            PageType.CAR_DISPLAY -> R.string.car_bar_display
            PageType.CAR_USER -> R.string.car_bar_user
            PageType.CAR_ENGINE -> R.string.car_bar_engine
            PageType.CAR_GAUGE -> R.string.car_bar_gauge
            PageType.CAR_UNIT -> R.string.car_bar_unit
            PageType.CAR_LOGS -> R.string.car_bar_logs
            PageType.SERVICE_TEMP -> R.string.service_bar_weather
            PageType.SERVICE_BUBBLE -> R.string.service_bar_bubble
            PageType.SERVICE_GUIDE -> R.string.service_bar_guide
            PageType.APP_TOOLS -> R.string.apps_bar_tools
            PageType.APP_RECENT -> R.string.apps_bar_recent
            PageType.APP_GRID -> R.string.apps_bar_grid
            PageType.APP_AGENDA -> R.string.apps_bar_agenda
            PageType.APP_CLOCK -> R.string.apps_bar_clock
            PageType.SETTING_GENERAL -> R.string.settings_bar_general
            PageType.SETTING_SYSTEM -> R.string.settings_bar_system
            PageType.SETTING_LAYOUT -> R.string.settings_bar_layout
            PageType.SETTING_DATA -> R.string.settings_bar_data
            PageType.SETTING_PREMIUM -> R.string.settings_bar_premium
            PageType.SETTING_ABOUT -> R.string.settings_bar_about
            else -> R.string.empty
        }
    }
}
