package com.dradabex.service.insight.search

import android.content.Context
import android.net.Uri
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.player.spotify.SpotifyService
import java.io.File
import java.util.Calendar

/**
 * Call init before any search, because getTopicsFromHistory dereferences context with !! once
 * there are two or more topics.
 */
abstract class BaseSearch {
    var context: Context? = null
        private set
    private var actionList: ArrayList<ActionEntity>? = null

    fun init(context: Context, actionList: ArrayList<ActionEntity>) {
        this.context = context
        this.actionList = actionList
    }

    open fun getPriorityFromTopics(topics: ArrayList<TopicEntity>?): Int {
        if (!topics.isNullOrEmpty()) {
            val epoch = System.currentTimeMillis()
            for (topicEntity in topics) {
                // any topic within the last 6 hours
                if (epoch - topicEntity.topicTime < 21600000L) {
                    // if there are any recent search within 6 hours, lower the priority
                    return 25
                }
            }
            // Topics exist but none is recent, so the priority is 50. A null or empty list gives
            // 75.
            return 50
        }
        return 75
    }

    abstract fun getSubjects(): ArrayList<SubjectEntity>

    open fun getRandomSubject(subjects: ArrayList<SubjectEntity>): ArrayList<SubjectEntity> {
        val list: ArrayList<SubjectEntity> = ArrayList()
        list.add(subjects.random())
        return list
    }

    open fun getRandomStringFromResource(resourceId: Int): String {
        // This falls back to an empty name when context is null, because a random pick needs the
        // array to be non-empty.
        return context?.resources?.getStringArray(resourceId)?.random() ?: ""
    }

    open fun getTopicsFromHistory(
        type: ActionType,
        searchType: SearchType = SearchType.RECENT,
    ): ArrayList<TopicEntity> {
        val rawTopics: ArrayList<TopicEntity> = ArrayList()

        // if not action list available return blank
        if (actionList.isNullOrEmpty()) {
            return rawTopics
        }

        // extract topic from actions
        for (action in actionList!!) {

            // if action is not required type then
            // skip it
            if (action.actionType != InsightProvider.getActionIdentifier(type)) {
                continue
            }

            // extract topic from action an add to main list
            val topic: TopicEntity = getTopicFromAction(action)
            if (validateTopic(topic)) {
                rawTopics.add(topic)
            }
        }

        // if there is at most a single topic
        // return it as is
        if (rawTopics.size <= 1) {
            return rawTopics
        }

        // sort topics according to search type
        val sortedTopics = when (searchType) {
            SearchType.MOST -> getMostTopics(rawTopics)
            SearchType.LIKELIHOOD -> getLikelihoodTopics(rawTopics)
            else -> getRecentTopics(rawTopics)
        }

        // avoid duplicate topic in list
        val validatedTopics: ArrayList<TopicEntity> = ArrayList()
        val alreadyInserted: HashSet<String?> = hashSetOf()
        for (topic in sortedTopics) {
            // add returns false for a repeated id, so the first occurrence in sorted order is
            // kept. Null ids also dedupe to a single entry.
            val isAlreadyInserted = !alreadyInserted.add(topic.topicId)

            // if topic already inserted
            // which can caused due to sorting
            // don't insert
            if (!isAlreadyInserted) {
                validatedTopics.add(topic)
            }
        }

        // return required limit of topics
        val limit = InsightProvider.getInsightTopicCount(context!!)
        // take never throws when the limit is greater than the list size, for example a limit of 5
        // on 3 topics gives 3.
        return ArrayList(validatedTopics.take(limit))
    }

    private fun getTopicFromAction(entity: ActionEntity): TopicEntity {
        val topic = TopicEntity()
        topic.topicTime = entity.actionTime
        // The stored identifier is mapped back to the enum so validateTopic can match on it.
        topic.topicType = InsightProvider.getActionType(entity.actionType)
        topic.topicId = entity.actionParam1
        topic.topicName = entity.actionParam2
        return topic
    }

    private fun validateTopic(topic: TopicEntity): Boolean {
        return when (topic.topicType) {

            // available sources of topic right now
            ActionType.PLAY_AUDIO,
            ActionType.PLAY_VIDEO,
            ActionType.PLAY_RECORD,
            -> {
                validateMedia(topic)
            }

            ActionType.PLAY_SPOTIFY -> {
                validateSpotify(topic)
            }

            else -> true
        }
    }

