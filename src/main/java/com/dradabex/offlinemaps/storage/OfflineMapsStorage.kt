/*
 * Stores offline map regions under the app's private files directory in two areas: temporary
 * per-session chunk folders and per-region, per-version folders. A download writes numbered chunk
 * files into its session folder. assembleAndPromote then joins them into payload.bin, writes a
 * manifest beside it and calls unpackPayloadIntoTiles to split the binary payload into zoom/x/y
 * PNG files. listRegions, getTileFile, hasTilesUnpacked and deleteRegion later read or remove that
 * versioned layout, and cleanupOrphanedTmpSessions removes stale session folders. Every path built
 * from a session or region ID passes through childDir, which rejects names that would leave their
 * parent directory.
 */
package com.dradabex.offlinemaps.storage

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.dradabex.offlinemaps.domain.OfflineMapSession
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object OfflineMapsStorage {

    private const val TAG = "OfflineMapsStorage"
    /**
     * Resulting layout: offline_maps/tmp/<sessionId>/chunk_N.bin during download, and
     * offline_maps/regions/<regionId>/v<version>/ holding manifest.json, payload.bin and
     * tiles/<zoom>/<x>/<y>.png afterwards.
     */
    private const val ROOT_DIR = "offline_maps"
    private const val TMP_DIR = "tmp"
    private const val REGIONS_DIR = "regions"
    private const val MANIFEST_FILE = "manifest.json"
    private const val PAYLOAD_FILE = "payload.bin"
    private const val TILES_DIR = "tiles"

    private fun root(context: Context) = File(context.filesDir, ROOT_DIR)
    private fun tmpRoot(context: Context) = File(root(context), TMP_DIR)
    private fun regionsRoot(context: Context) = File(root(context), REGIONS_DIR)

    private fun sessionTmpDir(context: Context, sessionId: String) =
        childDir(tmpRoot(context), sessionId)

    /**
     * The "v" prefix is what listRegions strips and parses back into the version number, so both
     * places must change together.
     */
    private fun regionVersionDir(context: Context, regionId: String, version: Int) =
        File(childDir(regionsRoot(context), regionId), "v$version")

    /**
     * Resolves [name] as a single directory entry directly below [base].
     */
    private fun childDir(base: File, name: String): File {
        val dir = File(base, name)
        // Comparing canonical paths rejects names that resolve elsewhere: "../x" resolves beside
        // base and "a/b" resolves two levels down, so both throw IllegalArgumentException instead
        // of returning a path.
        require(dir.canonicalFile.parentFile == base.canonicalFile) {
            "Invalid directory name: $name"
        }
        return dir
    }

    fun ensureSessionTmpDir(context: Context, session: OfflineMapSession): File {
        val dir = sessionTmpDir(context, session.sessionId)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Creates the session folder as a side effect. Indices run from 0 to expectedChunks - 1, which
     * is exactly the range assembleAndPromote reads back.
     */
    fun chunkFile(context: Context, session: OfflineMapSession, index: Int): File =
        File(ensureSessionTmpDir(context, session), "chunk_$index.bin")

    /**
     * Any thrown exception, such as a missing chunk, an I/O error or a failed unpack, is caught by
     * runCatching and returned as a failed Result rather than thrown to the caller.
     */
    fun assembleAndPromote(context: Context, session: OfflineMapSession, checksum: String): Result<File> = runCatching {
        val tmpDir = ensureSessionTmpDir(context, session)
        val regionDir = regionVersionDir(context, session.regionId, session.regionVersion)
        if (!regionDir.exists()) regionDir.mkdirs()

        // Assemble payload.bin from chunks in order
        val assembled = File(tmpDir, "assembled.bin")
        // Chunks are appended strictly in index order; if any chunk file in the range is missing,
        // FileInputStream throws and the whole call fails with a partial assembled.bin left in the
        // tmp folder.
        FileOutputStream(assembled).use { out ->
            for (i in 0 until session.expectedChunks) {
                val chunk = chunkFile(context, session, i)
                FileInputStream(chunk).use { inp ->
                    inp.copyTo(out)
                }
            }
        }

        // Copy the assembled file to payload.bin
        val payload = File(regionDir, PAYLOAD_FILE)
        // A copy, not a move: assembled.bin stays in the session folder until the tmp folder is
        // deleted after a successful unpack.
        assembled.copyTo(payload, overwrite = true)

        // Write manifest
        val manifest = File(regionDir, MANIFEST_FILE)
        // String values are JSON-escaped; extractJsonField reads them back by
        // pattern match, not a JSON parser.
        val manifestJson = """
            {"regionId":"${jsonEscape(session.regionId)}","regionName":"${jsonEscape(session.regionName)}","regionVersion":${session.regionVersion},"sizeBytes":${session.totalSizeBytes},"checksum":"$checksum","completedAt":${System.currentTimeMillis()}}
        """.trimIndent()
        // The manifest is written before unpacking, so if unpacking later fails, manifest and
        // payload stay in place and listRegions will still report this version.
        manifest.writeText(manifestJson)

        // Unpack payload.bin into individual tiles
        Log.i(TAG, "Unpacking tiles for ${session.regionId}:${session.regionVersion}")
        val unpackResult = unpackPayloadIntoTiles(
            context,
            session.regionId,
            session.regionVersion,
            payload
        )

        // The session folder with its chunks is deleted only on success; after a failed unpack it
        // remains until cleanupOrphanedTmpSessions removes it.
        if (unpackResult.isSuccess) {
            Log.i(TAG, "Successfully unpacked ${unpackResult.getOrNull()} tiles")
            // Clean up tmp dir
            tmpDir.deleteRecursively()
        } else {
            val unpackError = unpackResult.exceptionOrNull()
            Log.e(TAG, "Failed to unpack tiles: ${unpackError?.message}")
            // Rethrowing keeps the original exception as the cause inside the failed Result
            // returned by assembleAndPromote.
            throw IllegalStateException("Failed to unpack tiles: ${unpackError?.message}", unpackError)
        }

        payload
    }

    // ==========================================
    // Tile Unpacking from Binary Payload
    // ==========================================

    @Throws(IOException::class)
    private fun readIntLittleEndian(stream: InputStream): Int {
        // Reads exactly four bytes and decodes them least significant first, so the bytes 01 00 00
        // 00 yield 1.
        val bytes = ByteArray(4)
        readFully(stream, bytes)
        return ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).int
    }

    @Throws(IOException::class)
    private fun readFully(stream: InputStream, buffer: ByteArray, offset: Int = 0, length: Int = buffer.size) {
        var remaining = length
        var currentOffset = offset
        // InputStream.read may return fewer bytes than requested, so it loops until the requested
        // length is filled and turns an early end of stream into EOFException.
        while (remaining > 0) {
            val read = stream.read(buffer, currentOffset, remaining)
            if (read == -1) throw EOFException("Unexpected end of stream")
            remaining -= read
            currentOffset += read
        }
    }

    /**
     * Unpacks a binary payload (payload.bin) containing multiple PNG tiles
     * into individual tile files in directory structure: /tiles/{zoom}/{x}/{y}.png
     * 
     * Binary format:
     * - Header: Tile Count (Int32, little-endian per spec; big-endian is also accepted)
     * - For each tile:
     *   - Zoom (UInt8)
     *   - X (Int32)
     *   - Y (Int32)
     *   - Data Size (Int32)
     *   - Raw PNG Data (bytes)
     * Per-tile integers use the same byte order as the header.
     */
    fun unpackPayloadIntoTiles(
        context: Context,
        regionId: String,
        version: Int,
        payloadFile: File
    ): Result<Int> = runCatching {
        val regionDir = regionVersionDir(context, regionId, version)
        val tilesDir = File(regionDir, TILES_DIR)
        
        if (!tilesDir.exists()) {
            tilesDir.mkdirs()
        }

        var tileCount = 0
        
        // BufferedInputStream is used because it supports mark and reset, which lets the debug
        // peek below rewind to the start of the file.
        BufferedInputStream(FileInputStream(payloadFile), 8192).use { stream ->
            // Log the first raw bytes of the payload for debugging
            val headerBuffer = ByteArray(20)
            stream.mark(20)
            val read = stream.read(headerBuffer, 0, minOf(20, payloadFile.length().toInt()))
            Log.d(TAG, "First $read bytes of payload.bin: ${headerBuffer.take(read).joinToString(" ") { "%02X".format(it) }}")
            // Rewinds to the start so the tile count header is read again from byte 0 after
            // logging.
            stream.reset()

            // Read header: 4-byte int (tile count) - interpreted in both byte orders
            val headerBytes = ByteArray(4)
            readFully(stream, headerBytes)
            val tileCountLittleEndian = ByteBuffer.wrap(headerBytes).order(ByteOrder.LITTLE_ENDIAN).int
            val tileCountBigEndian = ByteBuffer.wrap(headerBytes).order(ByteOrder.BIG_ENDIAN).int
            
            // The spec requires little-endian, but big-endian payloads are also accepted:
            // use whichever byte order gives a plausible tile count.
            val totalTiles: Int
            val endianness: String
            
            // Little-endian wins whenever it is in range. The bytes 03 00 00 00 give LE=3, so LE
            // is used; 00 00 00 03 give LE=50331648, out of range, and BE=3, so BE is used; 00 01
            // 00 00 give LE=256 and BE=65536, both in range, so LE is chosen.
            if (tileCountLittleEndian in 1..100_000) {
                totalTiles = tileCountLittleEndian
                endianness = "Little Endian (as per spec)"
            } else if (tileCountBigEndian in 1..100_000) {
                totalTiles = tileCountBigEndian
                endianness = "Big Endian (SERVER APP NOT FOLLOWING SPEC!)" 
                Log.w(TAG, "⚠️ Detected Big Endian format - SERVER APP must be fixed to use Little Endian!")
            } else {
                val errorMsg = "Invalid tile count in both endianness formats. " +
                    "LE=$tileCountLittleEndian, BE=$tileCountBigEndian. " +
                    "This suggests SERVER APP is using completely wrong binary format."
                Log.e(TAG, "Tile count as Little Endian: $tileCountLittleEndian")
                Log.e(TAG, "Tile count as Big Endian: $tileCountBigEndian")
                throw IllegalStateException(errorMsg)
            }
            
            Log.d(TAG, "Detected $endianness format")
            Log.d(TAG, "Unpacking $totalTiles tiles from payload (size: ${payloadFile.length()} bytes)")
            
            // Create byte order for subsequent reading
            val intByteOrder = if (endianness.contains("Little")) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN

            // Read each tile
            for (i in 0 until totalTiles) {
                // Each record takes 13 bytes plus dataSize: one zoom byte followed by three
                // four-byte integers, then the tile bytes.
                try {
                    // Read zoom (1 byte)
                    val zoomByte = stream.read()
                    if (zoomByte == -1) {
                        Log.e(TAG, "Unexpected end of stream at tile $i")
                        // A missing zoom byte means the stream is exhausted; the whole unpack
                        // fails.
                        throw EOFException("Unexpected end of stream at tile $i of $totalTiles")
                    }
                    // read() already returns 0..255 or -1, so zoom is always an unsigned value
                    // between 0 and 255.
                    val zoom = zoomByte.toInt() and 0xFF
                    
                    // Read X, Y, DataSize using the detected byte order
                    val xBytes = ByteArray(4)
                    readFully(stream, xBytes)
                    val x = ByteBuffer.wrap(xBytes).order(intByteOrder).int
                    val yBytes = ByteArray(4)
                    readFully(stream, yBytes)
                    val y = ByteBuffer.wrap(yBytes).order(intByteOrder).int
                    val sizeBytes = ByteArray(4)
                    readFully(stream, sizeBytes)
                    val dataSize = ByteBuffer.wrap(sizeBytes).order(intByteOrder).int
                    
                    // Read the PNG data
                    if (dataSize in 0..10_000_000) { // Sanity check: file size between 0 bytes and 10MB
                        // Sizes from 0 to 10,000,000 are read in full; a zero size produces an
                        // empty tile file that still counts toward tileCount.
                        val pngData = ByteArray(dataSize)
                        readFully(stream, pngData, 0, dataSize)
                        
                        // Validate PNG header
                        if (dataSize >= 4 &&
                            (pngData[0] != 0x89.toByte() ||
                             pngData[1] != 'P'.code.toByte() ||
                             pngData[2] != 'N'.code.toByte() ||
                             pngData[3] != 'G'.code.toByte())) {
                            // A missing PNG signature only logs a warning; the tile is still
                            // written and counted.
                            Log.w(TAG, "Tile $i (z=$zoom, x=$x, y=$y) does not have PNG signature")
                        }
                        
                        // Create directory structure: /tiles/{zoom}/{x}/
                        val zoomDir = File(tilesDir, zoom.toString())
                        val xDir = File(zoomDir, x.toString())
                        // mkdirs also creates the zoom directory above xDir when it does not exist
                        // yet.
                        xDir.mkdirs()
                        
                        // Write PNG file
                        val tileFile = File(xDir, "$y.png")
                        // Duplicate coordinates overwrite the earlier file, yet each one still
                        // increments tileCount.
                        tileFile.writeBytes(pngData)
                        tileCount++
                        
                        // Log the first few tiles
                        if (i < 3) {
                            Log.d(TAG, "Unpacked tile $i: z=$zoom, x=$x, y=$y, size=$dataSize bytes -> ${tileFile.absolutePath}")
                        }

                        // Log progress for large tilesets
                        if (tileCount % 100 == 0) {
                            // Progress is logged at every hundredth written tile, for example 200
                            // of 800 tiles logs 25%.
                            Log.v(TAG, "Unpacked $tileCount/$totalTiles tiles (${(tileCount.toDouble() / totalTiles * 100).toInt()}%)")
                        }
                    } else {
                        Log.e(TAG, "Tile $i has invalid size: $dataSize bytes - skipping")
                        // For sizes above the limit the tile bytes are skipped so the next record
                        // stays aligned; a negative size skips nothing. Skipped tiles are not
                        // counted, and a skip returning zero or less is treated as end of stream.
                        var toSkip = dataSize.toLong()
                        while (toSkip > 0) {
                            val skipped = stream.skip(toSkip)
                            if (skipped <= 0) throw EOFException("Unexpected end of stream at tile $i")
                            toSkip -= skipped
                        }
                    }
                    
                } catch (e: Exception) {
                    // Logs the tile index, then rethrows so one bad record aborts the whole unpack
                    // and the enclosing runCatching returns a failure.
                    Log.e(TAG, "Failed to unpack tile at index $i", e)
                    // abort the unpack
                    throw e
                }
            }
        }
        
        Log.i(TAG, "Unpacking completed: $tileCount tiles extracted from payload")
        
        // A valid header whose tiles were all skipped for size still ends as a failure.
        if (tileCount == 0) {
            throw IllegalStateException("No tiles were extracted from payload - possible format error")
        }
        
        tileCount
    }

    // ==========================================
    // Tile Retrieval
    // ==========================================

    /**
     * Get a specific tile file by coordinates
     */
    fun getTileFile(context: Context, regionId: String, version: Int, zoom: Int, x: Int, y: Int): File? {
        val regionDir = regionVersionDir(context, regionId, version)
        // The hard-coded "tiles/" segment must match TILES_DIR; the method returns null rather
        // than a path when the tile was never written.
        val tileFile = File(regionDir, "tiles/$zoom/$x/$y.png")
        return if (tileFile.exists()) tileFile else null
    }

    /**
     * Check if tiles have been unpacked for a region
     */
    fun hasTilesUnpacked(context: Context, regionId: String, version: Int): Boolean {
        val regionDir = regionVersionDir(context, regionId, version)
        val tilesDir = File(regionDir, TILES_DIR)
        // True as soon as the tiles folder has any entry, even a single empty zoom directory; a
        // null listing counts as false.
        return tilesDir.exists() && tilesDir.listFiles()?.isNotEmpty() == true
    }

    /**
     * The nullable fields are those parsed from the manifest, which may lack them; sizeBytes is
     * the actual payload length on disk.
     */
    data class RegionEntry(
        val regionId: String,
        val version: Int,
        val sizeBytes: Long,
        val checksum: String?,
        val completedAt: Long?,
        val displayName: String? = null
    )

    /**
     * Walks regions/<regionId>/v<version> folders and returns one entry per folder that holds both
     * a manifest and a payload; result order follows File.listFiles, which has no guaranteed
     * order.
     */
    fun listRegions(context: Context): List<RegionEntry> {
        val results = mutableListOf<RegionEntry>()
        val regionsDir = regionsRoot(context)
        if (!regionsDir.exists()) return results

        regionsDir.listFiles()?.forEach { regionDir ->
            if (!regionDir.isDirectory) return@forEach
            val regionId = regionDir.name
            regionDir.listFiles()?.forEach { versionDir ->
                if (!versionDir.isDirectory || !versionDir.name.startsWith("v")) return@forEach
                // Folders such as "vX" or "v" fail toIntOrNull and are skipped silently.
                val version = versionDir.name.substring(1).toIntOrNull() ?: return@forEach
                val manifest = File(versionDir, MANIFEST_FILE)
                val payload = File(versionDir, PAYLOAD_FILE)
                if (!manifest.exists() || !payload.exists()) return@forEach
                // A manifest that cannot be read drops only this version from the list; all other
                // regions are still returned.
                try {
                    val txt = manifest.readText()
                    val checksum = extractJsonField(txt, "checksum")
                    val completedAtStr = extractJsonField(txt, "completedAt")
                    val completedAt = completedAtStr?.toLongOrNull()
                    // Size comes from the payload file itself, not from the manifest's sizeBytes
                    // field.
                    val size = payload.length()
                    results.add(RegionEntry(regionId, version, size, checksum, completedAt, extractJsonField(txt, "regionName")))
                } catch (_: Exception) {}
            }
        }
        return results
    }

    /**
     * Delete a specific region version
     */
    fun deleteRegion(context: Context, regionId: String, version: Int): Boolean {
        val regionDir = regionVersionDir(context, regionId, version)
        if (!regionDir.exists()) return false
        // Only the version folder is removed; the regionId folder above it stays even when empty,
        // which listRegions then ignores.
        return regionDir.deleteRecursively()
    }

    /**
     * Get storage statistics for the device data partition
     */
    fun getStorageStats(context: Context): StorageStats {
        return try {
            // Measures the whole device data partition through StatFs, not only the space used by
            // this app.
            val stat = StatFs(Environment.getDataDirectory().path)
            val totalBytes = stat.blockSizeLong * stat.blockCountLong
            val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
            val usedBytes = totalBytes - availableBytes
            
            StorageStats(
                totalCapacityBytes = totalBytes,
                usedBytes = usedBytes,
                freeBytes = availableBytes
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get storage stats", e)
            // Any failure reports zero for all three values, so callers cannot tell "no space"
            // from "unknown".
            StorageStats(0L, 0L, 0L)
        }
    }

    data class StorageStats(
        val totalCapacityBytes: Long,
        val usedBytes: Long,
        val freeBytes: Long
    )

    /**
     * Calculate total size of a directory
     */
    private fun calculateDirectorySize(dir: File): Long {
        var size = 0L
        /**
         * Walks the tree recursively and adds up regular file lengths only; directory entries add
         * nothing.
         */
        dir.walkTopDown().forEach { file ->
            if (file.isFile) {
                size += file.length()
            }
        }
        return size
    }

    /**
     * Simple JSON field extractor without external dependencies
     */
    private fun extractJsonField(json: String, fieldName: String): String? {
        // Matches the first occurrence of the field as either a quoted string allowing backslash
        // escapes or an unsigned integer; the field name goes into the pattern unescaped.
        val pattern = Regex("\"$fieldName\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"|\"$fieldName\"\\s*:\\s*([0-9]+)")
        val match = pattern.find(json) ?: return null
        // Unescaping drops each backslash and keeps the next character, so a\"b becomes a"b. An
        // empty string value and a missing field both return null.
        return match.groupValues[1].takeIf { it.isNotEmpty() }?.replace(Regex("\\\\(.)")) { it.groupValues[1] }
            ?: match.groupValues[2].takeIf { it.isNotEmpty() }
    }

    /**
     * Backslashes are doubled before quotes are escaped; reversing the order would double the
     * backslash just added for each quote. A null value becomes the text null.
     */
    private fun jsonEscape(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Writes a payload of the requested length plus a manifest with a synthetic "SIM_" checksum;
     * if the version folder already exists it returns without touching anything.
     */
    @Throws(IOException::class)
    fun createSimulatedRegion(context: Context, regionId: String, version: Int, sizeBytes: Long) {
        val regionDir = regionVersionDir(context, regionId, version)
        if (regionDir.exists()) return
        regionDir.mkdirs()
        val payload = File(regionDir, PAYLOAD_FILE)
        try {
            // setLength sets the file size without writing any data; if it throws, an empty
            // payload is written instead.
            RandomAccessFile(payload, "rw").use { it.setLength(sizeBytes) }
        } catch (e: Exception) {
            // Fall back to an empty payload file
            payload.writeBytes(ByteArray(0))
        }
        val checksum = "SIM_${regionId}_${version}_$sizeBytes"
        val manifest = File(regionDir, MANIFEST_FILE)
        // The manifest has no regionName, so listRegions reports a null displayName, and no tiles
        // folder is created, so hasTilesUnpacked returns false.
        val json = "{" +
            "\"regionId\":\"$regionId\"," +
            "\"regionVersion\":$version," +
            "\"sizeBytes\":$sizeBytes," +
            "\"checksum\":\"$checksum\"," +
            "\"completedAt\":${System.currentTimeMillis()}" +
        "}"
        manifest.writeText(json)
    }

    /**
     * Cleanup orphaned temporary session directories older than a specified time (milliseconds).
     * Sessions whose IDs are in activeSessionIds are skipped.
     */
    fun cleanupOrphanedTmpSessions(context: Context, activeSessionIds: Set<String>, olderThanMs: Long): Int {
        // Returns how many session folders were actually deleted; folders named in
        // activeSessionIds are never removed, whatever their age.
        val tmpRoot = tmpRoot(context)
        if (!tmpRoot.exists()) return 0
        var cleaned = 0
        val now = System.currentTimeMillis()
        tmpRoot.listFiles()?.forEach { dir ->
            if (!dir.isDirectory) return@forEach
            val sessionId = dir.name
            // Age uses the folder's own modification time, which changes when entries are added or
            // removed in it, not when an existing chunk's contents change.
            val age = now - dir.lastModified()
            val isActive = activeSessionIds.contains(sessionId)
            if (!isActive && age > olderThanMs) {
                // With olderThanMs set to 3,600,000, an inactive folder last modified two hours
                // ago is deleted; a failed recursive delete is not counted.
                if (dir.deleteRecursively()) cleaned++
            }
        }
        if (cleaned > 0) Log.d(TAG, "Cleaned $cleaned orphaned temp session dirs")
        return cleaned
    }
}
