package unnamed

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.onboarding.OnboardingListener
import com.dradabex.ui.onboarding.OnboardingProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block a screen launches on its scope, `SuspendBlock(owner, [arg1, arg2,] null, kind)`:
 * kind picks whose block it is, owner is the screen (or view model) it works on. The completion
 * argument of the callers' form is always null; the coroutine machinery supplies its own.
 *
 * Cases 0 (AppAgendaFragment) and 22 (MediaSourcesFragment) belonged to unnamed copies of com
 * pages that are out of the build (twins: the com AppAgendaFragment.kt / MediaSourcesFragment.kt
 * do the same work inline).
 *
 * Case 25 has two callers with different forms: the one-owner form (ActionClickListener2, the
 * rewards screen) and the three-value form (ComposeLambdaCapture, the map's tour guide tap).
 */
class SuspendBlock(
    private val owner: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    private val hasArgs = arg1 != null || arg2 != null

    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                // PlaybackQueue's load of a loading entry's items, run in the queue's work context
                // (MultiStepCoroutine case 13): no code in the tree shows this case's work (the
                // loading entry's class exists nowhere). The caller reads the result as the list of
                // loaded entries; this block returns Unit, so the load ends in its failure fallback.
            }
            7 -> removePhoneContents(owner as Fragment)
            13 -> {
                // No code in the tree shows this case's work.
            }
            17 -> {
                // No code in the tree shows this case's work.
            }
            25 -> if (hasArgs) {
                // The tour guide tap of the map (NavigationMapFragment, a TourGuidePoiEntity and
                // the fragment's tourGuideDispatcher): its work is CoroutineTaskLambda's
                // dispatchTourGuideTap (left out with that class), which reads members the built
                // NavigationMapFragment does not have (tourGuideDao, myLocation, locationTracker).
            } else {
                (owner as RewardsViewModel).refreshRewards()
            }
            28 -> signInWithGoogle(owner as OnboardingProfileFragment)
            else -> {
            }
        }
    }

    /**
     * The confirm dialog's "remove phone contents" (ConfirmFragment.kt's removePhoneContents): the
     * message and the menu broadcast wait until the inbox is cleared.
     */
    private suspend fun removePhoneContents(dialog: Fragment) {
        ContentInboxRepository.get().clearAll()
        val activity = dialog.activity as MainActivity
        NotificationProvider.showMessage(activity, activity.getString(R.string.toast_all_clear), SnackbarType.CONFIRM)
        activity.sendBroadcast(Intent("com.dradabex.menu.MENU_UPDATE"))
    }

    /**
     * The onboarding profile step's Google sign-in (OnboardingProfileFragment.kt's
     * signInWithGoogle): a signed-in user gets a default Google account and the step completes.
     */
    private suspend fun signInWithGoogle(fragment: OnboardingProfileFragment) {
        val result = AccountProvider.signInWithGoogle(
            fragment.requireContext(),
            fragment.getString(R.string.default_web_client_id)
        )
        if (result.success) {
            AccountProvider.createDefaultGoogleAccount(
                fragment.requireContext(),
                result.displayName ?: "",
                result.email ?: "",
                result.base64Photo
            )
            Toast.makeText(
                fragment.requireContext(),
                "Welcome, ${result.displayName ?: "User"}!",
                Toast.LENGTH_SHORT
            ).show()
            // The step's listener is its activity (BaseOnboardingFragment.listener).
            (fragment.activity as? OnboardingListener)?.onStepComplete()
        } else {
            // A failure with no message shows nothing and leaves the user on this step to retry.
            result.errorMessage?.let { error ->
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