    private fun checkFileExist(filePath: String): Boolean {
        return try {
            // Any exception is treated the same as a missing file. A content URI (the player's
            // key for scanned items) exists while its provider still gives a row for it; a file
            // URI (the key of recordings and of folder videos) names the file at its path.
            if (filePath.startsWith("content://")) context!!.contentResolver.query(Uri.parse(filePath), null, null, null, null)!!.use { it.moveToFirst() }
            else File(filePath.removePrefix("file://")).exists()
        } catch (e: Exception) {
            false
        }
    }

    private fun validateMedia(topic: TopicEntity): Boolean {

        // invalid id
        if (topic.topicId.isNullOrEmpty() || !checkFileExist(topic.topicId!!)) {
            return false
        }

        // if is from different app
        if (MediaProvider.getCurrentMedia() == null) {
            return true
        }

        // compare topic path with current playing to avoid
        // to show currently playing once again
        return (MediaProvider.getCurrentMedia()!!.data != topic.topicId && MediaProvider.getCurrentMedia()!!.contentUri != topic.topicId)
    }

    private fun validateSpotify(topic: TopicEntity): Boolean {
        // if spotify has no active media
        if (SpotifyService.getCurrentMedia() == null) {
            return true
        }

        // compare topic path with current playing to avoid
        // to show currently playing once again
        return (SpotifyService.getCurrentMedia()!!.uri != topic.topicId)
    }

    private fun getLikelihoodTopics(topics: ArrayList<TopicEntity>): ArrayList<TopicEntity> {

        // current system day
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // get part of the current day
        val hourOfDay = CalendarDate.getPartOfTheDay(hour)

        val updatedTopics: ArrayList<TopicEntity> = ArrayList()
        for (topic in topics) {

            // initial topic weight
            // topic weight is calculated according to similarity
            // of various factor
            var topicWeight = topic.topicWeight

            // topic day and date
            val topicCalendar: Calendar = Calendar.getInstance()
            topicCalendar.timeInMillis = topic.topicTime
            val topicDay = topicCalendar.get(Calendar.DAY_OF_WEEK)
            val topicDate = topicCalendar.get(Calendar.DAY_OF_MONTH)

            // part of the topic day
            val topicHour = topicCalendar.get(Calendar.HOUR_OF_DAY)
            val topicHourOfDay = CalendarDate.getPartOfTheDay(topicHour)

            // if topic has the same day of month
            // here we give one number
            if (topicDate == date) {
                // The weights add up, so a topic from the same date, weekday and part of day gets
                // +6 on top of its existing weight.
                topicWeight++
            }

            // if topic has the same day of week
            // here we give two number
            if (topicDay == day) {
                topicWeight += 2
            }

            // if topic is in the same part of the day
            // here we give three number
            if (topicHourOfDay == hourOfDay) {
                topicWeight += 3
            }

            // finally add weight value into topic
            topic.topicWeight = topicWeight

            // add all updated into final results
            updatedTopics.add(topic)
        }

        // The sort is stable, so after reversed, topics with equal weight end up in reverse input
        // order.
        return ArrayList(updatedTopics.sortedBy { it.topicWeight }.reversed())
    }

    private fun getMostTopics(topics: ArrayList<TopicEntity>): ArrayList<TopicEntity> {
        val topicTimesList: ArrayList<TopicEntity> = ArrayList()

        // topic weight for number of occurrence
        for (entity in topics) {
            // Counting starts at 1 and the inner loop also matches the entity itself, so a single
            // occurrence scores 2 and an id seen 3 times scores 4. Only the relative order
            // matters.
            var topicFrequency = 1
            for (preEntity in topics) {
                // Null ids all compare equal here and are counted together.
                if (entity.topicId == preEntity.topicId) {
                    topicFrequency++
                }
            }
            entity.topicWeight = topicFrequency
            topicTimesList.add(entity)
        }

        // sort in descending order of occurrence and time
        return ArrayList(
            topicTimesList
                .sortedWith(
                    compareByDescending<TopicEntity> { it.topicWeight }
                        .thenByDescending { it.topicTime },
                ),
        )
    }

    private fun getRecentTopics(topics: ArrayList<TopicEntity>): ArrayList<TopicEntity> {
        // Newest first.
        return ArrayList(topics.sortedBy { it.topicTime }.reversed())
    }

}
