/*
 * Runs one of two server calls for an item as a suspend state machine. The constructor used sets
 * `mode`: mode 1 sends a PUT that marks the item COMPLETED, and mode 0 deletes it. Each mode
 * suspends at most once on its ApiService call with state 1, then turns the ApiResponse into a
 * ResultBox that wraps either a Boolean or an ErrorWrapper. Exceptions from the call, from casts,
 * or from a failed resumption are caught and wrapped instead of thrown.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ItemStatusContinuation : SuspendLambda, TwoArgCallback {

    /**
     * Passing the api first selects mode 0, the delete. The reversed argument order at the next
     * constructor selects mode 1, the status update.
     */
    constructor(api: SwitchTaskTarget, itemId: String, completion: Continuation2?) : super(2, completion) {
        mode = 0
        this.api = api
        this.itemId = itemId
    }

    constructor(itemId: String, api: SwitchTaskTarget, completion: Continuation2?) : super(2, completion) {
        mode = 1
        this.itemId = itemId
        this.api = api
    }

    val mode: Int
    var state = 0
    val api: SwitchTaskTarget
    val itemId: String

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return if (mode == 0) {
            (create(p1, p2 as Continuation2?) as ItemStatusContinuation).invokeSuspend(Unit)
        } else {
            (create(p1, p2 as Continuation2?) as ItemStatusContinuation).invokeSuspend(Unit)
        }
    }

    /**
     * create calls the constructor that matches its own mode, so a new instance runs the same
     * request.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return if (mode == 0) {
            ItemStatusContinuation(api, itemId, completion)
        } else {
            ItemStatusContinuation(itemId, api, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (mode != 0) {
            val resumed = state != 0
            if (resumed) {
                if (state != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                // On a fresh start a failed `result` is rethrown before any request is made; this
                // happens outside the try, so it is not wrapped.
                asList.throwOnFailure(result)
            }
            val outcome: Any = try {
                val response = if (resumed) {
                    // On resumption a failed call is rethrown here, inside the try, and becomes an
                    // ErrorWrapper below.
                    asList.throwOnFailure(result)
                    result
                } else {
                    val updateBody = mapOf<String, Any>(
                        "status" to "COMPLETED",
                        "message" to "Viewed on head unit"
                    )

                    Log.d("ServerRepository", "Calling PUT /items/$itemId/status with status=COMPLETED")
                    val service = api.service as ApiService
                    state = 1
                    val returned = service.update(itemId, updateBody, this)
                    if (returned === suspended) {
                        return suspended
                    }
                    returned
                }
                val reply = response as ApiResponse
                val httpMsg = reply.response.message
                val httpCode = reply.response.code
                Log.d("ServerRepository", "Status update response: code=${reply.response.code}, success=${reply.response.isSuccessful}")

                if (reply.response.isSuccessful) {
                    val body = reply.body as? Map<*, *>
                    // A successful HTTP reply with no map body, or without a Boolean "success"
                    // entry, counts as true.
                    val isSuccess = body?.get("success") as? Boolean ?: true
                    Log.d("ServerRepository", "✓ Status updated: $isSuccess (body=$body)")
                    isSuccess
                } else {
                    Log.e("ServerRepository", "✗ Failed to update item status: $httpCode $httpMsg")
                    // A non-2xx reply becomes a wrapped failure, for example "Failed to update
                    // item status: 404 Not Found".
                    ErrorWrapper(Exception("Failed to update item status: $httpCode $httpMsg"))
                }
            } catch (e: Exception) {
                Log.e("ServerRepository", "✗ Update status exception", e)
                ErrorWrapper(e)
            }
            return ResultBox(outcome)
        }
        val resumed = state != 0
        if (resumed) {
            if (state != 1) {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            asList.throwOnFailure(result)
        }
        val outcome: Any = try {
            val response = if (resumed) {
                asList.throwOnFailure(result)
                result
            } else {
                val service = api.service as ApiService
                state = 1
                val returned = service.delete(itemId, this)
                if (returned === suspended) {
                    return suspended
                }
                returned
            }
            val reply = response as ApiResponse
            // Unlike the status update, a delete counts as successful only when the body holds
            // "success" set to true; a missing body gives false.
            if (reply.response.isSuccessful) {
                (reply.body as? Map<*, *>)?.get("success") as? Boolean ?: false
            } else {
                ErrorWrapper(Exception("Failed to delete item: ${reply.response.message}"))
            }
        } catch (e: Exception) {
            ErrorWrapper(e)
        }
        return ResultBox(outcome)
    }
}
