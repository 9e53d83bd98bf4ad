/*
 * Builds the list adapters behind the launcher's app screens and launches apps, either by stored
 * package name or through a fixed fallback intent. getAdapter and getAppListByLetter load apps
 * through AppProcess, keep them in appArrayList and publish the same list to
 * ApplicationProvider.sortedArrayList. sortAppList then reorders that shared list in place, and
 * getAppToc derives its letter index from appArrayList, so one of the two loaders must run first.
 * The chosen selection type is saved in AppPrefs as an integer code and read back by getSelectApp.
 * openBasicApp maps slot numbers 1 to 15 to stored packages or default intents, passing each
 * fallback through the intentInterface field.
 */
package com.dradabex.provider

import android.content.Context
import android.widget.BaseAdapter
import com.dradabex.application.AppAdapter
import com.dradabex.application.AppEntity
import com.dradabex.application.AppProcess
import com.dradabex.application.BasicAdapter
import com.dradabex.application.BasicEntity
import com.dradabex.application.SelectAdapter
import com.dradabex.application.SelectType
import com.dradabex.application.TocAppAdapter
import com.dradabex.application.WidgetAdapter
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
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.service.player.MediaAppAdapter

class AppProvider(private val context: Context) {

    private val process = AppProcess(context)
    /**
     * Stays null until getAdapter or getAppListByLetter assigns it, and getAppToc dereferences it
     * with !!, so calling getAppToc earlier throws a NullPointerException.
     */
    private var appArrayList: ArrayList<AppEntity>? = null
    private var tocArrayList: ArrayList<LetterEntity>? = null
    private var adapter: AppAdapter? = null
    private var tocAdapter: TocAppAdapter? = null
    private var selectAdapter: SelectAdapter? = null
    private var widgetAdapter: WidgetAdapter? = null
    private var mediaAdapter: MediaAppAdapter? = null

    private val storage = AppPrefs(context)
    /**
     * Holds the fallback intent for the current launch: each private open method writes it with
     * setAppIntent and reads it straight back in openAppByIntent.
     */
    private var intentInterface: IIntent? = null

    /**
     * Rebuilds the letter index from the most recently loaded list each time it is called, so
     * after getAppListByLetter the index only covers that filtered list.
     */
    fun getAppToc(): BaseAdapter {
        tocArrayList = populateContent(appArrayList!!)
        tocAdapter = TocAppAdapter(context, tocArrayList!!)
        return tocAdapter!!
    }

    // Builds the sorted list of distinct upper-case first letters of the app names
    private fun populateContent(list: ArrayList<AppEntity>): ArrayList<LetterEntity> {
        val tocItems = ArrayList<LetterEntity>()
        // A set drops repeated letters: the names "maps", "Mail" and "zoom" give the set {M, Z},
        // so two index entries are produced.
        val uniqueLetters = mutableSetOf<Char>()
        for (app in list) {
            // first() throws NoSuchElementException for an empty name, so every loaded app must
            // have at least one character in its name.
            val firstLetter = app.getName.first().uppercaseChar()
            uniqueLetters.add(firstLetter)
        }
        for (letter in uniqueLetters) {
            tocItems.add(LetterEntity(letter))
        }
        // Sorting by the Char value follows character codes, so digits come before letters.
        tocItems.sortBy { it.letter }
        return ArrayList(tocItems)
    }

    /**
     * Every private open method follows this pattern: it sets one intent type and launches it,
     * passing isAdvice unchanged to launchAppByIntent.
     */
    private fun openMail(isAdvice: Boolean) {
        setAppIntent(MailIntent())
        openAppByIntent(isAdvice)
    }

    private fun openBrowser(isAdvice: Boolean) {
        setAppIntent(BrowserIntent())
        openAppByIntent(isAdvice)
    }

    private fun openYoutube(isAdvice: Boolean) {
        setAppIntent(YoutubeIntent())
        openAppByIntent(isAdvice)
    }

    private fun openVideoPlayer(isAdvice: Boolean) {
        setAppIntent(VideoIntent())
        openAppByIntent(isAdvice)
    }

    private fun openPlayStore(isAdvice: Boolean) {
        setAppIntent(MarketIntent())
        openAppByIntent(isAdvice)
    }

    private fun openCalculator(isAdvice: Boolean) {
        setAppIntent(CalcIntent())
        openAppByIntent(isAdvice)
    }

    private fun openFileManager(isAdvice: Boolean) {
        setAppIntent(DirectoryIntent())
        openAppByIntent(isAdvice)
    }

    private fun openCamera(isAdvice: Boolean) {
        setAppIntent(CameraIntent())
        openAppByIntent(isAdvice)
    }

    private fun openTranslate(isAdvice: Boolean) {
        setAppIntent(TranslateIntent())
        openAppByIntent(isAdvice)
    }

