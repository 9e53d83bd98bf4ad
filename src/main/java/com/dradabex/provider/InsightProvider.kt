/*
 * Ties the insight service, the recorded action history and the views that show both into one
 * process-wide object. Recommendations come from loading every stored action of the current
 * account and handing that list to four BaseSearch implementations. Their non-empty subjects are
 * tagged, merged and ordered by priority, and the topics inside them are rendered by the setTopic
 * methods and acted on by performTopicAction. Actions enter through storeAction, which turns the
 * ActionType into the integer id the history holds, drops repeats against the last stored action,
 * and mirrors calls and app launches into the recent lists before broadcasting. The history
 * screens read per-file entries into the shared fileList, so getHistoryAdapter must run before
 * getHistoryToc, getHistoryByDay or getHistoryByDate, and sortHistoryList reorders whatever list
 * the last of those left in sortedHistoryList.
 */
package com.dradabex.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradabex.R
import com.dradabex.application.LatestEntity
import com.dradabex.contact.RecentEntity
import com.dradabex.contact.RecentType
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.service.insight.InsightService
import com.dradabex.service.location.navigation.PoiType
import unnamed.InsightBinder
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionFileEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.insight.history.DetailHistoryAdapter
import com.dradabex.service.insight.history.HistoryAdapter
import com.dradabex.service.insight.history.TocHistoryAdapter
import com.dradabex.service.insight.search.AppSearch
import com.dradabex.service.insight.search.BaseSearch
import com.dradabex.service.insight.search.MediaSearch
import com.dradabex.service.insight.search.NavSearch
import com.dradabex.service.insight.search.PhoneSearch
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.player.MediaAudioFilter
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.IconType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.HashSet
import java.util.Locale

/**
 * Being an object, every field below exists once per process and is shared by all screens that
 * call in; none of it is guarded by locks.
 */
