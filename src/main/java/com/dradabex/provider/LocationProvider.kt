/*
 * Connects the UI to a bound location service and gathers the helpers built around it.
 * initLocation starts and binds the service, and sendApiRequest sends action-only broadcasts for
 * nearby, place, point and route requests, with the paid ones gated by a premium check.
 * Timestamp-named JSON logs in internal storage are scanned into the shared fileList, which feeds
 * the log adapters, the date and weekday filters and a weekday index. Saved places and queries
 * come from LocationPrefs and are filtered and sorted into adapters, with savedArrayList and
 * sortedSavedList keeping the last result for the letter index and later re-sorts. The remaining
 * helpers decide day or night and turn meters and speeds into metric or imperial text for display
 * and speech.
 */
package com.dradabex.provider

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.IBinder
import android.util.Log
import android.widget.BaseAdapter
import androidx.core.text.HtmlCompat
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.notification.NotifyAppType
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.location.LocationService
import com.dradabex.service.location.log.LocationAdapter
import com.dradabex.service.location.log.LocationFileEntity
import com.dradabex.service.location.log.TocLocationAdapter
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.NearbyAdapter
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.location.navigation.QueryAdapter
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SavedAdapter
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.TocSavedAdapter
import unnamed.LocalBinder
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Being a Kotlin object, every field below exists once per process and is shared by all callers,
 * and no access to it is synchronized.
 */
object LocationProvider {

    /**
     * Result of the last categorizeBy call. getSavedPlacesToc reads it to build the letter index,
     * so it must be filled before that call.
     */
    private var savedArrayList: ArrayList<SavedEntity>? = null
    /**
     * Weekday index built by getLocationToc from the entries of the last log scan.
     */
    private var tocArrayList: ArrayList<CapitalEntity>? = null
    /**
     * Letter index built by getSavedPlacesToc from savedArrayList.
     */
    private var tocSavedArrayList: ArrayList<LetterEntity>? = null

    // Last displayed lists, re-sorted on user request
    private var sortedLogList: java.util.ArrayList<LocationFileEntity>? = null
    /**
     * Filled only by getSavedPlacesByLetter and cleared by getSavedAdapter. sortNavVisit and
     * sortNavList sort this same list in place, and they fall back to getSavedAdapter while it is
     * null or empty.
     */
    private var sortedSavedList: java.util.ArrayList<SavedEntity>? = null

    const val SPEED_LIMIT_100: Int = 100
    const val SPEED_LIMIT_110: Int = 110
    const val SPEED_LIMIT_120: Int = 120
    const val SPEED_LIMIT_130: Int = 130
    const val SPEED_LIMIT_140: Int = 140
    const val SPEED_LIMIT_60: Int = 60
    const val SPEED_LIMIT_70: Int = 70
    const val SPEED_LIMIT_80: Int = 80
    const val SPEED_LIMIT_90: Int = 90

    const val SPEED_RAISE_20: Int = 20
    const val SPEED_RAISE_30: Int = 30
    const val SPEED_RAISE_40: Int = 40
    const val SPEED_RAISE_50: Int = 50
    const val SPEED_RAISE_60: Int = 60
    const val SPEED_RAISE_70: Int = 70
    const val SPEED_RAISE_80: Int = 80
    const val SPEED_RAISE_EACH_10: Int = 10
    const val SPEED_RAISE_EACH_15: Int = 15
    const val SPEED_RAISE_EACH_5: Int = 5

    const val LEVEL_MAX_SPEED_0: Double = 100.0
    const val LEVEL_MAX_SPEED_1: Double = 150.0
    const val LEVEL_MAX_SPEED_2: Double = 200.0
    const val LEVEL_MAX_SPEED_3: Double = 250.0
    const val LEVEL_MAX_SPEED_4: Double = 300.0

    /**
     * serviceIsBound becomes true right after bindService is called, while serviceIsConnected
     * follows the ServiceConnection callbacks. destroyService clears both.
     */
    private var serviceIsConnected = false
    private var serviceIsBound = false

    // All log files
    private val fileList: java.util.ArrayList<LocationFileEntity> = java.util.ArrayList()

    const val BROADCAST_TTS_IN_NAV_ALTER = "com.dradabex.location.service.TTS_IN_NAV_ALTER"


    // Local Service Connection management
    private var local: LocationService? = null


    /**
     * Receives the service's binder once bindService connects. The callbacks arrive on the main
     * thread, so local stays null until the first connection completes.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast holds only for a LocalBinder returned by a service in the same process. Any
            // other binder throws ClassCastException here.
            val binder = service as LocalBinder
            local = binder.getService()
            serviceIsConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // An unexpected disconnect clears only the flag. local keeps its last reference until
            // the next onServiceConnected replaces it.
            serviceIsConnected = false
        }
    }

    // BROADCAST EVENTS FLOW //////////////////////////////////////////////////////////////////////
    // RECEIVING from SERVICE
    const val BROADCAST_LOC_POI_RESULTS = "com.dradabex.location.service.LOC_POI_RESULTS"
    const val BROADCAST_LOC_PLACE_RESULTS = "com.dradabex.location.service.LOC_PLACE_RESULTS"
    const val BROADCAST_LOC_PLACE_AUTO_RESULTS = "com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS"
    const val BROADCAST_LOC_POINT_RESULTS = "com.dradabex.location.service.LOC_POINT_RESULTS"
    const val BROADCAST_LOC_DIRECTIONS_RESULTS = "com.dradabex.location.service.LOC_DIRECTIONS_RESULTS"
    const val BROADCAST_LOC_RECALCULATE_RESULTS = "com.dradabex.location.service.LOC_RECALCULATE_RESULTS"

    const val BROADCAST_LOC_CHANGE = "com.dradabex.location.service.LOC_CHANGE"
    const val BROADCAST_LOC_TIMER = "com.dradabex.location.service.LOC_TIMER"
    const val BROADCAST_LOC_DAY_NIGHT_CHANGE = "com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE"
    const val BROADCAST_LOC_SPEED_LIMIT = "com.dradabex.location.service.LOC_SPEED_LIMIT"

    // SENDING to SERVICE
    const val BROADCAST_LOC_POI_SEARCH = "com.dradabex.location.service.LOC_POI_SEARCH"
    const val BROADCAST_LOC_PLACE_DETAILS = "com.dradabex.location.service.LOC_PLACE_DETAILS"
    const val BROADCAST_LOC_POINT_SEARCH = "com.dradabex.location.service.LOC_POINT_SEARCH"
    const val BROADCAST_LOC_MAP_LOADED = "com.dradabex.location.service.LOC_MAP_LOADED"
    const val BROADCAST_LOC_PLACE_AUTO_REQUEST = "com.dradabex.location.service.LOC_PLACE_AUTO_REQUEST"
    const val BROADCAST_LOC_DIRECTIONS_REQUEST = "com.dradabex.location.service.LOC_DIRECTIONS_REQUEST"

    const val BROADCAST_LOC_RECALCULATE_REQUEST = "com.dradabex.location.service.LOC_RECALCULATE_REQUEST"
    const val BROADCAST_LOC_STATS_START = "com.dradabex.location.service.LOC_STATS_START"
    const val BROADCAST_LOC_STATS_RESET = "com.dradabex.location.service.LOC_STATS_RESET"

    const val BROADCAST_LOC_DISTANCE_RESET = "com.dradabex.location.service.LOC_DISTANCE_RESET"
    const val BROADCAST_LOC_TIME_RESET = "com.dradabex.location.service.LOC_TIME_RESET"
    const val BROADCAST_LOC_VOLUME_RESET = "com.dradabex.location.service.LOC_VOLUME_RESET"

    const val BROADCAST_LOC_SCREEN_ON = "com.dradabex.location.service.LOC_SCREEN_ON"
    const val BROADCAST_LOC_SCREEN_OFF = "com.dradabex.location.service.LOC_SCREEN_OFF"

    // Sunrise and sunset times in seconds
    private var sunrise: Long = -1
    /**
     * -1 marks values that are not loaded yet. checkIfNowIsDay overwrites both from WeatherPrefs
     * before using them, so they only hold the last stored sunrise and sunset.
     */
    private var sunset: Long = -1