    private fun openKeep(isAdvice: Boolean) {
        setAppIntent(KeepIntent())
        openAppByIntent(isAdvice)
    }

    private fun openMap(isAdvice: Boolean) {
        setAppIntent(MapIntent())
        openAppByIntent(isAdvice)
    }

    private fun openRadio(isAdvice: Boolean) {
        setAppIntent(RadioIntent())
        openAppByIntent(isAdvice)
    }

    private fun openPodcast(isAdvice: Boolean) {
        setAppIntent(PodcastIntent())
        openAppByIntent(isAdvice)
    }

    private fun openGallery(isAdvice: Boolean) {
        setAppIntent(GalleryIntent())
        openAppByIntent(isAdvice)
    }

    private fun openAlarm(isAdvice: Boolean) {
        setAppIntent(AlarmIntent())
        openAppByIntent(isAdvice)
    }

    /**
     * Uses the context passed in, not the constructor's context, both to load the basic apps and
     * to build the adapter.
     */
    fun getBasicAdapter(context: Context): BasicAdapter {
        val arrayList: ArrayList<BasicEntity> = process.loadBasicApps(context)
        return BasicAdapter(context, arrayList)
    }

    /**
     * Loads every app, because a null letter is passed, and shares this same list object with
     * sortAppList through ApplicationProvider.sortedArrayList. Sorting there therefore reorders
     * this list too.
     */
    fun getAdapter(fromPage: Boolean = false): AppAdapter {
        appArrayList = process.loadApps(null, fromPage)
        ApplicationProvider.sortedArrayList = appArrayList
        adapter = AppAdapter(context, appArrayList!!)
        return adapter!!
    }

    /**
     * An empty or missing shared list triggers a full reload through getAdapter() with fromPage
     * left false. Otherwise the list is sorted in place by name and wrapped in a new AppAdapter,
     * which is not stored in the adapter field.
     */
    fun sortAppList(desc: Boolean = false): AppAdapter {
        if (ApplicationProvider.sortedArrayList.isNullOrEmpty()) return getAdapter()
        when (desc) {
            // Lists of one element skip sorting. Names compare in natural string order, by
            // character code, so ascending order puts "A", "a", "b" in that sequence because
            // upper-case letters come first.
            true -> if (ApplicationProvider.sortedArrayList?.size!! > 1)
                ApplicationProvider.sortedArrayList?.sortByDescending { it.getName }
            false -> if (ApplicationProvider.sortedArrayList?.size!! > 1)
                ApplicationProvider.sortedArrayList?.sortBy { it.getName }
        }
        return AppAdapter(context, ApplicationProvider.sortedArrayList!!)
    }

    /**
     * Replaces appArrayList and the shared sorted list with the apps returned for this letter, so
     * later sorting and index building work on this subset.
     */
    fun getAppListByLetter(letter: Char?): AppAdapter {
        appArrayList = process.loadApps(letter, true)
        ApplicationProvider.sortedArrayList = appArrayList
        adapter = AppAdapter(context, appArrayList!!)
        return adapter!!
    }

    /**
     * Only SELECT_WIDGET gets a WidgetAdapter. Every other type, NONE included, is passed to a new
     * SelectAdapter.
     */
    fun getSelectAdapter(type: SelectType): BaseAdapter {
        return when (type) {
            SelectType.SELECT_WIDGET -> {
                widgetAdapter = WidgetAdapter(context)
                widgetAdapter!!
            }
            else -> {
                selectAdapter = SelectAdapter(context, type)
                selectAdapter!!
            }
        }
    }

    /**
     * Saves the type as an integer code: 0 for NONE, 1 to 3 for the connect, media and widget
     * modes, and 100 plus the slot number for BASIC_ONE to BASIC_FIFTEEN, for example 107 for
     * BASIC_SEVEN. getSelectApp must use the same table.
     */
    fun setSelectApp(type: SelectType) {
        val pref = AppPrefs(context)
        when (type) {
            SelectType.NONE -> pref.storeSelectAppType(0)
            SelectType.SELECT_CONNECT_APP -> pref.storeSelectAppType(1)
            SelectType.SELECT_MEDIA_APP -> pref.storeSelectAppType(2)
            SelectType.SELECT_WIDGET -> pref.storeSelectAppType(3)
            SelectType.BASIC_ONE -> pref.storeSelectAppType(101)
            SelectType.BASIC_TWO -> pref.storeSelectAppType(102)
            SelectType.BASIC_THREE -> pref.storeSelectAppType(103)
            SelectType.BASIC_FOUR -> pref.storeSelectAppType(104)
            SelectType.BASIC_FIVE -> pref.storeSelectAppType(105)
            SelectType.BASIC_SIX -> pref.storeSelectAppType(106)
            SelectType.BASIC_SEVEN -> pref.storeSelectAppType(107)
            SelectType.BASIC_EIGHT -> pref.storeSelectAppType(108)
            SelectType.BASIC_NINE -> pref.storeSelectAppType(109)
            SelectType.BASIC_TEN -> pref.storeSelectAppType(110)
            SelectType.BASIC_ELEVEN -> pref.storeSelectAppType(111)
            SelectType.BASIC_TWELVE -> pref.storeSelectAppType(112)
            SelectType.BASIC_THIRTEEN -> pref.storeSelectAppType(113)
            SelectType.BASIC_FOURTEEN -> pref.storeSelectAppType(114)
            SelectType.BASIC_FIFTEEN -> pref.storeSelectAppType(115)
            else -> {}
        }
    }

