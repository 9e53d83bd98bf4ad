/*
 * Wraps a gamification backend for the driver profile. A companion factory picks a mock or a
 * Retrofit-backed remote source from a boolean resource, wires it to a TokenManager, and keeps one
 * shared instance. Every network method sends its call through invokeWithTokenRetry, which returns
 * ApiPending when the current account is not enabled, turns a missing token into a 503 ApiError,
 * and retries once after clearing a rejected token. An EtagResult then updates local state: a
 * merged driver goes to the TokenManager, points and claimed reward ids go to the injected
 * callbacks, and a profile snapshot guarded by stateLock is patched, marked stale or cleared.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dradabex.R
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.network.ApiClient
import com.dradabex.network.GamDriver

class DriverProfileRepository {
    companion object {
        /**
         * Volatile so that the unlocked first read in getInstance sees a fully published
         * repository written by another thread.
         */
        @Volatile
        var instance: DriverProfileRepository? = null

        /** Callers reach the factory as DriverProfileRepository.defaultBuilder.getInstance(ctx). */
        val defaultBuilder: Companion get() = this

        /** The bundled mock data's session token (the mock source takes any token). */
        private const val MOCK_TOKEN = "mock"

        /**
         * Builds the repository with the mock or the remote source, chosen by a boolean resource
         * (moved here from AppServices kind 3, whose other roles are library code). The token
         * manager is handed to the remote source's callback only after it is built, so that
         * callback must not read it during construction.
         */
        @JvmStatic
        fun create(context: Context): DriverProfileRepository {
            // Gamification is the owner's (account 1) only; other accounts get ApiPending.
            val isEnabled: () -> Boolean = {
                val prefs = try { PreferenceHelper.defaultPrefs(context) } catch (e: Exception) { DefaultPreferences.fallback }
                prefs.getInt("pref_user_account_current_user", 1) == 1
            }
            val tokenStore = GamTokenStore(context)
            val useMock = context.resources.getBoolean(R.bool.gamification_use_mock)
            // A holder is needed because the remote source's token lambda is built before the
            // TokenManager exists; until element is assigned below, the lambda yields null instead
            // of a token.
            val tokenManagerRef = kotlin.jvm.internal.Ref.ObjectRef<TokenManager>()
            val repository: RemoteDataSource = if (useMock) {
                GamificationRepository(context)
            } else {
                val baseUrl = context.getString(R.string.gamification_base_url)
                // Retrofit requires a base URL ending in a slash, so one is appended when missing;
                // a value ending in api becomes api/.
                val apiService = ApiClient.createRetrofit(if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl)
                    .create(ApiService::class.java) as ApiService
                GamificationRemoteSource(apiService) { tokenManagerRef.element?.getToken() }
            }
            // In mock mode every fetch yields MOCK_TOKEN whatever forceRefresh is; otherwise
            // ServerDiscoveryJob is asked for an access token with that flag.
            val tokenFetcher: suspend (Boolean) -> String? =
                if (useMock) { _: Boolean -> MOCK_TOKEN } else { forceRefresh: Boolean -> ServerDiscoveryJob(context.applicationContext, forceRefresh).checkAccessToken() }
            val tokenManager = TokenManager(
                repository,
                tokenStore,
                tokenFetcher,
                isEnabled,
            )
            tokenManagerRef.element = tokenManager
            // The unchecked cast only checks that the callback takes two arguments, not its
            // parameter types; lifetime points reported later are persisted through
            // tokenStore.saveLifetimePoints.
            @Suppress("UNCHECKED_CAST")
            return DriverProfileRepository(repository, tokenManager, isEnabled, ListCallback(tokenStore, 9) as (Any?, Boolean) -> Unit, { points: Int -> tokenStore.saveLifetimePoints(points) })
        }

        /**
         * Double-checked lazy creation of the shared repository; the application context is used
         * so the singleton does not hold an activity.
         */
        @JvmStatic
        fun getInstance(context: Context): DriverProfileRepository {
            // Fast path with no locking once the singleton exists.
            instance?.let { return it }
            synchronized(this) {
                // Checked again under the lock so that two threads racing past the fast path
                // create only one repository.
                return instance ?: create(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * Fields are declared Any? and cast back to their real types at each use; the constructor is
     * the only place that assigns host, sessionTokenManager, enabledCheck and onRewardIds.
     */
    val host: Any?
    var cacheStale: Boolean = false
    val sessionTokenManager: Any?
    val enabledCheck: Any?
    val onRewardIds: Any?
    var onPoints: Any? = null
    /**
     * Monitor for cachedProfile, cachedEtag and cacheStale; every read or write of them in this
     * class happens while holding it.
     */
    var stateLock: Any? = null
    var cachedEtag: Any? = null
    /**
     * Served by getDriverProfile as long as cacheStale is false and no forced refresh is
     * requested.
     */
    var cachedProfile: Any? = null

    constructor(remoteDataSource: RemoteDataSource, tokenManager: TokenManager, isEnabled: () -> Boolean, rewardIdsCallback: (Any?, Boolean) -> Unit, pointsCallback: (Int) -> Unit) {
        host = remoteDataSource
        sessionTokenManager = tokenManager
        enabledCheck = isEnabled
        onRewardIds = rewardIdsCallback
        onPoints = pointsCallback
        stateLock = Any()
    }

    /**
     * Order is the enabled check, then the cache, then the network; a cached snapshot is returned
     * directly with its stored etag when present, not forced and not stale.
     */
    suspend fun getDriverProfile(forceRefresh: Boolean): GamApiResult {
        if (!(enabledCheck as () -> Boolean).invoke()) return ApiPending

        synchronized(stateLock!!) {
            val current = cachedProfile as DriverProfileSnapshot?
            if (current != null && !forceRefresh && !cacheStale) {
                return EtagResult(current, cachedEtag as String?)
            }
        }

        val result = invokeWithTokenRetry(ProfileCall(this, forceRefresh, null))

        // Success, a 401 and a driver_profile_required error are returned unchanged rather than
        // masked by the cached snapshot.
        if (result !is ApiError) return result
        if (result.status == 401) return result
        if (result.code == "driver_profile_required") return result

        // Fall back to the last known profile when the refresh fails
        val stale = synchronized(stateLock!!) { cachedProfile as DriverProfileSnapshot? }
        // The fallback carries a null etag: a 500 with a cached snapshot yields
        // EtagResult(snapshot, null), while with no snapshot the 500 itself is returned.
        return if (stale != null) EtagResult(stale, null) else result
    }

    /**
     * The passed call runs at most twice, once normally and once more after a 401.
     */
    suspend fun invokeWithTokenRetry(call: suspend () -> GamApiResult): GamApiResult {
        val isEnabled = enabledCheck as () -> Boolean
        val tokenManager = sessionTokenManager as TokenManager
        if (!isEnabled.invoke()) return ApiPending
        // getToken suspends, so the enabled state is read again afterwards; still enabled gives a
        // 503 upstream_unavailable error, otherwise ApiPending.
        if (tokenManager.getToken() == null) {
            return if (isEnabled.invoke()) ApiError(503, "upstream_unavailable", null) else ApiPending
        }
        val result = call()
        if (result !is ApiError) return result
        // Only a 401 leads to the retry; every other error goes straight back.
        if (result.status != 401) return result

        // The token was rejected: drop it and retry once with a fresh one
        val editor = tokenManager.prefs.preferences.edit()
        // Both the token and its expiry are removed before getToken is asked again; apply updates
        // the in-memory preferences at once and writes to disk in the background.
        editor.remove("gam_token")
        editor.remove("gam_token_expires_at")
        editor.apply()
        // If no new token can be had, the original 401 is returned rather than a 503.
        if (tokenManager.getToken() == null) return result
        return call()
    }

    suspend fun mergeDriverProfile(fetchRequest: FetchRequest): GamApiResult {
        val tokenManager = sessionTokenManager as TokenManager
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, fetchRequest, null, 2))
        if (result !is EtagResult) return result

        val driverState = tokenManager.driverState.value as? DriverStatus.DriverState
        val cachedDriver = driverState?.driver
        val serverDriver = result.data as GamDriver

        // Tag and country take the request's value first; a missing server value falls back to the
        // driver cached in the TokenManager, then to an empty string.
        val serverTag = serverDriver.driverTag ?: cachedDriver?.driverTag ?: ""
        val mergedTag = fetchRequest.driverTag ?: serverTag
        val serverCountry = serverDriver.countryCode ?: cachedDriver?.countryCode ?: ""
        val mergedCountry = fetchRequest.countryCode ?: serverCountry

        // Avatar prefers the cached driver over the server, unlike the other fields: request null,
        // cached 4 and server 7 give 4.
        val mergedAvatar = fetchRequest.avatarId ?: cachedDriver?.avatarId ?: serverDriver.avatarId
        // Visibility order is request, then server, then cached, then empty string.
        val mergedVisibility = fetchRequest.visibility ?: serverDriver.visibility ?: cachedDriver?.visibility ?: ""

        // Numeric fields treat 0 or less as missing: server level 0 with cached level 3 gives 3,
        // and with no cached driver gives 1; points and points-to-next fall back to 0.
        val mergedLevel = if (serverDriver.level > 0) serverDriver.level else if (cachedDriver != null) cachedDriver.level else 1
        val mergedPoints = if (serverDriver.lifetimePoints > 0) serverDriver.lifetimePoints else if (cachedDriver != null) cachedDriver.lifetimePoints else 0
        val mergedPointsToNext = if (serverDriver.pointsToNextLevel > 0) serverDriver.pointsToNextLevel else if (cachedDriver != null) cachedDriver.pointsToNextLevel else 0
        val mergedCreatedAt = serverDriver.createdAt ?: cachedDriver?.createdAt ?: null

        val mergedDriver = GamDriver(mergedTag, mergedCountry, mergedAvatar, mergedVisibility, mergedLevel, mergedPoints, mergedPointsToNext, mergedCreatedAt)
        // The merged driver is both published and returned, paired with the server's etag.
        tokenManager.setDriver(mergedDriver)
        return EtagResult(mergedDriver, result.etag)
    }

    suspend fun saveDriverUpdate(driverUpdateRequest: DriverUpdateRequest): GamApiResult {
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, driverUpdateRequest, null, 1))
        // On success the response's token with its expiry and its driver are stored and published,
        // then the snapshot, its etag and the stale flag are reset.
        if (result is EtagResult) {
            val tokenManager = sessionTokenManager as TokenManager
            val loginResponse = result.data as GamClaimDriverResponse
            val helper = tokenManager.prefs
            val nowMs = (tokenManager.clock.invoke() as Number).toLong()
            helper.saveToken(loginResponse.expiresIn, nowMs, loginResponse.accessToken)
            helper.saveDriver(loginResponse.driver)
            tokenManager.publishDriver(loginResponse.driver)
            clearCachedState()
        }
        return result
    }

    suspend fun fetchDriverStatus(str: String): GamApiResult {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 3))
        // Patches the matching entry of an existing snapshot with the response's entry.
        updateCachedProfile(result)
        return result
    }

    suspend fun fetchCount(): GamApiResult {
        val result = invokeWithTokenRetry(HistoryOrCountRequest(0, null, this))
        // Reports lifetime points, then claimed reward ids with true as the flag; a null id list
        // skips the reward callback.
        if (result is EtagResult) {
            val pointsCallback = onPoints as (Int) -> Unit
            val lifetimeSummary = result.data as LifetimeSummary
            val currentPoints = lifetimeSummary.stats.lifetimePoints
            pointsCallback.invoke(currentPoints)
            val rewardsList = lifetimeSummary.claimedRewardIds
            if (rewardsList != null) {
                (onRewardIds as (Any?, Boolean) -> Unit).invoke(rewardsList, true)
            }
        }
        return result
    }

    suspend fun fetchRecordStatus(str: String): GamApiResult {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 2))
        // Passes the record's claimed ids with str appended and false as the flag, so [a, b] and c
        // give [a, b, c].
        if (result is EtagResult) {
            (onRewardIds as (Any?, Boolean) -> Unit).invoke((result.data as DriverRecord).claimedRewardIds + str, false)
        }
        return result
    }

    suspend fun fetchDriverWithAvatar(avatarId: Int): GamApiResult {
        val tokenManager = sessionTokenManager as TokenManager
        val result = invokeWithTokenRetry(ProfileRequest(avatarId, null, this))
        // Same merge rules as mergeDriverProfile, except that a blank server tag counts as missing
        // and the server avatar wins over the requested avatarId.
        if (result is EtagResult) {
            val driverState = tokenManager.driverState.value as? DriverStatus.DriverState
            val cachedDriver = driverState?.driver
            val serverDriver = result.data as GamDriver

            val serverTag = serverDriver.driverTag.let { tag ->
                if (tag == null || tag.isBlank()) cachedDriver?.driverTag ?: "" else tag
            }
            val serverCountry = serverDriver.countryCode ?: cachedDriver?.countryCode ?: ""
            val mergedAvatar = serverDriver.avatarId ?: avatarId
            val mergedVisibility = serverDriver.visibility ?: cachedDriver?.visibility ?: ""

            val mergedLevel = if (serverDriver.level > 0) serverDriver.level else if (cachedDriver != null) cachedDriver.level else 1
            val mergedPoints = if (serverDriver.lifetimePoints > 0) serverDriver.lifetimePoints else if (cachedDriver != null) cachedDriver.lifetimePoints else 0
            val mergedPointsToNext = if (serverDriver.pointsToNextLevel > 0) serverDriver.pointsToNextLevel else if (cachedDriver != null) cachedDriver.pointsToNextLevel else 0
            val mergedCreatedAt = serverDriver.createdAt ?: cachedDriver?.createdAt ?: null

            // Only the TokenManager gets the merged driver; the raw server result is what is
            // returned.
            tokenManager.setDriver(GamDriver(serverTag, serverCountry, mergedAvatar, mergedVisibility, mergedLevel, mergedPoints, mergedPointsToNext, mergedCreatedAt))
        }
        return result
    }

    suspend fun fetchClaimedRewards(): GamApiResult {
        val result = invokeWithTokenRetry(HistoryOrCountRequest(1, null, this))
        if (result is EtagResult) {
            val pointsCallback = onPoints as (Int) -> Unit
            val rewardsSnapshot = result.data as RewardsSnapshot
            val claimedAmount = rewardsSnapshot.points
            pointsCallback.invoke(claimedAmount)

            val rewardIdsCallback = onRewardIds as (Any?, Boolean) -> Unit
            val claimedIds = rewardsSnapshot.claimedRewardIds
            val resultToPass: Collection<*>?
            if (claimedIds.isEmpty()) {
                // Derive the claimed ids from the reward entries themselves
                val list = rewardsSnapshot.rewards
                val arrayList = ArrayList<RewardEntry>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val rewardEntry = iterator.next() as RewardEntry
                    if (rewardEntry.status == "claimed") {
                        arrayList.add(rewardEntry)
                    }
                }
                val expectedSize = arrayList.size
                val arrayList2 = ArrayList<Any?>(expectedSize)
                val iterator2 = arrayList.iterator()
                while (iterator2.hasNext()) {
                    arrayList2.add(iterator2.next().id)
                }
                resultToPass = arrayList2
            } else {
                resultToPass = claimedIds
            }
            // Either list goes to the callback with true as the flag.
            rewardIdsCallback.invoke(resultToPass, true)
        }
        return result
    }

    suspend fun refreshPoints(str: String): GamApiResult {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 1))
        // The snapshot is patched before points are reported, and points are reported only when
        // the response has stats.
        updateCachedProfile(result)
        if (result is EtagResult) {
            val stats = (result.data as DriverResponse).stats
            if (stats != null) {
                val pointsCallback = onPoints as (Int) -> Unit
                pointsCallback.invoke(stats.points)
            }
        }
        return result
    }

    /**
     * Local change only: with no cached driver nothing happens; otherwise a copy with the new,
     * possibly null, avatarId is published.
     */
    fun updateAvatarId(avatarId: Int?) {
        val tokenManager = sessionTokenManager as TokenManager
        val driverState = tokenManager.driverState.value as? DriverStatus.DriverState
        val cachedDriver = driverState?.driver
        if (cachedDriver != null) {
            tokenManager.setDriver(cachedDriver.copy(avatarId = avatarId))
        }
    }

    suspend fun submitEvents(gamEventsRequest: GamEventsRequest): GamApiResult {
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, gamEventsRequest, null, 3))
        if (result is EtagResult) {
            // A successful submission marks the snapshot stale, so the next getDriverProfile goes
            // to the network instead of serving it.
            synchronized(stateLock!!) {
                cacheStale = true
            }
        }
        return result
    }

    suspend fun fetchProfile(str: String): GamApiResult {
        // Same path as fetchDriverStatus, differing only in the last constructor argument.
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 0))
        updateCachedProfile(result)
        return result
    }

    /**
     * Snapshot, etag and stale flag are reset together under the lock so readers never see a
     * partial reset.
     */
    fun clearCachedState() {
        synchronized(stateLock!!) {
            cachedProfile = null
            cachedEtag = null
            cacheStale = false
        }
    }

    /**
     * Only an existing snapshot is patched: entries whose id matches the response entry are
     * replaced in place and order is kept; with no snapshot the result is ignored.
     */
    fun updateCachedProfile(result: GamApiResult) {
        if (result !is EtagResult) return
        val updatedEntry = (result.data as DriverResponse).entry
        synchronized(stateLock!!) {
            val current = cachedProfile as DriverProfileSnapshot? ?: return
            val entries = current.entries.map { existing ->
                if (existing.id == updatedEntry.id) updatedEntry else existing
            }
            cachedProfile = DriverProfileSnapshot.withEntries(current, entries)
        }
    }
}