    //endregion ///////////////////////////////////////////////////////////////////////////////////

    fun initLocation(context: Context) {

        // Nothing happens without ACCESS_FINE_LOCATION. A caller that obtains the permission later
        // must call initLocation again to start the service.
        if (checkPermissionForLocation(context)) {
            sendServiceRequest(context)
        }

    }

    /**
     * Starts the service so it keeps running apart from the binding. It then binds with
     * BIND_AUTO_CREATE so that local gets a direct reference once onServiceConnected runs.
     */
    private fun sendServiceRequest(context: Context) {
        // startService throws IllegalStateException when the system refuses to start a service
        // while the app is in the background. That case is ignored: bindService is skipped and
        // serviceIsBound keeps its previous value.
        try {
            // Start service
            Intent(context, LocationService::class.java).also { intent ->
                context.startService(intent)
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                serviceIsBound = true
            }
        } catch (e: IllegalStateException) {
        }
    }

    fun destroyService(context: Context) {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so
        // this flag guards repeated calls. After the first call the flag is false and later calls
        // do nothing.
        if (LocationProvider.serviceIsBound) {

            // Unbinding does not trigger onServiceDisconnected, so the flags are cleared by hand
            // here. The service is stopped whenever a request has bound it.
            context.unbindService(serviceConnection)
            context.stopService(Intent(context, LocationService::class.java))
            LocationProvider.serviceIsBound = false
            LocationProvider.serviceIsConnected = false
        }
    }

    /**
     * Maps each request type to one broadcast action, and the intents carry only that action and
     * no extras. searchPointOfInterest, for example, stores the chosen POI type in LocationPrefs
     * before it calls this method.
     */
    fun sendApiRequest(context: Context, api: ApiType) {
        when (api) {
            ApiType.POI_SEARCH -> {
                if (isValidApiRequest(context))
                    context.sendBroadcast(Intent(BROADCAST_LOC_POI_SEARCH))
            }
            ApiType.PLACE_DETAILS -> {
                if (isValidApiRequest(context))
                    context.sendBroadcast(Intent(BROADCAST_LOC_PLACE_DETAILS))
            }
            ApiType.PLACE_AUTO -> {
                if (isValidApiRequest(context))
                    context.sendBroadcast(Intent(BROADCAST_LOC_PLACE_AUTO_REQUEST))
            }
            ApiType.POINT -> {
                if (isValidApiRequest(context))
                    context.sendBroadcast(Intent(BROADCAST_LOC_POINT_SEARCH))
            }
            // Directions and recalculation requests skip the premium check here.
            // provideDirectionRoutes runs that check itself before the route screen is opened.
            ApiType.DIRECTIONS -> {
                context.sendBroadcast(Intent(BROADCAST_LOC_DIRECTIONS_REQUEST))
            }
            ApiType.RECALCULATE -> {
                context.sendBroadcast(Intent(BROADCAST_LOC_RECALCULATE_REQUEST))
            }
        }
    }

    /**
     * Returns false for a user without premium access. In that case it also broadcasts the
     * not-premium event to the app and shows a message, so callers only need to stop when the
     * result is false.
     */
    private fun isValidApiRequest(context: Context): Boolean {
        var shouldRequesting = true

        if (!PremiumProvider.isUserAuthorizedForPremium(context)) {
            shouldRequesting = false

            // Send broadcast Not premium or expired
            NotificationProvider.notifyApp(context, NotifyAppType.NAVIGATION_NOT_PREMIUM)
            // Show notification
            NotificationProvider.showMessage(context, context.getString(R.string.toast_not_premium))
        }

        return shouldRequesting
    }

    //region LOGS ///////////////////////////////////////////////////////////////////////////

    // GENERATE AND GET LOG FILES FROM APP INTERNAL ROM DIR
    fun getLogAdapter(context: Context): LocationAdapter {
        // getLogFiles rescans storage and refills the shared fileList. The result of this first
        // scan becomes sortedLogList for later re-sorts, and the adapter is built from a second
        // scan ordered by the stored log direction.
        sortedLogList = getLogFiles(context)

        val descLog: Boolean = LogPrefs(context).loadLogDesc()
        // The LogPrefs flag chooses the order, with true meaning newest first. The adapter
        // receives a copy made by the ArrayList constructor.
        return LocationAdapter(context, ArrayList<LocationFileEntity?>(getLogList(getLogFiles(context), descLog)))
    }

    /**
     * Deletes every file whose path ends in .json anywhere below filesDir, since walk() also
     * descends into subdirectories, and not only the timestamp-named logs. The result is true
     * unless an exception is thrown; a file that File.delete fails to remove does not change it.
     */
    fun clearAllLogs(context: Context): Boolean {
        var res: Boolean

        val filesDir: File = context.filesDir

        try {
            File(filesDir, "/").walk()
                .filter { it.toString().endsWith(".json") }
                .forEach { file ->
                    file.delete()
                }

            // All JSON files deleted successfully
            res = true
        } catch (e: Exception) {
            // Deleting the log files failed
            res = false

            NotificationProvider.showError(context, 1457, e.localizedMessage)
        }

        return res
    }

    /**
     * Re-sorts the list shown last, oldest first or newest first. When no list has been shown yet
     * or it is empty, it rescans through getLogAdapter, which takes the direction from LogPrefs
     * and not from desc.
     */
    fun sortLogList(context: Context, desc: Boolean = false): LocationAdapter {

        var logList: ArrayList<LocationFileEntity>? = null

        if (sortedLogList == null || sortedLogList!!.isEmpty()) {
            // Refresh sorted log files list
            return getLogAdapter(context)
        }

        // Retrieve the log records sorted before
        logList = sortedLogList

        // Compare files by age (SysTime)
        if (!desc) {
            // Sort ASCENDING
            if (logList!!.size > 1) logList.sortBy { it?.getSysTime }
        } else {
            // Sort DESCENDING
            if (logList!!.size > 1) logList.sortByDescending { it?.getSysTime }
        }

        // The sort runs in place on sortedLogList, so repeated calls keep reordering the same
        // list, while each adapter gets its own copy.
        return LocationAdapter(context, ArrayList<LocationFileEntity?>(logList))
    }

