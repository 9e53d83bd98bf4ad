package unnamed

import android.content.Context
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.prediction.PredictedActionDto

/** Turns a Tier-1 insight subject into a For-You row, optionally worded by a Gemini prediction. */
object RowModelFactory {

    /**
     * Without [prediction] the row acts on the subject's first (best ranked) topic and is titled
     * by it. With one, it acts on the topic whose id or name is the prediction's execution
     * target and takes the prediction's title and subtitle; a target the subject does not hold
     * gives null, so a prediction can never point at something the history does not know.
     * Relevance is the inverse of the subject's priority (lower priority values rank higher).
     */
    @JvmStatic
    fun create(context: Context, subject: SubjectEntity, prediction: PredictedActionDto?): RowModel? {
        val topics = subject.topics
        if (topics.isNullOrEmpty()) return null
        val topic = if (prediction == null) {
            topics.first()
        } else {
            val target = prediction.executionTarget.trim()
            if (target.isEmpty()) return null
            topics.firstOrNull { it.topicId == target } ?: topics.firstOrNull { it.topicName == target } ?: return null
        }
        val topicName = topic.topicName.orEmpty()
        val displayName = prediction?.displayTitle?.trim()?.ifEmpty { null } ?: topicName
        if (displayName.isBlank()) return null
        val subtitle = prediction?.displaySubtitle?.trim()?.ifEmpty { null } ?: subject.subjectName.orEmpty()
        return RowModel(
            category = subject.subjectTage,
            displayName = displayName,
            subtitle = subtitle,
            target = topic.topicId ?: topicName,
            topic = topic,
            progressPercent = (100 - subject.priority).coerceIn(0, 100)
        )
    }
}
