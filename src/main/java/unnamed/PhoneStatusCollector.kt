/*
 * Routes each value from a collected flow to one target object, with the branch chosen by the
 * integer kind fixed at construction. emit casts the target and the value to the types that branch
 * expects, then applies the update: avatar fields, a lazily held state, message notifications,
 * goal progress, adapter refreshes or a tour guide location check. Any kind without its own branch
 * falls through to the tour guide branch, so its target and value must fit that pairing.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.network.GamDriver
import com.dradabex.notification.NotifyType
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PhoneStatusCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts without checking, so a target or value of another type throws
        // ClassCastException out of emit.
        when (kind) {
            0 -> {
                val driver = value as GamDriver?
                val handler = target as AvatarListState
                // A null driver resets the state to avatar 1 with 0 lifetime points, and refresh
                // runs only after both fields are set.
                handler.avatarId = driver?.resolvedAvatarId ?: 1
                handler.lifetimePoints = driver?.lifetimePoints ?: 0
                handler.refresh()
            }

            3 -> {
                // The value is stored unchanged in the MutableState held by the fragment's
                // firstLazy, which must already hold a MutableState for this cast to pass.
                @Suppress("UNCHECKED_CAST")
                ((target as ForYouFragment).firstLazy.value as MutableState<Any?>).value = value
            }

            4 -> {
                val packet = value as MessageEvent
                val activity = target as MainActivity
                when (packet) {
                    is MessageAddedEvent -> {
                        val payload = packet.message
                        // A blank or null title falls back to the record name, so the notification
                        // never gets an empty title.
                        val title = payload.title?.takeIf { it.isNotBlank() } ?: payload.name
                        activity.showNotification(
                            type = NotifyType.MESSAGE,
                            title = title,
                            body = activity.getString(R.string.message_received_placeholder),
                            time = payload.timestamp,
                            viewed = false,
                            ref = payload.id,
                            messageKey = payload.id
                        )
                    }
                    is MessageRemoved -> {
                        val current = MessageRepository.findById(activity.displayedMessageKey)
                        // Only the message now on screen is hidden, and only when its id equals
                        // the removed key. Removals of other messages, or a null result from
                        // findById, leave the screen as it is.
                        if (current != null && current.id == packet.key) {
                            activity.hideMessage()
                        }
                    }
                }
            }

            6 -> {
                val updates = value as List<GoalUpdate>
                val viewModel = target as QuestViewModel
                val state = viewModel.state
                if (viewModel.goals.isNotEmpty()) {
                    // associateBy keeps the last update for each code, so with two updates for
                    // code 7 only the later one applies. Goals with no update keep their values,
                    // and an empty goal list skips both the merge and the republish.
                    val updatesById = updates.associateBy { it.code }
                    viewModel.goals = viewModel.goals.map { goal ->
                        val update = updatesById[goal.id]
                        if (update != null) {
                            goal.copy(
                                status = update.state,
                                progress = update.progress
                            )
                        } else {
                            goal
                        }
                    }
                    val current = state.value
                    // The screen is republished only when it already shows content, keeping its
                    // busy code and unclaimed flag.
                    if (current is QuestContent) {
                        state.value = QuestContent(viewModel.goals, current.busyCode, current.unclaimed)
                    }
                }
            }

            8 -> {
                val finished = value as Boolean
                val adapter = (target as RefreshableFragment).adapter
                // true clears pending items and false redraws the whole list; a null adapter
                // ignores both.
                if (finished) {
                    adapter?.clearPending()
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                TourGuideTriggerManager.evaluate(target as TourGuideTriggerManager, value as LocationFix)
            }
        }
    }
}