    /**
     * Rebuilds the weekday index from fileList, so it lists only the days found by the last
     * getLogFiles scan.
     */
    fun getLocationToc(context: Context): BaseAdapter {
        tocArrayList = populateContent()

        return TocLocationAdapter(context, tocArrayList!!)
    }

    /**
     * Sorts the given list in place, first oldest first and then newest first when desc is true.
     * The first pass throws NullPointerException for an entry without a SysTime.
     */
    private fun getLogList(unsortedLogList: ArrayList<LocationFileEntity>, desc: Boolean = false):
            ArrayList<LocationFileEntity> {

        unsortedLogList.sortWith(Comparator { f1: LocationFileEntity, f2: LocationFileEntity -> f1.getSysTime!!.compareTo(f2.getSysTime!!) })

        // Descending order
        if (desc) {
            if (unsortedLogList.size > 1) {
                unsortedLogList.sortByDescending { it?.getSysTime }
            }
        }

        return unsortedLogList
    }

    // Filter log files by weekday
    fun getLocationByDay(context: Context, day: String): LocationAdapter {
        // Keeps the filtered list as sortedLogList so that sortLogList can re-sort it. The adapter
        // gets a second filtered copy built from the same fileList.
        sortedLogList = filterLogFilesByDay(day)

        return LocationAdapter(context, ArrayList<LocationFileEntity?>(filterLogFilesByDay(day)))
    }

    /**
     * Compares getDisplayDay with day ignoring case, so day must be the same localized text that
     * getLogDay produced. If no scan has run yet, fileList is empty and so is the result. Matches
     * come back newest first.
     */
    private fun filterLogFilesByDay(day: String): ArrayList<LocationFileEntity> {
        var weekDayFileList = ArrayList<LocationFileEntity>()

        fileList.forEach { file ->
            if (file?.getDisplayDay.equals(day, ignoreCase = true)) {
                weekDayFileList.add(file)
            }
        }

        //  Descending order
        if (weekDayFileList.size > 1) {
            weekDayFileList = ArrayList(weekDayFileList.sortedBy { it?.getSysTime }.reversed())
        }

        return weekDayFileList
    }

    fun getLocationByDate(context: Context, calendar: Calendar): LocationAdapter {
        sortedLogList = filterLogFilesByDate(calendar)

        return LocationAdapter(context, ArrayList<LocationFileEntity?>(filterLogFilesByDate(calendar)))
    }

    /**
     * Keeps files whose timestamp falls on the same calendar day as date in the device's default
     * time zone. One Calendar instance is reused for every file.
     */
    private fun filterLogFilesByDate(date: Calendar): ArrayList<LocationFileEntity> {
        val dateFileList = ArrayList<LocationFileEntity>()

        val year: Int = date.get(Calendar.YEAR)
        val month: Int = date.get(Calendar.MONTH) + 1 // Start of Calendar.JANUARY is 0
        val day: Int = date.get(Calendar.DAY_OF_MONTH)

        val cal = Calendar.getInstance()

        fileList.forEach { file ->

            // Set time in milliseconds
            cal.timeInMillis = file.getSysTime!!

            val loudYear = cal.get(Calendar.YEAR)
            val loudMonth = cal.get(Calendar.MONTH) + 1
            val loudDay = cal.get(Calendar.DAY_OF_MONTH)

            // All three parts must match, so a log from the same day and month of another year is
            // left out.
            if (year == loudYear && month == loudMonth && day == loudDay) {
                dateFileList.add(file)
            }
        }

        // Descending order
        if (dateFileList.size > 1) {
            return ArrayList(dateFileList.sortedBy { it?.getSysTime }.reversed())
        }

        return dateFileList
    }

    // Distinct weekdays of all log files for the table of contents
    private fun populateContent(): java.util.ArrayList<CapitalEntity> {
        // Produces one entry per distinct display day. Its number comes from checkLogDay on the
        // raw day name of the first file with that display day, and the entries are then ordered
        // by getDayNumber.
        val retArrayList = java.util.ArrayList<CapitalEntity>()

        val set: MutableSet<String> = HashSet()

        for (file in fileList) {
            val item = file?.getDisplayDay
            // A null display day makes the !! throw, so every LocationFileEntity is expected to
            // carry one.
            set.add(item!!)
        }

        for (act in set) {
            retArrayList.add(CapitalEntity(act, checkLogDay(CalendarDate.getDayFromMillis(
                fileList.first { it?.getDisplayDay == act }.getSysTime!!))))
        }

        return ArrayList(retArrayList.sortedBy { it.getDayNumber })
    }

    // Find and store all created location files from user device internal storage.
    private fun getLogFiles(context: Context): java.util.ArrayList<LocationFileEntity> {
        // Clean array
        if (fileList.isNotEmpty()) fileList.clear()

        // filesDir is the app's private internal directory, the same one that clearAllLogs and
        // eraseLogFilesPerUserOptions walk.
        val d = context.applicationContext?.filesDir

        // walk() visits filesDir and all of its subdirectories. Only files whose whole name is
        // digits followed by .json, such as 123456.json, become entries.
        File(d, "/").walk()
            // FILTER search only for files
            .filter { it.isFile }
            // FILTER search only for names made of digits with the .json extension
            .filter { it.name.matches(Regex("^\\d+\\.json$")) }
            // if one of the above conditions is not met, the following block will not be executed
            .forEach { file ->
                try {
                    // The digits are read as the log's timestamp in milliseconds, so 123456.json
                    // gives 123456. A number too large for Long throws NumberFormatException, and
                    // the catch below skips that file.
                    val timestamp = file.name.removeSuffix(".json").toLong()

                    // Create entity for this file
                    fileList.add(
                        LocationFileEntity(
                            file.name,
                            timestamp,
                            CalendarDate.getFormattedDate(context, timestamp),
                            CalendarDate.getTimeFromMillis(context, timestamp),
                            getLogDay(context, CalendarDate.getDayFromMillis(timestamp)),
                            humanReadableByteCountSI(file.length()),
                            checkLogDay(CalendarDate.getDayFromMillis(timestamp))
                        )
                    )
                } catch (e: Exception) {
                    // Skip files that can't be read
                }
            }

        // Sort logs for correct result and display
        // Descending order - first log is the most recent
        return if (fileList.size > 1) {
            // With two or more logs the result is a new newest-first copy, and fileList itself
            // keeps scan order. With zero or one log, fileList itself is returned.
            ArrayList(fileList.sortedBy { it?.getSysTime }.reversed())
        } else fileList
    }

