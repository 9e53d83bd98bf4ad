package com.dradabex.service.location.navigation.incident

import com.firebase.geofire.GeoFire
import com.firebase.geofire.GeoLocation
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The incident store's rules (the app's start initialised the repository on the Firebase stand-in):
 * an incident past its time budget is not listed and is removed; "gone" votes remove an incident for
 * everyone at the deletion threshold, and "still there" votes hold it.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentRepositoryTest {
    companion object {
        private val database get() = FirebaseDatabase.getInstance(FirebaseApp.getInstance("dradabex_incidents"))

        /** Stops the query and empties the store (tests share one process). */
        fun clearIncidents() {
            IncidentRepository.stopQuery()
            database.getReference("incidents_meta").setValue(null)
            database.getReference("incidents_geo").setValue(null)
        }

        /** Police at ([latitude], 16.37) reported [ageMillis] ago by another car (police keep 60 minutes). */
        fun policeReportedBefore(id: String, ageMillis: Long, latitude: Double) {
            database.getReference("incidents_meta").child(id).setValue(
                mapOf("type" to "police", "timestamp" to System.currentTimeMillis() - ageMillis, "ttlMinutes" to 60))
            GeoFire(database.getReference("incidents_geo")).setLocation(id, GeoLocation(latitude, 16.37)) { _, _ -> }
        }
    }

    private val entered = mutableListOf<String>()
    private val exited = mutableListOf<String>()

    @After
    fun tearDown() = clearIncidents()

    private fun report(type: IncidentType, latitude: Double) {
        var reported = false
        IncidentRepository.reportIncident(type, latitude, 16.37, 0f, "device", { reported = true }, { throw it })
        assertTrue(reported)
    }

    private fun listNear(latitude: Double) =
        IncidentRepository.startNearbyQuery(latitude, 16.37, onEnter = { key, _, meta -> entered += "$key ${meta!!.type}" }, onExit = { exited += it })

    private fun stored(id: String): Boolean {
        var exists = false
        database.getReference("incidents_meta").child(id).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { exists = snapshot.exists() }
            override fun onCancelled(error: DatabaseError) {}
        })
        return exists
    }

    @Test
    fun anIncidentPastItsTimeBudgetIsNotListedAndIsRemoved() {
        policeReportedBefore("old", 61 * 60_000L, 48.2)
        report(IncidentType.POLICE, 48.2002)
        report(IncidentType.HAZARD, 48.4)

        listNear(48.2)
        // Only the fresh police report is near; the hazard 22 km north is outside the 5 km radius.
        assertEquals(1, entered.size)
        assertTrue(entered.single().endsWith(" police"))
        assertFalse(stored("old"))
    }

    @Test
    fun goneVotesRemoveAnIncidentAtTheThresholdAndAStillThereVoteHoldsIt() {
        report(IncidentType.ACCIDENT, 48.2)
        listNear(48.2)
        val id = entered.single().substringBefore(' ')
        var deleted = 0
        // +1 -2 -2 = -3: still above the threshold of -4.
        IncidentRepository.submitFeedback(id, true)
        IncidentRepository.submitFeedback(id, false) { deleted++ }
        IncidentRepository.submitFeedback(id, false) { deleted++ }
        assertEquals(0, deleted)
        assertTrue(stored(id))
        // -5: removed for everyone, and it leaves the nearby list.
        IncidentRepository.submitFeedback(id, false) { deleted++ }
        assertEquals(1, deleted)
        assertFalse(stored(id))
        assertEquals(listOf(id), exited)
    }
}
