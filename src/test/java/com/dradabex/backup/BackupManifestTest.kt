package com.dradabex.backup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.BackupCategory
import unnamed.JsonHelper

/** A backup manifest written to JSON and read back as a restore reads it. */
class BackupManifestTest {
    private fun read(json: String): BackupManifest? =
        JsonHelper.fromJson<BackupManifest>(json, BackupManifest::class.java)?.sanitized()

    @Test
    fun manifestRoundTripsWithItsCategoriesAndEncryption() {
        val manifest = BackupManifest().apply {
            appVersionName = "5.2"
            appVersionCode = 52
            formatVersion = BackupManifest.FORMAT_VERSION
            createdAt = 1_700_000_000_000L
            categories = listOf("SETTINGS", "TRIPS", "OLD_THING")
            itemCounts = mapOf("TRIPS" to 12)
            pinsIncluded = true
            encryption = BackupEncryption().apply {
                kdf = "PBKDF2"; salt = "c2FsdA=="; cipher = "AES-GCM"; noncePrefix = "bm9u"
                iterations = 120_000; chunkSize = 65_536
            }
        }
        val back = read(manifest.toJson())!!

        assertEquals("5.2", back.appVersionName)
        assertEquals(52, back.appVersionCode)
        assertEquals(1_700_000_000_000L, back.createdAt)
        assertEquals(mapOf("TRIPS" to 12), back.itemCounts)
        assertTrue(back.pinsIncluded)
        // Unknown category names are skipped.
        assertEquals(setOf(BackupCategory.SETTINGS, BackupCategory.TRIPS), back.categorySet())
        assertTrue(back.isEncrypted)
        assertEquals(120_000, back.encryption.iterations)
        assertEquals("AES-GCM", back.encryption.cipher)
    }

    @Test
    fun sanitizingRepairsOrRejects() {
        // No format version: not a manifest this app can read.
        assertNull(read("""{"appVersionName":"1.0"}"""))

        val repaired = read("""{"formatVersion":1,"flavor":null,"categories":["RECORDINGS",null],
            "itemCounts":{"TRIPS":null,"RECORDINGS":3},"encryption":{"kdf":"PBKDF2","salt":null}}""")!!
        assertEquals("", repaired.flavor)
        assertEquals(listOf("RECORDINGS"), repaired.categories)
        assertEquals(mapOf("RECORDINGS" to 3), repaired.itemCounts)
        // An encryption block with a missing salt is dropped, so the backup reads as plain.
        assertFalse(repaired.isEncrypted)
    }
}
