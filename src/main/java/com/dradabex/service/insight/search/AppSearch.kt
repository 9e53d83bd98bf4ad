/*
 * Builds two candidate subjects from the app-open history: one with the most recently opened apps
 * and one with the most often opened. Each subject gets a priority from BaseSearch based on how
 * recent its topics are. The method then returns a one-element list holding one of the two, picked
 * at random.
 */
package com.dradabex.service.insight.search

import com.dradabex.R
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.history.ActionType

class AppSearch : BaseSearch() {
    override fun getSubjects(): ArrayList<SubjectEntity> {
        val subjectList: ArrayList<SubjectEntity> = ArrayList()

        // get recently opened applications if any
        val recentAppSubject = SubjectEntity()
        recentAppSubject.subjectName = getRandomStringFromResource(R.array.insight_app_used)
        recentAppSubject.topics = getTopicsFromHistory(ActionType.OPEN_APP)
        recentAppSubject.priority = getPriorityFromTopics(recentAppSubject.topics)
        subjectList.add(recentAppSubject)

        // get frequently opened applications if any
        val mostAppSubject = SubjectEntity()
        mostAppSubject.subjectName = getRandomStringFromResource(R.array.insight_app_most)
        mostAppSubject.topics = getTopicsFromHistory(ActionType.OPEN_APP, SearchType.MOST)
        mostAppSubject.priority = getPriorityFromTopics(mostAppSubject.topics)
        subjectList.add(mostAppSubject)

        // Both subjects are added even when their topic list is empty (priority 75), so the random
        // pick can return a subject with no topics.
        return getRandomSubject(subjectList)
    }
}
