package com.dradabex.service.insight

import com.dradabex.service.insight.history.ActionType

/**
 * One suggestion inside an insight subject, built from a recorded action: its type, the id and
 * name the action carried, when it happened, and a weight the searches rank it by.
 */
class TopicEntity {
    var topicType: ActionType? = null
    var topicId: String? = null
    var topicName: String? = null
    var topicTime: Long = 0L
    var topicWeight: Int = 0
    // Set when the topic is already playing: opening it only shows the player.
    var isNavigate: Boolean = false
}
