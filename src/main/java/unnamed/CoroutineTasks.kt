@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.SharedPreferences
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.RouterActivity
import com.dradabex.ui.shared.topbar.StatusBarFragment
import java.io.EOFException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend blocks sharing one class: [caseId] selects the block and
 * [label] holds the point at which it resumes.
 */
internal class CoroutineTasks : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val caseId: Int

    @JvmField
    val receiver: Any

    @JvmField
    var label: Int = 0

    /**
     * Used only for case 1, where label is first set to the target byte count instead of a resume
     * point.
     */
    constructor(reader: StreamReader, limit: Int, b: Continuation<Any?>?) : super(2, b) {
        caseId = 1
        receiver = reader
        label = limit
    }

    /**
     * The label parameter becomes caseId; label itself starts at 0.
     */
    constructor(instance: Any, b: Continuation<Any?>?, label: Int) : super(2, b) {
        caseId = label
        receiver = instance
    }

    override fun create(value: Any?, b0: Continuation<*>): Continuation<Unit> { val b = b0 as Continuation<Any?>
        return when (caseId) {
            0 -> CoroutineTasks(receiver as StateHolder, b, 0)
            // Passes label on so the new instance carries the same byte count as its limit.
            1 -> CoroutineTasks(receiver as StreamReader, label, b)
            2 -> CoroutineTasks(receiver as RouterActivity, b, 2)
            3 -> CoroutineTasks(receiver as SilentAuthManager, b, 3)
            4 -> CoroutineTasks(receiver as StatusBarFragment, b, 4)
            5 -> CoroutineTasks(receiver as PointerHandlerNode, b, 5)
            6 -> CoroutineTasks(receiver as AsyncJob, b, 6)
            7 -> CoroutineTasks(receiver as EventObserver, b, 7)
            8 -> CoroutineTasks(receiver as EventSubscriber, b, 8)
            else -> CoroutineTasks(receiver as StreamController, b, 9)
        }
    }

    /**
     * Each call builds a fresh instance through create and runs it, so one instance's label is
     * never reused.
     */
    override fun invoke(value: Any?, value2: Any?): Any? {
        val result = Unit
        return when (caseId) {
            0 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            // Case 1 returns Unit even when the block suspends.
            1 -> {
                (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
                result
            }
            2 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            3 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            // Case 4 always reports suspension to the caller; its clock loop has no normal end.
            4 -> {
                val coroutine = create(value, value2 as Continuation<Any?>) as CoroutineTasks
                val coroutineSuspended = COROUTINE_SUSPENDED
                coroutine.invokeSuspend(Result.success(result))
                coroutineSuspended
            }
            5 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            6 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            7 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            8 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            else -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
        }
    }

    override fun invokeSuspend(valueBox: Result<Any?>): Any? { val value = valueBox.value
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val millis = TimeUnit2.MILLISECONDS
        val target = receiver
        when (caseId) {
            0 -> {
                val builder = target as StateHolder
                // State 1 is the resume after the 2000 ms delay; any other nonzero label is an
                // invalid resume.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(value).throwOnFailure()
                } else {
                    Result<Any?>(value).throwOnFailure()
                    // An empty value needs no clearing, so the block ends without waiting.
                    if ((builder.value as String).length <= 0) {
                        return done
                    }
                    val timeout = Durations.of(2000, millis)
                    // The label is set before delaying so a resume continues at the clearing step.
                    label = 1
                    if (Delays.delay(timeout, this) == suspended) {
                        return suspended
                    }
                }
                // Runs right away if the delay did not suspend, or after resuming from it.
                builder.value = ""
                return done
            }

            1 -> {
                val asJvmWriter = target as StreamReader
                val receivingSource = asJvmWriter.source
                val buffer = asJvmWriter.buffer
                Result<Any?>(value).throwOnFailure()
                // Reads until the buffer holds the requested byte count or the source ends.
                var count = 0L
                while (buffer.size < label) {
                    // A negative count means an earlier read hit end of input, so the loop stops
                    // short of the limit.
                    if (count < 0L) {
                        break
                    }
                    try {
                        // Reads as much as the source offers; the loop decides when enough is
                        // buffered. For example, with label 100 and reads of 60 and 50, it stops
                        // at 110 bytes.
                        count = receivingSource.read(buffer, Long.MAX_VALUE)
                    } catch (err: EOFException) {
                        count = -1L
                        continue
                    }
                }
                // The source is closed and marked ClosedState only on end of input, not when the
                // limit was reached.
                if (count == -1L) {
                    receivingSource.close()
                    asJvmWriter.listener.onSourceClosed()
                    asJvmWriter.state = ClosedState(null)
                }
                return done
            }

            2 -> {
                var outcome: Any? = done
                val context = target as RouterActivity
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val action = ActivityAction(context, 24)
                    label = 1
                    if (ActivityFlow.INSTANCE.run(context, action, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            3 -> {
                val sessionManager = target as SilentAuthManager
                // Labels 1 and 2 are resumes after register and openSession; anything else is an
                // invalid resume.
                if (label == 0) {
                    Result<Any?>(value).throwOnFailure()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var response = value
                    if (label == 0) {
                        // Registration runs only once per install, tracked by the "registered"
                        // flag.
                        if (!(sessionManager.store.preferences as SharedPreferences).getBoolean("registered", false)) {
                            label = 1
                            if (SilentAuthManager.register(sessionManager, this) == suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // On resume, a failed register or openSession throws here and goes to the
                        // fallback below.
                        Result<Any?>(value).throwOnFailure()
                    }
                    // After resuming from openSession, label is 2 and value already holds its
                    // response.
                    if (label != 2) {
                        label = 2
                        response = SilentAuthManager.openSession(sessionManager, this)
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    return response as SessionResult
                } catch (err: Exception) {
                    LogUtils.logError("Session bootstrap failed: ", err.message, "SilentAuthManager")
                    return sessionManager.fallbackState()
                }
            }

            4 -> {
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(value).throwOnFailure()
                // Each loop pass updates the clock once, then waits 1000 ms; a resume reenters at
                // the top of the loop.
                do {
                    val builder = target as StatusBarFragment
                    val activity = builder.requireActivity() as MainActivity
                    // If the default preferences cannot be loaded, FallbackPreferences is used so
                    // the clock still shows.
                    val preferences: SharedPreferences = try {
                        com.dradabex.extension.preference.PreferenceHelper.defaultPrefs(activity)
                    } catch (err: Exception) {
                        DefaultPreferences.fallback
                    }
                    // A stored value of 1 selects the 24-hour "H:mm" format; any other value
                    // selects 12-hour "h:mm".
                    val is24h = preferences.getInt("pref_user_hour_format", 1)
                    val sdf = SimpleDateFormat(if (is24h == 1) "H:mm" else "h:mm", Locale.getDefault())
                    builder.viewBinding.clockText.text = sdf.format(Date())
                    val interval = 1000L
                    label = 1
                } while ((suspend { delay(interval) }).startCoroutineUninterceptedOrReturn(this) != suspended)
                return suspended
            }

            5 -> {
                var outcome: Any? = done
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        Result<Any?>(value).throwOnFailure()
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val builder = target as PointerHandlerNode
                    val coro: PointerInputEventHandler = builder.handler
                    // Label 2 marks the resume after the handler runs; label 1 is also accepted on
                    // resume.
                    label = 2
                    if (coro.invoke(builder, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            6 -> {
                var outcome: Any? = done
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val builder = target as AsyncJob
                    label = 1
                    if (builder.execute(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            7 -> {
                var outcome: Any? = done
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val builder = target as EventObserver
                    label = 1
                    val holder = ValueHolder()
                    val events = builder.source.events
                    val fetchCoroutine = EventCollector(4, holder, builder)
                    // Collecting never completes normally, so the block stays suspended.
                    EventFlow.collect(events, fetchCoroutine, this)
                    outcome = suspended
                }
                return outcome
            }

            8 -> {
                var outcome: Any? = done
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val flag = FlagHolder()
                    val builder = target as EventSubscriber
                    val events = builder.source.events
                    val fetchCoroutine = EventCollector(8, flag, builder)
                    label = 1
                    EventFlow.collect(events, fetchCoroutine, this)
                    outcome = suspended
                }
                return outcome
            }

            else -> {
                var outcome: Any? = done
                val processor = target as StreamController
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    // Combines the source reader and controller callback and starts them
                    // undispatched in a scope tied to this continuation.
                    val inputCoroutine = SourceReader(processor.source as DataSource, null)
                    val fetchCoroutine = ControllerCallback(processor, 10)
                    label = 1
                    val await = CombinedBlock(inputCoroutine, fetchCoroutine, null, 14)
                    val scope = ScopeContinuation(this, context)
                    val wrapper = CoroutineHelpers.startUndispatched(scope, true, scope, await)
                    if (wrapper == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