    /**
     * Reads the logging limit from ConfigPrefs. Values 0 to 5 choose a retention window of 1, 7,
     * 14, 30, 90 or 365 days for CalendarDate.deleteFilesPerLimit, 6 keeps all logs, and any other
     * value deletes nothing.
     */
    fun eraseLogFilesPerUserOptions(context: Context) {
        val limit: Int = ConfigPrefs(context).loadConfigLoggingLimit()

        // 6 keeps all logs
        if (limit != 6) {
            val dir: File = context.filesDir

            // Takes every path ending in .json below filesDir. The digits of each name become the
            // Calendar time that deleteFilesPerLimit checks against the day count.
            File(dir, "/").walk()
                .filter { it.toString().endsWith(".json") }
                .forEach { file ->
                    val cal = Calendar.getInstance()
                    try {
                        // replace removes every occurrence of .json from the name. If what remains
                        // is not a number, NumberFormatException is logged as a warning and the
                        // walk continues with the next file.
                        cal.timeInMillis = file.name.replace(".json", "").toLong()

                        // Each branch deletes the file when deleteFilesPerLimit returns true for
                        // its day count; for example, limit 1 passes 7.
                        when (limit) {
                            0 ->  {
                                // Day limitation
                                if (CalendarDate.deleteFilesPerLimit(1, cal)) file.delete()
                            }
                            1 -> {
                                // Week limitation
                                if (CalendarDate.deleteFilesPerLimit(7, cal)) file.delete()
                            }
                            2 -> {
                                // Two weeks limitation
                                if (CalendarDate.deleteFilesPerLimit(14, cal)) file.delete()
                            }
                            3 -> {
                                // Month limitation
                                if (CalendarDate.deleteFilesPerLimit(30, cal)) file.delete()
                            }
                            4 -> {
                                // Three months limitation
                                if (CalendarDate.deleteFilesPerLimit(90, cal)) file.delete()
                            }
                            5 -> {
                                // Year limitation
                                if (CalendarDate.deleteFilesPerLimit(365, cal)) file.delete()
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // The file name is not a timestamp
                        Log.w(
                            "LocationProvider",
                            "File '" + file.name + "' does not have a valid timestamp format. Deleting it.",
                            e
                        )
                    } catch (e: Exception) {
                        // Handle any other potential exceptions.
                        Log.e("LocationProvider", "Error processing JSON file: " + file.name, e)
                    }
                }
        }
    }

    // Weekday number, Sunday = 1, unknown = 0
    fun checkLogDay(displayDay: String?): Int {
        // Matches the first two lowercase letters of English day names and returns
        // java.util.Calendar day-of-week numbers, so Tuesday gives 3. Null or any other text gives
        // 0.
        val d: Int = when {
            displayDay == null -> 0
            displayDay.lowercase(Locale.getDefault()).startsWith("su") -> 1
            displayDay.lowercase(Locale.getDefault()).startsWith("mo") -> 2
            displayDay.lowercase(Locale.getDefault()).startsWith("tu") -> 3
            displayDay.lowercase(Locale.getDefault()).startsWith("we") -> 4
            displayDay.lowercase(Locale.getDefault()).startsWith("th") -> 5
            displayDay.lowercase(Locale.getDefault()).startsWith("fr") -> 6
            displayDay.lowercase(Locale.getDefault()).startsWith("sa") -> 7
            else -> 0
        }

        return d
    }


    // Localized weekday name
    fun getLogDay(context: Context, displayDay: String?): String {
        val sunday: String = context.getText(R.string.nav_log_day_sunday).toString()
        val monday: String = context.getText(R.string.nav_log_day_monday).toString()
        val tuesday: String = context.getText(R.string.nav_log_day_tuesday).toString()
        val wednesday: String = context.getText(R.string.nav_log_day_wednesday).toString()
        val thursday: String = context.getText(R.string.nav_log_day_thursday).toString()
        val friday: String = context.getText(R.string.nav_log_day_friday).toString()
        val saturday: String = context.getText(R.string.nav_log_day_saturday).toString()

        // Uses the same two-letter prefixes as checkLogDay, so both functions agree on which input
        // means which day. Null or unmatched text returns an empty string.
        val d: String = when {
            displayDay == null -> ""
            displayDay.lowercase(Locale.getDefault()).startsWith("su") -> sunday
            displayDay.lowercase(Locale.getDefault()).startsWith("mo") -> monday
            displayDay.lowercase(Locale.getDefault()).startsWith("tu") -> tuesday
            displayDay.lowercase(Locale.getDefault()).startsWith("we") -> wednesday
            displayDay.lowercase(Locale.getDefault()).startsWith("th") -> thursday
            displayDay.lowercase(Locale.getDefault()).startsWith("fr") -> friday
            displayDay.lowercase(Locale.getDefault()).startsWith("sa") -> saturday
            else -> ""
        }

        return d
    }

    // CONVERT BYTES local file etc to readable VALUE
    fun humanReadableByteCountSI(bytes: Long): String {
        // Values strictly between -1000 and 1000 print as plain bytes, so 512 gives 512 B.
        if (-1000 < bytes && bytes < 1000) {
            return "$bytes B"
        }
        var value = bytes
        // The iterator starts on k, and each division by 1000 in the loop moves it to the next SI
        // prefix.
        val ci = StringCharacterIterator("kMGTPE")
        // Dividing while the magnitude is at least 999950 keeps the printed value below 1000.0
        // after rounding. 999950 becomes 999 and prints 1.0 MB instead of 1000.0 kB, and 2500000
        // becomes 2500 and prints 2.5 MB.
        while (value <= -999950 || value >= 999950) {
            value /= 1000
            ci.next()
        }

        // The last division is done in floating point, so 1500 bytes prints 1.5 kB. String.format
        // uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %cB", value / 1000.0, ci.current())
    }

    //endregion ///////////////////////////////////////////////////////////////////////////////////

    //region DAY OR NIGHT ///////////////////////////////////////////////////////////////////////
    // Store the day/night state when it changed and optionally restart the app
    fun checkDayNightChange(context: Context, restart: Boolean = true) {
        // isNight is written, and the app restarted, only when the computed state differs from the
        // stored one, so repeated calls with no change do nothing. For example, a stored night
        // with the current time in day stores false and then restarts if restart is true.
        if (checkIfNowIsDay(context)) {
            if (LocationPrefs(context).loadIsNight()) {
                LocationPrefs(context).storeIsNight(false)

                if (restart) appRestart(context)
            }
        } else {
            if (!LocationPrefs(context).loadIsNight()) {
                LocationPrefs(context).storeIsNight(true)

                if (restart) appRestart(context)
            }
        }
    }


    /**
     * Uses the WeatherPrefs sunrise and sunset only when both are stored and neither is -1.
     * Otherwise it falls back to the system night mode.
     */
    fun checkIfNowIsDay(context: Context): Boolean {
        // Use stored sunrise and sunset when available, otherwise the system night mode
        if (WeatherPrefs(context).loadSunrise() != -1L && WeatherPrefs(context).loadSunset() != -1L) {
            // Stored timestamps are in seconds
            sunrise = WeatherPrefs(context).loadSunrise()
            sunset = WeatherPrefs(context).loadSunset()
            // Times as H + mm numbers, e.g. 6:45 -> 645
            val riseTom: String = SimpleDateFormat("H", Locale.ENGLISH).format(Date(sunrise * 1000)
            ) + SimpleDateFormat("mm", Locale.ENGLISH).format(Date(sunrise * 1000))
            val setTom: String = SimpleDateFormat("H", Locale.ENGLISH).format(Date(sunset * 1000)
            ) + SimpleDateFormat("mm", Locale.ENGLISH).format(Date(sunset * 1000))
            // The H and mm parts are joined into one number so that clock times compare as
            // integers: sunrise 6:45 gives 645 and sunset 20:10 gives 2010. Both are formatted in
            // the device's default time zone.
            val sunriseTime: Int = riseTom.toInt()
            val sunsetTime: Int = (setTom.toInt())

            // Current system time in the same format
            val date = Date()
            // When sunset comes before sunrise the range wraps: with sunrise 2200 and sunset 600,
            // 2330 and 500 count as day and 1200 counts as night. Equal sunrise and sunset satisfy
            // neither branch and always give night.
            val cal = Calendar.getInstance()
            cal.time = date
            val day: Int = cal.get(Calendar.HOUR_OF_DAY)
            val minute: Int = cal.get(Calendar.MINUTE)
            // Current time in the same form: 12:30 gives 1230, which lies between 645 and 2010 and
            // counts as day.
            val sysTimeTom: Int = ((day * 100) + minute)

            // Day is between sunrise and sunset; the range wraps around midnight
            // when sunset comes before sunrise
            return sunsetTime > sunriseTime && sysTimeTom >= sunriseTime && sysTimeTom <= sunsetTime ||
                    sunsetTime < sunriseTime && (sysTimeTom >= sunriseTime || sysTimeTom <= sunsetTime)
        } else return checkIfSystemNowIsDay(context)
    }

    private fun checkIfSystemNowIsDay(context: Context): Boolean {
        // Only UI_MODE_NIGHT_NO counts as day. Night, undefined and any other value all count as
        // night.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                true
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                false
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                false
            }
            else -> {
                false
            }
        }
    }

