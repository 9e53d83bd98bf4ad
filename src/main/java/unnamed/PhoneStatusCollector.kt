package unnamed

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.network.GamDriver
import com.dradabex.notification.NotifyType
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.launch

class PhoneStatusCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector3<Any?> {

    /**
     * One collector serves many targets; kind picks both the target's type and the value's type,
     * and a mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val driver = value as GamDriver?
                val handler = target as ListAdapterHolder
                // With no driver, the avatar falls back to 1 and points to 0 before refresh.
                handler.avatarId = driver?.resolvedAvatarId ?: 1
                handler.lifetimePoints = driver?.lifetimePoints ?: 0
                handler.refresh()
            }

            1 -> {
                val reader = target as FlowReader
                // A reload happens only while the reader is not in BlockedState.
                if (reader.state.current() !is BlockedState) {
                    reader.reload(true)
                }
            }

            2 -> {
                val scope = target as SendScope
                // null values travel through the channel as a sentinel
                (scope as ChannelScope).channel.send(value ?: NullSentinel.VALUE)
            }

            3 -> {
                val state = value as ForYouState
                (target as ForYouFragment).screenState.value = state
            }

            4 -> {
                val packet = value as MessageEvent
                val activity = target as MainActivity
                when (packet) {
                    is MessageReceived -> {
                        val payload = packet.message
                        // A blank or null title falls back to fallbackTitle, so the notification
                        // never gets an empty title.
                        val title = payload.title?.takeIf { it.isNotBlank() } ?: payload.fallbackTitle
                        activity.showNotification(
                            type = NotifyType.MESSAGE,
                            title = title,
                            message = activity.getString(R.string.message_received_placeholder),
                            messageId = payload.messageId,
                            isLocal = true,
                            timestamp = payload.timestamp,
                            replyToText = payload.replyToText
                        )
                    }
                    is MessageRemoved -> {
                        val current = MessageRepository.get(activity.displayedMessageKey)
                        // A message is dismissed only if it is the one on screen; removals of
                        // other keys are ignored.
                        if (current != null && current.key == packet.key) {
                            activity.dismissMessage()
                        }
                    }
                }
            }

            5 -> {
                val progress = (value as Number).toFloat()
                (target as FloatCallbackAdapter).progressHolder.update(progress)
            }

            6 -> {
                val updates = value as List<GoalUpdate>
                val viewModel = target as QuestViewModel
                val state = viewModel.state
                // With no goals loaded, updates are dropped rather than creating goals.
                if (viewModel.goals.isNotEmpty()) {
                    val updatesById = updates.associateBy { it.id }
                    viewModel.goals = viewModel.goals.map { goal ->
                        val update = updatesById[goal.id]
                        if (update != null) {
                            goal.copy(
                                status = update.status,
                                progress = update.progress,
                                completedCount = update.completedCount ?: goal.completedCount
                            )
                        } else {
                            goal
                        }
                    }
                    val current = state.value
                    // The screen is republished only when it already shows content, keeping its
                    // label and loading flag.
                    if (current is QuestContent) {
                        state.value = QuestContent(viewModel.goals, current.label, current.loading)
                    }
                }
            }

            8 -> {
                val finished = value as Boolean
                val adapter = (target as RefreshableFragment).adapter
                // A missing adapter is skipped in both branches.
                if (finished) {
                    adapter?.clearPending()
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }

            9 -> {
                val data = value as SessionData
                val collector = target as SessionCollector
                collector.latest = data
                // The reset runs once per flag, after latest is stored and before the update.
                if (collector.needsReset) {
                    collector.needsReset = false
                    collector.reset()
                }
                collector.update(data.source.id, UpdateReason.GENERAL)
            }

            else -> {
                (target as TourGuideTriggerManager).handle(value as GuideEvent)
            }
        }
    }
}
