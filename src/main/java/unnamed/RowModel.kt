package unnamed

import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.TopicEntity

/**
 * One For-You action row: what the card shows ([displayName], [subtitle]), the insight area it
 * belongs to, the target it acts on and the topic that tapping it performs. [progressPercent] is
 * the row's relevance, 0 to 100; rows are ranked by it, highest first.
 */
data class RowModel(
    val category: TagType,
    val displayName: String,
    val subtitle: String,
    val target: String,
    val topic: TopicEntity,
    val progressPercent: Int,
)
