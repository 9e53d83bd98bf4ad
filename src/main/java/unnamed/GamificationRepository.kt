/*
 * Serves every RemoteDataSource call locally, answering with an EtagResult or an ApiError built
 * from an in-memory driver profile, working copies of the quest and claimed-reward lists, and JSON
 * files read from the app's gamification assets. One lock guards the mutable state, and calls that
 * read or change the profile, quests or rewards fail with 403 driver_profile_required while no
 * driver is held. Quest updates and reward claims bump driverRevision, which fetchQuests exposes
 * as its etag, and deleteItem resets everything to the bundled state. Parsed assets are cached in
 * a companion map, and the mutable lists are copies, so edits never alter the cached snapshots.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import com.dradabex.network.GamDriver
import com.google.gson.Gson
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamificationRepository(context: Context) : RemoteDataSource {
    private val assets: AssetManager = context.applicationContext.assets
    private val gson: Gson = Gson()
    /**
     * Guards driver, quests, claimedRewardIds and driverRevision; every method that touches them
     * takes it, whether it runs on Dispatchers.IO or on the caller's dispatcher.
     */
    private val lock = Any()

    private var driver: GamDriver? = null
    /**
     * Goes up by one for each quest update or reward claim and back to 1 in deleteItem, so after
     * two changes fetchQuests reports "rev-3".
     */
    private var driverRevision: Int = 1
    private val sessionState = ProgressEvaluator(0)

    /**
     * Both lists stay null until first use, then hold mutable copies of the bundled lists.
     */
    private var quests: MutableList<QuestRow>? = null
    private var claimedRewardIds: MutableList<String>? = null

    override suspend fun fetchDevice(driverTag: String): ApiResult<FetchResponse> {
        // Tags of 3 to 20 letters, digits or underscores pass; "ab" or "bad-tag" gets
        // invalid_format.
        val valid = Regex("^[A-Za-z0-9_]{3,20}$").matches(driverTag)
        // A valid tag equal to IceGlider in any case is taken, so "iceglider" is refused while
        // "Ice_Glider" is available.
        val available = valid && !driverTag.equals("IceGlider", ignoreCase = true)
        return EtagResult(
            FetchResponse(
                driverTag = driverTag,
                available = available,
                reason = when {
                    !valid -> "invalid_format"
                    !available -> "taken"
                    else -> null
                },
            ),
            null,
        )
    }

    override suspend fun sendRequest(body: DriverUpdateRequest): ApiResult<GamDriver> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            val current = driver ?: return@withContext profileRequiredError()
            // Request fields left null keep the driver's current values, and the whole patch lands
            // as one copy under the lock.
            val next = current.copy(
                driverTag = body.driverTag ?: current.driverTag,
                countryCode = body.countryCode ?: current.countryCode,
                avatarId = body.avatarId ?: current.avatarId,
                visibility = body.visibility ?: current.visibility,
            )
            driver = next
            EtagResult(next, null)
        }
    }

    override suspend fun queryRecords(
        sort: String,
        page: Int?,
        limit: String,
    ): ApiResult<LeaderboardResponse> = withContext(Dispatchers.IO) {
        // The board comes from the bundled leaderboard asset, whose snapshot build() result is
        // cast to LeaderboardResponse.
        EtagResult(loadJsonAsset(LeaderboardSnapshot::class.java, "leaderboard.json").build() as LeaderboardResponse, null)
    }

    override suspend fun fetchHistory(): ApiResult<LifetimeSummary> {
        synchronized(lock) {
            val current = driver ?: return profileRequiredError()
            // Both rank values are filled from the driver's lifetimePoints.
            return EtagResult(
                LifetimeSummary(
                    dailyDriver = current,
                    userRankToday = UserRank(current.lifetimePoints, current.lifetimePoints),
                ),
                null,
            )
        }
    }

    override suspend fun updateEntry(entryId: String): ApiResult<QuestUpdateResponse> = withContext(Dispatchers.IO) {
        // updateQuest does the lookup, locking and revision bump; this transform only picks the
        // new row, and returning null becomes a 409 quest_state_conflict.
        updateQuest(entryId) { quest ->
            val resolved = sessionState.evaluate(quest)
            if (!resolved.completed) return@updateQuest null
            // An existing completedAt is kept, and progress is pinned to the target, so a target
            // of 5 gives progressValue 5.
            quest.copy(
                completed = true,
                completedAt = quest.completedAt ?: Instant.now(),
                progressValue = quest.target.toBigDecimal(),
            )
        }
    }

    override suspend fun loadPage(rewardId: Int): ApiResult<GamDriver> {
        synchronized(lock) {
            val current = driver ?: return profileRequiredError()
            // Ids outside 1 to 15 fail validation before points are checked.
            if (rewardId !in 1..15) return ApiError(400, "validation_failed", null)
            // Ids 10 and above need at least 3000 lifetime points: id 12 with 2999 points is
            // avatar_locked, id 9 with 0 points succeeds.
            if (rewardId >= 10 && current.lifetimePoints < 3000) {
                return ApiError(403, "avatar_locked", null)
            }
            val next = current.copy(avatarId = rewardId)
            driver = next
            return EtagResult(next, null)
        }
    }

    override suspend fun removeItem(entryId: String): ApiResult<SessionRow> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            val current = driver ?: return@withContext profileRequiredError()
            // buildRewards also fills claimedRewardIds when it is still null, which lets the later
            // ?.add record the claim.
            val progress = buildRewards(current)
            // The claimed check comes before the reward lookup, so a claimed id missing from
            // rewards.json gets 409 here rather than 404.
            if (entryId in progress.earnedBadges) {
                return@withContext ApiError(409, "reward_already_claimed", null)
            }
            val reward = loadJsonAsset(RewardsSnapshot::class.java, "rewards.json")
                .rewards
                .firstOrNull { it.name == entryId }
                ?: return@withContext ApiError(404, "reward_not_found", null)
            if (progress.totalPoints < reward.requiredPoints) {
                return@withContext ApiError(409, "insufficient_points", null)
            }
            // remainingPoints below is computed after this add, so it already excludes the cost of
            // this reward.
            claimedRewardIds?.add(entryId)
            // Bumping the revision changes the etag fetchQuests reports.
            driverRevision++
            EtagResult(
                SessionRow(
                    rewardId = reward.name,
                    pointsSpent = reward.requiredPoints,
                    remainingPoints = buildRewards(current).totalPoints,
                ),
                null,
            )
        }
    }

    override suspend fun fetchStatus(eventId: String): ApiResult<GamSignal> = withContext(Dispatchers.IO) {
        // An id with no signal of this name returns a 404 ApiError.
        EtagResult(
            loadJsonAsset(EventsSnapshot::class.java, "events.json").signals.firstOrNull { it.name == eventId }
                ?: return@withContext ApiError(404, "signal_not_found", null),
            null,
        )
    }

    /**
     * Same merge as sendRequest, but run on the caller's dispatcher.
     */
    override suspend fun uploadFile(body: FetchRequest): ApiResult<GamDriver> {
        synchronized(lock) {
            val current = driver ?: return profileRequiredError()
            val next = current.copy(
                driverTag = body.driverTag ?: current.driverTag,
                countryCode = body.countryCode ?: current.countryCode,
                avatarId = body.avatarId ?: current.avatarId,
                visibility = body.visibility ?: current.visibility,
            )
            driver = next
            return EtagResult(next, null)
        }
    }

    override suspend fun fetchSettings(
        deviceId: String,
    ): ApiResult<GamSignal> = withContext(Dispatchers.IO) {
        // Matches deviceId against signal names in events.json, with no driver needed.
        EtagResult(
            loadJsonAsset(EventsSnapshot::class.java, "events.json").signals.firstOrNull { it.name == deviceId }
                ?: return@withContext ApiError(404, "signal_not_found", null),
            null,
        )
    }

    override suspend fun fetchProfile(userId: String): ApiResult<GamDriver> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            val current = driver ?: return@withContext profileRequiredError()
            // Only the current driver's own tag resolves; any other id is 404 even with a profile
            // present.
            if (current.driverTag == userId) {
                return@withContext EtagResult(current, null)
            }
            ApiError(404, "profile_not_found", null)
        }
    }

    override suspend fun deleteItem(
        deleteApiTrigger: String,
    ): ApiResult<Unit> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            // With the driver cleared, every profile-bound call returns 403 until a driver is held
            // again.
            driver = null
            // Claims and quests restart as fresh copies of the bundled lists, dropping earlier
            // claims and quest changes while the cache keeps its originals.
            claimedRewardIds = loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").earnedBadges.toMutableList()
            quests = loadJsonAsset(DriverProfileSnapshot::class.java, "quests.json").quests.toMutableList()
            driverRevision = 1
            EtagResult(Unit, null)
        }
    }

    override suspend fun submitReport(
        eventId: GamEventsRequest,
    ): ApiResult<GamEventsResponse> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            val current = driver ?: return@withContext profileRequiredError()
            val rewardId = eventId.rewardId
            // Here the reward must exist before the claim checks, so an unknown id is 404 even if
            // it sits in the claimed list.
            val reward = loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").rewards.firstOrNull { it.name == rewardId }
                ?: return@withContext ApiError(404, "reward_not_found", null)
            val progress = buildRewards(current)

            when {
                // Checks run in order, already claimed then points; 800 points against a
                // 1000-point reward gives insufficient_points.
                rewardId in progress.earnedBadges -> ApiError(409, "reward_already_claimed", null)
                progress.totalPoints < reward.requiredPoints -> ApiError(409, "insufficient_points", null)
                else -> {
                    // Non-null here because buildRewards above filled it.
                    claimedRewardIds?.add(rewardId)
                    driverRevision++
                    EtagResult(
                        GamEventsResponse(
                            rewardId = reward.name,
                            remainingPoints = buildRewards(current).totalPoints.toBigInteger(),
                        ),
                        null,
                    )
                }
            }
        }
    }

    /** The bundled quests as they stand, tagged with the driver's revision; the etag is not compared. */
    override suspend fun fetchQuests(etag: String?): ApiResult<DriverProfileSnapshot> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            if (driver == null) return@withContext profileRequiredError()
            // toList copies the quests so a later updateQuest leaves a snapshot already returned
            // unchanged.
            EtagResult(DriverProfileSnapshot(source = "mock", quests = getQuests().toList()), "rev-$driverRevision")
        }
    }

    override suspend fun fetchCount(): ApiResult<QuestEventsResponse> = withContext(Dispatchers.IO) {
        EtagResult(QuestEventsResponse(events = loadJsonAsset(EventsSnapshot::class.java, "events.json").questEvents), null)
    }

    /** Combines the bundled rewards with the driver's points and marks each reward's claim state. */
    private fun buildRewards(current: GamDriver): RewardsSnapshot {
        // Points are the driver's lifetime points plus the bundled total, less the points of
        // rewards claimed in this instance, so a bundled total of 500 and 2500 lifetime points
        // give 3000 available before any claim.
        val earnedPoints = current.lifetimePoints + loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").totalPoints
        // Seeds the claim list from the bundled badges, the same source deleteItem uses.
        val claimed = claimedRewardIds ?: loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").earnedBadges.toMutableList().also {
            claimedRewardIds = it
        }
        val bundledBadges = loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").earnedBadges
        // Only claims added here that are not bundled badges are charged: with 3000 available,
        // claiming a 1200-point reward leaves 1800.
        val totalPoints = earnedPoints - loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").rewards
            .filter { it.name in claimed && it.name !in bundledBadges }
            .sumOf { it.requiredPoints }
        return RewardsSnapshot(
            totalPoints = totalPoints,
            earnedBadges = claimed.toList(),
            rewards = loadJsonAsset(RewardsSnapshot::class.java, "rewards.json").rewards.map { reward ->
                val status = when {
                    // Claimed wins over points; with 1800 points a 2000-point reward is locked
                    // with pointsRemaining 200, and a 1500-point one is claimable with 0.
                    reward.name in claimed -> "claimed"
                    totalPoints >= reward.requiredPoints -> "claimable"
                    else -> "locked"
                }
                // claimedAt falls back to a fixed timestamp for claimed rewards that lack one and
                // is null for every other status.
                reward.copy(
                    status = status,
                    pointsRemaining = if (status == "locked") reward.requiredPoints - totalPoints else 0,
                    claimedAt = if (status == "claimed") reward.claimedAt ?: "2026-10-22T08:49:00Z" else null,
                )
            },
        )
    }

    private fun getQuests(): MutableList<QuestRow> {
        // Copying the cached list keeps quest edits off the shared parsed asset.
        return quests ?: loadJsonAsset(DriverProfileSnapshot::class.java, "quests.json").quests.toMutableList().also {
            quests = it
        }
    }

    private fun updateQuest(
        questId: String,
        transform: (QuestRow) -> QuestRow?,
    ): ApiResult<QuestUpdateResponse> {
        synchronized(lock) {
            if (driver == null) return profileRequiredError()
            val questList = getQuests()
            val index = questList.indexOfFirst { it.id == questId }
            if (index < 0) return ApiError(404, "quest_not_found", null)
            // A null from the transform leaves the list and revision untouched.
            val updated = transform(questList[index]) ?: return ApiError(409, "quest_state_conflict", null)
            // The row is replaced in place in the working list that getQuests returns to later
            // calls.
            questList[index] = updated
            driverRevision++
            return EtagResult(QuestUpdateResponse(updated, null), null)
        }
    }

    /** Parses a bundled JSON asset once and shares the result across all instances. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> loadJsonAsset(type: Class<T>, file: String): T {
        val cached = assetCache[file]
        if (cached != null) return cached as T
        // Assets are read from the gamification folder; a missing file makes open throw an
        // IOException.
        val parsed: T = assets.open("gamification/$file").bufferedReader().use { reader ->
            gson.fromJson(reader, type)
        }
        // Two threads may both parse; putIfAbsent keeps the first stored result and both return
        // it.
        return (assetCache.putIfAbsent(file, parsed) ?: parsed) as T
    }

    companion object {
        /**
         * Keyed by file name alone and held in the companion, so it outlives any one repository
         * and is shared by all of them.
         */
        private val assetCache = ConcurrentHashMap<String, Any>()

        private fun profileRequiredError(): ApiError = ApiError(403, "driver_profile_required", null)
    }
}
