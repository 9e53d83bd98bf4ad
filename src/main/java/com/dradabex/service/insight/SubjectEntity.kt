package com.dradabex.service.insight

/**
 * One insight subject (a titled group of topics) shown on the recap page; subjects are sorted by
 * priority, lowest first, and filtered by their tag.
 */
class SubjectEntity {
    var subjectName: String? = null
    var topics: ArrayList<TopicEntity>? = null
    var priority: Int = 0
    var subjectTage: TagType = TagType.NONE
}
