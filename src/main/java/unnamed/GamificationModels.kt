package unnamed

import com.dradabex.network.GamDriver
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Instant

// The gamification API's data, as the repositories (DriverProfileRepository, GamificationRepository
// and its bundled mock assets), ProgressEvaluator and the quest/reward adapters read it. Members are
// the ones those callers use; JSON names follow the API's snake_case.

/** Answer of a driver-tag availability check. */
data class FetchResponse(
    @SerializedName("driver_tag") val driverTag: String,
    @SerializedName("available") val available: Boolean,
    @SerializedName("reason") val reason: String? = null,
)

/** A partial driver update; null fields keep their current values. */
data class DriverUpdateRequest(
    @SerializedName("driver_tag") val driverTag: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("avatar_id") val avatarId: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
    /** The pending local records a tag registration sends; an empty list goes as null. */
    @SerializedName("attachments") val attachments: List<Any?>? = null,
)

/** The driver profile fields a session sync sends; null fields keep the server's values. */
data class FetchRequest(
    @SerializedName("driver_tag") val driverTag: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("avatar_id") val avatarId: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
)

/** One row of a leaderboard; hidden rows are shown only to drivers whose profile is public. */
data class LeaderboardEntry(
    @SerializedName("driver_tag") val driverTag: String? = null,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("hidden") val hidden: Boolean? = null,
)

/**
 * A leaderboard page for one scope ("national" carries the driver's region), with the driver's
 * own rank and the token of the next page (null on the last page).
 */
data class LeaderboardResponse(
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("entries") val entries: List<LeaderboardEntry> = emptyList(),
    @SerializedName("user_rank") val userRank: UserRank? = null,
    @SerializedName("next_page_token") val nextPageToken: String? = null,
)

/** The bundled leaderboard asset; build() gives the response the API would send. */
data class LeaderboardSnapshot(
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("entries") val entries: List<LeaderboardEntry> = emptyList(),
) {
    fun build(): LeaderboardResponse = LeaderboardResponse(scope, region, entries)
}

/** Today's points and the lifetime points behind a driver's rank. */
data class UserRank(
    @SerializedName("points") val points: Int,
    @SerializedName("lifetime_points") val lifetimePoints: Int,
)

/** Point counters of a driver. */
data class DriverStats(
    @SerializedName("points") val points: Int = 0,
    @SerializedName("lifetime_points") val lifetimePoints: Int = 0,
)

/** The driver's lifetime summary: today's driver and rank, counters and the claimed rewards. */
data class LifetimeSummary(
    @SerializedName("daily_driver") val dailyDriver: GamDriver? = null,
    @SerializedName("user_rank_today") val userRankToday: UserRank? = null,
    @SerializedName("stats") val stats: DriverStats = DriverStats(),
    @SerializedName("claimed_reward_ids") val claimedRewardIds: List<String>? = null,
) {
    fun driver(): GamDriver? = dailyDriver
}

/** A quest of the bundled mock quests. */
data class QuestRow(
    @SerializedName("id") val id: String,
    @SerializedName("completed") val completed: Boolean = false,
    @SerializedName("completed_at") val completedAt: Instant? = null,
    @SerializedName("progress") val progressValue: BigDecimal = BigDecimal.ZERO,
    @SerializedName("target") val target: Double = 0.0,
)

/** Answer to a quest update: the quest as it is now and the reward it unlocked, if any. */
data class QuestUpdateResponse(
    @SerializedName("quest") val quest: QuestRow,
    @SerializedName("reward") val reward: RewardEntry? = null,
)

/** The driver's quests, with where they came from and when they were built. */
data class DriverProfileSnapshot(
    @SerializedName("source") val source: String? = null,
    @SerializedName("generated_at") val generatedAt: String? = null,
    @SerializedName("quests") val quests: List<QuestRow> = emptyList(),
) {
    val entries: List<QuestRow> get() = quests

    companion object {
        @JvmStatic
        fun withEntries(current: DriverProfileSnapshot, entries: List<QuestRow>): DriverProfileSnapshot =
            current.copy(quests = entries)
    }
}

/** One quest as a single-quest endpoint returns it, with the driver's counters. */
data class DriverResponse(
    @SerializedName("entry") val entry: QuestRow,
    @SerializedName("stats") val stats: DriverStats? = null,
)