    //endregion ///////////////////////////////////////////////////////////////////////////////////

    //region NEARBY ///////////////////////////////////////////////////////////////////////////////

    // STORE SELECTED POI TYPE AND REQUEST NEARBY RESULTS
    fun searchPointOfInterest(context: Context, poi: PoiType) {
        // Store selected poi type
        LocationPrefs(context).storeNearbySearch(poi)
        // The identifier and name are looked up only for the insight record. That record is stored
        // even when isValidApiRequest rejects the search.
        val poiIdentifier: Int = MapProvider.getPoiIdentifier(poi)
        val poiName: String = MapProvider.getPoiName(context, poi)
        // Start request for service to get POI nearby
        sendApiRequest(context, ApiType.POI_SEARCH)
        // Store insight location - NEARBY
        InsightProvider.storeAction(context,
            ActionType.NAVIGATE_POI,
            System.currentTimeMillis(),
            poiIdentifier.toString(),
            poiName)
    }

    fun getSavedNearbyResults(context: Context): java.util.ArrayList<PoiEntity> {
        val poiEntities = java.util.ArrayList<PoiEntity>()

        // Returns an empty list when nothing is stored or the stored list is empty. Each entry
        // needs a non-empty name and placeId, and latitude, longitude and distance are copied only
        // when present.
        if (LocationPrefs(context).loadNearbyResults() != null) {
            val poiResList = LocationPrefs(context).loadNearbyResults()

            if (poiResList?.size!! > 0) {
                val respPoi = LocationPrefs(context).loadNearbyResults()
                for (poi in respPoi!!) {
                    // PoiName and placeId are required
                    if (!poi?.getName.isNullOrEmpty() && !poi?.getPlaceId.isNullOrEmpty()) {
                        val poiEntity = PoiEntity(poi?.getName!!, poi.getPlaceId!!)

                        if (!poi.getLat.isNullOrEmpty()) poiEntity.poiLatitude =
                            poi.getLat
                        if (!poi.getLng.isNullOrEmpty()) poiEntity.poiLongitude =
                            poi.getLng
                        if (!poi.getDistance.isNullOrEmpty()) poiEntity.poiDistance =
                            poi.getDistance
                        // PoiType.NONE is not copied, so such an entity keeps the poiType it gets
                        // from PoiEntity's constructor.
                        if (poi.getPoiType != PoiType.NONE) poiEntity.poiType =
                            poi.getPoiType

                        poiEntities.add(poiEntity)
                    }
                }
            }
        }

        return poiEntities
    }
    //endregion ///////////////////////////////////////////////////////////////////////////////////

    //region SAVED PLACES ///////////////////////////////////////////////////////////////////////

    // Removing place if found in the list of save places by placeId
    fun removePlaceFromSavedList(context: Context, placeId: String): Boolean {
        // Rewrites the saved list without every entry whose placeId matches, so duplicates are all
        // removed. The list is stored even when nothing matched, and the result is true unless an
        // exception occurs.
        var res = false
        try {
            // Load saved places
            val savedEntities: java.util.ArrayList<SavedEntity>? =
                LocationPrefs(context).loadMapSavedLocations()
            val newList = java.util.ArrayList<SavedEntity>()

            // With no stored list the !! throws, and the catch turns that into an error message
            // and a false result.
            savedEntities!!.forEach { savedEntity ->
                // Find selected place by placeId to remove from list
                if (savedEntity.getPlaceId != placeId) {
                    newList.add(savedEntity)
                }
            }

            LocationPrefs(context).storeMapSavedLocations(newList)
            res = true
        } catch (e: java.lang.Exception) {
            NotificationProvider.showError(context, 161, e.localizedMessage)
        }

        return res
    }

    fun getNearbyAdapter(context: Context, activity: MainActivity): NearbyAdapter {
        return NearbyAdapter(context, activity)
    }

    // Adapter for saved user queries, newest first
    fun getNearQueryAdapter(context: Context): QueryAdapter {
        // sortQueries always orders newest first. When no queries are stored, loadSavedQueries
        // supplies an empty list, so the adapter is empty.
        return QueryAdapter(context, sortQueries(loadSavedQueries(context)))
    }

    private fun loadSavedQueries(context: Context): java.util.ArrayList<QueryEntity> {
        return if (LocationPrefs(context).loadMapSavedQueries() == null) {
            java.util.ArrayList()
        } else LocationPrefs(context).loadMapSavedQueries()!!
    }

    /**
     * Clears sortedSavedList, so sortNavVisit and sortNavList rebuild through this method until
     * getSavedPlacesByLetter fills it again. The stored filter picks the category: PERSONAL,
     * FAVOURITE and LATER sort by title in the list direction, and VISITED sorts by saved time in
     * the visit direction.
     */
    fun getSavedAdapter(context: Context): SavedAdapter {
        sortedSavedList = null

        // Nav list or visit options - DESCENDING (user can choose between asc and desc)
        val descList = LocationPrefs(context).loadNavListDesc()
        val descVisit = LocationPrefs(context).loadNavVisitDesc()
        // Saved list filter
        val type: SavedType =
            LocationPrefs(context).loadNavFilterList()
        return when (type) {
            SavedType.PERSONAL -> {
                SavedAdapter(
                    context,
                    sortPlaces(categorizeBy(context, SavedType.PERSONAL), descList))
            }
            SavedType.FAVOURITE -> {
                SavedAdapter(
                    context,
                    sortPlaces(categorizeBy(context, SavedType.FAVOURITE), descList))
            }
            SavedType.LATER -> {
                SavedAdapter(
                    context,
                    sortPlaces(categorizeBy(context, SavedType.LATER), descList))
            }
            SavedType.VISITED -> {
                SavedAdapter(
                    context,
                    sortPlacesVisits(categorizeBy(context, SavedType.VISITED), descVisit))
            }
        }
    }

