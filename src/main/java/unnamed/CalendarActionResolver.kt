package unnamed

import android.content.Context
import com.dradabex.R
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.TopicEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.location.navigation.DestinationEntity

/**
 * Turns an upcoming calendar event into a For-You card: a drive to the event's place (the looked-up
 * destination when there is one, else the event's location text). An event with no place gives
 * null.
 */
object CalendarActionResolver {
    @JvmStatic
    fun resolve(context: Context, event: HeroEvent, destination: DestinationEntity?): RowModel? {
        val place = destination?.placeTitle?.takeUnless { it.isBlank() } ?: event.location.takeUnless { it.isBlank() } ?: return null
        val topic = TopicEntity().apply {
            topicType = ActionType.NAVIGATE_TO
            topicId = destination?.placeId ?: place
            topicName = place
            topicTime = System.currentTimeMillis()
        }
        return RowModel(
            category = TagType.NAV,
            iconRes = R.drawable.ic_content_location,
            title = event.title,
            subtitle = place,
            buttonText = context.getString(R.string.common_navigate),
            value = topic.topicId ?: place,
            topic = topic,
            progressPercent = 100
        )
    }
}
