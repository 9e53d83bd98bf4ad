package unnamed

import com.dradabex.service.insight.history.ActionType

/** One recent action of the driver: what was done, on what (a name or id), and when. */
data class RecentInteraction(
    val type: ActionType,
    val target: String,
    val timestamp: Long,
)
