package unnamed

import com.dradabex.R

class GamStatusCheck(
    val owner: UsernameAvailabilityViewModel,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambda(2, completion), TwoArgCallback {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        0 -> GamStatusCheck(owner, completion, 0)
        else -> GamStatusCheck(owner, completion, 1)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation2) as GamStatusCheck).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val c = this.owner
        // Kind 0 works out the ad account status for the UI; any other kind refreshes the driver
        // record.
        return if (kind == 0) {
            val gamRepo = c.repository
            val uiState = c.uiState
            val next: Any? = when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    // A missing application context or a failing preference read both fall back to
                    // the defaults, so this branch never throws on preferences.
                    val prefs = c.context.applicationContext?.let {
                        try { PreferenceProvider.getPreferences(it) } catch (_: Exception) { FallbackPreferences.DEFAULT }
                    } ?: FallbackPreferences.DEFAULT
                    // Only the account stored as 1, which is also the default, gets a status
                    // check; any other account goes idle without showing loading.
                    if (prefs.getInt("pref_user_account_current_user", 1) != 1) {
                        uiState.updateState(null, IdleState)
                        return Unit
                    }
                    uiState.updateState(null, LoadingState)
                    val cached = (gamRepo.tokenFetcher as AdFetchService).state.flow.value
                    // An already known token or fresh state skips the network refresh.
                    if (cached is TokenState || cached is FreshState) {
                        cached
                    } else {
                        // Set before refreshStatus so the resumed call takes the label 1 branch.
                        label = 1
                        val e = (gamRepo.tokenFetcher as AdFetchService).refreshStatus(this)
                        if (e == coroutineSuspended) return coroutineSuspended
                        e
                    }
                }
                1 -> {
                    ResultKt.throwOnFailure(result)
                    result
                }
                else -> {
                    Preconditions3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            when (next) {
                is TokenState -> c.loadProfile(true)
                FreshState    -> uiState.updateState(null, TokenExchangeState)
                InactiveState -> uiState.updateState(null, IdleState)
                else          -> {
                    val err = ErrorState(R.string.gam_error_offline)
                    uiState.updateState(null, err)
                }
            }
            Unit
        } else {
            val service = c.repository
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    label = 1
                    val r = service.fetchDriver(this)
                    if (r == coroutineSuspended) return coroutineSuspended
                    r
                }
                1 -> {
                    ResultKt.throwOnFailure(result)
                    result
                }
                else -> {
                    Preconditions3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }.let { r1 ->
                val summary = if (r1 is SuccessResult) r1 else null
                if (summary != null) {
                    val gam = (summary.data as LifetimeSummary).driver()
                    if (gam != null) {
                        val driverTag = gam.driverTag
                        // A blank or missing driver tag leaves the stored driver untouched.
                        if (driverTag != null && !StringUtils2.isBlank(driverTag)) {
                            (service.tokenFetcher as AdFetchService).updateDriver(gam)
                        }
                    }
                }
                Unit
            }
        }
    }
}
