package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.extension.calendar.CalendarUtils
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.onboarding.OnboardingListener
import com.dradabex.ui.onboarding.OnboardingProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The suspend block a screen launches on its scope, `SuspendBlock(owner, [arg1, arg2,] null, kind)`:
 * kind picks whose block it is, owner is the screen (or view model) it works on. The completion
 * argument of the callers' form is always null; the coroutine machinery supplies its own.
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
            0 -> loadAgendaEvents(owner as AppAgendaFragment)
            7 -> removePhoneContents(owner as Fragment)
            13 -> {
                // No code in the tree shows this case's work.
            }
            17 -> {
                // No code in the tree shows this case's work.
            }
            22 -> populateMediaSources(owner as MediaSourcesFragment)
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
     * Reads the calendar for the stored timeline and shows it (AppAgendaFragment.kt's loadEvents):
     * the query runs on the IO dispatcher, the rest on the view's lifecycle scope (main thread).
     */
    private suspend fun loadAgendaEvents(fragment: AppAgendaFragment) {
        try {
            val events = withContext(Dispatchers.IO) {
                val timelineMode = ConfigPrefs(fragment.requireContext()).loadCalendarTimeline()
                val days = CalendarUtils.getTimelineDays(timelineMode)
                fragment.permissionChecker.queryCalendarEvents(days, 0)
            }
            fragment.allEvents.clear()
            fragment.allEvents.addAll(events)
            fragment.refreshEvents()
            AppAgendaFragment.updateSummary(fragment)
            // Only the list is hidden when the filter matches nothing; the statistics stay.
            fragment.view?.findViewById<View>(R.id.events_recycler_view)?.visibility =
                if (fragment.visibleEvents.isNotEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            NotificationProvider.showMessage(fragment.context, (fragment.activity as MainActivity).getString(R.string.common_failed))
        } finally {
            // The progress frame goes on success and on failure.
            fragment.view?.findViewById<View>(R.id.frame_progress_events)?.visibility = View.GONE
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
     * Fills the media sources list (MediaSourcesFragment.kt's onViewCreated): detection runs once,
     * when no media app is saved and it never ran before, then the list or the empty message shows.
     */
    private suspend fun populateMediaSources(fragment: MediaSourcesFragment) {
        val activity = fragment.activity as MainActivity
        val appPreference = AppPrefs(activity)
        val mediaApps = appPreference.loadMediaAppList()
        val isMediaAppsAutoPopulated = appPreference.loadMediaAppsAutoPopulated()
        if (mediaApps.isNullOrEmpty() && !isMediaAppsAutoPopulated) {
            withContext(Dispatchers.IO) {
                ApplicationProvider.autoPopulateMediaApps(activity)
            }
        }
        withContext(Dispatchers.Main) {
            val binding = fragment.binding ?: return@withContext
            if (ApplicationProvider.getMediaAppAdapter(activity).itemCount > 0) {
                binding.recyclerMediaApp.adapter = ApplicationProvider.getMediaAppAdapter(activity)
                binding.recyclerMediaApp.visibility = View.VISIBLE
                binding.linearMsgNoMediaApps.visibility = View.GONE
            } else {
                binding.recyclerMediaApp.visibility = View.GONE
                binding.linearMsgNoMediaApps.visibility = View.VISIBLE
            }
        }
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