    // Prepare saved places for adapter loading by type
    private fun categorizeBy(
        context: Context,
        type: SavedType,
        char: Char? = null
    ): java.util.ArrayList<SavedEntity> {
        // Loads the saved places fresh on each call. As a side effect it stores the result in
        // savedArrayList for getSavedPlacesToc.
        val savedPlaceList = java.util.ArrayList<SavedEntity>()

        val savedPlaces: java.util.ArrayList<SavedEntity>? = LocationPrefs(context).loadMapSavedLocations()
        // Check for saved places
        if (!savedPlaces.isNullOrEmpty()) {
            savedPlaces.forEach { place ->

                // Personal list shows personal places only
                if (type == SavedType.PERSONAL &&
                    place?.getPlaceType != SavedType.PERSONAL
                ) return@forEach

                // From here on place is treated as non-null. A null entry in the stored list
                // throws here for every type except PERSONAL, which skipped it above.
                place!!

                // Home or work place shows the shortcut name as title
                if (place.getIsHome || place.getIsWork) {
                    val shortcut: String = if (place.getIsHome) {
                        context.getText(R.string.nav_shortcut_home).toString()
                    } else {
                        context.getText(R.string.nav_shortcut_work).toString()
                    }

                    // Place address go to detail and shortcut to title
                    place.setPlaceDetail(place.getPlaceTitle)
                    place.setPlaceTitle(shortcut)
                }

                // Skip places not matching the requested type
                if (type == SavedType.FAVOURITE && place.getPlaceType != SavedType.FAVOURITE ||
                    type == SavedType.LATER && place.getPlaceType != SavedType.LATER ||
                    type == SavedType.VISITED && place.getPlaceType != SavedType.VISITED
                ) return@forEach

                // Letter matching ignores case, so b keeps Bakery and berry. Titles are expected
                // to be non-empty, since first() throws NoSuchElementException on an empty string.
                if (char != null) {
                    // Keep only titles starting with the given letter
                    val placeTitle = place.getPlaceTitle

                    if (placeTitle == null || Character.toLowerCase(placeTitle.first()) != Character.toLowerCase(
                            char)
                    ) return@forEach
                }

                savedPlaceList.add(place)
            }
        }

        savedArrayList = savedPlaceList

        return savedPlaceList
    }

    // Sort visited places by saved time
    private fun sortPlacesVisits(
        savedList: java.util.ArrayList<SavedEntity>,
        desc: Boolean = false
    ): java.util.ArrayList<SavedEntity> {
        // Sorts the caller's list in place and returns that same list. An entry without a SysTime
        // throws in the first pass.
        var retPlaces: java.util.ArrayList<SavedEntity> = savedList

        // Ascending by saved time
        retPlaces.sortWith(Comparator { o1, o2 -> o1!!.getSysTime!!.compareTo(o2!!.getSysTime!!) })

        // Descending order
        if (desc) {
            if (retPlaces.size > 1) retPlaces.sortByDescending { it?.getSysTime }
        }

        return retPlaces
    }

    // Sort for saved places
    private fun sortPlaces(
        savedList: java.util.ArrayList<SavedEntity>,
        desc: Boolean = false
    ): java.util.ArrayList<SavedEntity> {
        var retPlaces: java.util.ArrayList<SavedEntity> = savedList

        // Compare by name alphabetically
        retPlaces.sortWith(Comparator { o1, o2 -> o1!!.getPlaceTitle!!.compareTo(o2!!.getPlaceTitle!!) })

        // Descending order
        if (desc) {
            // The descending pass uses the same case-sensitive order, reversed.
            if (retPlaces.size > 1) retPlaces.sortByDescending { it?.getPlaceTitle }
        }

        return retPlaces
    }

    // Sort for queries
    private fun sortQueries(savedQueries: java.util.ArrayList<QueryEntity>): java.util.ArrayList<QueryEntity> {
        // An oldest-first pass followed by a newest-first pass always leaves the list newest
        // first. The list is sorted in place.
        var retQueries: java.util.ArrayList<QueryEntity> = savedQueries

        // Compare by creation time
        retQueries.sortWith(Comparator { o1, o2 -> o1!!.getSysTime!!.compareTo(o2!!.getSysTime!!) })

        // Descending order
        // Always for queries list DESC /////////////////////////////////////////////////////
        if (retQueries.size > 1) retQueries.sortByDescending { it?.getSysTime }

        return retQueries
    }

    fun getSavedPlacesToc(context: Context): BaseAdapter {
        // savedArrayList is set only by categorizeBy, so getSavedAdapter or getSavedPlacesByLetter
        // must run first or the !! throws. After a letter filter, the index covers only that
        // letter.
        val capitalEntities = savedArrayList

        tocSavedArrayList = populateContents(capitalEntities!!)

        return TocSavedAdapter(context, tocSavedArrayList!!)
    }

    // Distinct first letters of the saved place titles
    // Part of the "Table of Content" custom scroller
    private fun populateContents(capitalEntities: java.util.ArrayList<SavedEntity>)
            : java.util.ArrayList<LetterEntity> {

        val retArrayList = java.util.ArrayList<LetterEntity>()

        // A way to find distinct values using a Set
        val set: MutableSet<Char> = HashSet()

        // Each distinct first character is uppercased, so apple, Avocado and berry yield A and B.
        // The HashSet has no order, so the letters are sorted at the end. A null title makes the
        // !! throw.
        for (entity in capitalEntities) {
            val placeTitle = entity?.getPlaceTitle
            val item = if (placeTitle != null) Character.toUpperCase(placeTitle.first()) else null
            set.add(item!!)
        }

        // Capital letters list title
        for (c in set) retArrayList.add(LetterEntity(c))

        // Order letters alphabetically
        return ArrayList(retArrayList.sortedBy { it.getGetLetter() })
    }

    // Re-sort the last displayed saved places by time
    fun sortNavVisit(context: Context, desc: Boolean = false): SavedAdapter {
        // Sorts sortedSavedList in place by saved time and hands that same list to the adapter.
        // With no list from getSavedPlacesByLetter it returns getSavedAdapter instead, whose order
        // comes from LocationPrefs and not from desc.
        var refreshedList: java.util.ArrayList<SavedEntity>? = null

        if (sortedSavedList == null || sortedSavedList!!.isEmpty()) {
            // Refresh sorted saved locations list
            return getSavedAdapter(context)
        }

        // Retrieve the saved places sorted before
        refreshedList = sortedSavedList

        // Compare places by age
        if (!desc) {
            // Sort ASCENDING
            if (refreshedList!!.size > 1) {
                refreshedList.sortBy { it?.getSysTime }
            }
        } else {
            // Sort DESCENDING
            if (refreshedList!!.size > 1) {
                refreshedList.sortByDescending { it?.getSysTime }
            }
        }

        return SavedAdapter(context, refreshedList)
    }

