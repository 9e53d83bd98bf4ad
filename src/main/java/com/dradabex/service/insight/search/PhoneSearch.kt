/*
 * Builds the phone subjects for the insight list: recent calls from CALL_CONTACT history, with a
 * priority taken from those topics, and the device contacts turned into CALL_CONTACT topics.
 * Contacts are read only when phone-call permission is granted. Otherwise that subject gets an
 * empty list. Each helper needs a non-null `context`.
 */
package com.dradabex.service.insight.search

import com.dradabex.R
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionType

class PhoneSearch : BaseSearch() {
    override fun getSubjects(): ArrayList<SubjectEntity> {
        val mSubjects = ArrayList<SubjectEntity>()
        val recent = SubjectEntity()
        recent.subjectName = getRandomStringFromResource(R.array.insight_phone_recent)
        recent.topics = getTopicsFromHistory(ActionType.CALL_CONTACT)
        recent.priority = getPriorityFromTopics(recent.topics)
        mSubjects.add(recent)

        val contacts = SubjectEntity()
        contacts.subjectName = getRandomStringFromResource(R.array.insight_phone_fav)
        contacts.topics = getContacts()
        mSubjects.add(contacts)

        return mSubjects
    }


    /**
     * Contactos del teléfono convertidos en temas
     */
    private fun getContacts(): ArrayList<TopicEntity> {
        var topicList = ArrayList<TopicEntity>()
        // Without permission, an empty topic list is returned and no contacts are loaded.
        if (PhoneProvider.checkPermissionForPhoneCall(context!!)) {
            val contactList = PhoneProvider.loadContacts(context!!, null, null, true)
            if (!contactList.isNullOrEmpty()) {
                contactList.forEach {
                    val topic = TopicEntity()
                    topic.topicName = it.getNames()
                    // The contact's numbers become the topic id, so a tap can call them.
                    topic.topicId = it.getNumbers()
                    topic.topicType = ActionType.CALL_CONTACT
                    topicList.add(topic)
                }
            }

            // Lists of 0 or 1 topic are returned as they are. Larger lists are sorted by
            // topicTime, keep the first topic for each name, and are cut to the insight count. For
            // example, 5 contacts with one repeated name and a count of 3 give 4 unique contacts,
            // and 3 are kept.
            if (topicList.size > 1) {
                val total = InsightProvider.getInsightTopicCount(context!!)
                topicList = ArrayList(topicList.sortedBy { it.topicTime }.distinctBy { it.topicName }
                    .take(total))
            }
        }
        return topicList
    }
}
