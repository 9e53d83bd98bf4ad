package unnamed

import android.content.Context
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.insight.prediction.PredictedActionDto

/** Turns a Tier-1 insight subject into a For-You card, optionally worded by a Gemini prediction. */
object RowModelFactory {

    /**
     * Without [prediction] the card acts on the subject's first (best ranked) topic and is titled
     * by it. With one, it acts on the topic whose id or name is the prediction's execution
     * target and takes the prediction's title and subtitle; a target the subject does not hold
     * gives null, so a prediction can never point at something the history does not know.
     * Relevance is the inverse of the subject's priority (lower priority values rank higher).
     * Icons are the ones the recap page's topic cards use.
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
        val title = prediction?.displayTitle?.trim()?.ifEmpty { null }
            ?: if (topic.topicType == ActionType.PLAY_RECORD) CalendarDate.getFormattedDate(context, topicName.toLong()) else topicName
        if (title.isBlank()) return null
        val subtitle = prediction?.displaySubtitle?.trim()?.ifEmpty { null } ?: subject.subjectName.orEmpty()
        val (iconRes, buttonRes) = when (subject.subjectTage) {
            TagType.NAV -> R.drawable.ic_content_location to R.string.common_navigate
            TagType.PHONE -> R.drawable.ic_content_account to R.string.common_call
            TagType.MEDIA -> (if (topic.topicType == ActionType.PLAY_VIDEO) R.drawable.ic_content_video else R.drawable.ic_content_track) to R.string.common_play
            else -> R.drawable.ic_content_app to R.string.common_open
        }
        return RowModel(
            category = subject.subjectTage,
            iconRes = iconRes,
            title = title,
            subtitle = subtitle,
            buttonText = context.getString(buttonRes),
            value = topic.topicId ?: topicName,
            topic = topic,
            progressPercent = (100 - subject.priority).coerceIn(0, 100)
        )
    }
}