    // Sort SAVED places by ALPHABETICAL ASC/DESC
    fun sortNavList(context: Context, desc: Boolean = false): SavedAdapter {
        // Follows the same flow as sortNavVisit but orders by title, and sortBy on String is
        // case-sensitive as in sortPlaces.
        var refreshedList: java.util.ArrayList<SavedEntity>? = null

        if (sortedSavedList == null || sortedSavedList!!.isEmpty()) {
            // Refresh sorted saved locations list
            return getSavedAdapter(context)
        }

        // Retrieve the saved places sorted before
        refreshedList = sortedSavedList

        // Compare places by title
        if (!desc) {
            // Sort ASCENDING
            if (refreshedList!!.size > 1) {
                refreshedList.sortBy { it?.getPlaceTitle }
            }
        } else {
            // Sort DESCENDING
            if (refreshedList!!.size > 1) {
                refreshedList.sortByDescending { it?.getPlaceTitle }
            }
        }

        return SavedAdapter(context, refreshedList)
    }

    fun getSavedPlacesByLetter(context: Context, letter: Char?): SavedAdapter {
        // Saved list options
        val descList = LocationPrefs(context).loadNavListDesc()
        val descVisit = LocationPrefs(context).loadNavVisitDesc()
        // Saved list filter
        val type: SavedType =
            LocationPrefs(context).loadNavFilterList()
        when (type) {
            SavedType.PERSONAL -> {
                sortedSavedList =
                    sortPlaces(categorizeBy(context, SavedType.PERSONAL, letter), descList)
            }
            SavedType.FAVOURITE -> {
                sortedSavedList =
                    sortPlaces(categorizeBy(context, SavedType.FAVOURITE, letter), descList)
            }
            SavedType.LATER -> {
                sortedSavedList =
                    sortPlaces(categorizeBy(context, SavedType.LATER, letter), descList)
            }
            SavedType.VISITED -> {
                sortedSavedList =
                    sortPlacesVisits(categorizeBy(context, SavedType.VISITED, letter), descVisit)
            }
        }

        return SavedAdapter(context, sortedSavedList!!)
    }

    // Check if place is already exists in saved places list by placeId
    fun checkAlreadySavedPlace(context: Context, placeId: String): Boolean {
        // True as soon as one stored place has the same placeId. A missing or empty stored list
        // gives false.
        val checkBySaved: Boolean
        // Load saved locations from user device
        if (LocationPrefs(context).loadMapSavedLocations() != null) {
            val savedEntities = LocationPrefs(context).loadMapSavedLocations()

            checkBySaved = if (!savedEntities.isNullOrEmpty()) {
                var savedDuplicate = false
                for (s in savedEntities) {
                    if (s?.getPlaceId == placeId) {
                        // This place has already been saved
                        savedDuplicate = true
                        break
                    }
                }

                savedDuplicate
            } else {
                // Empty list. No duplicates
                false
            }
        } else {
            // No saved places. No duplicates
            checkBySaved = false
        }

        return checkBySaved
    }

    // Prepare place data for save and store
    fun providePoiToSave(context: Context, poi: PoiEntity) {
        // Prepare place type to save
        val type = LocationPrefs(context).loadNearbySearch()
        var latLng: LatLng? = null
        if (poi.getLat != null && poi.getLng != null) {
            latLng = LatLng(poi.getLat?.toDouble()!!, poi.getLng?.toDouble()!!)
        }

        // Prepare saved entity for adding to user list
        val savedEntity = SavedEntity(
            System.currentTimeMillis(),
            poi.getName!!,
            poi.getPlaceId!!,
            SavedType.LATER,
            false,
            false,
            type,
            null,
            latLng,
        )

        // The entity carries the current time, the POI name and placeId, the LATER category, two
        // false flags and the POI type from the last nearby search stored by
        // searchPointOfInterest, and storeMapPlaceToSave keeps it in LocationPrefs. Name and
        // placeId are required, or the !! throws.
        LocationPrefs(context).storeMapPlaceToSave(savedEntity)
    }

    // Prepare place data for save and store
    fun providePointToSave(context: Context, point: PointEntity) {
        // Prepare saved entity for adding to user list
        val savedEntity = SavedEntity(
            System.currentTimeMillis(),
            point.getAddress!!,
            point.getPlaceId!!,
            SavedType.LATER,
            false,
            false,
            PoiType.NONE,
            null,
            point.getCoordinates,
        )

        // Points are saved the same way, with the address as title, PoiType.NONE and the point's
        // own coordinates. Address and placeId are required.
        LocationPrefs(context).storeMapPlaceToSave(savedEntity)
    }

    // Prepare navigation state for the chosen destination and open the route screen
    fun provideDirectionRoutes(context: Context, destination: DestinationEntity) {

        // A user without premium access gets the not-premium notice from isValidApiRequest and
        // stays on the current screen.
        if (!isValidApiRequest(context)) return

        // The trip and navigation flags, the earlier directions and the recalculating flag are
        // reset before the destination is stored and shown, so no earlier route carries over to
        // the route screen.
        LocationPrefs(context).storeNavigationStarted(false)
        LocationPrefs(context).storeMapTripIsStarted(false)
        // Store destination for directions response
        LocationPrefs(context).storeMapDestination(destination)
        // RESET POSSIBLE PREVIOUS COLLECTED DIRECTIONS
        LocationPrefs(context).storeMapDirections(null)
        // context must be the MainActivity itself; any other Context fails the cast below with
        // ClassCastException.
        LocationPrefs(context).storeMapIsRecalculating(false)

        (context as MainActivity).navigateToNavigationRoute()
    }

