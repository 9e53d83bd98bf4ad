package unnamed

import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.TopicEntity

/**
 * One For-You action card: its icon, [title], [subtitle] and button label, the insight area it
 * belongs to, the target it acts on ([value], also the card's list key) and the topic that tapping
 * it performs. [progressPercent] is the card's relevance, 0 to 100; cards are ranked by it,
 * highest first. Fields are plain (@JvmField) for the Java UI code that binds them.
 */
data class RowModel(
    @JvmField val category: TagType,
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val buttonText: String,
    @JvmField val value: String,
    @JvmField val topic: TopicEntity,
    @JvmField val progressPercent: Int,
)
