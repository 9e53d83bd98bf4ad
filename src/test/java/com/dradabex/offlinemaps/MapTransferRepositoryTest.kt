package com.dradabex.offlinemaps

import com.dradabex.offlinemaps.api.dto.RegionEntryDto
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService.AvailableMapInfo
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.offlinemaps.transfer.MapTransferRepository.CandidateStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class MapTransferRepositoryTest {

    @Test
    fun candidatesAreRatedAgainstTheInstalledVersions() {
        MapTransferRepository.setIncomingCandidates(
            listOf(
                AvailableMapInfo("london", 2, 100, 1),
                AvailableMapInfo("paris", 3, 100, 1),
                AvailableMapInfo("berlin", 4, 100, 1),
                AvailableMapInfo("tokyo", 1, 100, 1)
            )
        )

        MapTransferRepository.updateInventory(
            listOf(
                RegionEntryDto("london", 2, 100, 1, "a"),
                RegionEntryDto("paris", 1, 100, 1, "b"),
                RegionEntryDto("berlin", 7, 100, 1, "c")
            )
        )

        assertEquals(
            mapOf(
                "london" to CandidateStatus.ALREADY_INSTALLED,
                "paris" to CandidateStatus.UPDATE_AVAILABLE,
                "berlin" to CandidateStatus.NEWER_VERSION_INSTALLED,
                "tokyo" to CandidateStatus.AVAILABLE
            ),
            MapTransferRepository.observeCandidates().value.associate { it.regionId to it.status }
        )
    }
}
