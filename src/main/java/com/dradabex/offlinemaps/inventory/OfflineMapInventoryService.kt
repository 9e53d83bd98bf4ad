/*
 * Reads the head unit's installed regions and storage figures through the offline maps session
 * service, then turns them into transfer decisions for maps held on the phone. getCurrentInventory
 * is the one source of data: canTransferMap and analyzeTransferOpportunities both call it first.
 * Each check therefore makes a fresh listRegions and storageStats round, and nothing is cached
 * between calls. canTransferMap gives a yes or no for one region, based on presence and free
 * space. analyzeTransferOpportunities compares versions region by region for a whole list of phone
 * maps.
 */
package com.dradabex.offlinemaps.inventory

import android.content.Context
import com.dradabex.offlinemaps.api.OfflineMapsSessionService

/**
 * Service for querying and analyzing map inventory on head unit.
 * Helps phone app understand what's installed, available space, and transfer needs.
 */
class OfflineMapInventoryService(
    private val context: Context,
    private val offlineMapsService: OfflineMapsSessionService
) {
    
    /**
     * One installed region as reported by listRegions, with installedAt taken from the region's
     * storedAt.
     */
    data class InstalledMapInfo(
        val regionId: String,
        val regionVersion: Int,
        val sizeBytes: Long,
        val installedAt: Long,
        val checksum: String
    )
    
    data class MapInventory(
        val installedMaps: List<InstalledMapInfo>,
        val totalStorageUsed: Long,
        val availableStorage: Long
    )
    
    data class AvailableMapInfo(
        val regionId: String,
        val version: Int,
        val sizeBytes: Long,
        val lastModified: Long
    )
    
    enum class TransferStatus {
        AVAILABLE_FOR_TRANSFER,  // Map not installed, can transfer
        ALREADY_INSTALLED,       // Same version already installed
        UPDATE_AVAILABLE,        // Newer version available
        NEWER_VERSION_INSTALLED, // Head unit has newer version
        INSUFFICIENT_STORAGE     // Not enough space on head unit
    }
    
    /**
     * Per-region result of analyzeTransferOpportunities. headUnitVersion is null only when the
     * head unit lacks that region.
     */
    data class MapTransferStatus(
        val regionId: String,
        val status: TransferStatus,
        val phoneVersion: Int,
        val headUnitVersion: Int?,
        val sizeBytes: Long,
        val message: String
    )
    
    /**
     * Query the head unit for current map inventory.
     * Use this to understand what's already installed.
     */
    suspend fun getCurrentInventory(): MapInventory {
        /**
         * The region list and the storage stats come from two separate service calls.
         */
        val regionsList = offlineMapsService.listRegions(context)
        val stats = offlineMapsService.storageStats(context)
        
        /**
         * Produces one entry per listed region, in the service's order. An empty region list gives
         * an empty installedMaps.
         */
        val installed = regionsList.regions.map { region ->
            InstalledMapInfo(
                regionId = region.regionId,
                regionVersion = region.regionVersion,
                sizeBytes = region.sizeBytes,
                installedAt = region.storedAt,
                checksum = region.checksum
            )
        }
        
        return MapInventory(
            installedMaps = installed,
            totalStorageUsed = stats.totalBytesUsed,
            availableStorage = stats.totalBytesFree
        )
    }
    
    /**
     * Check if a map can be transferred to head unit.
     */
    suspend fun canTransferMap(
        regionId: String,
        sizeBytes: Long
    ): TransferEligibility {
        // Rebuilt on every call, so the answer reflects the head unit at the moment of the check.
        val inventory = getCurrentInventory()
        
        // A match on regionId alone blocks the transfer, whatever the versions are, so a newer
        // phone copy of an installed region is still refused here.
        val alreadyInstalled = inventory.installedMaps.find { it.regionId == regionId }
        // Uses >=, so an exact fit passes: with 500 bytes free and sizeBytes 500, hasSpace is
        // true. A sizeBytes of zero or less passes whenever free space is not negative.
        val hasSpace = inventory.availableStorage >= sizeBytes
        
        // The installed check runs before the space check, so an installed region that also would
        // not fit reports "Map already installed".
        return when {
            alreadyInstalled != null -> {
                TransferEligibility(
                    canTransfer = false,
                    reason = "Map already installed",
                    requiredSpace = sizeBytes,
                    availableSpace = inventory.availableStorage
                )
            }
            !hasSpace -> {
                TransferEligibility(
                    canTransfer = false,
                    reason = "Insufficient storage space",
                    requiredSpace = sizeBytes,
                    availableSpace = inventory.availableStorage
                )
            }
            else -> {
                TransferEligibility(
                    canTransfer = true,
                    reason = "Ready for transfer",
                    requiredSpace = sizeBytes,
                    availableSpace = inventory.availableStorage
                )
            }
        }
    }
    
    /**
     * Compare phone maps with head unit inventory.
     * Returns detailed status for each map.
     */
    suspend fun analyzeTransferOpportunities(
        availableMapsOnPhone: List<AvailableMapInfo>
    ): List<MapTransferStatus> {
        val inventory = getCurrentInventory()
        // If regionIds repeat, associateBy keeps the last entry for each id.
        val headUnitMapsById = inventory.installedMaps.associateBy { it.regionId }
        
        // Returns one status per phone map, in input order, including repeats. Free space is never
        // consulted here; sizeBytes is only copied through.
        return availableMapsOnPhone.map { phoneMap ->
            val headUnitMap = headUnitMapsById[phoneMap.regionId]
            
            when {
                headUnitMap == null -> {
                    MapTransferStatus(
                        regionId = phoneMap.regionId,
                        status = TransferStatus.AVAILABLE_FOR_TRANSFER,
                        phoneVersion = phoneMap.version,
                        headUnitVersion = null,
                        sizeBytes = phoneMap.sizeBytes,
                        message = "Ready to transfer"
                    )
                }
                // Worked case with the head unit at version 3: a phone version of 3 lands here.
                headUnitMap.regionVersion == phoneMap.version -> {
                    MapTransferStatus(
                        regionId = phoneMap.regionId,
                        status = TransferStatus.ALREADY_INSTALLED,
                        phoneVersion = phoneMap.version,
                        headUnitVersion = headUnitMap.regionVersion,
                        sizeBytes = phoneMap.sizeBytes,
                        message = "Already installed"
                    )
                }
                // Phone version 5 against head unit 3 lands here. Phone version 2 falls through to
                // the else branch.
                headUnitMap.regionVersion < phoneMap.version -> {
                    MapTransferStatus(
                        regionId = phoneMap.regionId,
                        status = TransferStatus.UPDATE_AVAILABLE,
                        phoneVersion = phoneMap.version,
                        headUnitVersion = headUnitMap.regionVersion,
                        sizeBytes = phoneMap.sizeBytes,
                        message = "Update available"
                    )
                }
                else -> {
                    MapTransferStatus(
                        regionId = phoneMap.regionId,
                        status = TransferStatus.NEWER_VERSION_INSTALLED,
                        phoneVersion = phoneMap.version,
                        headUnitVersion = headUnitMap.regionVersion,
                        sizeBytes = phoneMap.sizeBytes,
                        message = "Newer version already installed"
                    )
                }
            }
        }
    }
    
    /**
     * requiredSpace echoes the caller's sizeBytes. availableSpace is the head unit's free bytes at
     * check time, and every branch fills it.
     */
    data class TransferEligibility(
        val canTransfer: Boolean,
        val reason: String,
        val requiredSpace: Long,
        val availableSpace: Long
    )
}