/** A reward and its claim state for the driver ("locked", "claimable", "claimed"). */
data class RewardEntry(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("tier") val tier: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("required_points") val requiredPoints: Int = 0,
    @SerializedName("points_remaining") val pointsRemaining: Int = 0,
    @SerializedName("claimed_at") val claimedAt: String? = null,
)

/** The driver's rewards: point totals, the claimed ids and every reward with its state. */
data class RewardsSnapshot(
    @SerializedName("total_points") val totalPoints: Int = 0,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("xp") val xp: Int = 0,
    @SerializedName("earned_badges") val earnedBadges: List<String> = emptyList(),
    @SerializedName("claimed_reward_ids") val claimedRewardIds: List<String> = emptyList(),
    @SerializedName("rewards") val rewards: List<RewardEntry> = emptyList(),
)

/** Answer to a reward claim: the reward, whether it was claimed already, and all claimed ids. */
data class DriverRecord(
    @SerializedName("reward") val reward: RewardEntry,
    @SerializedName("already_claimed") val alreadyClaimed: Boolean,
    @SerializedName("claimed_reward_ids") val claimedRewardIds: List<String>,
)

/** Answer to spending points on a reward. */
data class SessionRow(
    @SerializedName("reward_id") val rewardId: String?,
    @SerializedName("points_spent") val pointsSpent: Int,
    @SerializedName("remaining_points") val remainingPoints: Int,
)

/** Answer to a reward claim through the events endpoint. */
data class GamEventsResponse(
    @SerializedName("reward_id") val rewardId: String?,
    @SerializedName("remaining_points") val remainingPoints: BigInteger,
)

/** A named signal of the bundled events asset. */
data class GamSignal(
    @SerializedName("name") val name: String,
)

/** The bundled events asset: signals and the quest events. */
data class EventsSnapshot(
    @SerializedName("signals") val signals: List<GamSignal> = emptyList(),
    @SerializedName("quest_events") val questEvents: List<GamSignal> = emptyList(),
)

/** The quest events the server recorded. */
data class QuestEventsResponse(
    @SerializedName("events") val events: List<GamSignal> = emptyList(),
)

/** The conditions a quest event must meet to count (each null condition is not checked). */
data class GoalRule(
    @SerializedName("intents") val intents: List<String>? = null,
    @SerializedName("navigating") val navigating: Boolean? = null,
    @SerializedName("novel") val novel: Boolean? = null,
    @SerializedName("min_duration_min") val minDurationMin: Double? = null,
    @SerializedName("min_distance_km") val minDistanceKm: Double? = null,
    @SerializedName("max_harsh_events") val maxHarshEvents: Int? = null,
    @SerializedName("max_speeding_events") val maxSpeedingEvents: Int? = null,
    @SerializedName("min_eco_score") val minEcoScore: Double? = null,
    @SerializedName("round_trip") val roundTrip: Boolean? = null,
    @SerializedName("commute_match") val commuteMatch: Boolean? = null,
    @SerializedName("night_only") val nightOnly: Boolean? = null,
    @SerializedName("weekend_only") val weekendOnly: Boolean? = null,
)

/** A quest goal of the driver's profile, as ProgressEvaluator advances it and QuestAdapter shows it. */
data class ProfileEntry(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String? = null,
    @SerializedName("metric") val metric: String? = null,
    @SerializedName("rule") val rule: GoalRule? = null,
    @SerializedName("progress") val progress: Double = 0.0,
    @SerializedName("target") val target: Double = 0.0,
    @SerializedName("last_updated") val lastUpdated: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_key") val titleKey: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("description_key") val descriptionKey: String? = null,
    @SerializedName("goal") val goal: String? = null,
    @SerializedName("icon_key") val iconKey: String? = null,
    @SerializedName("unit_key") val unitKey: String? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("points") val points: Int? = null,
) {
    companion object {
        /**
         * The goal with a new status, progress and last-update time (the form ProgressEvaluator
         * calls, a compiled copy with the other fields left as they are).
         */
        @JvmStatic
        fun withUpdate(goal: ProfileEntry, status: String?, progress: Double, unused: Int, unusedRule: Any?, lastUpdated: String?, defaultsMask: Int): ProfileEntry =
            goal.copy(status = status, progress = progress, lastUpdated = lastUpdated)
    }
}