    /**
     * Reverses the codes stored by setSelectApp. Any value outside the table, 0 included, comes
     * back as NONE.
     */
    fun getSelectApp(): SelectType {
        val pref = AppPrefs(context)
        return when (pref.loadSelectAppType()) {
            1 -> SelectType.SELECT_CONNECT_APP
            2 -> SelectType.SELECT_MEDIA_APP
            3 -> SelectType.SELECT_WIDGET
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
            else -> SelectType.NONE
        }
    }

    // Launches the app stored for the slot, or falls back to the slot's default intent
    fun openBasicApp(id: Int, isAdvice: Boolean = true) {
        // A stored package name always takes priority, and only a null value triggers the slot's
        // default intent. Ids outside 1 to 15 match no branch and do nothing.
        when (id) {
            1 -> {
                // For example, with no package saved for slot 1, a call with id 1 opens the mail
                // fallback and forwards isAdvice to it.
                val s = storage.loadBasicAppOne()
                if (s != null) launchApp(s)
                else openMail(isAdvice)
            }
            2 -> {
                val s = storage.loadBasicAppTwo()
                if (s != null) launchApp(s)
                else openBrowser(isAdvice)
            }
            3 -> {
                val s = storage.loadBasicAppThree()
                if (s != null) launchApp(s)
                else openYoutube(isAdvice)
            }
            4 -> {
                val s = storage.loadBasicAppFour()
                if (s != null) launchApp(s)
                else openVideoPlayer(isAdvice)
            }
            5 -> {
                val s = storage.loadBasicAppFive()
                if (s != null) launchApp(s)
                else openPlayStore(isAdvice)
            }
            6 -> {
                val s = storage.loadBasicAppSix()
                if (s != null) launchApp(s)
                else openCalculator(isAdvice)
            }
            7 -> {
                val s = storage.loadBasicAppSeven()
                if (s != null) launchApp(s)
                else openFileManager(isAdvice)
            }
            8 -> {
                val s = storage.loadBasicAppEight()
                if (s != null) launchApp(s)
                else openCamera(isAdvice)
            }
            9 -> {
                val s = storage.loadBasicAppNine()
                if (s != null) launchApp(s)
                else openTranslate(isAdvice)
            }
            10 -> {
                val s = storage.loadBasicAppTen()
                if (s != null) launchApp(s)
                else openKeep(isAdvice)
            }
            11 -> {
                val s = storage.loadBasicAppEleven()
                if (s != null) launchApp(s)
                else openMap(isAdvice)
            }
            12 -> {
                val s = storage.loadBasicAppTwelve()
                if (s != null) launchApp(s)
                else openRadio(isAdvice)
            }
            13 -> {
                val s = storage.loadBasicAppThirteen()
                if (s != null) launchApp(s)
                else openPodcast(isAdvice)
            }
            14 -> {
                val s = storage.loadBasicAppFourteen()
                if (s != null) launchApp(s)
                else openGallery(isAdvice)
            }
            15 -> {
                val s = storage.loadBasicAppFifteen()
                if (s != null) launchApp(s)
                else openAlarm(isAdvice)
            }
        }
    }

    /**
     * Delegates to AppProcess, which also serves the stored packages chosen in openBasicApp.
     */
    fun launchApp(packageName: String) {
        process.launchApp(packageName)
    }

    /**
     * Reads the saved media apps again on each call and builds a fresh adapter from them.
     */
    fun getMediaAppAdapter(): MediaAppAdapter {
        val data = process.getSavedMediaApps()
        mediaAdapter = MediaAppAdapter(context, data)
        return mediaAdapter!!
    }

    /**
     * Overwrites any earlier intent, so only the most recent fallback choice is kept.
     */
    private fun setAppIntent(intent: IIntent) {
        this.intentInterface = intent
    }

    /**
     * When no intent has been set yet, the safe call launches nothing.
     */
    private fun openAppByIntent(withAdvice: Boolean) {
        this.intentInterface?.launchAppByIntent(context, withAdvice)
    }


}
