/*
 * Runs one gamification action, chosen by label, against a GamificationRepository. argument serves
 * as a quest id, reward id, leaderboard scope or ETag, depending on the action. Success comes back
 * as an EtagResult, and failures as an ApiError or the profile-required error. The repository's
 * driver and claimed rewards are read and changed under repo.lock.
 */
package unnamed

class GamActionContinuation(
    val cache: GamificationRepository,
    val argument: String,
    val label: Int,
) {

    /**
     * Claimed rewards are returned with the flag true and nothing changes; locked ones give 409;
     * any other status records the id and rebuilds the snapshot so the returned reward shows its
     * new state.
     */
    private fun claimReward(): Any {
        val repo = cache
        val rewardId = argument
        synchronized(repo.lock) {
            val driver = repo.driver ?: return GamificationRepository.profileRequiredError()
            val snapshot = GamificationRepository.buildRewards(repo, driver)
            val reward = snapshot.entries.firstOrNull { it.id == rewardId }
                ?: return ApiError(404, "reward_not_found", null)
            return when (reward.status) {
                "claimed" -> EtagResult(DriverRecord(reward, true, snapshot.profiles), null)
                "locked" -> ApiError(409, "reward_locked", null)
                else -> {
                    // The claimed list is loaded from the asset's profiles on first use and stored
                    // back, so later claims append to the same list.
                    val claimed = repo.claimedRewardIds
                        ?: CollectionUtils.toArrayList(
                            repo.loadJsonAsset(
                                RewardsSnapshot::class.java,
                                "rewards.json"
                            ).profiles
                        ).also { repo.claimedRewardIds = it }
                    claimed.add(rewardId)
                    val updated = GamificationRepository.buildRewards(repo, driver)
                    val updatedReward = updated.entries.first { it.id == rewardId }
                    EtagResult(DriverRecord(updatedReward, false, updated.profiles), null)
                }
            }
        }
    }

    /**
     * Only the driver check takes the lock; the leaderboard asset is read outside it.
     */
    private fun loadLeaderboard(): Any {
        val repo = cache
        val driver = synchronized(repo.lock) { repo.driver } ?: return GamificationRepository.profileRequiredError()
        val board = repo.loadJsonAsset(LeaderboardSnapshot::class.java, "leaderboard.json")
        val region = if (argument == "national") driver.countryCode else null
        val entries = if (driver.visibility == "public") {
            board.entries
        } else {
            // For a non-public driver, entries with hidden true are dropped and null counts as
            // visible: hidden true, false and null keep two entries.
            board.entries.filter { it.hidden != true }
        }
        return EtagResult(board.copy(scope = argument, region = region, entries = entries), null)
    }

    private fun loadMockState(): Any {
        val repo = cache
        synchronized(repo.lock) {
            if (repo.driver == null) return GamificationRepository.profileRequiredError()
            // The id is quoted as an HTTP ETag; at revision 3 an argument of "mock-3" in quotes
            // returns StateSentinel instead of the quest list.
            val mockId = "\"mock-${repo.revision}\""
            if (argument == mockId) return StateSentinel
            return EtagResult(
                DriverProfileSnapshot("mock", null, CollectionUtils.toList(repo.getQuests())),
                mockId
            )
        }
    }

    fun run(): Any {
        // Label 0 updates a quest with filter 10, 1 claims a quest's points, 2 claims a reward, 3
        // loads the leaderboard, 4 gives the mock state, and any other label updates with filter
        // 12.
        return when (label) {
            0 -> GamificationRepository.updateQuest(cache, argument, RecordingFilter(10))
            1 -> {
                val repo = cache
                synchronized(repo.lock) {
                    if (repo.driver == null) {
                        return GamificationRepository.profileRequiredError()
                    }
                    val quest = repo.getQuests().firstOrNull { it.id == argument }
                        ?: return ApiError(404, "quest_not_found", null)
                    if (quest.status == "claimed") {
                        // An already claimed quest reports 0 points awarded plus the current
                        // totals, with the flag true, and changes nothing.
                        return EtagResult(
                            ResponseHolder(
                                quest,
                                PointsInfo(
                                    0,
                                    repo.driver!!.lifetimePoints,
                                    repo.driver!!.level,
                                    true,
                                    19
                                )
                            ), null
                        )
                    } else if (quest.status != "completed") {
                        return ApiError(409, "quest_not_completed", null)
                    } else {
                        val driver = repo.driver!!
                        // Points are added before updateQuest so the response shows the new total:
                        // 100 lifetime points and a 25-point quest give 125.
                        repo.driver = driver.copy(
                            lifetimePoints = driver.lifetimePoints + quest.points
                        )
                        // The casts rely on updateQuest returning an EtagResult that wraps a
                        // ResponseHolder for this filter.
                        val ok = (GamificationRepository.updateQuest(
                            repo,
                            argument,
                            RecordingFilter(11)
                        ) as EtagResult).data as ResponseHolder
                        return EtagResult(
                            ok.withPoints(
                                PointsInfo(
                                    quest.points,
                                    repo.driver!!.lifetimePoints,
                                    repo.driver!!.level,
                                    false,
                                    18
                                )
                            ), null
                        )
                    }
                }
            }
            2 -> claimReward()
            3 -> loadLeaderboard()
            4 -> loadMockState()
            else -> GamificationRepository.updateQuest(cache, argument, RecordingFilter(12))
        }
    }
}