object InsightProvider {
    /**
     * Service instance handed over by the binder. onServiceDisconnected leaves it set, so
     * destroyService only uses it while serviceIsConnected is true.
     */
    private var local: InsightService? = null
    /**
     * True from onServiceConnected until the system reports a disconnect or destroyService runs.
     */
    private var serviceIsConnected: Boolean = false
    /**
     * True once bindService has succeeded. It tells destroyService that unbindService is owed,
     * which matters because unbinding a connection that was never bound throws
     * IllegalArgumentException.
     */
    private var serviceIsBound: Boolean = false
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder must be the service's own InsightBinder; a binder of any other class
            // makes this cast throw inside the callback.
            val binder = service as InsightBinder
            local = binder.getService()
            serviceIsConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceIsConnected = false
        }
    }

    /**
     * The service is started before it is bound, so it keeps running after the binding is dropped,
     * until destroyService stops it. BIND_AUTO_CREATE creates it if the start has not done so yet.
     */
    fun sendServiceRequest(context: Context) {
        val serviceIntent = Intent(context, InsightService::class.java)
        context.startService(serviceIntent)
        // A failed bind leaves serviceIsBound as it was rather than clearing it.
        if (context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) serviceIsBound = true
    }

    /**
     * Gives 3 when the fewer-recommendations preference is on, else 15; only the preference is
     * read, nothing is counted.
     */
    fun getInsightTopicCount(context: Context) : Int {
        val isLimitedInsight = InsightPrefs(context).loadFewerRecommendations()
        val minInsightItem = 3
        val maxInsightItem = 15
        return if (isLimitedInsight) minInsightItem else maxInsightItem
    }

    /**
     * Collects subjects from four searches, each fed the same history list, which is loaded once
     * up front. A search that throws is logged and contributes nothing, while the others still
     * run. A failure outside them gives an empty list. Before sorting, the order is navigation,
     * media, phone, app.
     */
    fun getInsight(context: Context): ArrayList<SubjectEntity> {
        try {
            val historyList = getHistoryList(context)
            val insightList = ArrayList<SubjectEntity>()

            // Process each data source with individual error handling
            try {
                val navSubject: BaseSearch = NavSearch()
                navSubject.init(context, historyList)
                // Subjects whose topics are null or empty are dropped, so a search can report
                // subjects and still add none. Kept ones are tagged with their source, which
                // filterSubjectList and getSubjectTags later read.
                if (navSubject.getSubjects().isNotEmpty())
                    for (subject in navSubject.getSubjects()) {
                        if (subject.topics != null && subject.topics!!.isNotEmpty()) {
                            subject.subjectTage = TagType.NAV
                            insightList.add(subject)
                        }
                    }
            } catch (e: Exception) {
                Log.w("InsightProvider", "Failed to process navigation search", e)
            }

            try {
                val mediaSubject: BaseSearch = MediaSearch()
                mediaSubject.init(context, historyList)
                if (mediaSubject.getSubjects().isNotEmpty())
                    for (subject in mediaSubject.getSubjects()) {
                        if (subject.topics != null && subject.topics!!.isNotEmpty()) {
                            subject.subjectTage = TagType.MEDIA
                            insightList.add(subject)
                        }
                    }
            } catch (e: Exception) {
                Log.w("InsightProvider", "Failed to process media search", e)
            }

            try {
                val phoneSubject: BaseSearch = PhoneSearch()
                phoneSubject.init(context, historyList)
                if (phoneSubject.getSubjects().isNotEmpty())
                    for (subject in phoneSubject.getSubjects()) {
                        if (subject.topics != null && subject.topics!!.isNotEmpty()) {
                            subject.subjectTage = TagType.PHONE
                            insightList.add(subject)
                        }
                    }
            } catch (e: Exception) {
                Log.w("InsightProvider", "Failed to process phone search", e)
            }

            try {
                val appSubject: BaseSearch = AppSearch()
                appSubject.init(context, historyList)
                if (appSubject.getSubjects().isNotEmpty())
                    for (subject in appSubject.getSubjects()) {
                        if (subject.topics != null && subject.topics!!.isNotEmpty()) {
                            subject.subjectTage = TagType.APP
                            insightList.add(subject)
                        }
                    }
            } catch (e: Exception) {
                Log.w("InsightProvider", "Failed to process app search", e)
            }

            // Sort by priority when there is more than one subject
            try {
                // sortedBy is stable, so lower priority values come first and subjects with equal
                // priority keep the source order above. For example, a media subject and an app
                // subject both at priority 2 stay media first.
                if (insightList.size > 1) {
                    return ArrayList(insightList.sortedBy { it.priority })
                }
            } catch (e: Exception) {
                Log.w("InsightProvider", "Failed to sort subjects", e)
            }
            // Reached with zero or one subject, or if sorting failed; the list is then returned in
            // source order.
            return insightList
        } catch (e: Exception) {
            Log.e("InsightProvider", "Critical failure in getInsight", e)
            return ArrayList()
        }
    }

    /**
     * NONE works as the all tag: every subject is copied into the result. Any other tag keeps only
     * matching subjects; for example, MEDIA over tags NAV, MEDIA, MEDIA gives the two media
     * subjects. The input list is not changed.
     */
    fun filterSubjectList(subjects: ArrayList<SubjectEntity>, tag: TagType): ArrayList<SubjectEntity> {
        val filteredList = ArrayList<SubjectEntity>()
        for (subject in subjects) {
            if (tag != TagType.NONE && subject.subjectTage != tag) {
                continue
            }
            filteredList.add(subject)
        }
        return filteredList
    }

    /**
     * NONE always leads and stands for all. distinct keeps the first occurrence of each tag, so
     * tags follow the order in which subjects arrive. Subjects tagged NAV, MEDIA, NAV give NONE,
     * NAV, MEDIA, and an empty input gives just NONE.
     */
    fun getSubjectTags(subjects: ArrayList<SubjectEntity>): ArrayList<TagType> {
        val tagList = ArrayList<TagType>()
        tagList.add(TagType.NONE)

        for (subject in subjects) {
            tagList.add(subject.subjectTage)
        }

        val distinctList = tagList.distinct()
        return ArrayList(distinctList)
    }

    /**
     * NONE and any tag not listed fall through to the all label.
     */
    fun getTagName(context: Context, type: TagType): String {
        val resid = when (type) {
            TagType.NAV -> R.string.insight_tag_nav
            TagType.MEDIA -> R.string.insight_tag_media
            TagType.PHONE -> R.string.insight_tag_phone
            TagType.APP -> R.string.insight_tag_app
            TagType.FOR_YOU -> R.string.home_bar_for_you
            TagType.RECAP -> R.string.home_bar_recap
            else -> R.string.insight_tag_all
        }
        return context.resources.getString(resid)
    }

    /**
     * Gathers every action of the current account. Each file under filesDir/<account id> whose
     * path ends in .txt is parsed as a JSON array of ActionEntity and appended in walk order, and
     * walk also goes into subfolders. A file that cannot be read or parsed is skipped without a
     * log, so a damaged file only shrinks the result.
     */
    private fun getHistoryList(context: Context): ArrayList<ActionEntity> {
        val historyList = ArrayList<ActionEntity>()
        val baseDir = context.applicationContext?.filesDir
        val accountId = AccountPrefs(context).loadAccountCurrentUser()

        val fileList = File(baseDir, "/$accountId")
            .walk()
            .filter { it.toString().endsWith(".txt") }

        for (file in fileList) {
            try {
                // The file is reopened by its name directly under the account folder rather than
                // through the walked path.
                val json = File(baseDir, "/$accountId/${file.name}").readText()
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the list's element type at run time,
                // which Gson needs in order to build ActionEntity objects for the items.
                val type = object : TypeToken<ArrayList<ActionEntity>>() {}.type
                val partList: ArrayList<ActionEntity> = gson.fromJson(json, type)
                historyList.addAll(partList)
            } catch (ignored: Exception) { }
        }
        return historyList
    }


    /**
     * The recorded actions of the current account, newest first, without log-ins, at most
     * [limit] (a negative limit gives none). A history that cannot be read gives an empty list.
     */
    fun getRecentActions(context: Context, limit: Int): List<ActionEntity> {
        return try {
            // Stored ids are mapped back through getActionType, where any unknown id also becomes
            // LOG_IN, so such entries are dropped along with real log-ins. A limit of 3 over ten
            // actions yields the three latest.
            getHistoryList(context)
                .filter { getActionType(it.actionType) != ActionType.LOG_IN }
                .sortedByDescending { it.actionTime }
                .take(if (limit >= 0) limit else 0)
        } catch (e: Exception) {
            Log.w("InsightProvider", "Failed to read recent actions", e)
            emptyList()
        }
    }

    /**
     * Does what tapping the topic does (the click listeners of setTopicContent): route, POI
     * search, call, app, or playback, then the player. Returns null when done, or the error when
     * the topic cannot be acted on; it never throws.
     */
    fun performTopicAction(context: Context, topic: TopicEntity): Throwable? {
        try {
            // A null topic field forced with !!, a non-numeric POI id, or a context that is not a
            // MainActivity throws here and comes back through the catch as the returned error.
            // Types without a branch, such as LOG_IN or NAVIGATE_SEARCH, come back as
            // IllegalArgumentException without being logged.
            when (topic.topicType) {
                ActionType.NAVIGATE_TO -> {
                    val destinationEntity = DestinationEntity(topic.topicId!!, topic.topicName!!, PoiType.NONE, null, null, false, false)
                    LocationProvider.provideDirectionRoutes(context, destinationEntity)
                }
                ActionType.NAVIGATE_POI -> {
                    // The POI kind is resolved before the map screen opens, so a bad id fails
                    // before any navigation happens.
                    val poiType = MapProvider.getPoiIType(topic.topicId!!.toInt())
                    (context as MainActivity).navigateToNavigationMap()
                    LocationProvider.searchPointOfInterest(context, poiType)
                }
                ActionType.CALL_CONTACT -> {
                    val contactName = topic.topicName
                    val contactNumber = topic.topicId
                    // Unlike the !! checks elsewhere, missing call data returns an error directly,
                    // without the log line from the catch.
                    if (contactName == null || contactNumber == null) {
                        return IllegalStateException("Missing contact name/number for topic")
                    }
                    // Built the way storeRecentCalls reads a call: the number in param one and the
                    // name in param two, with the CALL_CONTACT id and the current time.
                    val actionEntity = ActionEntity(getActionIdentifier(ActionType.CALL_CONTACT),
                        System.currentTimeMillis(), contactNumber, contactName)
                    PhoneProvider.initPhoneCall(context, actionEntity)
                }
                ActionType.OPEN_APP -> ApplicationProvider.launchApp(context, topic.topicName, topic.topicId)
                ActionType.PLAY_SPOTIFY -> {
                    // When isNavigate is set, the topic only opens the player and leaves whatever
                    // is playing alone; the same holds for the three playback branches below.
                    if (!topic.isNavigate) SpotifyService.playSpotifyTrack(context, topic.topicId!!)
                    (context as MainActivity).navigateToMediaPlayer()
                }
                ActionType.PLAY_VIDEO -> {
                    if (!topic.isNavigate) {
                        MediaProvider.playlistVideos(context, topic.topicId!!)
                        MediaPrefs(context).storeMediaRelatedExpand(false)
                    }
                    (context as MainActivity).navigateToMediaPlayer()
                }
                ActionType.PLAY_AUDIO -> {
                    if (!topic.isNavigate) {
                        val mediaFilter = MediaPrefs(context).loadMediaFilterList()
                        // The stored audio filter is saved, forced to TRACK for the playlist call,
                        // and then put back, so the user's filter setting outlives the call.
                        MediaPrefs(context).storeMediaFilterList(MediaAudioFilter.TRACK)
                        MediaProvider.playlistAudio(context, -1L, topic.topicId!!)
                        MediaPrefs(context).storeMediaFilterList(mediaFilter)
                    }
                    (context as MainActivity).navigateToMediaPlayer()
                }
                ActionType.PLAY_RECORD -> {
                    if (!topic.isNavigate) MediaProvider.playlistRecords(context, topic.topicName!!)
                    (context as MainActivity).navigateToMediaPlayer()
                }
                else -> return IllegalArgumentException("Unsupported topic action type: ${topic.topicType}")
            }
            return null
        } catch (e: Exception) {
            Log.e("InsightProvider", "performTopicAction failed for topic type=${topic.topicType}", e)
            return e
        }
    }

    /**
     * Picks the renderer for the topic's type; a null type or a type without a branch leaves all
     * five views as they were. Each renderer sets the title, the focus background and the icon,
     * handles the thumbnail, and installs a click listener that does the same work as the matching
     * branch of performTopicAction.
     */
    fun setTopicContent(context: Context, topic: TopicEntity, frame: FrameLayout, textTitle: TextView, thumbnail: ImageView, icon: ImageView) {
        if (topic.topicType != null) {
            val type = topic.topicType
            when (type) {
                ActionType.NAVIGATE_TO -> {
                    setTopicSuggest(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.NAVIGATE_POI -> {
                    setTopicPoints(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.CALL_CONTACT -> {
                    setTopicContact(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.OPEN_APP -> {
                    setTopicApp(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.PLAY_SPOTIFY -> {
                    setTopicSpotify(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.PLAY_VIDEO -> {
                    setTopicVideo(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.PLAY_AUDIO -> {
                    setTopicAudio(context, topic, frame, textTitle, thumbnail, icon)
                }
                ActionType.PLAY_RECORD -> {
                    setTopicRecord(context, topic, frame, textTitle, thumbnail, icon)
                }
                else -> {}
            }
        }
    }

    /**
     * The views are nullable in the signature but forced with !!, so passing a null view throws
     * NullPointerException; the same holds for every renderer below.
     */
    private fun setTopicSuggest(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        val typedValue = TypedValue()
        // resolveAttribute with resolveRefs true leaves in resourceId the drawable that the theme
        // attribute points at. If the theme lacks the attribute, resourceId stays 0 and
        // setBackgroundResource(0) clears the background.
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame!!.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_location)

        // Check saved poi if available
        val poiEntity = MapProvider.getSavedPoiIfExist(context, topic)

        // The generic location icon set above is handed to setPoiHolder together with the home,
        // work and type values of the saved POI found for this topic.
        MapProvider.setPoiHolder(
            context,
            icon,
            poiEntity.getIsHome,
            poiEntity.getIsWork,
            poiEntity.getPoiType
        )

        // Location topics show only the icon; POI, record and app topics hide the thumbnail the
        // same way.
        thumbnail!!.visibility = View.GONE

        frame.setOnClickListener {
            // topicId and topicName are read when the frame is tapped, not when it is bound, and a
            // null in either throws inside the click handler.
            val destinationEntity = DestinationEntity(topic.topicId!!, topic.topicName!!, PoiType.NONE, null, null, false, false)
            LocationProvider.provideDirectionRoutes(context, destinationEntity)
        }
    }

    private fun setTopicPoints(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame!!.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_location)

        // topicId must hold a number string; for example, "3" gives getPoiIType(3), and anything
        // else makes toInt throw while binding. The resolved poiType is captured for the click
        // below.
        val poiType = MapProvider.getPoiIType(topic.topicId!!.toInt())
        MapProvider.setPoiHolder(
            context,
            icon,
            false,
            false,
            poiType
        )
        thumbnail!!.visibility = View.GONE
        frame.setOnClickListener {
            (context as MainActivity).navigateToNavigationMap()
            LocationProvider.searchPointOfInterest(context, poiType)
        }
    }

    private fun setTopicSpotify(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        // Update holder properties for spotify image
        val frameParams = frame!!.layoutParams as FrameLayout.LayoutParams
        // getDimension gives pixels as a float, and toInt drops the fraction, so 120.75 becomes
        // 120.
        frameParams.width = context.resources.getDimension(R.dimen.topic_album_width).toInt()
        frameParams.height = context.resources.getDimension(R.dimen.topic_album_height).toInt()
        frame.layoutParams = frameParams

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_track)

        // The thumbnail path is the Spotify directory with the topic name appended as is; no
        // separator is added here.
        val thumbnailUrl = SpotifyService.getSpotifyDirectory(context) + topic.topicName
        val options = RequestOptions().fitCenter()
        // Glide.with(context) ties the load to that context's lifecycle and fills the thumbnail
        // asynchronously.
        Glide.with(context).load(thumbnailUrl).apply(options).into(thumbnail!!)

        frame.setOnClickListener {
            if (!topic.isNavigate) {
                SpotifyService.playSpotifyTrack(context, topic.topicId!!)
            }
            (context as MainActivity).navigateToMediaPlayer()
        }
    }

    private fun setTopicVideo(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        // Update holder properties for video image
        val frameParams = frame!!.layoutParams as FrameLayout.LayoutParams
        frameParams.width = context.resources.getDimension(R.dimen.topic_video_width).toInt()
        frameParams.height = context.resources.getDimension(R.dimen.topic_video_height).toInt()
        frame.layoutParams = frameParams

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_video)

        val options = RequestOptions().centerCrop()
        // The topic id itself is the Glide source and is cropped to fill the thumbnail, whereas
        // album and Spotify images are fitted inside it.
        Glide.with(context).load(topic.topicId).apply(options).into(thumbnail!!)

        frame.setOnClickListener {
            if (!topic.isNavigate) {
                MediaProvider.playlistVideos(context, topic.topicId!!)
                MediaPrefs(context).storeMediaRelatedExpand(false)
            }
            (context as MainActivity).navigateToMediaPlayer()
        }
    }

    private fun setTopicAudio(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        // Update holder properties for album image
        val frameParams = frame!!.layoutParams as FrameLayout.LayoutParams
        frameParams.width = context.resources.getDimension(R.dimen.topic_album_width).toInt()
        frameParams.height = context.resources.getDimension(R.dimen.topic_album_height).toInt()
        frame.layoutParams = frameParams

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_track)

        val artUri = MediaProvider.getAlbumArt(context, topic.topicId)
        // Without album art the thumbnail is not touched, so it keeps whatever image it held.
        if (artUri != null) {
            val options = RequestOptions().fitCenter()
            Glide.with(context).load(artUri).apply(options).into(thumbnail!!)
        }

        frame.setOnClickListener {
            if (!topic.isNavigate) {
                // This is the same save, force TRACK and restore sequence as in
                // performTopicAction.
                val mediaFilter = MediaPrefs(context).loadMediaFilterList()
                MediaPrefs(context).storeMediaFilterList(MediaAudioFilter.TRACK)
                // Every album's tracks (-1L), started at the one whose path or URI is this topic id.
                MediaProvider.playlistAudio(context, -1L, topic.topicId!!)
                MediaPrefs(context).storeMediaFilterList(mediaFilter)
            }
            (context as MainActivity).navigateToMediaPlayer()
        }
    }

    private fun setTopicRecord(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        // For records, topicName holds epoch milliseconds as a decimal string; a non-numeric name
        // makes toLong throw here.
        textInfo!!.text = CalendarDate.getFormattedDate(context, topic.topicName!!.toLong())

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame!!.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_record)

        val day = CalendarDate.getDayFromMillis(topic.topicName!!.toLong())
        // The weekday of the record time goes through LocationProvider.checkLogDay, not this
        // object's checkLogDay, and its result picks the record icon variant.
        val logDay = LocationProvider.checkLogDay(day)
        LayoutProvider.setIconHolder(context, icon, logDay, IconType.RECORD)
        thumbnail!!.visibility = View.GONE
        frame.setOnClickListener {
            if (!topic.isNavigate) {
                MediaProvider.playlistRecords(context, topic.topicName!!)
            }
            (context as MainActivity).navigateToMediaPlayer()
        }
    }

    private fun setTopicContact(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        val typedValue = TypedValue()
        // Contacts use the oval focus selector, unlike the corner one used by every other topic
        // type.
        context.theme.resolveAttribute(R.attr.selector_focus_oval, typedValue, true)
        frame!!.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_account)
        // Get photo from contact
        PhoneProvider.setContactPhoto(context, thumbnail!!, topic.topicName, topic.topicId)
        // Unlike performTopicAction, a missing name or number here makes the tap do nothing and
        // reports no error.
        frame.setOnClickListener {
            val contactName = topic.topicName
            val contactNumber = topic.topicId

            if (contactName != null && contactNumber != null) {
                val actionType = getActionIdentifier(ActionType.CALL_CONTACT)
                val actionTime = System.currentTimeMillis()
                val actionEntity = ActionEntity(actionType, actionTime, contactNumber, contactName)
                PhoneProvider.initPhoneCall(context, actionEntity)
            }
        }
    }

    private fun setTopicApp(context: Context, topic: TopicEntity, frame: FrameLayout?, textInfo: TextView?, thumbnail: ImageView?, icon: ImageView?) {
        textInfo!!.text = topic.topicName

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
        frame!!.setBackgroundResource(typedValue.resourceId)
        icon!!.setImageResource(R.drawable.ic_content_app)

        // topicId is forced with !!, so a null id throws while binding. When getAppIcon returns a
        // drawable, Glide replaces the generic app icon with it; otherwise the generic one stays.
        val appIconDrawable = ApplicationProvider.getAppIcon(context, topic.topicId!!)
        if (appIconDrawable != null) {
            Glide.with(context)
                .asDrawable()
                .load(appIconDrawable)
                .fitCenter()
                .into(icon)
        }
        thumbnail!!.visibility = View.GONE
        frame.setOnClickListener {
            ApplicationProvider.launchApp(context, topic.topicName, topic.topicId)
        }
    }

    /**
     * Inverse of getActionIdentifier for ids 1 to 14; for example, 7 gives PLAY_AUDIO. Any other
     * value, including 0 or a negative id, also becomes LOG_IN, so afterwards it cannot be told
     * apart from a real log-in.
     */
    fun getActionType(type: Int): ActionType {
        val actionType = when (type)  {
            1 -> {
                ActionType.LOG_IN
            }
            2 -> {
                ActionType.NAVIGATE_SEARCH
            }
            3 -> {
                ActionType.NAVIGATE_POI
            }
            4 -> {
                ActionType.NAVIGATE_TO
            }
            5 -> {
                ActionType.NAVIGATE_ARRIVED
            }
            6 -> {
                ActionType.PLAY_SPOTIFY
            }
            7 -> {
                ActionType.PLAY_AUDIO
            }
            8 -> {
                ActionType.PLAY_VIDEO
            }
            9 -> {
                ActionType.PLAY_RECORD
            }
            10 -> {
                ActionType.CALL_CONTACT
            }
            11 -> {
                ActionType.CALL_DIAL
            }
            12 -> {
                ActionType.OPEN_APP
            }
            13 -> {
                ActionType.MEDIA_RECORD
            }
            14 -> {
                ActionType.PLAY_NEWS
            }
            else -> {
                ActionType.LOG_IN
            }
        }
        return actionType
    }
    
    /**
     * These ids are what the history files and the last stored action hold, so changing one makes
     * older entries decode as another type. The when has no else, so a new ActionType will not
     * compile until it gets an id here, and getActionType then needs the matching branch.
     */
    fun getActionIdentifier(type: ActionType) : Int {
        return when (type)  {
            ActionType.LOG_IN -> 1
            ActionType.NAVIGATE_SEARCH -> 2
            ActionType.NAVIGATE_POI -> 3
            ActionType.NAVIGATE_TO -> 4
            ActionType.NAVIGATE_ARRIVED -> 5
            ActionType.PLAY_SPOTIFY -> 6
            ActionType.PLAY_AUDIO -> 7
            ActionType.PLAY_VIDEO -> 8
            ActionType.PLAY_RECORD -> 9
            ActionType.CALL_CONTACT -> 10
            ActionType.CALL_DIAL -> 11
            ActionType.OPEN_APP -> 12
            ActionType.MEDIA_RECORD -> 13
            ActionType.PLAY_NEWS -> 14
        }
    }
    // Broadcast any suitable action into file by using this method only
    fun storeAction(context: Context, actionType: ActionType, actionTime: Long, actionParam1: String = "", actionParam2: String = "") {

        // Identify ActionType properly in integer, thus we can easily reference in the future
        val typeId = getActionIdentifier(actionType)
        // Both params default to empty strings, and what each holds depends on the type. For
        // calls, the number is in param one and the name in param two; for app launches, the
        // package is in param one and the app name in param two.
        val action = ActionEntity(typeId, actionTime, actionParam1, actionParam2)

        // Retrieve last action state within in-memory storage
        val lastAction = InsightPrefs(context).loadAction()
        // Only one previous action is kept for comparison. When the new action is due, it replaces
        // that previous action, the recent-call or latest-app list is updated, and only then is
        // the broadcast sent. A rejected action changes nothing and sends nothing.
        if (isActionDue(context, action, lastAction)) {
            InsightPrefs(context).storeAction(action)
            // Also store some related action into tools
            storeRelatedAction(context, action)
            // Send broadcast when it is completed storing
            context.sendBroadcast(Intent(BROADCAST_INSIGHT_ACTION))
        }
    }

    // Filter invalid action right before storing into the in-memory storage
    private fun isActionDue(context: Context, currAction: ActionEntity?, prevAction: ActionEntity?) : Boolean {
        // Only store actions while car history is enabled
        if (CarPrefs(context).loadCarHistoryEnable() && currAction != null) {
            // Nothing is due while car history is off or the action is null. Playback is due only
            // when its param one differs from the previous action's, whatever type that one had,
            // so playing A, A, B, A stores A, B, A. A null previous action always lets it through.
            val type = getActionType(currAction.actionType)
            return when(type) {
                // Skip repeated playback of the same item
                ActionType.PLAY_SPOTIFY, ActionType.PLAY_VIDEO, ActionType.PLAY_AUDIO, ActionType.PLAY_RECORD ->
                    if (currAction.actionParam1 != prevAction?.actionParam1) true
                    else false
                // A news briefing repeats when its title (param two) is the same
                ActionType.PLAY_NEWS -> currAction.actionParam2 != prevAction?.actionParam2
                // Other actions are always due
                else -> true
            }
        }
        return false
    }

    // Save some related app & content into secondary location in tools
    private fun storeRelatedAction(context: Context, action: ActionEntity?) {
        // The action is forced with !!, so null throws. Both call kinds feed the recent-call list
        // and app launches feed the latest-app list; other types store nothing extra.
        val type = getActionType(action!!.actionType)
        when (type) {
            ActionType.CALL_CONTACT -> storeRecentCalls(context, action)
            ActionType.OPEN_APP -> storeLatestApp(context, action)
            ActionType.CALL_DIAL -> storeRecentCalls(context, action)
            else -> {}
        }
    }

    // Store latest apps by timestamp
    private fun storeLatestApp(context: Context, action: ActionEntity?) {
        // Appends a new entry stamped with the current time, not the action's time, for the
        // current account. Earlier entries for the same package stay, since the list is only
        // appended to and written back whole.
        val accId = AccountPrefs(context).loadAccountCurrentUser()
        val timestamp = System.currentTimeMillis()
        val currentList = AppPrefs(context).loadLatestApps()
        val appName = action!!.actionParam2
        val packageName = action.actionParam1
        val latestApp = LatestEntity(timestamp,
            accId, appName, packageName)
        val newList = ArrayList<LatestEntity>()
        if (!currentList.isNullOrEmpty()) newList.addAll(currentList)
        newList.add(latestApp)
        AppPrefs(context).storeLatestApps(newList)
    }

    // Store call logs by timestamp
    private fun storeRecentCalls(context: Context, action: ActionEntity?) {
        val accId = AccountPrefs(context).loadAccountCurrentUser()
        val timestamp = System.currentTimeMillis()

        // For now, we only categorize CONTACT and DIAL
        val recentType = when (getActionType(action!!.actionType)) {
            ActionType.CALL_CONTACT -> RecentType.CONTACT
            ActionType.CALL_DIAL -> RecentType.DIAL
            // Anything else is treated as a dial
            else -> RecentType.DIAL
        }
        val phoneNumber = action.actionParam1 // Number saved in param one
        // A contact call uses the name it was stored with. A dial looks the number up in the phone
        // book and saves whatever retrieveContactName returns as the name.
        val contactName = when (recentType) {
            RecentType.CONTACT -> action.actionParam2 // Name saved in param two
            RecentType.DIAL -> PhoneProvider.retrieveContactName(context, phoneNumber) // Query the phone book
        }
        // For dial number, we will query name if exists
        val recentCall = RecentEntity(timestamp, accId,
            contactName, phoneNumber, recentType)
        val newList = ArrayList<RecentEntity>()
        // Read, append, write back: the whole stored list is replaced with the old entries plus
        // the new one.
        val listSnapshot = ContactPrefs(context).loadRecentCall() //Get a copy of list
        if (!listSnapshot.isNullOrEmpty()) newList.addAll(listSnapshot)
        newList.add(recentCall)
        ContactPrefs(context).storeRecentCall(newList) //Replace the store list
    }

    /**
     * Calls getHistoryFiles twice, and each call rebuilds fileList. sortedHistoryList keeps the
     * first result, newest first. The adapter gets the second result, re-sorted by getHistoryList
     * into ascending order, or descending if that preference is on. With more than one file these
     * are separate lists, so sortHistoryList later works on the cached one, not on the adapter's.
     */
    fun getHistoryAdapter(context: Context): HistoryAdapter {
        sortedHistoryList = getHistoryFiles(context)
        val loadDesc = CarPrefs(context).loadHistoryDesc()
        return HistoryAdapter(context, getHistoryList(getHistoryFiles(context), loadDesc))
    }

    /**
     * Reorders the list last shown, so a day or date filter stays applied. With no cached list, or
     * an empty one, it rebuilds through getHistoryAdapter, which takes the order from the stored
     * preference and ignores desc. Otherwise the cached list is sorted in place, ascending by
     * sysTime unless desc is true.
     */
    fun sortHistoryList(context: Context, desc: Boolean = false): HistoryAdapter {
        return if (sortedHistoryList == null || sortedHistoryList!!.isEmpty()) {
            getHistoryAdapter(context)
        } else {
            when (desc) {
                false -> sortedHistoryList!!.sortBy { it.sysTime }
                // A one-element list needs no descending sort, and an empty one never gets here.
                true -> if (sortedHistoryList!!.size > 1) sortedHistoryList!!.sortByDescending { it.sysTime }
            }
            HistoryAdapter(context, sortedHistoryList)
        }
    }

    // List of fileEntity to show as recycler history
    private fun getHistoryList(list: ArrayList<ActionFileEntity>, loadDesc: Boolean = false) : ArrayList<ActionFileEntity> {
// Sort list regardless
        list.sortBy { it.sysTime }
// Reverse sort list
        if (loadDesc) {
            // The list is sorted in place and the same instance is returned, so anyone else
            // holding it sees the new order too.
            if (list.size > 1) list.sortByDescending { it.sysTime }
        }
        return list
    }

    // List of entityTime to show as filter toc
    private var tocArrayList: ArrayList<CapitalEntity>? = null
    /**
     * The list the history screen currently shows. It is set by getHistoryAdapter, getHistoryByDay
     * and getHistoryByDate, and reordered in place by sortHistoryList.
     */
    private var sortedHistoryList: ArrayList<ActionFileEntity>? = null
// List of requried element to set for history adapter and retrieve history content

    private val fileList = ArrayList<ActionFileEntity>()

    /**
     * Rebuilds the shared fileList from the history account's folder; that account comes from
     * CarPrefs, not from the current user read on the recommendation path. A file counts only if
     * its name, without ".json.txt", parses to a date; other files, and any file whose fields
     * fail, are skipped. Returns a new list, newest first, when there are two or more files, and
     * otherwise fileList itself.
     */
    private fun getHistoryFiles(context: Context) : ArrayList<ActionFileEntity> {
        // Cleared first so repeated calls do not pile up entries; every reader of fileList sees
        // only the latest scan.
        fileList.clear()
        val baseDir: File? = context.applicationContext?.filesDir
        val accountId = "/" + CarPrefs(context).loadAccountHistoryUser()

        val fileQuery = File(baseDir, accountId)
            .walk()
            .filter { it.toString().endsWith(".txt") }

        for (eachFile in fileQuery) {
            try {
                // A name like X.json.txt becomes X; a name ending only in .txt keeps its suffix,
                // and getDateFileFromString decides whether it parses.
                val sixEleven = eachFile.name.replace(".json.txt", "")
                val timeMillis = CalendarDate.getDateFileFromString(sixEleven)
                if (timeMillis != null) {
                    val sysTime = CalendarDate.getSystemTimeFromDate(timeMillis)
                    val fileName = eachFile.name
                    val entityTime = CalendarDate.getFormattedDate(context, sysTime)
                    val fileTime = CalendarDate.getTimeFromMillis(context, sysTime)
                    val fileDayCheck = CalendarDate.getDayFromMillis(sysTime)
                    // displayDay is what populateContent and filterHistoryFilesByDay later group
                    // and match on.
                    val displayDay = LocationProvider.getLogDay(context, fileDayCheck)
                    val fileSize = LocationProvider.humanReadableByteCountSI(eachFile.length())
                    val logDay = LocationProvider.checkLogDay(fileDayCheck)

                    val fileEntity = ActionFileEntity(fileName, sysTime, entityTime, fileTime, displayDay, fileSize, logDay)
                    fileList.add(fileEntity)
                }
            } catch (ignored: Exception) {}
        }
        // Ascending then reversed gives newest first, and entries with equal sysTime come out in
        // reverse walk order.
        return if (fileList.size > 1) ArrayList(fileList.sortedBy { it.sysTime }.reversed()) else fileList
    }

    /**
     * The day filter runs twice: the cached copy lets sortHistoryList reorder this filtered view
     * later, while the adapter gets its own equal list.
     */
    fun getHistoryByDay(context: Context, day: String): HistoryAdapter {
// Re-update day filter list
        sortedHistoryList = filterHistoryFilesByDay(day)
        return HistoryAdapter(context, filterHistoryFilesByDay(day))
    }

    /**
     * Reads fileList, so it reflects the last getHistoryFiles scan and is empty before any scan.
     */
    fun getHistoryToc(context: Context): BaseAdapter {
// Re-build historyToc in order to requery from basic & allow to reorder the list
        tocArrayList = populateContent()
        return TocHistoryAdapter(context, tocArrayList!!)
    }

    private fun populateContent(): ArrayList<CapitalEntity> {
        val tocArrayList = ArrayList<CapitalEntity>()
        val daySet = HashSet<String>()

        for (history in fileList) {
            // Each file's displayDay is forced with !!, so an entry without one throws. The set
            // keeps each day once, so three Monday files give one Monday entry.
            daySet.add(history.displayDay!!)
        }
        for (entity in daySet) {
            val capsEntity = CapitalEntity(entity, checkLogDay(entity))
            tocArrayList.add(capsEntity)
        }
        // HashSet order is arbitrary, so the sort by getDayNumber alone fixes the order of the day
        // index.
        return ArrayList(tocArrayList.sortedBy { it.getDayNumber })
    }

    /**
     * Reads a weekday from its first two letters after lowercasing: Sunday is 1 through Saturday
     * 7, the same numbering as Calendar.DAY_OF_WEEK. For example, "Thursday" gives 5 and "Tuesday"
     * gives 3. Null, or a string whose first two letters match none of these, gives 0.
     */
    fun checkLogDay(logDay: String?): Int {
        var dayNumber = 0
        if (logDay != null) {
            val cursorDay = logDay.lowercase(Locale.getDefault())
            if (cursorDay.startsWith("su")) dayNumber = 1
            else if (cursorDay.startsWith("mo")) dayNumber = 2
            else if (cursorDay.startsWith("tu")) dayNumber = 3
            else if (cursorDay.startsWith("we")) dayNumber = 4
            else if (cursorDay.startsWith("th")) dayNumber = 5
            else if (cursorDay.startsWith("fr")) dayNumber = 6
            else if (cursorDay.startsWith("sa")) dayNumber = 7
        }
        return dayNumber
    }

    private fun filterHistoryFilesByDay(cursorDay: String) : ArrayList<ActionFileEntity> {
        val resultList = ArrayList<ActionFileEntity>()
        for (file in fileList) {
            // The whole day name is compared, ignoring case, as the day index lists it (e.g.
            // "Monday", from populateContent).
            if (file.displayDay.equals(cursorDay, true)) { //The given parameter
                resultList.add(file)
            }
        }
        // Newest first when two or more files match; no match gives an empty list.
        return if (resultList.size > 1) ArrayList(resultList.sortedBy { it.sysTime }.reversed()) else resultList
    }

    /**
     * As with getHistoryByDay, the filter runs twice: one copy is cached for sortHistoryList and
     * one goes to the adapter.
     */
    fun getHistoryByDate(context: Context, calendar: Calendar): HistoryAdapter {
// Re-update day filter list
        sortedHistoryList = filterHistoryFilesByDate(calendar)
        return HistoryAdapter(context, filterHistoryFilesByDate(calendar))
    }

    /**
     * Matches files recorded on the selected calendar day by comparing year, month and day. File
     * times are read in the default time zone through Calendar.getInstance, and the +1 added to
     * both months does not change the comparison.
     */
    private fun filterHistoryFilesByDate(selectedCalendar: Calendar): ArrayList<ActionFileEntity> {
        val resultList = ArrayList<ActionFileEntity>()

        val selectedYear = selectedCalendar[YEAR]
        val selectedMonth = selectedCalendar[MONTH] + 1
        val selectedDay = selectedCalendar[DAY_OF_MONTH]
        // One Calendar is reused for every file, with its time reset on each pass.
        val fileCalendar = Calendar.getInstance()

        for (file in fileList) {
            fileCalendar.timeInMillis = file.sysTime
            val fileYear = fileCalendar[YEAR]
            val fileMonth = fileCalendar[MONTH] + 1
            val day = fileCalendar[DAY_OF_MONTH]

            if (selectedYear == fileYear && selectedMonth == fileMonth && selectedDay == day) {
                resultList.add(file)
            }
        }
        return if (resultList.size > 1) ArrayList(resultList.sortedBy { it.sysTime }.reversed()) else resultList
    }

    /**
     * fileName is looked up under filesDir/<accountId>, as listed by getHistoryFiles.
     */
    fun getDetailHistoryAdapter(context: Context, accountId: Int, fileName: String): DetailHistoryAdapter {
        return DetailHistoryAdapter(context, getDetailHistoryList(context, accountId, fileName))
    }

    /**
     * A missing file gives an empty list; unlike getHistoryList, a read or parse error here is not
     * caught and reaches the caller.
     */
    fun getDetailHistoryList(context: Context, accountId: Int, fileName: String): ArrayList<ActionEntity> {
        val baseDirectory: File? = context.applicationContext?.filesDir
        val file = File(baseDirectory, "/$accountId/$fileName")

        val historyList = ArrayList<ActionEntity>()
        if (file.exists()) {
            val gson = Gson()
            val json = File(baseDirectory, "/$accountId/$fileName").readText()
            val type = object : TypeToken<ArrayList<ActionEntity>>() {}.type
            val partList: ArrayList<ActionEntity> = gson.fromJson(json, type)
            historyList.addAll(partList)
        }
        return historyList
    }

    /**
     * Every view is optional, and a null one is skipped. The row's click listener is cleared, so
     * history rows do not react to taps.
     */
    fun displayAction(context: Context, action: ActionEntity, txtTime: TextView?, txtCategory: TextView?, txtAction: TextView?, linearItem: LinearLayout?, txtItem: TextView?, iconItem: ImageView?) {
        val dateHour = CalendarDate.getDateHourFromMillis(context, action.actionTime)
        txtTime?.text = dateHour
        txtCategory?.text = getActionCategory(context, getActionType(action.actionType))
        txtAction?.text = getActionDisplay(context, getActionType(action.actionType))

        // Param two wins when it is non-empty. A contact call therefore shows the stored name,
        // while a dial with an empty param two shows its number.
        val actionInfoDisplay = if (action.actionParam2.isNotEmpty()) action.actionParam2 else action.actionParam1
        linearItem?.apply {
            setOnClickListener(null)
        }
        txtItem?.text = getActionInfoText(context, getActionType(action.actionType), actionInfoDisplay)
        iconItem?.setImageResource(getHistoryIcon(getActionType(action.actionType)))
    }

    /**
     * Groups types into categories. Log-in stands alone; the four navigation types share one
     * category; the playback, record and news types share another; both call types share a third;
     * and app launches stand alone.
     */
    private fun getActionCategory(context: Context, type: ActionType) : String {
        val stringId = when(type) {
            ActionType.NAVIGATE_TO -> R.string.car_history_category_2
            ActionType.NAVIGATE_POI -> R.string.car_history_category_2
            ActionType.CALL_CONTACT -> R.string.car_history_category_4
            ActionType.OPEN_APP -> R.string.car_history_category_5
            ActionType.PLAY_SPOTIFY -> R.string.car_history_category_3
            ActionType.PLAY_VIDEO -> R.string.car_history_category_3
            ActionType.PLAY_AUDIO -> R.string.car_history_category_3
            ActionType.PLAY_RECORD -> R.string.car_history_category_3
            ActionType.LOG_IN -> R.string.car_history_category_1
            ActionType.NAVIGATE_SEARCH -> R.string.car_history_category_2
            ActionType.NAVIGATE_ARRIVED -> R.string.car_history_category_2
            ActionType.CALL_DIAL -> R.string.car_history_category_4
            ActionType.MEDIA_RECORD -> R.string.car_history_category_3
            ActionType.PLAY_NEWS -> R.string.car_history_category_3
        }
        return context.resources.getString(stringId)
    }

    /**
     * There is one label per type, and the when has no else, so a new ActionType must be added
     * here too.
     */
    private fun getActionDisplay(context: Context, type: ActionType) : String {
        val stringId = when(type) {
            ActionType.NAVIGATE_TO -> R.string.car_history_action_4
            ActionType.NAVIGATE_POI -> R.string.car_history_action_3
            ActionType.CALL_CONTACT -> R.string.car_history_action_10
            ActionType.OPEN_APP -> R.string.car_history_action_12
            ActionType.PLAY_SPOTIFY -> R.string.spotify
            ActionType.PLAY_VIDEO -> R.string.car_history_action_8
            ActionType.PLAY_AUDIO -> R.string.car_history_action_7
            ActionType.PLAY_RECORD -> R.string.car_history_action_9
            ActionType.LOG_IN -> R.string.car_history_action_1
            ActionType.NAVIGATE_SEARCH -> R.string.car_history_action_2
            ActionType.NAVIGATE_ARRIVED -> R.string.car_history_action_5
            ActionType.CALL_DIAL -> R.string.car_history_action_11
            ActionType.MEDIA_RECORD -> R.string.car_history_action_13
            ActionType.PLAY_NEWS -> R.string.car_history_action_14
        }
        return context.resources.getString(stringId)
    }

    /**
     * Record entries store their epoch milliseconds as the text, which is shown as a short date,
     * and a non-numeric value makes toLong throw. Log-ins show a fixed label whatever their
     * params.
     */
    private fun getActionInfoText(context: Context, type: ActionType, actionText:String) : String {
        return when(type) {
            ActionType.PLAY_RECORD -> CalendarDate.getShortDateFromMillis(actionText.toLong())
            ActionType.LOG_IN -> context.getString(R.string.common_login)
            else -> actionText
        }
    }

    /**
     * MEDIA_RECORD and PLAY_NEWS, the two types without a branch, fall back to the play icon.
     */
    private fun getHistoryIcon(type: ActionType) : Int {
        return when(type) {
            ActionType.NAVIGATE_TO -> R.drawable.ic_config_navigation
            ActionType.NAVIGATE_POI -> R.drawable.ic_config_location
            ActionType.CALL_CONTACT -> R.drawable.ic_config_dial_auto
            ActionType.OPEN_APP -> R.drawable.ic_config_open
            ActionType.PLAY_SPOTIFY -> R.drawable.ic_config_play
            ActionType.PLAY_VIDEO -> R.drawable.ic_config_file_video
            ActionType.PLAY_AUDIO -> R.drawable.ic_config_file_audio
            ActionType.PLAY_RECORD -> R.drawable.ic_config_file_audio
            ActionType.LOG_IN -> R.drawable.ic_config_login
            ActionType.NAVIGATE_SEARCH -> R.drawable.ic_config_nav_text
            ActionType.NAVIGATE_ARRIVED -> R.drawable.ic_config_location
            ActionType.CALL_DIAL -> R.drawable.ic_config_dial_auto
            else -> R.drawable.ic_config_play
        }
    }

    fun destroyService(context: Context) {
        // The binding is released whenever one was made, even before the callback arrives or after
        // the service process died, and the started service is stopped either way.
        if (serviceIsBound) {
            context.unbindService(serviceConnection)
            serviceIsBound = false
        }
        // stopSelf is only called while connected, because local stays set after a disconnect.
        if (serviceIsConnected) {
            local?.stopSelf()
            serviceIsConnected = false
        }
        context.stopService(Intent(context, InsightService::class.java))
    }
    const val BROADCAST_INSIGHT_FILTER = "com.dradabex.insight.service.INSIGHT_FILTER"
    /**
     * storeAction sends this without extras after each accepted action, so a receiver learns only
     * that something was stored.
     */
    const val BROADCAST_INSIGHT_ACTION = "com.dradabex.insight.service.INSIGHT_ACTION"
}
