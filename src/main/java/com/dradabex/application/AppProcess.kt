/*
 * Builds the app data for a launcher: it lists launchable apps with optional letter and hide
 * filters, groups widget providers and shortcut activities under the app that owns them, and
 * starts apps or intents. AppProcess keeps the context it was built with and a single appList.
 * Both loadApps and loadAppExtras clear, fill and return that same list, so a list returned
 * earlier changes on the next call to either. launchActivity stores a market id in marketId before
 * redirectToInstall reads it to build the install dialog. Names and icons come from
 * PackageManager, and basic app entries come from theme attributes.
 */
package com.dradabex.application

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue

import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.InstallOptionFragment

class AppProcess(context: Context) {
    /**
     * Nullable, but the init block always sets it from the constructor argument, so every
     * context!! below relies on that assignment.
     */
    private var context: Context? = null
    /**
     * The one list reused by loadApps and loadAppExtras; callers get this instance back rather
     * than a copy.
     */
    private val appList = ArrayList<AppEntity>()
    /**
     * Written only by launchActivity and read by redirectToInstall, so it holds the id from the
     * most recent failed launch.
     */
    private var marketId = ""

    init {
        this.context = context
    }

    /**
     * Any failure, such as a package that is not installed, gives null instead of throwing.
     */
    fun getAppIcon(packageName: String): Drawable? {
        return try {
            context!!.packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * If the package cannot be found, the name falls back to the localized unknown string, so the
     * result is never null.
     */
    private fun getAppName(packageName: String): String {
        val pm = context!!.packageManager
        var ai: ApplicationInfo? = null
        try {
            ai = pm.getApplicationInfo(packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) { }
        return if (ai != null) pm.getApplicationLabel(ai).toString() else context!!.getText(R.string.unknown).toString()
    }

    /**
     * Returns null only when there are no widget providers and no ACTION_CREATE_SHORTCUT
     * activities. Otherwise it returns widgets first, then shortcuts, and the last constructor
     * argument tells them apart.
     */
    private fun loadWidgets(): ArrayList<WidgetEntity>? {
        val packageWidgetCounts: List<AppWidgetProviderInfo>? = AppWidgetManager.getInstance(context).installedProviders
        // The shortcut query here is repeated further down to fill the list; this first call only
        // decides the early return.
        if (packageWidgetCounts.isNullOrEmpty() && context!!.packageManager.queryIntentActivities(Intent(Intent.ACTION_CREATE_SHORTCUT), 0).isEmpty())
            return null
        val list = arrayListOf<WidgetEntity>()
        for (widget in packageWidgetCounts.orEmpty()) {
            val packageName = widget.provider.packageName
            val className = widget.provider.className
            // For example, minWidth 110 and minHeight 40 give "110 x 40".
            val size = "${widget.minWidth} x ${widget.minHeight}"
            var label: String? = null
            var icon: Drawable? = null
            var preview: Drawable? = null
            // Below Lollipop, label, icon and preview stay null for widget entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon = widget.loadIcon(context!!, 240)
                preview = widget.loadPreviewImage(context!!, 240)
                label = widget.loadLabel(context!!.packageManager)
            }
            list.add(WidgetEntity(packageName, className, size, label, icon, preview, false))
        }
        // shortcuts are listed alongside widgets, with the shortcut caption in place of the size
        val shortcutSize = context!!.getString(R.string.shortcut)
        val shortcutsIntent = Intent(Intent.ACTION_CREATE_SHORTCUT)
        // Shortcut activities are still gathered when there are no widget providers; the early
        // return above applies only when there are neither widgets nor shortcuts.
        val shortcuts: List<ResolveInfo> = context!!.packageManager.queryIntentActivities(shortcutsIntent, 0)
        for (shortcut in shortcuts) {
            val shortcutPackage = shortcut.activityInfo.packageName
            val shortcutClass = shortcut.activityInfo.name
            val shortcutLabel = shortcut.loadLabel(context!!.packageManager).toString()
            val shortcutIcon = shortcut.loadIcon(context!!.packageManager)
            list.add(WidgetEntity(shortcutPackage, shortcutClass, shortcutSize, shortcutLabel, shortcutIcon, null, true))
        }
        return list
    }

    //load available widgets and shortcuts grouped by their apps
    fun loadAppExtras(): ArrayList<AppEntity> {
        // Clearing first means each call rebuilds the groups from scratch and no entries are left
        // over from loadApps.
        appList.clear()
        val widgets = loadWidgets()
        if (widgets.isNullOrEmpty()) {
            return appList
        } else {
            for (widget in widgets) {
                // Set when an existing group for this package is found; otherwise a new AppEntity
                // is created. For example, two widgets and one shortcut from the same package end
                // up in one entry with three extras.
                var iterationFlag = false
                val widgetPkg = widget.getPackage
                for (app in appList) {
                    if (app.packageName == widgetPkg) {
                        val extras = app.extras
                        // Groups are only created in this method, always with a non-null extras
                        // list, so the !! holds for entries added here.
                        extras!!.add(widget)
                        iterationFlag = true
                        break
                    }
                }
                if (!iterationFlag) {
                    val highlighted: ArrayList<WidgetEntity> = arrayListOf()
                    highlighted.add(widget)
                    val name = getAppName(widgetPkg)
                    val icon = getAppIcon(widgetPkg)
                    appList.add(AppEntity(name, widgetPkg, icon, highlighted))
                }
            }
            // Sorting happens after grouping, so apps are ordered by name while each app's extras
            // keep the order from loadWidgets.
            sortAppsAsc(appList)
        }
        return appList
    }

    /**load installed apps**/
    fun loadApps(letter: Char? = null, fromPage: Boolean = false): ArrayList<AppEntity> {
        // Any exception ends the scan and returns the list as built so far, which may then be
        // unsorted.
        try {
            val packList = context!!.packageManager.getInstalledApplications(0)
            appList.clear()
            for (i in packList.indices) {
                val packInfo = packList[i]
                // Only packages with a launch intent are listed, so services and libraries without
                // a launcher activity are left out.
                if ((context!!.packageManager.getLaunchIntentForPackage(packList[i].packageName) != null)) {
                    val appName = packInfo.loadLabel(context!!.packageManager).toString()
                    // An empty label has no first letter, so such an app matches no letter filter.
                    val firstLetter = appName.firstOrNull()?.lowercaseChar()
                    val packageName = packList[i].packageName
                    // The hide list is checked only when fromPage is true; other callers see
                    // hidden apps too.
                    val isInHiddenList = if (fromPage) {
                        ApplicationProvider.checkIfAppInHideList(context!!, packageName)
                    } else {
                        false
                    }
                    // The comparison ignores case, so a letter of 'M' matches both "Maps" and
                    // "mail".
                    if (letter == null || firstLetter == letter.lowercaseChar()) {
                        if (!isInHiddenList) {
                            val appIcon = packInfo.loadIcon(context!!.packageManager)
                            if (packageName != "com.dradabex") { //exclude app from its launcher
                                appList.add(AppEntity(appName, packageName, appIcon))
                            }
                        }
                    }
                }
            }
            // Descending order applies only when fromPage is true and the preference asks for it;
            // every other case sorts ascending by name.
            if (fromPage && AppPrefs(context).loadAppsListDesc()) {
                if (appList.size > 1) {
                    appList.sortByDescending { it.getName }
                }
            } else {
                if (appList.size > 1) {
                    appList.sortBy { it.getName }
                }
            }
        } catch (_: Exception) { }
        return appList
    }

    //launch application by its packageName
    fun launchApp(packageName: String?) {
        val managerClock = context!!.applicationContext.packageManager
        // A null packageName throws here, so callers must pass a non-null name.
        val iStartApp = managerClock.getLaunchIntentForPackage(packageName!!)
        // When no launch intent exists, this safe call does nothing and the message branch below
        // runs instead.
        iStartApp?.addCategory(Intent.CATEGORY_LAUNCHER)
        if (iStartApp != null) {
            context!!.applicationContext.startActivity(iStartApp)
        }
        else {
            NotificationProvider.showMessage(context!!, context!!.getString(R.string.toast_no_intent))
        }
    }

    /**
     * Before starting the intent, checks that some activity resolves it. If none does, withAdvice
     * chooses between offering an install for id and showing a short message.
     */
    fun launchActivity(context: Context, intent: Intent, id: String, withAdvice: Boolean = true) {
        val packageManager = context.packageManager
        val activities = packageManager.queryIntentActivities(intent, 0)
        // An empty query result means startActivity would find no activity to handle this intent.
        val isIntentSafe = activities.isNotEmpty()
        if (isIntentSafe) {
            context.startActivity(intent)
        }
        else {
            if (withAdvice) {
                // Must be stored before redirectToInstall, which reads marketId rather than taking
                // a parameter.
                marketId = id
                redirectToInstall()
            }
            else if (!withAdvice) {
                NotificationProvider.showMessage(context, context.getString(R.string.toast_set_basic_app))
            }
        }
    }

    private fun redirectToInstall() {
        // The constructor's context is cast to MainActivity in the next line, so this path needs
        // AppProcess to have been built with that activity.
        val dialog = InstallOptionFragment(marketId)
        (context as MainActivity).loadOptionDialog(dialog)
    }

    //get launch intent of a non-system application by part of its packageName
    fun getIntentByQuery(context: Context, query: String): Intent {
        // Starts as an empty Intent, which is what the method returns when no package matches.
        var launchIntent: Intent? = Intent()
        val packageManager = context.packageManager
        val installedPackages = packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            // Packages with the FLAG_SYSTEM bit set are skipped, so only user-installed apps can
            // match.
            if ((installedPackages[i].applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val packageName: String = installedPackages[i].applicationInfo.packageName
                // The match is a case-insensitive substring test, and the first launchable match in
                // the installed-package order wins, so a short query such as "cam" may pick an
                // unexpected package.
                if (packageName.contains(query, true)) {
                    launchIntent = try {
                        context.packageManager.getLaunchIntentForPackage(packageName)!!
                    } catch (e: Exception) {
                        // A matching package with no launch intent is skipped and the search
                        // goes on with the remaining packages.
                        continue
                    }
                    return launchIntent!!
                }
            }
        }
        // Reached only when no non-system package both matched and had a launch intent; the caller
        // then gets the empty Intent with no target.
        return launchIntent!!
    }

    //load memorized media apps
    fun getSavedMediaApps(): ArrayList<AppEntity> {
        val retrievedAppList = ArrayList<AppEntity>()
        val prefs = AppPrefs(context!!.applicationContext)
        // The list is read from preferences twice; each stored item and its packageName must be
        // non-null, or the !! below throws.
        if (prefs.loadMediaAppList() != null) {
            val mediaList = prefs.loadMediaAppList()!!
            for (item in mediaList) {
                val name = item!!.name
                val pkg = item.packageName
                // Saved media apps carry no icon, so consumers must handle a null drawable.
                retrievedAppList.add(AppEntity(name, pkg!!, null))
            }
        }
        return retrievedAppList
    }

    private fun sortAppsAsc(obj: ArrayList<AppEntity>) {
        obj.sortBy { it.getName }
    }

    fun loadBasicApps(context: Context): ArrayList<BasicEntity> {
        val basicApps = ArrayList<BasicEntity>()
        // Ids run from 1 to 15 in this fixed order. Each icon is the resource that the current
        // theme maps to an attribute, so the drawable follows the active theme.
        basicApps.add(BasicEntity(1, context.getText(R.string.apps_mail).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_mail, it, true) }.resourceId))
        basicApps.add(BasicEntity(2, context.getText(R.string.apps_browser).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_browser, it, true) }.resourceId))
        basicApps.add(BasicEntity(3, context.getText(R.string.apps_youtube).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_youtube, it, true) }.resourceId))
        basicApps.add(BasicEntity(4, context.getText(R.string.apps_videos).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_video, it, true) }.resourceId))
        basicApps.add(BasicEntity(5, context.getText(R.string.apps_market).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_market, it, true) }.resourceId))
        basicApps.add(BasicEntity(6, context.getText(R.string.apps_calc).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_calc, it, true) }.resourceId))
        basicApps.add(BasicEntity(7, context.getText(R.string.apps_files).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_file, it, true) }.resourceId))
        basicApps.add(BasicEntity(8, context.getText(R.string.apps_camera).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_camera, it, true) }.resourceId))
        basicApps.add(BasicEntity(9, context.getText(R.string.apps_translate).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_translate, it, true) }.resourceId))
        basicApps.add(BasicEntity(10, context.getText(R.string.apps_keep).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_keep, it, true) }.resourceId))
        basicApps.add(BasicEntity(11, context.getText(R.string.apps_maps).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_map, it, true) }.resourceId))
        basicApps.add(BasicEntity(12, context.getText(R.string.apps_radio).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_radio, it, true) }.resourceId))
        basicApps.add(BasicEntity(13, context.getText(R.string.apps_podcast).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_podcast, it, true) }.resourceId))
        basicApps.add(BasicEntity(14, context.getText(R.string.apps_photos).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_gallery, it, true) }.resourceId))
        basicApps.add(BasicEntity(15, context.getText(R.string.apps_alarm).toString(), TypedValue().also { context.theme.resolveAttribute(R.attr.ic_app_alarm, it, true) }.resourceId))
        return basicApps
    }
}
