/*
 * Gates app use on a subscription entitlement, reorders calendar-driven suggestion rows, and opens
 * a Download folder through ApplicationProvider.launchActivity. enforceEntitlement and
 * syncEntitlement fetch state from EntitlementClient and show EntitlementPrompt when the state is
 * not EXPIRED and no trial is active. syncEntitlement throttles server checks through the
 * companion field lastSessionSyncMs, which every instance shares. elevateCalendarHero keeps events
 * starting within two hours and asks findHeroCandidate for a pinned card; findHeroCandidate calls
 * lookupTravelTime for each event. elevateCalendarHero then inserts one travel hint card after the
 * pinned card and truncates the list to maxActions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.dradabex.R
import com.dradabex.provider.ApplicationProvider
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.ui.activity.ExpiredLockoutActivity
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Objects

class SuspendFlow(val kind: Int) {
    fun openDownloadsFolder(context: Context, launchFlag: Boolean) {
        val intent = Intent("android.intent.action.GET_CONTENT")
        val externalFilesDir = context.getExternalFilesDir(null)
        val path = externalFilesDir?.absolutePath
        val separator = File.separator
        // The data URI is the app's external files directory plus Download/, and the type
        // restricts the request to CSV content.
        intent.setDataAndType(Uri.parse(path + separator + "Download" + separator), "text/csv")
        Intent.createChooser(intent, "Open folder")
        ApplicationProvider.launchActivity(
            context,
            intent,
            "com.alphainventor.filemanager",
            context.getText(R.string.apps_files).toString(),
            launchFlag
        )
    }

    suspend fun enforceEntitlement(activity: FragmentActivity, onAllowed: () -> Unit) {
        val result = EntitlementClient(activity).fetchState()
        Log.i("EntitlementGateProvider", "Resolved entitlement state: $result")

        // The prompt is shown before the EXPIRED branch, so onAllowed still runs while the prompt
        // is on screen.
        if (result != SubscriptionState.EXPIRED && !AdUnlockState.isTrialActive(AdUnlockState(activity)))
            EntitlementPrompt.show(activity, null)

        if (result == SubscriptionState.EXPIRED) {
            val intent = Intent(activity, ExpiredLockoutActivity::class.java)
            // NEW_TASK with CLEAR_TASK discards the current task, so Back cannot return to gated
            // screens after the lockout starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } else {
            onAllowed()
        }
    }

    suspend fun syncEntitlement(context: Context) {
        val appContext = context.applicationContext
        val store = AdUnlockState(Objects.requireNonNull(appContext))
        val now = System.currentTimeMillis()
        val inMemoryLast = lastSessionSyncMs
        val preferenceLast = store.preferences.getLong("last_session_sync_ms", 0L)
        // Taking the larger of the in-memory and persisted timestamps lets either source suppress
        // a repeat check.
        val lastMs = maxOf(inMemoryLast, preferenceLast)
        // Skip the server check when a sync happened less than a minute ago
        val recentlySynced = lastMs > 0L && now >= lastMs && now - lastMs < 60_000L
        if (!recentlySynced) {
            // The timestamp is set before the fetch, so other calls within a minute skip even if
            // this fetch throws.
            lastSessionSyncMs = now

            val result = EntitlementClient(appContext).fetchState()
            val isEntitled = AdUnlockState.isTrialActive(store)
            Log.i("EntitlementGateProvider", "Server entitlement check: state=$result, premium=$isEntitled")
        }

        // This reads the stored entitlementState rather than the fetched result, which is only
        // logged.
        if (store.entitlementState != SubscriptionState.EXPIRED && !AdUnlockState.isTrialActive(store))
            EntitlementPrompt.show(appContext, null)
    }

    suspend fun elevateCalendarHero(context: Context, events: List<HeroEvent>, actions: List<RowModel>, maxActions: Int): List<RowModel> {
        // There is no lower bound, so events that already started (negative minutes) are kept and
        // sort first.
        val near = events.filter { it.minutesUntilStart <= 120L }.sortedBy { it.minutesUntilStart }
        // An early return hands back actions untruncated, ignoring maxActions.
        if (near.isEmpty()) return actions

        val hero = findHeroCandidate(context, near)
        val heroTarget = hero?.event
        val upcoming = near.filter {
            // Identity (!==) excludes exactly the hero's event object, even if another event is
            // equal by value.
            it !== heroTarget && it.minutesUntilStart in 31L..120L
        }

        // The sequence is lazy, so resolution stops at the first upcoming event that yields an
        // action.
        val travelHint = upcoming.asSequence().mapNotNull { event ->
            try {
                val action = CalendarActionResolver.resolve(context, event, null) ?: return@mapNotNull null
                Pair(event, action)
            } catch (e: Exception) {
                Log.e("CalendarHeroElevator", "Failed to resolve calendar action", e)
                null
            }
        }.firstOrNull()

        if (hero == null && travelHint == null) return actions

        var filtered = actions
        if (hero != null) {
            val pinned = listOf(hero.action)
            val removed = hero.action
            // The hero action goes first, and every other action with the same value is dropped.
            filtered = pinned + actions.filter { it.value != removed.value }
        }

        if (travelHint != null) {
            val targetEvent = travelHint.first
            val travelAction = travelHint.second
            val hintText = context.getString(
                R.string.for_you_calendar_upcoming_subtext,
                targetEvent.minutesUntilStart
            )
            val travelCard = travelAction.copy(subtitle = hintText)
            val withHint = filtered.filter { it.value != travelCard.value }.toMutableList()
            // Place the travel card right after the hero card, if there is one
            val insertAt = (if (hero != null) 1 else 0).coerceAtMost(withHint.size)
            withHint.add(insertAt, travelCard)
            filtered = withHint
        }

        // Example: maxActions 3 with a hero, a hint and five others yields hero, hint and the
        // first other.
        return filtered.take(maxActions)
    }

    /**
     * Events are checked in the given order, and each lookup runs sequentially. An event qualifies
     * if it starts within 0 to 30 minutes, or if its travel time covers the wait (45 minutes away
     * with 50 minutes of travel). The first qualifying event whose action resolves wins.
     */
    suspend fun findHeroCandidate(context: Context, events: List<HeroEvent>): HeroCandidate? {
        events.forEach { event ->
            val (destination, travelMinutes) = lookupTravelTime(context, event)
            val withinArriveBy = event.minutesUntilStart in 0L..30L
                    || (travelMinutes != null && travelMinutes >= event.minutesUntilStart)
            if (!withinArriveBy) return@forEach

            val action = try {
                CalendarActionResolver.resolve(context, event, destination)
            } catch (e: Exception) {
                Log.e("CalendarHeroElevator", "Failed to resolve calendar action", e)
                null
            }

            if (action != null) return HeroCandidate(event, action)
        }

        return null
    }

    /**
     * Non-in-person events, a null or blank location, and any lookup exception all yield (null,
     * null). The fetch itself runs on the IO dispatcher.
     */
    suspend fun lookupTravelTime(context: Context, event: HeroEvent): Pair<DestinationEntity?, Long?> {
        if (event.kind != HeroEvent.Kind.IN_PERSON) return Pair(null, null)

        val location = event.location
            ?.takeUnless(String::isBlank)
            ?: return Pair(null, null)

        return try {
            withContext(Dispatchers.IO) {
                TravelTimeLookup(context, location).fetch()
            }
        } catch (e: Exception) {
            Log.e("CalendarHeroElevator", "Travel-time lookup failed for calendar event", e)
            Pair(null, null)
        }
    }

    companion object {
        /**
         * Fifteen shared instances with kind values 0 through 14.
         */
        @JvmField val VARIANT_0 = SuspendFlow(0)
        @JvmField val VARIANT_1 = SuspendFlow(1)
        @JvmField val VARIANT_2 = SuspendFlow(2)
        @JvmField val VARIANT_3 = SuspendFlow(3)
        @JvmField val VARIANT_4 = SuspendFlow(4)
        @JvmField val VARIANT_5 = SuspendFlow(5)
        @JvmField val VARIANT_6 = SuspendFlow(6)
        @JvmField val VARIANT_7 = SuspendFlow(7)
        @JvmField val VARIANT_8 = SuspendFlow(8)
        @JvmField val VARIANT_9 = SuspendFlow(9)
        @JvmField val VARIANT_10 = SuspendFlow(10)
        @JvmField val VARIANT_11 = SuspendFlow(11)
        @JvmField val VARIANT_12 = SuspendFlow(12)
        @JvmField val VARIANT_13 = SuspendFlow(13)
        @JvmField val VARIANT_14 = SuspendFlow(14)


        /**
         * This value is process-wide and starts at 0 on each launch, which is why syncEntitlement
         * also consults the persisted preference.
         */
        @JvmField var lastSessionSyncMs = 0L

    }
}
