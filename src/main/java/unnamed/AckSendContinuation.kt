/*
 * Sends a status acknowledgement for one shared item to each server connection, then saves the
 * status and refreshes the fragment's list. It is a hand-written suspend state machine, and
 * `state` picks where invokeSuspend resumes: 0 starts, 1 follows the repository update when there
 * were no connections, 2 follows a sendAck call, and 3 follows the final repository update. Before
 * each suspension the loop saves its position in `iterator`, `connection` and `retryIndex`. When
 * no connection reports success, or an unexpected exception escapes, the status and stage pair is
 * stored in fragment.pendingAcks under the item id for a later retry; a success removes that
 * entry.
 */
package unnamed

import android.util.Log
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AckSendContinuation(
    val fragment: PhoneFilesFragment,
    val item: SharedItem,
    val status: String,
    val stage: String,
    continuation: Continuation2?
) : SuspendLambda(2, continuation), TwoArgCallback {
    /**
     * Holds the unvisited connections while suspended in sendAck; cleared to null before the final
     * repository update.
     */
    var iterator: Iterator<*>? = null
    var connection: ServerConnection? = null
    /**
     * Despite the name, this saves the `sent` flag across suspensions: it is 0 until some
     * connection returns true, then 1.
     */
    var retryIndex: Int = 0
    /**
     * Set just before each suspending call so that resumption enters the matching `when` branch; a
     * value above 3 means the machine was resumed without being started.
     */
    var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh copy through create and runs it from state 0, so every call
        // starts a new send.
        return (create(p1, p2 as Continuation2?) as AckSendContinuation).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return AckSendContinuation(fragment, item, status, stage, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // The three nested labels choose the tail that runs. `done` updates the item and refreshes
        // the list. `queuedWithoutConnections` does the same and also logs that the ack was
        // queued. `unexpected` yields the exception, which is logged and queued at the end.
        val error: Exception = run unexpected@{
            run queuedWithoutConnections@{
                run done@{
                    var sent = 0
                    var current: ServerConnection? = null
                    var remaining: Iterator<*>? = null
                    var outcome: Any? = null
                    var failure: Exception? = null
                    // 0: log the failure, 1: move to the next connection, 2: inspect the ack result
                    var step: Int
                    when (state) {
                        0 -> {
                            asList.throwOnFailure(result)
                            remaining = try {
                                // A missing connectionManager counts the same as an empty list:
                                // the ack is queued right here, before the repository is touched.
                                val connections = fragment.connectionManager?.connections() ?: emptyList()
                                if (connections.isNotEmpty()) {
                                    connections.iterator()
                                } else {
                                    fragment.pendingAcks[item.id] = status to stage
                                    null
                                }
                            } catch (e: Exception) {
                                return@unexpected e
                            }
                            if (remaining == null) {
                                try {
                                    val repository = ContentInboxRepository.instance
                                        ?: throw IllegalArgumentException("ContentInboxRepository not initialized")
                                    val id = item.id
                                    // valueOf throws for an unknown status name; the catch below
                                    // swallows it, so the repository is skipped but the tail still
                                    // runs.
                                    val newStatus = TransferStatus.valueOf(status)
                                    // Set before the call so that resumption after a suspended
                                    // update lands in branch 1.
                                    state = 1
                                    if (repository.updateStatus(id, newStatus, this) === suspended) {
                                        return suspended
                                    }
                                } catch (ignored: Exception) {
                                }
                                return@queuedWithoutConnections
                            }
                            step = 1
                        }
                        1 -> {
                            try {
                                // A failed repository update is ignored; the queued tail still
                                // runs.
                                asList.throwOnFailure(result)
                            } catch (ignored: Exception) {
                            }
                            return@queuedWithoutConnections
                        }
                        2 -> {
                            // Restores the locals saved just before suspending in sendAck.
                            sent = retryIndex
                            current = connection
                            remaining = iterator
                            step = try {
                                asList.throwOnFailure(result)
                                // The boxed value is either a Boolean or an ErrorWrapper, and step
                                // 2 below tells them apart.
                                outcome = (result as ResultBox).value
                                2
                            } catch (e: Exception) {
                                failure = e
                                // Step 0 skips straight to the exception log after the step-2
                                // block.
                                0
                            }
                        }
                        3 -> {
                            try {
                                asList.throwOnFailure(result)
                            } catch (ignored: Exception) {
                            }
                            return@done
                        }
                        else -> {
                            Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    // Step 1 moves to the next connection, step 2 examines a send result, and step
                    // 0 logs a failure before returning to step 1. For example, if three
                    // connections give false, true and an exception, `sent` becomes 1 at the
                    // second, the third is logged, and the pending entry is removed.
                    loop@ while (true) {
                        if (step == 1) {
                            val hasNext = try {
                                remaining!!.hasNext()
                            } catch (e: Exception) {
                                return@unexpected e
                            }
                            if (hasNext) {
                                current = try {
                                    remaining!!.next() as ServerConnection?
                                } catch (e: Exception) {
                                    return@unexpected e
                                }
                                step = try {
                                    val api = current!!.api
                                    val id = item.id
                                    // These fields are saved before the call so that branch 2 can
                                    // rebuild the loop state after a suspension.
                                    iterator = remaining
                                    connection = current
                                    retryIndex = sent
                                    state = 2
                                    outcome = api.sendAck(id, status, stage, this)
                                    if (outcome === suspended) {
                                        return suspended
                                    }
                                    2
                                } catch (e: Exception) {
                                    failure = e
                                    0
                                }
                                continue@loop
                            }

                            // Every connection tried: keep the ack for retry unless one of them took it
                            val pendingAcks = fragment.pendingAcks
                            // The list was non-empty here, so `sent == 0` means every connection
                            // returned false or failed.
                            if (sent == 0) {
                                try {
                                    pendingAcks[item.id] = status to stage
                                    Log.d("PhoneFilesFragment", "Ack queued for retry item=${item.id} status=${status}")
                                } catch (e: Exception) {
                                    return@unexpected e
                                }
                            } else {
                                try {
                                    pendingAcks.remove(item.id)
                                } catch (e: Exception) {
                                    return@unexpected e
                                }
                            }
                            try {
                                val repository = ContentInboxRepository.instance
                                    ?: throw IllegalArgumentException("ContentInboxRepository not initialized")
                                val id = item.id
                                val newStatus = TransferStatus.valueOf(status)
                                // The references are cleared because branch 3 goes straight to the
                                // tail and needs no loop state.
                                iterator = null
                                connection = null
                                retryIndex = sent
                                state = 3
                                if (repository.updateStatus(id, newStatus, this) === suspended) {
                                    return suspended
                                }
                            } catch (ignored: Exception) {
                            }
                            return@done
                        }

                        if (step == 2) {
                            var logged = false
                            try {
                                // An ErrorWrapper or false counts as a rejected ack. Any other
                                // type makes the Boolean cast throw, and that is caught below as a
                                // failure.
                                if (outcome !is ErrorWrapper && outcome as Boolean) {
                                    sent = 1
                                    try {
                                        Log.d("PhoneFilesFragment", "Ack sent item=${item.id} status=${status} to ${current!!.peer.name}")
                                        logged = true
                                    } catch (e: Exception) {
                                        failure = e
                                    }
                                } else {
                                    val id = item.id
                                    val host = current!!.peer.name
                                    val message = ResultBox.exceptionOrNull(outcome)?.message
                                    try {
                                        Log.w("PhoneFilesFragment", "Ack failed (result=false) item=${id} status=${status} on ${host}: ${message}")
                                        logged = true
                                    } catch (e: Exception) {
                                        failure = e
                                    }
                                }
                            } catch (e: Exception) {
                                failure = e
                            }
                            // After a successful log the loop moves on. If logging threw, control
                            // falls through to the exception log with `failure` set.
                            if (logged) {
                                step = 1
                                continue@loop
                            }
                        }

                        try {
                            // Reached with step 0. A throw here, for instance from the log call,
                            // escapes to the `unexpected` tail.
                            Log.w("PhoneFilesFragment", "Ack exception item=${item.id} status=${status} on ${current!!.peer.name}", failure)
                        } catch (e: Exception) {
                            return@unexpected e
                        }
                        step = 1
                    }
                }
                try {
                    // Sets the in-memory status even if the repository update failed; an unknown
                    // status name leaves the item unchanged.
                    item.status = TransferStatus.valueOf(status)
                } catch (ignored: Exception) {
                }
                // fail("contentAdapter") throws when the adapter is null; the catch keeps a
                // missing adapter from aborting the tail.
                try {
                    (fragment.contentAdapter ?: fail("contentAdapter")).refresh()
                } catch (ignored: Exception) {
                }
                return Unit
            }
            try {
                item.status = TransferStatus.valueOf(status)
            } catch (ignored: Exception) {
            }
            try {
                (fragment.contentAdapter ?: fail("contentAdapter")).refresh()
            } catch (ignored: Exception) {
            }
            // If this log call throws, the exception becomes `error` and the ack is queued again
            // through the final block.
            try {
                Log.d("PhoneFilesFragment", "Ack queued (no connections) item=${item.id} status=${status}")
                return Unit
            } catch (e: Exception) {
                e
            }
        }
        // The unexpected path logs the error and queues the ack, but does not touch the item's
        // status.
        Log.e("PhoneFilesFragment", "Ack logic unexpected error item=${item.id} status=${status}", error)
        fragment.pendingAcks[item.id] = status to stage
        return Unit
    }
}
