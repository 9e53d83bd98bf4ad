/*
 * Helpers for decoding serialized schema types, reading values from small JSON strings, finding
 * offline map regions on disk, and building a grouped set of primitives from a keyset. The region
 * helpers share one folder layout under the app's files directory: `regionDirectory` builds the
 * path for one version, `hasTileData` checks its tiles folder, and `listOfflineRegions` walks the
 * whole tree. `listOfflineRegions` reads each manifest through `extractJsonValue`. `classifyType`
 * depends on `unwrapInline` to see past inline wrappers around a map's key type.
 */
package unnamed

import android.content.Context
import com.dradabex.ui.activity.MainActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

@JvmField
val DEFAULT_POOL = Pool(9)

/**
 * Recurses through inline descriptors by taking element 0 each time until it reaches a non-inline
 * one. A contextual descriptor is handed to `ContextualDescriptors.resolve`, but the descriptor
 * itself is returned unchanged.
 */
fun TypeDescriptor.unwrapInline(module: SchemaInfo2): TypeDescriptor =
    when {
        kind() == SerialKinds.CONTEXTUAL -> this.also { ContextualDescriptors.resolve(it) }
        isInline -> elementDescriptor(0).unwrapInline(module)
        else -> this
    }

@Throws(IOException::class)
fun decodeContentStream(stream: InputStream, encoding: String, fallback: (InputStream, String) -> Any?): InputStream {
    // Matching ignores case and surrounding spaces, so " GZIP " selects gzip. An empty encoding
    // passes the stream through untouched.
    return when (encoding.trim().lowercase()) {
        "gzip" -> GZIPInputStream(stream)
        "deflate" -> InflaterInputStream(stream)
        "chunked", "identity", "" -> stream
        else -> {
            // Any other encoding goes to the caller's fallback, and its result must be an
            // InputStream or the cast throws.
            fallback(stream, encoding) as InputStream
        }
    }
}

fun JsonCodec.classifyType(descriptor: TypeDescriptor): SchemaKind {
    val kind = descriptor.kind()
    return when {
        kind is PolyKind -> SchemaKind.POLY_OBJ
        kind == SchemaTypes.LIST_KIND -> SchemaKind.LIST
        // A map is classed as MAP only when its unwrapped key is a map kind or a string. Any other
        // key becomes LIST if structured map keys are allowed, and is an error if they are not.
        kind == SchemaTypes.MAP_KIND -> {
            // the key descriptor decides between MAP and LIST
            val keyDescriptor = descriptor.elementDescriptor(0).unwrapInline(module)
            when (keyDescriptor.kind()) {
                is MapKind, MapKinds.STRING -> SchemaKind.MAP
                else -> if (config.allowStructuredMapKeys) SchemaKind.LIST else throw SerialErrors.create(keyDescriptor)
            }
        }
        else -> SchemaKind.OBJ
    }
}

fun extractJsonValue(json: String, key: String): String? {
    // The pattern has two alternatives: group 1 is a quoted string and group 2 is a run of digits.
    // For {"size":42}, group 1 is empty and group 2 is "42".
    val p = Pattern.compile(""""$key"\s*:\s*"([^"]*)"|"$key"\s*:\s*([0-9]+)""")
    val m = p.matcher(json)
    val match = if (m.find(0)) RegexMatch(m, json) else null
    // Try quoted value first
    val quoted = (match?.groups()?.get(1) as String?)?.let { if (it.length > 0) it else null }
    if (quoted != null) return quoted
    // Fall back to numeric value
    return (match?.groups()?.get(2) as String?)?.let { if (it.length > 0) it else null }
}

fun hasTileData(activity: MainActivity, regionId: String, version: Int): Boolean {
    val file = regionDirectory(version, activity, regionId)
    val tilesDir = java.io.File(file, "tiles")
    if (tilesDir.exists()) {
        // `listFiles` returns null when the path is not a directory. The result is true only for
        // an existing, non-empty tiles folder.
        val files = tilesDir.listFiles()
        if (files != null && files.isNotEmpty()) {
            return true
        }
    }
    return false
}

/**
 * Walks filesDir/offline_maps/regions/<region>/v<N>/. A version is listed only if its folder holds
 * both manifest.json and payload.bin.
 */