    // App restart on DAY/NIGHT change
    private fun appRestart(context: Context) {
        // The need-restart flag is already stored when the new MainActivity starts.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        ConfigPrefs(context).storeConfigNeedRestart(true)

        Intent(context, MainActivity::class.java).also { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    //endregion ///////////////////////////////////////////////////////////////////////////////////

    fun checkPermissionForLocation(context: Context): Boolean {
        // Only fine location is checked, so a grant of coarse location alone returns false.
        return PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun getAnyLocation(coordinate: LatLng): Location {
        // The provider name is empty and only latitude and longitude are set, so all other fields
        // keep Location's defaults.
        val location = Location("")
        location.latitude = coordinate.latitude
        location.longitude = coordinate.longitude

        return location
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Distance in text format
    // speech selects the spoken variants of the unit strings
    fun convertDistanceToReadable(context: Context, meters: Float, speech: Boolean = false):
            String {
        // Below 100 m in metric or 161 m in imperial, which is about a tenth of a mile, the
        // distance is shown in meters or feet. At or above that it is shown in kilometers or
        // miles, and speech swaps each unit string for its spoken variant.
        val newDistance: Double
        var formatString: Int

        // Check for KM or MILES
        val isMetric = ConfigPrefs(context).loadConfigDistanceUnit()

        // Short distances: meters or feet
        if ((isMetric && meters < 100) ||
            (!isMetric && meters < 161)
        ) {
            // Imperial 120 m becomes 393.7 ft, and metric 75 m prints as 75.0.
            newDistance = if (isMetric) meters.toDouble() else convertMeterToFeet(meters)
            formatString = if (speech) {
                if (isMetric) R.string.distance_meter_speech else R.string.distance_feet_speech
            } else {
                if (isMetric) R.string.distance_meter else R.string.distance_feet
            }
        } else {
            // KILOMETERS or MILES
            newDistance = if (isMetric) convertMeterToKilometer(meters) else convertMeterToMiles(
                meters)
            // Metric 1500 m gives 1.5 km, and imperial 1609.34 m gives 1.0 mile.
            formatString = if (isMetric) {
                if (speech) R.string.distance_km_speech else R.string.distance_km
            } else {
                if (speech) R.string.distance_mile_speech else R.string.distance_mile
            }
        }

        var outString = ""

        try {
            // The number is formatted with one decimal in the default locale and inserted into the
            // chosen string. If formatting fails, an error is shown and the result stays empty.
            outString = context.getString(formatString, String.format("%.1f", newDistance))
        } catch (e: Exception) {
            NotificationProvider.showError(context, 735, e.localizedMessage)
        }

        return outString
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Distance in spanned format

    fun convertDistanceToReadableFormat(context: Context, meters: Float): CharSequence {
        // Uses the same thresholds as convertDistanceToReadable, but the result is parsed as HTML
        // through getText and there is no speech variant.
        val newDistance: Double
        var formatString: Int

        // Check for KM or MILES
        val isMetric = ConfigPrefs(context).loadConfigDistanceUnit()

        // Short distances: whole meters or feet
        if ((isMetric && meters < 100) ||
            (!isMetric && meters < 161)
        ) {
            // Short distances are truncated to whole units, so 99.9 m prints 99 and 150 m in
            // imperial prints 492 ft.
            newDistance = if (isMetric) {
                meters.toInt().toDouble()
            } else {
                convertMeterToFeet(meters).toInt().toDouble()
            }
            formatString = if (isMetric) {
                R.string.distance_meter_format
            } else {
                R.string.distance_feet_format
            }

            return getText(
                context, formatString,
                String.format(newDistance.toInt().toString()),
            )
        } else {
            // KILOMETERS or MILES
            newDistance = if (isMetric) convertMeterToKilometer(meters) else convertMeterToMiles(
                meters)
            formatString = if (isMetric) {
                R.string.distance_km_format
            } else {
                R.string.distance_mile_format
            }
        }

        // Longer distances keep one decimal, so metric 12345 m gives 12.3.
        val formattedDistance = String.format("%.1f", newDistance)

        var outString: CharSequence = ""

        try {
            outString = getText(context, formatString, String.format(formattedDistance))
        } catch (e: Exception) {
            NotificationProvider.showError(context, 766, e.localizedMessage)
        }

        return outString
    }

    /**
     * The resource string is used as a format pattern filled with params, and the result is parsed
     * as HTML. The separator flags end block elements such as paragraphs, lists, headings and divs
     * with a single line break instead of a blank line.
     */
    private fun getText(context: Context, id: Int, params: Any?): CharSequence {
        val baseText = context.getString(id)
        val fragment = String.format(baseText, params)

        return HtmlCompat.fromHtml(fragment, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
    }

    // Convert speed from Metric to Non-metric values for hud display
    fun readSpeed(context: Context, currentSpeed: Float): Int {
        // -1 means no speed available
        if (currentSpeed == -1f) return 0

        // Multiplying meters per second by 18/5 gives km/h, so 10 gives 36. Imperial turns that
        // into miles per hour through toMiles: 36 × 0.6214 = 22.37, truncated to 22.
        val isMetric = ConfigPrefs(context).loadConfigDistanceUnit()

        return when {
            isMetric -> {
                (currentSpeed * 18 / 5).toInt()
            }
            !isMetric -> {
                // Recalculate speed
                toMiles((currentSpeed * 18 / 5).toDouble()).toInt()
            }
            else -> {
                (currentSpeed * 18 / 5).toInt()
            }
        }
    }

    // TTS instructions
    // Process navigation messages extracted from routing response
    fun getTextToSpeech(context: Context, step: RouteStepEntity): String {
        // 1 - distance from navigation instruction
        val dist: Int = step.distanceValue
        // 2 - detail turns instruction

        val details: String = step.instructions!!

        // Step detail
        val htmlText = HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // html tags removed
        // html entity characters unescaped

        val instruction = htmlText.toString()

        // Prepare to issue spoken instruction
        // If distance is over 50m
        if (dist <= 50) return instruction

        // Format distance value to voice by user options -ROAD DISTANCE
        val distanceTts: String = convertDistanceToReadable(context, dist.toFloat(), true)

        // The instruction HTML has already been turned into plain text with tags removed. Steps of
        // 50 m or less return just that text, and longer ones get the spoken distance from
        // convertDistanceToReadable, formatted into distance_speak_format, followed by a space and
        // the instruction. instructions must be set, or the !! above throws.
        val formattedText = context.getString(R.string.distance_speak_format)

        // Order to SPEAK - example: IN 3 MILES TURN LEFT
        return "${String.format(formattedText, distanceTts)} $instruction"
    }

    // Convert distance meters to value
    fun getDistance(context: Context, currentDistance: Float): String {
        // -1 returns 0. Metric divides by 1000 and imperial by 1609.344, both with one decimal, so
        // 2500 gives 2.5 km or 1.6 miles.
        if (currentDistance == -1f) return "0"

        return when (ConfigPrefs(context).loadConfigDistanceUnit()) {
            true -> {
                String.format("%.1f", (currentDistance / 1000))
            }
            false -> {
                // Recalculate miles
                String.format("%.1f", (currentDistance / 1609.344))
            }
        }
    }

    // Convert speed from Metric to Non-metric values for hud display
    fun getSpeed(context: Context, currentSpeed: Float): String {
        // -1 means no speed available
        if (currentSpeed == -1f) return "0"

        // Same conversion as readSpeed, returned as text: 10 m/s gives 36 in metric or 22 in
        // imperial.
        return when (ConfigPrefs(context).loadConfigDistanceUnit()) {
            true -> {
                ((currentSpeed * 18 / 5).toInt()).toString()
            }
            false -> {
                // Recalculate speed
                (toMiles((currentSpeed * 18 / 5).toDouble()).toInt()).toString()
            }
        }
    }

    private fun convertMeterToFeet(meter: Float): Double {
        // Multiplies in float before widening, so results carry float precision; 100 m gives about
        // 328.084 ft.
        return (meter * 3.28084f).toDouble()
    }

    private fun convertMeterToKilometer(meter: Float): Double {
        return (meter / 1000.0f).toDouble()
    }

    private fun convertMeterToMiles(meter: Float): Double {
        // Divides by 1609.34 meters per mile, so 3218.68 m gives about 2.0.
        return (meter / 1609.34f).toDouble()
    }

    private fun toMiles(km: Double): Double {
        // Uses 0.6214 miles per kilometer, so 100 km gives 62.14.
        return km * 0.6214
    }
}
