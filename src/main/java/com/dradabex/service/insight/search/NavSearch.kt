/*
 * Builds the navigation subjects for the insight list. A suggestion subject drawn from NAVIGATE_TO
 * history by likelihood is always added first. The clicked-POI history subject and the nearby-POI
 * subject then go through getRandomSubject, or only the nearby subject is added when that history
 * is empty. Every helper that reads `context` uses `!!`, so `context` must be set before
 * `getSubjects` runs.
 */
package com.dradabex.service.insight.search

import com.dradabex.R
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionType

class NavSearch : BaseSearch() {
    override fun getSubjects(): ArrayList<SubjectEntity> {
        val mSubjects = ArrayList<SubjectEntity>()
        val sug = SubjectEntity()
        sug.subjectName = getRandomStringFromResource(R.array.insight_nav_suggest)
        sug.topics = getTopicsFromHistory(ActionType.NAVIGATE_TO, SearchType.LIKELIHOOD)
        // A fixed priority of 25 is used here, while the clicked subject takes its priority from
        // its own topics.
        sug.priority = 25
        mSubjects.add(sug)

        val clk = SubjectEntity()
        clk.subjectName = getRandomStringFromResource(R.array.insight_nav_clicked)
        clk.topics = getTopicsFromHistory(ActionType.NAVIGATE_POI)
        clk.priority = getPriorityFromTopics(clk.topics)

        val poi = SubjectEntity()
        poi.subjectName = getRandomStringFromResource(R.array.insight_nav_poi)
        poi.topics = getDefaultNearby()

        // Empty or null clicked history skips getRandomSubject, so only the nearby subject is
        // added.
        if (!(clk.topics.isNullOrEmpty())) {
            val subList = arrayListOf(clk, poi)
            mSubjects.addAll(getRandomSubject(subList))
        } else {
            mSubjects.add(poi)
        }

        return mSubjects
    }


    /**
     * retorna una lista de POI sugeridos.
     */
    private fun getDefaultNearby(): ArrayList<TopicEntity> {
        val topicList = ArrayList<TopicEntity>()
        val total = InsightProvider.getInsightTopicCount(context!!)
        // The range is inclusive, and a count of zero or less gives an empty list. For example, a
        // count of 3 reads POI types 1, 2 and 3.
        for (i in 1..total) {
            val poi = MapProvider.getPoiIType(i)
            val name = MapProvider.getPoiName(context!!, poi)

            val topic = TopicEntity()
            topic.topicType = ActionType.NAVIGATE_POI
            // The topic id is the loop index as text, for example "2".
            topic.topicId = i.toString()
            topic.topicName = name
            topicList.add(topic)
        }

        return topicList
    }
}
