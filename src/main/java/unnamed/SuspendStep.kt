/*
 * Implements seven coroutine steps in one class, chosen by caseIndex: 0 to 5, and any other value
 * stored as 6. invoke builds a fresh instance with the same savedState, puts its first two
 * arguments into callback and savedArg, and starts it through invokeSuspend. The third argument
 * becomes the completion. invokeSuspend is a resumable state machine: resumeLabel 0 is the first
 * entry, and 1 and 2 mark suspension points. The code expects to be re-entered with the suspended
 * call's result. callback and savedArg carry what a resume needs and are nulled once no longer
 * needed.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend step shared by several client interceptors; [caseIndex] selects which step runs.
 */
class SuspendStep(
    val savedState: Any,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>?, Any?> {

    /**
     * Starts as the first invoke argument. Before a suspension it holds what the resume needs,
     * such as the interceptor context, the finished call or the child job.
     */
    var callback: Any? = null
    /**
     * Starts as the second invoke argument. Case 6 gets none from invoke and stores the body type
     * info here itself.
     */
    var savedArg: Any? = null
    /**
     * 0 means not started; 1 and 2 name the suspension point being resumed. Any other value on
     * resume raises an error.
     */
    var resumeLabel: Int = 0

    /**
     * Never runs a step on this instance: each call creates a new one, so labels and fields are
     * never shared between runs. Every caseIndex outside 0–5 becomes 6 and p2 is dropped, since
     * that step reads its input from the interceptor context.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>?): Any? {
        return when (caseIndex) {
            0 -> {
                val step = SuspendStep(savedState, p3, 0)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            1 -> {
                val step = SuspendStep(savedState, p3, 1)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            2 -> {
                val step = SuspendStep(savedState, p3, 2)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            3 -> {
                val step = SuspendStep(savedState, p3, 3)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            4 -> {
                val step = SuspendStep(savedState, p3, 4)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            5 -> {
                val step = SuspendStep(savedState, p3, 5)
                step.callback = p1
                step.savedArg = p2
                step.invokeSuspend(Unit)
            }
            else -> {
                val step = SuspendStep(savedState, p3, 6)
                step.callback = p1
                step.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever a nested call suspends. Otherwise it returns the step's
     * final value: Unit for cases 0, 2, 4, 5 and 6, the call for case 1, and the call or the
     * redirect handler's result for case 3.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Here savedState is a suspending transform from a response to a nullable response.
            0 -> {
                // Transforms the response and proceeds with it when the transform yields one
                var value = result
                val c: InterceptorContext
                // Label 1 resumes with the transform's output in result. Label 2 resumes after
                // proceedWith, so there is nothing left to do.
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel == 2) {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    c = callback as InterceptorContext
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    c = callback as InterceptorContext
                    val d = savedArg as ClientResponse
                    callback = c
                    resumeLabel = 1
                    value = (savedState as Function2<Any?, Continuation<Any?>, Any?>).invoke(d, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // A null transform result ends the step without proceeding, so the pipeline keeps
                // its current subject.
                val response = value as ClientResponse? ?: return Unit
                callback = null
                resumeLabel = 2
                if (c.proceedWith(this, response) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Here savedState is the list of response validators.
            1 -> {
                // Executes the request, then runs the response validators on the result
                var value = result
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel == 2) {
                            val call = callback as ClientCall
                            ResultKt.throwOnFailure(result)
                            return call
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val c = callback as SenderStep
                    val d = savedArg as RequestBuilder
                    // Nothing from before the execute call is needed afterwards, so callback is
                    // cleared here.
                    callback = null
                    resumeLabel = 1
                    value = c.sender.execute(d, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val call = value as ClientCall
                val response = call.currentResponse()
                // Kept so that a resume at label 2 can still return the call. A validator failure
                // arrives as a failed result there and is rethrown.
                callback = call
                resumeLabel = 2
                // The validators' value is discarded. The step's result is always the call itself.
                if (ResponseValidation.validate(savedState as List<*>, response, this) === suspended) {
                    return suspended
                }
                return call
            }
            // Here savedState is the NetworkClient whose receivePipeline is run.
            2 -> {
                // Runs the receive pipeline on the call's response and stores the result on the call
                var value = result
                val d: Any?
                val c: InterceptorContext
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel == 2) {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    d = savedArg
                    c = callback as InterceptorContext
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    c = callback as InterceptorContext
                    d = savedArg
                    // Only a ClientCall may flow through here. Anything else fails with a message
                    // naming the value and its class.
                    if (d !is ClientCall) {
                        throw IllegalStateException(
                            "Error: HttpClientCall expected, but found " + d + "(" + d!!::class + ")."
                        )
                    }
                    val pipeline = (savedState as NetworkClient).receivePipeline
                    val response = d.currentResponse()
                    callback = c
                    savedArg = d
                    resumeLabel = 1
                    value = pipeline.execute(Unit, response, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val response = value as ClientResponse
                val call = d as ClientCall
                // The call's response is replaced by the pipeline output before the call is passed
                // on, so later steps see the processed response.
                call.response = response
                callback = null
                savedArg = null
                resumeLabel = 2
                if (c.proceedWith(this, d) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Here savedState is the plugin scope that supplies the client used for redirects.
            3 -> {
                // Executes the request and follows redirects for the supported methods
                var value = result
                val d: RequestBuilder
                val c: SenderStep
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel == 2) {
                            ResultKt.throwOnFailure(result)
                            return result
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    d = savedArg as RequestBuilder
                    c = callback as SenderStep
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    c = callback as SenderStep
                    d = savedArg as RequestBuilder
                    callback = c
                    savedArg = d
                    resumeLabel = 1
                    value = c.sender.execute(d, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val call = value as ClientCall
                // Requests whose method is not in ALLOWED_METHODS skip redirect handling, and the
                // first call is returned as is.
                if (!RedirectSupport.ALLOWED_METHODS.contains(call.request().method)) {
                    return call
                }
                val client = (savedState as ClientPluginScope).client
                callback = null
                savedArg = null
                resumeLabel = 2
                // The handler's value is returned directly. If it suspends, the resume at label 2
                // returns the result it produced.
                return RedirectSupport.handleCall(c, d, call, client, this)
            }
            // Here savedState is the plugin scope whose client's job becomes the parent, and
            // savedArg is the suspending block to run.
            4 -> {
                // Runs the request under a child job tied to the client's job
                val job: JobBase
                var failure: Throwable? = null
                if (resumeLabel == 0) {
                    ResultKt.throwOnFailure(result)
                    val c = callback as RequestBuilder
                    val d = savedArg as Function1<Continuation<Any?>, Any?>
                    // The child is built from the request's current execution context and then
                    // replaces it, so the block runs under the child.
                    val child = ChildJob(c.executionContext)
                    val parent = (savedState as ClientPluginScope).client.coroutineContext
                        .get(ContextKeys.JOB) as CoroutineJob
                    // Registers a completion action on the client's job that refers to the child,
                    // and one on the child that refers to the handle returned here.
                    val handle = parent.invokeOnCompletion(CompletionAction(child, 17))
                    child.invokeOnCompletion(CompletionAction(handle, 18))
                    job = child
                    try {
                        c.executionContext = child
                        callback = child
                        resumeLabel = 1
                        if (d.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (resumeLabel != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = callback as JobBase
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure, the job is first made completing with the error, the error is
                // rethrown, and complete() still runs in finally. A successful block reaches
                // complete() below.
                if (failure != null) {
                    try {
                        job.makeCompleting(CompletedWithError(failure, false))
                        throw failure
                    } finally {
                        job.complete()
                    }
                }
                job.complete()
                return Unit
            }
            // Here savedState is the sessions data source, callback the flow collector and
            // savedArg the error that triggered the fallback.
            5 -> {
                // Emits a freshly generated fallback session when the datastore fails
                var outcome: Any? = Unit
                if (resumeLabel != 0) {
                    if (resumeLabel == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val c = callback as FlowCollector
                    val d = savedArg as Throwable
                    val session = (savedState as SessionsDataSource).sessionGenerator.generateNewSession(null)
                    // The fallback state carries only the new session; its other two fields are
                    // null.
                    val state = SessionState(session, null, null)
                    Log.d(
                        "FirebaseSessions",
                        "Init session datastore failed with exception message: " + d.message +
                            ". Emit fallback session " + session.sessionId
                    )
                    callback = null
                    resumeLabel = 1
                    // If emit suspends, the step returns suspended. The resume at label 1 then
                    // rethrows any emit failure or ends with Unit.
                    if (c.emit(state, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Transforms a raw response body into the expected type
                var value = result
                val d: BodyType
                val c: InterceptorContext
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel == 2) {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    d = savedArg as BodyType
                    c = callback as InterceptorContext
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    c = callback as InterceptorContext
                    val container = c.subject() as ResponseContainer
                    d = container.typeInfo
                    val body = container.body
                    // Bodies that are not a ByteChannel are left untouched, and the pipeline does
                    // not proceed from this step.
                    if (body !is ByteChannel) {
                        return Unit
                    }
                    val transformer = savedState as BodyTransformer
                    val context = TransformContext()
                    val response = (c.context as ClientCall).currentResponse()
                    callback = c
                    savedArg = d
                    resumeLabel = 1
                    val transformed = transformer.transform(context, response, body, d, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                    value = transformed
                }
                // A null transform result means no transformation applies, so the subject stays
                // unchanged.
                if (value == null) {
                    return Unit
                }
                // The result must be an instance of the expected class unless it is EmptyBody. For
                // example, expecting a String but receiving an Int throws here.
                if (value !is EmptyBody && !(d.type as ClassRef).isInstance(value)) {
                    throw IllegalStateException(
                        "transformResponseBody returned " + value + " but expected value of type " + d
                    )
                }
                val container = ResponseContainer(d, value)
                callback = null
                savedArg = null
                resumeLabel = 2
                if (c.proceedWith(this, container) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