fun listOfflineRegions(context: Context): ArrayList<RegionEntry> {
    val result = ArrayList<RegionEntry>()
    val regionsDir = File(context.filesDir, "offline_maps/regions")
    if (!regionsDir.exists()) return result

    val regionDirs = regionsDir.listFiles() ?: return result
    for (regionDir in regionDirs) {
        if (!regionDir.isDirectory) continue

        val versionDirs = regionDir.listFiles() ?: continue
        for (versionDir in versionDirs) {
            if (!versionDir.isDirectory) continue

            // versionDir name is like "v1", "v2", etc.
            val versionStr = versionDir.name
            if (!versionStr.startsWith("v")) continue

            // "v12" gives version 12. Names such as "v" or "vx" fail to parse and are skipped.
            val version = versionStr.substring(1).toIntOrNull() ?: continue
            val manifest = File(versionDir, "manifest.json")
            val payload = File(versionDir, "payload.bin")

            if (!manifest.exists() || !payload.exists()) continue

            try {
                val json = FileUtil.readText(manifest)

                val checksum = extractJsonValue(json, "checksum")
                val completedAtStr = extractJsonValue(json, "completedAt")
                // A completedAt that is missing or not numeric leaves the entry's timestamp null,
                // but the entry is still added.
                val completedAt = completedAtStr?.toLongOrNull()

                result.add(
                    RegionEntry(
                        regionDir.name,
                        version,
                        payload.length(),
                        checksum,
                        completedAt
                    )
                )
            } catch (e: Exception) {
                // Skip malformed manifests
            }
        }
    }
    return result
}

fun regionDirectory(version: Int, context: Context, regionId: String): File {
    // The last segment comes from `Hashing.concatIntAndString(version, "v")`. It must match the
    // folder names `listOfflineRegions` parses.
    return File(File(File(File(context.filesDir, "offline_maps"), "regions"), regionId), Hashing.concatIntAndString(version, "v"))
}

@Throws(GeneralSecurityException::class)
fun buildPrimitiveSet(keyset: ActionEvent, factory: PrimitiveFactory): PrimitiveSet? {
    // Without a flagged entry in the keyset, it reports through `HpkeErrors.fail` and returns null
    // before building anything.
    if (!ByteUtils.containsFlaggedEntry(keyset)) {
        HpkeErrors.fail("keyset doesn't contain a valid primary key")
        return null
    }
    val hashMap: HashMap<OutputPrefix, MutableList<PrimitiveEntry>> = HashMap<OutputPrefix, MutableList<PrimitiveEntry>>()
    var i = 0
    while (i < keyset.entries.size) {
        val entry = keyset.entryAt(i)
        // Only entries whose policy equals ENABLED_STATE are put in the prefix map. Other entries
        // are skipped.
        if (entry.renderPolicy == PrefixType.ENABLED_STATE) {
            val key = entry.getSource()
            val prefix: OutputPrefix = when (key) {
                is ConfigBase -> key.outputPrefix()
                is KeyDataFactory -> key.outputPrefix()
                else -> throw GeneralSecurityException(
                    Hashing.concatFourStrings(
                        "Cannot get output prefix for key of class ",
                        key.javaClass.name,
                        " with parameters ",
                        key.parameters().toString()
                    )
                )
            }
            // The primitive is created before the prefix length is checked, so a bad prefix still
            // costs one `factory.create` call.
            val primitiveEntry = PrimitiveEntry(factory.create(entry) as Primitive, entry.limit)
            val byteArray = prefix.bytes
            // Only 0- or 5-byte prefixes are accepted. Any other length aborts the whole set and
            // returns null.
            if (byteArray.size != 0 && byteArray.size != 5) {
                HpkeErrors.fail("PrefixMap only supports 0 and 5 byte prefixes")
                return null
            }
            var list: MutableList<PrimitiveEntry>
            // Entries with equal prefixes share one list, kept in keyset order.
            if (hashMap.containsKey(prefix)) {
                list = hashMap[prefix]!!
            } else {
                list = ArrayList<PrimitiveEntry>()
                hashMap[prefix] = list
            }
            list.add(primitiveEntry)
        }
        i++
    }
    // The primary is checked only after the map is built, and then `factory.create` is called
    // again for the primary entry.
    keyset.checkPrimary()
    return PrimitiveSet(
        PrimitiveEntry(factory.create(keyset.primary()) as Primitive, keyset.primary().limit),
        PrefixMap(hashMap)
    )
}
