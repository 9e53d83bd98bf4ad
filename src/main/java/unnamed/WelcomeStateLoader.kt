/*
 * Holds two coroutine bodies for ForYouFragment, chosen by caseIndex. Case 0 waits until the view
 * model's voicesFlow leaves PredictionPending. It then reads voices, baseline and welcome
 * candidate, and may show a welcome, subject to a stored cooldown and auto-play settings. It
 * finally pushes its values into four MutableStates held by the fragment. Any other case collects
 * the view model's uiState with a PhoneStatusCollector until the coroutine is cancelled. create
 * and invoke build a fresh instance per run, so each run has its own resumeLabel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import com.dradabex.extension.preference.PreferenceHelper
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

internal class WelcomeStateLoader(
    val fragment: ForYouFragment,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>?, Any?> {

    /**
     * 0 before the first entry, 1 while waiting on the flow; any other value on resume is an
     * error.
     */
    var resumeLabel: Int = 0

    /**
     * Any caseIndex other than 0 is normalized to 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> WelcomeStateLoader(fragment, completion as Continuation<Any?>, 0)
            else -> WelcomeStateLoader(fragment, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    /**
     * For case 1 the caller always receives COROUTINE_SUSPENDED, matching the collection that only
     * ends by resuming at label 1.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? {
        return when (caseIndex) {
            0 -> (create(p1, p2!!) as WelcomeStateLoader).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, p2!!) as WelcomeStateLoader).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // first() suspends until an emitted value is not PredictionPending, so the
                    // reads below never see the pending state.
                    val flow = fragment.getViewModel().voicesFlow
                    resumeLabel = 1
                    // Waits until the prediction state has left its pending value before the
                    // current values are read below.
                    if ((suspend { flow.first { it !is PredictionPending } }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }

                val guideViewModel = fragment.getViewModel()
                // The value is read again from the flow rather than taken from first()'s result,
                // so it may be newer.
                val currentUiState = guideViewModel.voicesFlow.value as PredictionState
                val voices = guideViewModel.resolveVoices(currentUiState)
                val baseline = PredictionEngine.baselineState.value
                val welcomeCandidate = PredictionEngine.welcomeState.value
                val owner = fragment.getViewModel()
                val welcomeSettings = owner.welcomeSettings
                val mutableUiState = owner.mutableUiState

                // Without a welcome candidate, no welcome logic runs and only the fragment states
                // are updated.
                if (welcomeCandidate != null) {
                    val current = mutableUiState.value as? ShownState
                    if (current != null) {
                        // An already shown welcome gets the new candidate through copy, without a
                        // cooldown check or a timestamp write.
                        mutableUiState.value = ShownState.copy(current, welcomeCandidate, false, 6)
                    } else {
                        val application = owner.getApplication<android.app.Application>()
                        // Any failure while reading the settings, the host context or the stored
                        // timestamp returns from this block. The UI state is then left as it was
                        // and no timestamp is written.
                        run showWelcome@{
                            val entry = try {
                                welcomeSettings.value as WelcomeSettings
                            } catch (_: Exception) {
                                return@showWelcome
                            }
                            val now = System.currentTimeMillis()
                            val context = try {
                                entry.host.context
                            } catch (_: Exception) {
                                return@showWelcome
                            }
                            val fallback = DefaultPreferences.fallback
                            val prefs = if (context != null) {
                                try { PreferenceHelper.defaultPrefs(context) } catch (_: Exception) { fallback }
                            } else {
                                fallback
                            }
                            try {
                                val lastShown = prefs.getLong("pref_app_welcome_last_shown_at", 0L)
                                // Negative minutes count as 0. With 30 minutes the window is
                                // 1_800_000 ms, so a welcome shown 10 minutes ago (600_000 ms) is
                                // skipped. A stored time later than now fails the first test, and
                                // the welcome is shown.
                                val cooldownMs = entry.cooldownMinutes.coerceAtLeast(0) * 60_000L
                                // Still within the cooldown window: keep the previous state
                                if (lastShown <= now && now - lastShown <= cooldownMs) {
                                    return@showWelcome
                                }
                            } catch (_: Exception) {
                                return@showWelcome
                            }

                            val writeEntry = welcomeSettings.value as WelcomeSettings
                            val epoch = System.currentTimeMillis()
                            val writeContext = writeEntry.host.context
                            val writePrefs = if (writeContext != null) {
                                try { PreferenceHelper.defaultPrefs(writeContext) } catch (_: Exception) { fallback }
                            } else {
                                fallback
                            }
                            // The show time is recorded before the state changes, and apply()
                            // writes it asynchronously.
                            writePrefs.edit().putLong("pref_app_welcome_last_shown_at", epoch).apply()

                            // Auto-play needs the user setting (default true), a speakable
                            // candidate and no started navigation flag. Any exception turns it
                            // off.
                            val shouldPlay = try {
                                val playEntry = welcomeSettings.value as WelcomeSettings
                                val speakable = welcomeCandidate.speakable
                                val narrationPrefs = try {
                                    PreferenceHelper.defaultPrefs(application)
                                } catch (_: Exception) {
                                    fallback
                                }
                                val isNarrating = narrationPrefs.getBoolean("pref_app_loc_navigation_started", false)
                                val playContext = playEntry.host.context
                                val autoPlayPrefs = if (playContext != null) {
                                    try { PreferenceHelper.defaultPrefs(playContext) } catch (_: Exception) { fallback }
                                } else {
                                    fallback
                                }
                                val autoPlayEnabled = autoPlayPrefs.getBoolean("pref_user_auto_play_daily_welcome", true)
                                if (autoPlayEnabled && speakable) !isNarrating else false
                            } catch (_: Exception) {
                                false
                            }
                            mutableUiState.value = ShownState(welcomeCandidate, false, shouldPlay)
                        }
                    }
                }

                (fragment.firstLazy.value as MutableState<Any?>).value = fragment.getViewModel().uiState.value
                (fragment.secondLazy.value as MutableState<Any?>).value = voices
                (fragment.thirdLazy.value as MutableState<Any?>).value = baseline
                (fragment.fourthLazy.value as MutableState<Any?>).value = currentUiState

                // Every case-0 run that gets past the wait reaches this point. The four fragment
                // states were set whether or not a welcome was shown, with uiState read after any
                // welcome change.
                return Unit
            }
            else -> {
                // Collects the welcome status for as long as the scope lives
                if (resumeLabel != 0) {
                    if (resumeLabel == 1) {
                        // Collection of the state flow never returns, so a resume at label 1
                        // carries the scope's cancellation, which ends the collection here.
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // uiState is a state flow, so its collect never returns normally.
                val status = fragment.getViewModel().uiState
                val collector = PhoneStatusCollector(fragment, 3)
                resumeLabel = 1
                (suspend { status.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                // Returned without checking whether the collection started synchronously. The only
                // exit expected from this case is the resume at label 1 described above.
                return suspended
            }
        }
    }
}
