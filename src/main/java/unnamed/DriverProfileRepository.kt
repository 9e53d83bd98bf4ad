package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.dradabex.network.GamDriver
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel

class DriverProfileRepository : DriverDataSource {
    companion object {
        @Volatile
        var instance: DriverProfileRepository? = null
        val defaultBuilder = AppServices(3)

        @JvmStatic
        fun putUniqueGroupPathway(map: HashMap<String, String>, groupId: String, pathwayId: String) {
            if (map.containsKey(groupId) && pathwayId != map[groupId]) {
                throw mi5.b("The group ID $groupId is associated with more than one pathway from variants")
            }
            map[groupId] = pathwayId
        }
    }

    val host: Any?
    var hasContentSteering: Boolean = false
    val videoGroupPathways: Any?
    val audioGroupPathways: Any?
    val subtitleGroupPathways: Any?
    var redundantGroups: Any? = null
    var stateLock: Any? = null
    var cachedSteeringInfo: Any? = null
    var cachedProfile: Any? = null

    /**
     * Manifest mode: the three maps start empty and are filled by ensureRedundantGroups.
     */
    constructor(manifest: PathwayManifest) {
        this.host = manifest
        this.hasContentSteering = manifest.contentSteering != null
        this.videoGroupPathways = HashMap<String, String>()
        this.audioGroupPathways = HashMap<String, String>()
        this.subtitleGroupPathways = HashMap<String, String>()
    }

    /**
     * Driver mode: fields hold the token manager, enable check and callbacks; stateLock is a plain
     * monitor for the cache fields.
     */
    constructor(remoteDataSource: RemoteDataSource, tokenManager: TokenManager, isEnabled: BooleanSupplier, rewardIdsCallback: ListCallback, pointsCallback: FontFallback) {
        host = remoteDataSource
        videoGroupPathways = tokenManager
        audioGroupPathways = isEnabled
        subtitleGroupPathways = rewardIdsCallback
        redundantGroups = pointsCallback
        stateLock = Any()
    }

    /**
     * Ad mode: the same fields hold ad collaborators; hasContentSteering here means visibility
     * tracking is on.
     */
    constructor(adSlot: AdSlotHandle, adContext: AdContext, adSettings: AdSettings, adRequestHolder: AdRequestHolder, overlayConfig: OverlayConfig, trackVisibility: Boolean, visibilityTracker: VisibilityTracker, startupSettings: StartupSettings?, eventReporter: EventReporter?) {
        host = adSlot
        videoGroupPathways = adContext
        audioGroupPathways = adSettings
        subtitleGroupPathways = adRequestHolder
        redundantGroups = overlayConfig
        hasContentSteering = trackVisibility
        stateLock = visibilityTracker
        cachedSteeringInfo = startupSettings
        cachedProfile = eventReporter
    }

    suspend fun getDriverProfile(forceRefresh: Boolean): ApiResult2 {
        // When the feature is off, no cache or network is consulted.
        if (!(audioGroupPathways as BooleanSupplier).invoke()) return ApiPending

        synchronized(stateLock!!) {
            val current = cachedProfile as DriverProfileSnapshot?
            if (current != null && !forceRefresh && !hasContentSteering) {
                return EtagResult(current, cachedSteeringInfo as String?)
            }
        }

        val result = invokeWithTokenRetry(ProfileCall(this, forceRefresh, null))

        if (result !is ApiError) return result
        // A 401 or a missing-profile error is returned as is, so a stale profile never hides an
        // auth or setup problem.
        if (result.code == 401) return result
        if (ObjectsUtil.areEqual(result.reason, "driver_profile_required")) return result

        // Fall back to the last known profile when the refresh fails
        val stale = synchronized(stateLock!!) { cachedProfile as DriverProfileSnapshot? }
        // Stale data is returned without an etag, so callers cannot use it for a conditional
        // request.
        return if (stale != null) EtagResult(stale, null) else result
    }

