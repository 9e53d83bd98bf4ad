/*
 * Runs two suspend blocks in one continuation class, chosen by caseId. Block 0 waits two seconds,
 * then clears a non-empty Compose MutableState string. Block 4 writes the current time into a
 * StatusBarFragment subtitle once a second for as long as the coroutine runs. create builds a
 * fresh instance with the same caseId and receiver, and invoke starts that instance through
 * invokeSuspend. label records that a delay has been started, so a resumed call continues after
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.SharedPreferences
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.topbar.StatusBarFragment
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
    /**
     * Set once at construction; create and invoke handle only 0 and 4, and any other value throws
     * NoWhenBranchMatchedException.
     */
    @JvmField
    val caseId: Int

    @JvmField
    val receiver: Any

    @JvmField
    var label: Int = 0

    /**
     * The third argument becomes caseId, not label; label always starts at 0.
     */
    constructor(instance: Any, completion: Continuation<Any?>?, label: Int) : super(2, completion) {
        caseId = label
        receiver = instance
    }

    /**
     * The new instance keeps this receiver and caseId, so it runs the same block from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { val b = completion as Continuation<Any?>
        return when (caseId) {
            0 -> CoroutineTasks(receiver as androidx.compose.runtime.MutableState<Any?>, b, 0)
            4 -> CoroutineTasks(receiver as StatusBarFragment, b, 4)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * For case 4, COROUTINE_SUSPENDED is returned whatever invokeSuspend gives back; case 0
     * returns its result.
     */
    override fun invoke(value: Any?, value2: Any?): Any? {
        val result = Unit
        return when (caseId) {
            0 -> (create(value, value2 as Continuation<Any?>) as CoroutineTasks).invokeSuspend(Result.success(result))
            4 -> {
                val coroutine = create(value, value2 as Continuation<Any?>) as CoroutineTasks
                val coroutineSuspended = COROUTINE_SUSPENDED
                coroutine.invokeSuspend(Result.success(result))
                coroutineSuspended
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun invokeSuspend(valueBox: Result<Any?>): Any? { val value = valueBox.value
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val target = receiver
        when (caseId) {
            0 -> {
                val builder = target as androidx.compose.runtime.MutableState<Any?>
                // Label 1 means the call is resuming after the two-second delay, so only the
                // failure check and the clear run.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(value).throwOnFailure()
                } else {
                    Result<Any?>(value).throwOnFailure()
                    // An empty string returns at once with no delay; for example, "abc" waits 2000
                    // ms and then becomes "".
                    if ((builder.value as String).length <= 0) {
                        return done
                    }
                    label = 1
                    // If the delay completes without suspending, control falls through to the
                    // clear in this same call.
                    if ((suspend { delay(2000L) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                builder.value = ""
                return done
            }

            4 -> {
                // Labels 0 and 1 both enter the loop, because every pass reads the preferences
                // again and redraws.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(value).throwOnFailure()
                do {
                    val builder = target as StatusBarFragment
                    val activity = builder.requireActivity() as MainActivity
                    val preferences: SharedPreferences = try {
                        com.dradabex.extension.preference.PreferenceHelper.defaultPrefs(activity)
                    } catch (err: Exception) {
                        DefaultPreferences.fallback
                    }
                    // The value 1, which is also the default, selects "H:mm" (for example 14:05);
                    // any other value selects "h:mm" (for example 2:05).
                    val is24h = preferences.getInt("pref_user_hour_format", 1)
                    val sdf = SimpleDateFormat(if (is24h == 1) "H:mm" else "h:mm", Locale.getDefault())
                    builder.viewBinding.subtitleText.text = sdf.format(Date())
                    val interval = 1000L
                    label = 1
                } while ((suspend { delay(interval) }).startCoroutineUninterceptedOrReturn(this) != suspended)
                return suspended
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