    suspend fun invokeWithTokenRetry(call: suspend () -> ApiResult2): ApiResult2 {
        val isEnabled = audioGroupPathways as BooleanSupplier
        val tokenManager = videoGroupPathways as TokenManager
        if (!isEnabled.invoke()) return ApiPending
        // With no usable token, the enable check is read again so a switch-off during the lookup
        // yields pending, not an error.
        if (tokenManager.getValidToken() == null) {
            return if (isEnabled.invoke()) ApiError(503, "upstream_unavailable", null) else ApiPending
        }
        val result = call()
        if (result !is ApiError) return result
        if (result.code != 401) return result

        // The token was rejected: drop it and retry once with a fresh one
        val editor = (tokenManager.prefs.sharedPreferences as SharedPreferences).edit()
        editor.remove("gam_token")
        editor.remove("gam_token_expires_at")
        editor.apply()
        // Retried once only; a second 401 is returned to the caller.
        if (tokenManager.getValidToken() == null) return result
        return call()
    }

    suspend fun mergeDriverProfile(fetchRequest: FetchRequest): ApiResult2 {
        val tokenManager = videoGroupPathways as TokenManager
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, fetchRequest, null, 2))
        if (result !is EtagResult) return result

        val driverState = tokenManager.driverFlow.value as? DriverState
        val cachedDriver = driverState?.driver
        val serverDriver = result.data as GamDriver

        // Text fields prefer the request, then the server, then the cached driver, then an empty
        // string.
        val serverTag = serverDriver.driverTag ?: cachedDriver?.driverTag ?: ""
        val mergedTag = fetchRequest.driverTag ?: serverTag
        val serverCountry = serverDriver.countryCode ?: cachedDriver?.countryCode ?: ""
        val mergedCountry = fetchRequest.countryCode ?: serverCountry

        // The avatar prefers the cached value over the server's, unlike the other fields.
        val mergedAvatar = fetchRequest.avatarId ?: cachedDriver?.avatarId ?: serverDriver.avatarId
        val mergedVisibility = fetchRequest.visibility ?: serverDriver.visibility ?: cachedDriver?.visibility ?: ""

        // Zero or less from the server counts as missing; level falls back to 1 when no driver is
        // cached.
        val mergedLevel = if (serverDriver.level > 0) serverDriver.level else if (cachedDriver != null) cachedDriver.level else 1
        val mergedPoints = if (serverDriver.lifetimePoints > 0) serverDriver.lifetimePoints else if (cachedDriver != null) cachedDriver.lifetimePoints else 0
        val mergedPointsToNext = if (serverDriver.pointsToNextLevel > 0) serverDriver.pointsToNextLevel else if (cachedDriver != null) cachedDriver.pointsToNextLevel else 0
        val mergedCreatedAt = serverDriver.createdAt ?: cachedDriver?.createdAt ?: null

        val mergedDriver = GamDriver(mergedTag, mergedCountry, mergedAvatar, mergedVisibility, mergedLevel, mergedPoints, mergedPointsToNext, mergedCreatedAt)
        tokenManager.setDriver(mergedDriver)
        return EtagResult(mergedDriver, result.etag)
    }

    suspend fun saveDriverUpdate(driverUpdateRequest: DriverUpdateRequest): ApiResult2 {
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, driverUpdateRequest, null, 1))
        if (result is EtagResult) {
            val tokenManager = videoGroupPathways as TokenManager
            val loginResponse = result.data as GamClaimDriverResponse
            val helper = tokenManager.prefs
            val nowMs = (tokenManager.clock.invoke() as Number).toLong()
            helper.saveToken(loginResponse.expiresIn, nowMs, loginResponse.accessToken)
            helper.saveDriver(loginResponse.driver)
            val stateFlow = tokenManager.driverState
            val driverState = DriverState(loginResponse.driver)
            stateFlow.value = driverState
            // A new token means a different session, so cached profile state is dropped.
            clearCachedState()
        }
        return result
    }

    suspend fun fetchDriverStatus(str: String): ApiResult2 {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 3))
        updateCachedProfile(result)
        return result
    }

    suspend fun fetchCount(): ApiResult2 {
        val result = invokeWithTokenRetry(ActionRunner2(0, null, this))
        if (result is EtagResult) {
            val pointsCallback = redundantGroups as FontFallback
            val lifetimeSummary = result.data as LifetimeSummary
            val currentPoints = lifetimeSummary.stats.lifetimePoints
            pointsCallback.invoke(currentPoints)
            val rewardsList = lifetimeSummary.claimedRewardIds
            if (rewardsList != null) {
                (subtitleGroupPathways as ListCallback).invoke(rewardsList, true)
            }
        }
        return result
    }

    suspend fun fetchRecordStatus(str: String): ApiResult2 {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 2))
        if (result is EtagResult) {
            (subtitleGroupPathways as ListCallback).invoke(DriverHandshakeRequest.plus((result.data as DriverRecord).claimedRewardIds, str), false)
        }
        return result
    }

    suspend fun fetchDriverWithAvatar(avatarId: Int): ApiResult2 {
        val tokenManager = videoGroupPathways as TokenManager
        val result = invokeWithTokenRetry(ProfileRequest(avatarId, null, this))
        if (result is EtagResult) {
            val driverState = tokenManager.driverFlow.value as? DriverState
            val cachedDriver = driverState?.driver
            val serverDriver = result.data as GamDriver

            // A blank server tag is treated like a missing one.
            val serverTag = serverDriver.driverTag.let { tag ->
                if (tag == null || tag.isBlank()) cachedDriver?.driverTag ?: "" else tag
            }
            val serverCountry = serverDriver.countryCode ?: cachedDriver?.countryCode ?: ""
            // The server's avatar wins; the requested id is used only when the server sends none.
            val mergedAvatar = serverDriver.avatarId ?: avatarId
            val mergedVisibility = serverDriver.visibility ?: cachedDriver?.visibility ?: ""

            val mergedLevel = if (serverDriver.level > 0) serverDriver.level else if (cachedDriver != null) cachedDriver.level else 1
            val mergedPoints = if (serverDriver.lifetimePoints > 0) serverDriver.lifetimePoints else if (cachedDriver != null) cachedDriver.lifetimePoints else 0
            val mergedPointsToNext = if (serverDriver.pointsToNextLevel > 0) serverDriver.pointsToNextLevel else if (cachedDriver != null) cachedDriver.pointsToNextLevel else 0
            val mergedCreatedAt = serverDriver.createdAt ?: cachedDriver?.createdAt ?: null

            tokenManager.setDriver(GamDriver(serverTag, serverCountry, mergedAvatar, mergedVisibility, mergedLevel, mergedPoints, mergedPointsToNext, mergedCreatedAt))
        }
        return result
    }

    suspend fun fetchClaimedRewards(): ApiResult2 {
        val result = invokeWithTokenRetry(ActionRunner2(1, null, this))
        if (result is EtagResult) {
            val pointsCallback = redundantGroups as FontFallback
            val rewardsSnapshot = result.data as RewardsSnapshot
            val claimedAmount = rewardsSnapshot.points
            pointsCallback.invoke(claimedAmount)

            val rewardIdsCallback = subtitleGroupPathways as ListCallback
            val claimedIds = rewardsSnapshot.claimedRewardIds
            val resultToPass: Collection<*>?
            if (claimedIds.isEmpty()) {
                // Derive the claimed ids from the reward entries themselves
                val list = rewardsSnapshot.rewards
                val arrayList = ArrayList<RewardEntry>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val rewardEntry = iterator.next() as RewardEntry
                    if (ObjectsUtil.areEqual(rewardEntry.status, "claimed")) {
                        arrayList.add(rewardEntry)
                    }
                }
                val expectedSize = ListFactory.collectionSizeOrDefault(arrayList, 10)
                val arrayList2 = ArrayList<Any?>(expectedSize)
                val iterator2 = arrayList.iterator()
                while (iterator2.hasNext()) {
                    arrayList2.add(iterator2.next().id)
                }
                resultToPass = arrayList2
            } else {
                resultToPass = claimedIds
            }
            rewardIdsCallback.invoke(resultToPass, true)
        }
        return result
    }

    suspend fun refreshPoints(str: String): ApiResult2 {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 1))
        updateCachedProfile(result)
        if (result is EtagResult) {
            val stats = (result.data as DriverResponse).stats
            if (stats != null) {
                val pointsCallback = redundantGroups as FontFallback
                pointsCallback.invoke(stats.points)
            }
        }
        return result
    }

    fun updateAvatarId(avatarId: Int?) {
        val tokenManager = videoGroupPathways as TokenManager
        val driverState = tokenManager.driverFlow.value as? DriverState
        val cachedDriver = driverState?.driver
        if (cachedDriver != null) {
            tokenManager.setDriver(cachedDriver.copy(avatarId = avatarId))
        }
    }

    suspend fun enableContentSteering(gamEventsRequest: GamEventsRequest): ApiResult2 {
        val result = invokeWithTokenRetry(ApiRequestWrapper(this, gamEventsRequest, null, 3))
        if (result is EtagResult) {
            synchronized(stateLock!!) {
                // Set under the lock so the next getDriverProfile skips the cache.
                hasContentSteering = true
            }
        }
        return result
    }

    suspend fun fetchProfile(str: String): ApiResult2 {
        val result = invokeWithTokenRetry(ProviderCallContinuation(this, str, null, 0))
        updateCachedProfile(result)
        return result
    }

    fun clearCachedState() {
        synchronized(stateLock!!) {
            cachedProfile = null
            cachedSteeringInfo = null
            hasContentSteering = false
        }
    }

    fun ensureRedundantGroups() {
        val steering = hasContentSteering
        val manifest = host as PathwayManifest
        // Built once; later calls return at once because the field is already set.
        if (redundantGroups != null) return

        val arrayList = ArrayList<RedundantGroup>()
        val hashMap = HashMap<RedundantGroupKey, Int>()
        val hashMap2 = HashMap<RedundantGroupKey, Int>()

        for (variantIndex in 0 until manifest.variants.size) {
            val variant = manifest.variants[variantIndex] as PathwayEntry
            val redundantGroupKey = RedundantGroupKey(variant.format, variant.stableId, null)
            val addToRedundantGroup = addToRedundantGroup(variant.url, variant.pathwayId, variantIndex, arrayList, redundantGroupKey, hashMap, hashMap2)
            // Group-to-pathway maps are filled only under steering, so rendition lookups below
            // depend on this pass having run first.
            if (steering) {
                val str = variant.videoGroupId
                if (str != null) {
                    putUniqueGroupPathway(videoGroupPathways as HashMap<String, String>, str, addToRedundantGroup)
                }
                val str2 = variant.audioGroupId
                if (str2 != null) {
                    putUniqueGroupPathway(audioGroupPathways as HashMap<String, String>, str2, addToRedundantGroup)
                }
                val str3 = variant.subtitleGroupId
                if (str3 != null) {
                    putUniqueGroupPathway(subtitleGroupPathways as HashMap<String, String>, str3, addToRedundantGroup)
                }
            }
        }

        redundantGroups = ImmutableList3.copyOf(arrayList)
        // Every variant group must offer exactly the same set of pathway ids; group 0 is the
        // reference. An empty variant list would fail on index 0 here.
        if (steering) {
            val pathwayIds = (redundantGroups as ImmutableList3<RedundantGroup>)[0].pathwayIds
            for (groupIndex in 1 until (redundantGroups as ImmutableList3<RedundantGroup>).size) {
                if ((redundantGroups as ImmutableList3<RedundantGroup>)[groupIndex].pathwayIds != pathwayIds) {
                    throw mi5.b("The set of available pathway IDs is inconsistent among variant redundant groups")
                }
            }
        }
    }

    fun buildRenditionGroups(renditions: List<*>, groupPathways: HashMap<String, String>): ImmutableList3<RedundantGroup> {
        val steering = hasContentSteering
        val groups = ArrayList<RedundantGroup>()
        val groupIndices = HashMap<RedundantGroupKey, Int>()
        val pathwayCounts = HashMap<RedundantGroupKey, Int>()
        for (renditionIndex in 0 until renditions.size) {
            val rendition = renditions[renditionIndex] as Rendition
            val url = rendition.url
            val redundantGroupKey = RedundantGroupKey(rendition.format, rendition.stableId, rendition.name)
            val pathway: String?
            if (steering) {
                // Renditions whose group has no pathway from the variants are skipped
                pathway = rendition.groupId?.let { groupPathways[it] } ?: continue
            } else {
                pathway = null
            }
            addToRedundantGroup(url, pathway, renditionIndex, groups, redundantGroupKey, groupIndices, pathwayCounts)
        }
        if (steering) {
            // Rendition groups are compared against the first variant group, so
            // ensureRedundantGroups must have run before this.
            val pathwayIds = (redundantGroups as ImmutableList3<RedundantGroup>)[0].pathwayIds
            for (groupIndex in 0 until groups.size) {
                if (groups[groupIndex].pathwayIds != pathwayIds) {
                    throw mi5.b("The set of available pathway IDs of a rendition redundant group is inconsistent with variant redundant groups")
                }
            }
        }
        return ImmutableList3.copyOf(groups)
    }

    /**
     * Type 1 is video, 2 is audio, 3 is subtitles; each list is built on first request and kept in
     * its field afterwards.
     */
    fun getRenditionGroups(type: Int): ImmutableList3<RedundantGroup> {
        val manifest = host as PathwayManifest
        ensureRedundantGroups()
        if (type == 1) {
            if (stateLock == null) {
                stateLock = buildRenditionGroups(manifest.videoRenditions, videoGroupPathways as HashMap<String, String>)
            }
            return stateLock as ImmutableList3<RedundantGroup>
        }
        if (type == 2) {
            if (cachedSteeringInfo == null) {
                cachedSteeringInfo = buildRenditionGroups(manifest.audioRenditions, audioGroupPathways as HashMap<String, String>)
            }
            return cachedSteeringInfo as ImmutableList3<RedundantGroup>
        }
        if (type == 3) {
            if (cachedProfile == null) {
                cachedProfile = buildRenditionGroups(manifest.subtitleRenditions, subtitleGroupPathways as HashMap<String, String>)
            }
            return cachedProfile as ImmutableList3<RedundantGroup>
        }
        throw IllegalArgumentException("Invalid type for creating rendition redundant group list")
    }

    override fun getAdSettings(): AdSettings {
        return audioGroupPathways as AdSettings
    }

    override fun showOverlay(immersive: Boolean, context: Context, scheduledSender: ScheduledSender?) {
        val overlayConfig = redundantGroups as OverlayConfig
        val visibilityTracker = stateLock as VisibilityTracker
        val adResponse = AdHelper.resolve(videoGroupPathways as AdContext) as AdResponse
        val adRequestHolder = subtitleGroupPathways as AdRequestHolder
        adRequestHolder.setActive(true)

        val trackVisibility = hasContentSteering
        // Visibility values are queried only when tracking is on; otherwise fixed defaults are
        // used.
        val enabled = if (trackVisibility) visibilityTracker.checkEnabled(true) else true
        val visible = if (trackVisibility) synchronized(visibilityTracker) { visibilityTracker.isVisible } else false
        val ratio = if (trackVisibility) visibilityTracker.ratio() else 0.0f
        val adSettings = audioGroupPathways as AdSettings

        val overlayFlags = OverlayFlags(
            enabled, true, visible, ratio, immersive,
            adSettings.customCloseBlocked, false
        )

        scheduledSender?.scheduleRefresh()

        val overlayLauncher = AdsGlobals.instance.overlayLauncher
        val creator = AdOverlayInfoParcel.CREATOR
        val payload = adResponse.payloadProvider.get() as AdPayload

        var orientation = adSettings.orientation
        // -1 means no orientation was set, so one is picked from targeting: 1 gives 7, 2 gives 6,
        // anything else is logged and left as -1.
        if (orientation == -1) {
            val targeting = overlayConfig.targeting
            if (targeting != null) {
                val targetingOrientation = targeting.orientation
                if (targetingOrientation == 1) {
                    orientation = 7
                } else if (targetingOrientation == 2) {
                    orientation = 6
                } else {
                    Logger2.log("Error setting app open orientation; no targeting orientation available.")
                }
            } else {
                Logger2.log("Error setting app open orientation; no targeting orientation available.")
            }
        }

        val adSlot = host as AdSlotHandle
        val contentUrl = adSettings.contentUrl
        val assetInfo = adSettings.assetInfo
        val audioOnlyAssetProperties = assetInfo.properties
        val chapterInfos = assetInfo.chapters
        // Startup settings are passed only when the ad settings report having them.
        val startupSettings = if (adSettings.hasStartupSettings()) cachedSteeringInfo as StartupSettings? else null
        val adUnitId = overlayConfig.adUnitId
        val requestId = adRequestHolder.requestId()

        val adOverlayInfoParcel = AdOverlayInfoParcel(
            payload, adRequestHolder, orientation, adSlot, contentUrl, overlayFlags, audioOnlyAssetProperties, chapterInfos, adUnitId, scheduledSender, startupSettings, requestId
        )
        AdOverlayLauncher.launch(context, adOverlayInfoParcel, true, cachedProfile as EventReporter?)
    }

    fun addToRedundantGroup(
        uri: Uri,
        pathwayListAnnotation: String?,
        memberIndex: Int,
        arrayList: ArrayList<RedundantGroup>,
        redundantGroupKey: RedundantGroupKey,
        hashMap: HashMap<RedundantGroupKey, Int>,
        hashMap2: HashMap<RedundantGroupKey, Int>
    ): String {
        val steering = hasContentSteering
        var pathway: String? = pathwayListAnnotation
        // Members with an equal key (format, stable id, name) share one group; the map holds that
        // group's position in the list.
        var index = hashMap[redundantGroupKey]
        if (index == null) {
            var finalPathway = pathway
            if (finalPathway == null) {
                finalPathway = "."
                hashMap2[redundantGroupKey] = 1
            } else {
                // A counter of 0 records that no member of this group has yet lacked a pathway.
                hashMap2[redundantGroupKey] = 0
            }
            val redundantGroup = RedundantGroup(redundantGroupKey, finalPathway, uri, memberIndex)
            index = arrayList.size
            hashMap[redundantGroupKey] = index
            arrayList.add(redundantGroup)
            return finalPathway
        }

        // A pathway of null takes a generated name made only of dots, so it cannot collide with a
        // named pathway; a new group gets "." and its counter starts at 1.
        var finalPathway = pathway
        if (finalPathway == null) {
            val getPathwayCount = hashMap2[redundantGroupKey]!!.toInt()
            // With steering on, a group may hold only one member without a pathway, because the
            // first one already set the counter to 1.
            if (steering && getPathwayCount >= 1) {
                throw mi5.b("At most one playlist URL within an HlsRedundantGroup can have an undefined pathway when Content Steering is enabled")
            }
            // Each further undefined pathway is named by one more "." than the previous one
            val count = getPathwayCount + 1
            // Worked example: the counter was 1, so count is 2 and the name becomes ".."; a third
            // unnamed member in the same group would get "...".
            finalPathway = if (count > 1) {
                val numberOfBuckets = count.toLong()
                val numberOfBucketsCast = numberOfBuckets.toInt()
                // Guards the Long to Int narrowing of the requested length before the array is
                // allocated.
                if (numberOfBucketsCast.toLong() != numberOfBuckets) {
                    throw ArrayIndexOutOfBoundsException(LogUtils.formatWithValue(numberOfBuckets, "Required array size too large: "))
                }
                val charArray = CharArray(numberOfBucketsCast)
                ".".toCharArray(charArray, 0, 0, 1)
                // The dot buffer is filled by doubling: copy the filled prefix onto itself until
                // half or more is done, then copy the remainder in one step.
                var filled = 1
                while (true) {
                    val remaining = (numberOfBucketsCast - filled).toLong()
                    if (filled.toLong() >= remaining) {
                        break
                    }
                    System.arraycopy(charArray, 0, charArray, filled, filled)
                    filled = filled shl 1
                }
                System.arraycopy(charArray, 0, charArray, filled, ((numberOfBucketsCast - filled).toLong()).toInt())
                String(charArray)
            } else {
                me0.d(count, "invalid count: %s", count >= 0)
                if (count == 0) "" else "."
            }
            hashMap2[redundantGroupKey] = count
            pathway = finalPathway
        }

        val redundantGroup = arrayList[index!!.toInt()]
        val uri2 = redundantGroup.playlistUrls[pathway]
        // The same pathway may repeat only with an identical URL; a second, different URL for one
        // pathway in one group is rejected below.
        if (uri2 == null || uri == uri2) {
            redundantGroup.playlistUrls[pathway] = uri
            // A member index of -1 adds the URL without recording a member.
            if (memberIndex != -1) {
                redundantGroup.memberIndices.add(memberIndex)
            }
            return pathway!!
        }
        throw mi5.b("Different playlist URLs are found for pathway ID ${pathway} within the HlsRedundantGroup")
    }

    fun updateCachedProfile(result: ApiResult2) {
        if (result !is EtagResult) return
        val updatedEntry = (result.data as DriverResponse).entry
        synchronized(stateLock!!) {
            // Only an existing snapshot is updated; with no cache, the response is not stored.
            val current = cachedProfile as DriverProfileSnapshot? ?: return
            // The entry with a matching id is replaced in place; when none matches, the list stays
            // the same.
            val entries = current.entries.map { existing ->
                if (ObjectsUtil.areEqual(existing.id, updatedEntry.id)) updatedEntry else existing
            }
            cachedProfile = DriverProfileSnapshot.withEntries(current, entries)
        }
    }
}
