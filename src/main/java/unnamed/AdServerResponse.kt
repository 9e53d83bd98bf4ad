/*
 * Acts as one multipurpose holder. Every constructor stores a kind code and fills the four untyped
 * slots primary, secondary, tertiary and extra with its own set of objects. Each method casts
 * those slots back to the types one particular constructor put there, so a method only works on an
 * instance built by the matching constructor. The roles cover parsing an ad server JSON response,
 * registering key serializers and parsers, assembling AEAD keys and parameters, staging and
 * caching program files, per-dimension animation specs, encrypted preference storage, cached story
 * playback, event and transaction callbacks, messenger sends and in-app update prompts. The
 * file-level Suppress silences the unchecked-cast warnings these slot casts produce.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.spotify.protocol.types.Empty
import com.spotify.protocol.types.HelloDetails
import com.spotify.protocol.types.Info
import com.spotify.protocol.types.Roles
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.Reader
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A slot cast that does not match the constructor used fails with ClassCastException, or with
 * NullPointerException where that slot was left null. Only runTask and perform read kind, so for
 * every other method the caller must know which constructor built the instance.
 */
class AdServerResponse : VectorAnimationSpec, TransactionResultCallback, FailureCallback, ValueProvider,
    AsyncFutureTask, Continuation<Any, Task<Any>>, ValueConsumer, SimpleAction {
    /**
     * Set by each constructor to its own code; the two five-argument constructors take it from the
     * caller instead.
     */
    var kind: Int = 0
    /**
     * What each slot holds depends on the constructor. For example, the program-cache constructor
     * puts the cache directory in primary, the staging directory in secondary, SharedPreferences
     * in tertiary and the ProgramCacheConfig in extra.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var extra: Any? = null

    /**
     * Reads one top-level JSON object. Under responses it takes ad_configs and common from the
     * array's single element, under actions it takes name/info pairs, and it skips every other
     * key. The ad configs go to primary, the common config to secondary and the actions to
     * tertiary, while the bundle goes to extra and collects timing marks. Reader errors propagate
     * from here; the parse helper wraps them.
     */
    constructor(reader: JsonReader, bundle: Bundle?) {
        this.kind = 22
        this.extra = bundle
        // The parse-start timestamp is recorded only when the flag reads true and a bundle was
        // passed in.
        val parseTiming = AdFlags.SERVER_RESPONSE_PARSE_TIMING
        if (AdClientConfig.instance.flagReader.read(parseTiming) as Boolean && bundle != null) {
            TimingLogger.recordTimestamp(AdServices.instance.clock, bundle, "server-response-parse-start")
        }
        // Stays an empty list when the response has no ad_configs key, so primary is never null
        // after construction.
        var adConfigs: List<Any?> = Collections.emptyList()
        val actions = ArrayList<Any?>()
        reader.beginObject()
        var common: CommonResponseConfig? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            if ("responses" == name) {
                // Exactly one object is read from the responses array. An empty array makes
                // beginObject throw, and a second element makes endArray throw
                // IllegalStateException, which parse turns into ResponseParseException.
                reader.beginArray()
                reader.beginObject()
                while (reader.hasNext()) {
                    val field = reader.nextName()
                    if ("ad_configs" == field) {
                        // The new list is assigned before it is filled, so a repeated ad_configs
                        // key replaces the earlier configs instead of appending to them.
                        val configs = ArrayList<Any?>()
                        adConfigs = configs
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each AdConfig constructor consumes exactly one array element from
                            // the shared reader.
                            configs.add(AdConfig(reader))
                        }
                        reader.endArray()
                        continue
                    }
                    if (field == "common") {
                        common = CommonResponseConfig(reader)
                        val normalizeTiming = AdFlags.NORMALIZE_RESPONSE_TIMING
                        // The normalize start and end times are copied into the bundle only when
                        // this flag is on and a bundle exists.
                        if (AdClientConfig.instance.flagReader.read(normalizeTiming) as Boolean && bundle != null) {
                            bundle.putLong("normalize-ad-response-start", common.normalizeStartMs)
                            bundle.putLong("normalize-ad-response-end", common.normalizeEndMs)
                        }
                        continue
                    }
                    reader.skipValue()
                }
                reader.endObject()
                reader.endArray()
                continue
            }
            if (name == "actions") {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    // Both values are reset for each action object, so a field from the previous
                    // action never carries over.
                    var actionName: String? = null
                    var info: JSONObject? = null
                    while (reader.hasNext()) {
                        val field = reader.nextName()
                        if ("name" == field) {
                            actionName = reader.nextString()
                            continue
                        }
                        if ("info" == field) {
                            info = JsonReaderUtils.readObject(reader)
                            continue
                        }
                        reader.skipValue()
                    }
                    // An action without a name is dropped, while a missing info just stays null.
                    if (actionName != null) {
                        actions.add(ResponseAction(actionName, info))
                    }
                    reader.endObject()
                }
                reader.endArray()
                continue
            }
            reader.skipValue()
        }
        this.tertiary = actions
        this.primary = adConfigs
        // Without a common section, secondary gets a config parsed from an empty JSON object,
        // which keeps it non-null for the cast in bindAdView.
        this.secondary = common ?: CommonResponseConfig(JsonReader(StringReader("{}")))
    }

    fun resetState() {
        this.tertiary = 16
    }

    /**
     * Adds a key serializer to the HashMap in tertiary, indexed by key type plus serialization
     * class. Registering an equal serializer again is a no-op, and a different one under the same
     * index throws GeneralSecurityException and leaves the map unchanged.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: KeySerializerSpec) {
        val index = SerializerIndex(serializer.keyType, ProtoKeySerializationType::class.java)
        val serializers = this.tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as KeySerializerSpec
            if (!existing.equals(serializer) || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers.put(index, serializer)
    }

    /**
     * Returns a subdirectory of the cache directory in primary, named by the decimal cacheId; for
     * example, cacheId 7 gives the child 7. The directory is created on first use.
     */
    fun getCacheDirectory(): File {
        val name: String = Integer.toString((this.extra as ProgramCacheConfig).cacheId)
        val cacheDir = this.primary as File
        val file = File(cacheDir, name)
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    fun wrapOutputStream(stream: OutputStream): ArrayList<Any?>? {
        val streams = ArrayList<Any?>()
        streams.add(stream)
        val monitors = this.tertiary as ArrayList<*>
        if (!monitors.isEmpty()) {
            val activeMonitors = ArrayList<Any?>()
            val iterator = monitors.iterator()
            if (iterator.hasNext()) {
                throw ErrorHelpers.unexpectedElement(iterator)
            }
            val monitoringStream: MonitoringOutputStream?
            if (!activeMonitors.isEmpty()) {
                monitoringStream = MonitoringOutputStream(stream, activeMonitors)
            } else {
                monitoringStream = null
            }
            if (monitoringStream != null) {
                streams.add(monitoringStream)
            }
        }
        val transforms = (this.secondary as ImmutableSeq<*>).iterator()
        if (!transforms.hasNext()) {
            // With no transforms, the collected streams are returned in reverse order of
            // insertion.
            Collections.reverse(streams)
            return streams
        }
        if (transforms.next() == null) {
            CollectionUtils.getLast(streams) as OutputStream
            throw NullPointerException()
        }
        Unsupported.fail()
        return null
    }

    /**
     * Adds a key parser to the HashMap in extra, indexed by serialization class plus object
     * identifier. It follows the same rule as registerSerializer: an equal parser is ignored and a
     * different one throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: KeyParserSpec) {
        val index = ParserIndex(ProtoKeySerializationType::class.java, parser.objectIdentifier)
        val parsers = this.extra as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParserSpec
            if (!existing.equals(parser) || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: " +
                    index.toString()
                throw GeneralSecurityException(message)
            }
            return
        }
        parsers.put(index, parser)
    }

    /**
     * Fills one output vector with each dimension's value at playTimeNanos, using the spec that
     * primary returns for that index. The vector is created from initialValue on the first call
     * and kept in secondary, so every call returns the same instance overwritten in place. A
     * caller that keeps a result must copy it before the next call.
     */
    override fun updatePositionVectors(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        if (this.secondary == null) {
            this.secondary = initialValue.newVector()
        }
        // The loop length comes from the cached vector, so later inputs must have at least as many
        // dimensions as the first initialValue.
        val size = (this.secondary as AnimVector).size()
        for (i in 0 until size) {
            (this.secondary as AnimVector).set(
                i,
                (this.primary as AnimSpecs).get(i)
                    .valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return this.secondary as AnimVector
    }

    /**
     * Same pattern as updatePositionVectors, but it asks each spec for its end velocity. The
     * vector is created once from initialVelocity, cached in extra and reused on every call.
     */
    override fun updateEndVelocityVector(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        if (this.extra == null) {
            this.extra = initialVelocity.newVector()
        }
        val size = (this.extra as AnimVector).size()
        for (i in 0 until size) {
            (this.extra as AnimVector).set(
                i,
                (this.primary as AnimSpecs).get(i)
                    .endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return this.extra as AnimVector
    }

    // Settings key of the fallback program record.
    fun getFbamtdSuffix(): String {
        // For example, cacheId 7 gives FBAMTD7. installModule writes under this key and
        // getStoredProgram reads from it.
        val cacheId = (this.extra as ProgramCacheConfig).cacheId
        return "FBAMTD" + cacheId
    }

    /**
     * Takes the longest duration over all dimensions, so the whole vector finishes when its
     * slowest component does; durations of 100 and 250 ns give 250. It starts at 0, so an empty
     * vector yields 0. Unlike the update methods, it takes its loop length from initialValue.
     */
    override fun maxVelocityDuration(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (this.primary as AnimSpecs).get(i)
                    .durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return duration
    }

    fun wrapKeySet(keys: Set<*>): KeySetView {
        return KeySetView(keys)
    }

    /**
     * Checks in this order: parameters present, both secret keys present, each key's byte length
     * matching the parameters, and an ID in extra exactly when the parameters require one. The
     * first failed check is raised through SecurityFailures and null is returned. For example,
     * parameters asking for a 16-byte AES key with 32 bytes supplied fail with AES key size
     * mismatch before the HMAC size is looked at.
     */
    fun buildAesCtrHmacKey(): CtrHmacAeadKey? {
        val params = this.primary as AesCtrHmacParams?
        if (params != null) {
            val aesKey = this.secondary as SecretBytes?
            if (aesKey != null) {
                // A missing HMAC key falls through to the same key-material error as a missing AES
                // key.
                val hmacKey = this.tertiary as SecretBytes?
                if (hmacKey != null) {
                    if (params.aesKeySizeBytes == (aesKey.material as ByteSequence).bytes.size) {
                        if (params.hmacKeySizeBytes == (hmacKey.material as ByteSequence).bytes.size) {
                            if (params.hasIdRequirement() && this.extra as Int? == null) {
                                SecurityFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                                return null
                            }
                            if (!(this.primary as AesCtrHmacParams).hasIdRequirement() && this.extra as Int? != null) {
                                SecurityFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                                return null
                            }
                            // The variant picks the output prefix. NO_PREFIX gets an empty prefix,
                            // CRUNCHY and TINK build theirs from the ID in extra, and any other
                            // variant fails.
                            val variant = (this.primary as AesCtrHmacParams).variant
                            val outputPrefix: ByteSequence
                            if (variant == CtrHmacVariant.NO_PREFIX) {
                                outputPrefix = PrefixBytes.EMPTY
                            } else if (variant == CtrHmacVariant.CRUNCHY) {
                                outputPrefix = PrefixBytes.legacyPrefix(this.extra as Int?)
                            } else {
                                if (variant != CtrHmacVariant.TINK) {
                                    Failures.illegalState("Unknown AesCtrHmacAeadParameters.Variant: " + variant)
                                    return null
                                }
                                outputPrefix = PrefixBytes.tinkPrefix(this.extra as Int?)
                            }
                            return CtrHmacAeadKey(
                                this.primary as AesCtrHmacParams,
                                this.secondary as SecretBytes,
                                this.tertiary as SecretBytes,
                                outputPrefix,
                                this.extra as Int?
                            )
                        }
                        SecurityFailures.raise("HMAC key size mismatch")
                        return null
                    }
                    SecurityFailures.raise("AES key size mismatch")
                    return null
                }
            }
            SecurityFailures.raise("Cannot build without key material")
            return null
        }
        SecurityFailures.raise("Cannot build without parameters")
        return null
    }

    // Settings key of the latest program record.
    fun getLatmtdSuffix(): String {
        // For example, cacheId 7 gives LATMTD7, the key that installModule overwrites on every
        // successful install.
        val cacheId = (this.extra as ProgramCacheConfig).cacheId
        return "LATMTD" + cacheId
    }

    /**
     * Adds one key's primitives to the map in secondary, grouped under the key's output prefix
     * bytes, and can mark the entry as primary. A null secondary counts as already built and
     * fails. At least one of the two primitives must be non-null, keys in any status other than
     * ENABLED are refused, and a second primary entry fails.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKeyEntry, asPrimary: Boolean) {
        if (this.secondary as ConcurrentHashMap<Any, Any>? != null) {
            if (fullPrimitive == null && primitive == null) {
                SecurityFailures.raise("at least one of the `fullPrimitive` or `primitive` must be set")
                return
            }
            if (key.status == KeyStatus.ENABLED) {
                val primitives = this.secondary as ConcurrentHashMap<Any, Any>
                val keyId: Int? = key.keyId
                // RAW keys carry no ID requirement, so they are parsed with null; every other
                // prefix type passes the key ID.
                val idRequirement: Int? = if (key.outputPrefixType == OutputPrefixKind.RAW) null else keyId
                val parsedKey: ParsedKey = SerializationRegistryHolder.instance.parseKey(
                    ProtoKeySerializationFactory.create(
                        key.keyData.typeUrl,
                        key.keyData.value,
                        key.keyData.keyMaterialType,
                        key.outputPrefixType,
                        idRequirement
                    )
                )
                // The ordinal selects the output prefix written in front of ciphertexts.
                val ordinal = key.outputPrefixType.ordinal
                // Ordinal 1 gives byte 0x01 followed by the 4-byte big-endian key ID. Ordinals 2
                // and 4 give 0x00 followed by the ID, ordinal 3 gives no bytes, and any other
                // ordinal fails. For example, key ID 258 with ordinal 1 gives 01 00 00 01 02.
                val outputPrefix: ByteArray
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            outputPrefix = ByteConstants.EMPTY
                        } else {
                            if (ordinal != 4) {
                                SecurityFailures.raise("unknown output prefix type")
                                return
                            }
                            outputPrefix = ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
                        }
                    } else {
                        outputPrefix = ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
                    }
                } else {
                    outputPrefix = ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
                }
                val entry = PrimitiveEntry(
                    fullPrimitive,
                    primitive,
                    outputPrefix,
                    key.status,
                    key.outputPrefixType,
                    key.keyId,
                    key.keyData.typeUrl,
                    parsedKey
                )
                val entries = ArrayList<Any?>()
                entries.add(entry)
                val prefix = entry.outputPrefix
                // The map key wraps a copy of the prefix, so later writes to the entry's own array
                // cannot change the key it was stored under.
                val prefixCopy: ByteArray? = if (prefix != null) Arrays.copyOf(prefix, prefix.size) else null
                val prefixKey = PrefixKey(prefixCopy)
                // A single-entry list is put first. If a list was already stored under this
                // prefix, it is replaced by the old entries followed by the new one, so keys
                // sharing a prefix keep insertion order.
                val previous = primitives.put(prefixKey, Collections.unmodifiableList(entries)) as List<Any?>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    primitives.put(prefixKey, Collections.unmodifiableList(merged))
                }
                // Only the first entry flagged as primary is recorded. A second one fails,
                // although its entry has already gone into the map above.
                if (asPrimary) {
                    if (this.tertiary as PrimitiveEntry? == null) {
                        this.tertiary = entry
                        return
                    }
                    Failures.illegalState("you cannot set two primary primitives")
                }
                return
            }
            SecurityFailures.raise("only ENABLED key is allowed")
            return
        }
        Failures.illegalState("addPrimitive cannot be called after build")
    }

    @Throws(GeneralSecurityException::class)
    fun registerSerializerForKeys(serializer: ParametersSerializerSpec) {
        val index = SerializerIndex(serializer.parametersType, ProtoParametersSerializationType::class.java)
        val serializers = this.primary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ParametersSerializerSpec
            if (!existing.equals(serializer) || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers.put(index, serializer)
    }

    /**
     * Installs a downloaded program in several steps. It writes the files to a cleared staging
     * directory, optionally verifies the jar, moves the files into the cache directory and records
     * the program as latest in SharedPreferences, keeping the previous one as fallback. It then
     * deletes every cached program that is neither. It returns true only when both the move and
     * the commit succeed; an empty id or empty bytecode returns false without touching disk.
     */
    fun installModule(update: ProgramUpdate, verification: VerificationContext?): Boolean {
        val programId = update.info.programId
        val jarBytes: ByteArray? = update.jar.toByteArray()
        val bytecodeBytes: ByteArray? = update.bytecode.toByteArray()
        val empty = TextUtils.isEmpty(programId)
        if (!empty && bytecodeBytes != null && bytecodeBytes.size != 0) {
            val stagingDir = this.secondary as File
            // Staging is wiped first, so files left from an earlier attempt never mix with this
            // one.
            CacheFiles.deleteRecursively(stagingDir)
            stagingDir.mkdirs()
            CacheFiles.child(stagingDir, programId).mkdirs()
            val jarFile = CacheFiles.fileIn(programId, "pcam.jar", stagingDir)
            // A missing or empty jar is skipped, but the bytecode must be written. If either write
            // fails, the method returns false without running the cleanup below.
            if ((jarBytes == null || jarBytes.size <= 0 || CacheFiles.writeBytes(jarFile, jarBytes)) &&
                CacheFiles.writeBytes(CacheFiles.fileIn(programId, "pcbc", stagingDir), bytecodeBytes)
            ) {
                val stagedJar = CacheFiles.fileIn(update.info.programId, "pcam.jar", stagingDir)
                // Verification runs only when a context is given and a jar was staged. A thrown
                // GeneralSecurityException counts as unverified, and a failed check returns false
                // before anything reaches the cache directory.
                if (stagedJar.exists() && verification != null) {
                    var verified = false
                    try {
                        verified = JarVerifier.verify(stagedJar)
                    } catch (e: GeneralSecurityException) {
                    }
                    if (!verified) {
                        return false
                    }
                }
                val stagedId = update.info.programId
                val installed: Boolean
                if (!TextUtils.isEmpty(stagedId)) {
                    val stagedJarFile = CacheFiles.fileIn(stagedId, "pcam.jar", stagingDir)
                    val stagedBytecode = CacheFiles.fileIn(stagedId, "pcbc", stagingDir)
                    val targetJar = CacheFiles.fileIn(stagedId, "pcam.jar", getCacheDirectory())
                    val targetBytecode = CacheFiles.fileIn(stagedId, "pcbc", getCacheDirectory())
                    // Here too the jar is optional, but the bytecode file must exist and every
                    // attempted rename must succeed.
                    if ((!stagedJarFile.exists() || stagedJarFile.renameTo(targetJar)) &&
                        stagedBytecode.exists() && stagedBytecode.renameTo(targetBytecode)
                    ) {
                        val builder = ProgramRecord.newBuilder()
                        val id = update.info.programId
                        builder.copyOnWrite()
                        (builder.instance as ProgramRecord).setProgramId(id)
                        val checksum = update.info.checksum
                        builder.copyOnWrite()
                        (builder.instance as ProgramRecord).setChecksum(checksum)
                        val issuedAt = update.info.issuedAt
                        builder.copyOnWrite()
                        (builder.instance as ProgramRecord).setIssuedAt(issuedAt)
                        val expiresAt = update.info.expiresAt
                        builder.copyOnWrite()
                        (builder.instance as ProgramRecord).setExpiresAt(expiresAt)
                        val refreshAfter = update.info.refreshAfter
                        builder.copyOnWrite()
                        (builder.instance as ProgramRecord).setRefreshAfter(refreshAfter)
                        val record = builder.build() as ProgramRecord
                        // This is read before the editor writes, so it is still the old latest
                        // record. getStoredProgram also returns null if that program's files are
                        // no longer present.
                        val previous = getStoredProgram(1)
                        val editor = (this.tertiary as SharedPreferences).edit()
                        // The old latest becomes the fallback only when its id differs.
                        // Reinstalling the same id keeps whatever fallback was stored before.
                        if (previous != null && !record.programId.equals(previous.programId)) {
                            editor.putString(getFbamtdSuffix(), TextCodec.encode(previous.toByteArray()))
                        }
                        editor.putString(getLatmtdSuffix(), TextCodec.encode(record.toByteArray()))
                        // commit writes synchronously and reports success, and that result becomes
                        // the return value.
                        if (editor.commit()) {
                            installed = true
                        } else {
                            installed = false
                        }
                    } else {
                        installed = false
                    }
                } else {
                    installed = false
                }
                // Drop every cached program that is neither the latest nor the fallback.
                val keep = HashSet<String>()
                val latest = getStoredProgram(1)
                if (latest != null) {
                    keep.add(latest.programId)
                }
                val fallback = getStoredProgram(2)
                if (fallback != null) {
                    keep.add(fallback.programId)
                }
                val files = getCacheDirectory().listFiles()
                val count = files.size
                for (i in 0 until count) {
                    val name = files[i].name
                    if (!keep.contains(name)) {
                        CacheFiles.deleteRecursively(CacheFiles.child(getCacheDirectory(), name))
                    }
                }
                return installed
            }
        }
        return false
    }

    /**
     * Continuation around an auth call that may need a reCAPTCHA token. A successful task passes
     * its result through unchanged. A failure whose AuthApiError message ends with
     * MISSING_RECAPTCHA_TOKEN leads to a token request and a retry, and any other failure is
     * logged and returned as a failed task carrying the same exception.
     */
    override fun then(task: Task<Any>): Task<Any> {
        val action = this.primary as RecaptchaAction
        val auth = this.secondary as FirebaseAuth
        val tenantId = this.tertiary as String?
        val continuation = this.extra as BoundContinuation
        if (task.isSuccessful) {
            return Tasks.forResult(task.result)
        }
        val exception = task.exception
        Checks.notNull(exception)
        if (exception is AuthApiError && exception.errorMessage.endsWith("MISSING_RECAPTCHA_TOKEN")) {
            // Level 4 is Log.INFO, so this line is written only when INFO logging is enabled for
            // the tag.
            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action " + action)
            }
            // The reCAPTCHA state on the auth object is created on first need and assigned while
            // holding the auth object's lock.
            if (auth.i() == null) {
                val app = auth.a
                val providerHolder = RecaptchaProviderHolder(1)
                val state = SharedRecord()
                state.first = Any()
                state.second = HashMap<Any?, Any?>()
                state.fourth = app
                state.fifth = auth
                state.sixth = providerHolder
                synchronized(auth) {
                    auth.j = state
                }
            }
            val state = auth.i()
            // The bound continuation runs on the token result first, and its task then feeds the
            // MultiHandler built with the tenant, state and action.
            val tokenTask = state.requestToken(tenantId, false, action) as Task<Any>
            val retry = MultiHandler(tenantId, state, action, continuation, 17)
            return tokenTask.continueWithTask(continuation as Continuation<Any, Task<Any>>)
                .continueWithTask(retry as Continuation<Any, Task<Any>>)
        }
        Log.e(
            "RecaptchaCallWrapper",
            "Initial task failed for action " + action + "with exception - " + exception!!.message
        )
        return Tasks.forException(exception)
    }

    /**
     * Accepts only 16, 24 or 32. For example, 20 throws InvalidAlgorithmParameterException and
     * leaves primary unchanged; buildKeyParams later reads the stored size.
     */
    fun setKeySize(keySize: Int) {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            val message = String.format(
                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                Integer.valueOf(keySize)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        this.primary = keySize
    }

    /**
     * Routes a batch of items for one key. A batch handler registered for the key in secondary
     * takes them all. Otherwise, if extra holds no fallback batch handler or primary has a
     * per-item handler for the key, each item goes through dispatchEvent. Only when neither
     * applies does the fallback batch handler get the whole iterator, so a per-item registration
     * outranks the fallback.
     */
    fun dispatchEvents(key: EventKey, items: Iterator<Any?>, context: DispatchContext) {
        val batchHandler = (this.secondary as HashMap<Any?, Any?>)[key] as EventBatchHandler?
        if (batchHandler != null) {
            batchHandler.handleAll(key, items, context)
            return
        }
        val fallback = this.extra as EventBatchHandler?
        if (fallback == null || (this.primary as HashMap<Any?, Any?>).containsKey(key)) {
            while (items.hasNext()) {
                dispatchEvent(key, items.next(), context)
            }
            return
        }
        fallback.handleAll(key, items, context)
    }

    @Throws(GeneralSecurityException::class)
    fun registerParserForKeys(parser: ParametersParserSpec) {
        val index = ParserIndex(ProtoParametersSerializationType::class.java, parser.objectIdentifier)
        val parsers = this.secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as ParametersParserSpec
            if (!existing.equals(parser) || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: " +
                    index.toString()
                throw GeneralSecurityException(message)
            }
            return
        }
        parsers.put(index, parser)
    }

    /**
     * Uses the key's handler from primary, else the default handler in tertiary. tertiary must
     * therefore hold a handler whenever some key has none registered.
     */
    fun dispatchEvent(key: EventKey, item: Any?, context: DispatchContext) {
        val handler = (this.primary as HashMap<Any?, Any?>)[key] as EventHandler?
        if (handler != null) {
            handler.handle(key, item, context)
            return
        }
        (this.tertiary as EventHandler).handle(key, item, context)
    }

    /**
     * Reads key size from primary, IV size from secondary, tag size from tertiary and variant from
     * extra. It checks them in the order key size, variant, IV size, tag size and raises only the
     * first one missing. For example, with IV and tag size both unset, only IV size is not set is
     * reported.
     */
    fun buildKeyParams(): AeadCipherParams? {
        val keySize = this.primary as Int?
        if (keySize != null) {
            if (this.extra as CipherVariant? != null) {
                if (this.secondary as Int? != null) {
                    if (this.tertiary as Int? != null) {
                        return AeadCipherParams(
                            keySize,
                            this.secondary as Int,
                            this.tertiary as Int,
                            this.extra as CipherVariant
                        )
                    }
                    SecurityFailures.raise("Tag size is not set")
                    return null
                }
                SecurityFailures.raise("IV size is not set")
                return null
            }
            SecurityFailures.raise("Variant is not set")
            return null
        }
        SecurityFailures.raise("Key size is not set")
        return null
    }

    /**
     * Returns the stored string for key; a missing key gives null. A value starting with
     * ENCRYPTED: is base64-decoded and decrypted with the primary AEAD of the helper's keyset, and
     * any other value is returned unchanged. A missing keyset, a decryption failure or bad base64
     * (IllegalArgumentException) is logged and returns null.
     */
    fun readEncryptedString(key: String): String? {
        val stored = (this.tertiary as SharedPreferences).getString(key, null)
        if (stored != null) {
            if (stored.startsWith("ENCRYPTED:")) {
                val helper = StorageCryptoHelper.getInstance(this.primary as Context, this.secondary as String)
                // Drops the 10-character ENCRYPTED: prefix.
                val encrypted = stored.substring(10)
                val manager = helper.keysetManager as KeysetHolder?
                if (manager == null) {
                    Log.e("FirebearStorageCryptoHelper", "KeysetManager failed to initialize - unable to decrypt data")
                    return null
                }
                val error: Exception = try {
                    // This method and encryptAndStore both lock the same keyset holder object
                    // before using its keyset.
                    synchronized(manager) {
                        val handle = (helper.keysetManager as KeysetHolder).keysetHandle
                        AeadSetup.register()
                        val aead = handle.getPrimitive(ConfigDefaults.DEFAULT, AeadCipher::class.java) as AeadCipher
                        // Flag 2 is Base64.NO_WRAP, matching the encoding in encryptAndStore, and
                        // the null associated data must match as well.
                        return String(aead.decrypt(Base64.decode(encrypted, 2), null), StandardCharsets.UTF_8)
                    }
                } catch (e: GeneralSecurityException) {
                    e
                } catch (e: IllegalArgumentException) {
                    e
                }
                LogHelper.logWithPrefix(
                    "Exception encountered while decrypting bytes:\n",
                    error.message,
                    "FirebearStorageCryptoHelper"
                )
                return null
            }
            return stored
        }
        return null
    }

    /**
     * Encrypts value with the keyset's primary AEAD, base64-encodes it without line breaks and
     * stores ENCRYPTED: plus that text under key. If the keyset is missing or encryption throws,
     * the failure is logged and nothing is written, so any earlier value stays. apply() writes in
     * the background.
     */
    fun encryptAndStore(key: String, value: String) {
        val helper = StorageCryptoHelper.getInstance(this.primary as Context, this.secondary as String)
        Checks.notNull(value)
        val manager = helper.keysetManager as KeysetHolder?
        var encrypted: String? = null
        if (manager == null) {
            Log.e("FirebearStorageCryptoHelper", "KeysetManager failed to initialize - unable to encrypt data")
        } else {
            try {
                synchronized(manager) {
                    val handle = (helper.keysetManager as KeysetHolder).keysetHandle
                    AeadSetup.register()
                    encrypted = Base64.encodeToString(
                        (handle.getPrimitive(ConfigDefaults.DEFAULT, AeadCipher::class.java) as AeadCipher)
                            .encrypt(value.toByteArray(StandardCharsets.UTF_8), null),
                        2
                    )
                }
            } catch (e: GeneralSecurityException) {
                LogHelper.logWithPrefix(
                    "Exception encountered while encrypting bytes:\n",
                    e.message,
                    "FirebearStorageCryptoHelper"
                )
            }
        }
        if (encrypted != null) {
            val stored = "ENCRYPTED:" + encrypted
            (this.tertiary as SharedPreferences).edit().putString(key, stored).apply()
        }
    }

    /**
     * Speaks a story for a point of interest in the current persona's voice. The cache key joins
     * poiId and persona name, so poiId 12 gives 12_ followed by the name, and switching persona
     * misses the cache. On a miss the generator runs on Dispatchers.IO. A returned story is cached
     * and spoken; a null result speaks a Coming up line built from side and summary, which is not
     * cached, so the next call for that point tries generation again.
     */
    suspend fun dispatchStory(poiId: Int, name: String, summary: String, side: String) {
        val speechPlayer = this.secondary as SpeechPlayer
        val storyCache = this.extra as LruCache<String, String>
        val persona = TourPersona.fromIndex((this.tertiary as PersonaSettings).personaIndex)
        val personaName = persona.name
        Log.i("CP_TourGuideLLM", "dispatch \u2014 poiId=$poiId, name='$name', side='$side', persona=$personaName")
        val cacheKey = poiId.toString() + "_" + persona.name
        val cachedStory = storyCache.get(cacheKey)
        if (cachedStory != null) {
            Log.i("CP_TourGuideLLM", "cache HIT \u2014 '$name' [persona=${persona.name}], skipping Gemini call")
            Log.d("TourGuideStoryDispatcher", "\u2705 Story served from cache for '$name' (key=$cacheKey)")
            speechPlayer.speak(persona.pitch, persona.speechRate, cachedStory)
            return
        }
        Log.i("CP_TourGuideLLM", "cache MISS \u2014 '$name' [persona=${persona.name}], calling Gemini")
        val generator = this.primary as StoryGenerator
        val story: String? = withContext(Dispatchers.IO) {
            generator.generateStory(name, side, persona, summary)
        }
        val spokenText: String
        if (story != null) {
            // The log shows at most the first 100 characters, and appends an ellipsis only when
            // the story is longer.
            Log.d(
                "TourGuideStoryDispatcher",
                "\u2705 LLM story ready for '$name' \u2014 \"${story.take(100)}${if (story.length > 100) "\u2026" else ""}\""
            )
            storyCache.put(cacheKey, story)
            Log.i("CP_TourGuideLLM", "cache PUT \u2014 '$name' [persona=${persona.name}] stored (key=$cacheKey)")
            spokenText = story
        } else {
            spokenText = "Coming up $side: $summary"
            Log.w("TourGuideStoryDispatcher", "\u26a0 LLM returned null for '$name' \u2014 speaking Wikipedia fallback")
            Log.w("CP_TourGuideLLM", "Fallback active \u2014 LLM returned null for '$name'")
        }
        Log.d("TourGuideStoryDispatcher", "Dispatching to TTS for '$name' (${spokenText.length} chars)")
        speechPlayer.speak(persona.pitch, persona.speechRate, spokenText)
    }

    override fun isDisabled(): Boolean {
        return false
    }

    /**
     * Same pattern as updatePositionVectors, but it fills the velocity at playTimeNanos. The
     * vector is created once from initialVelocity and cached in tertiary, so each call overwrites
     * and returns the same instance.
     */
    override fun updateVelocityVector(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        if (this.tertiary == null) {
            this.tertiary = initialVelocity.newVector()
        }
        val size = (this.tertiary as AnimVector).size()
        for (i in 0 until size) {
            (this.tertiary as AnimVector).set(
                i,
                (this.primary as AnimSpecs).get(i)
                    .velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return this.tertiary as AnimVector
    }

    /**
     * Binds the ad config and common config to the web view. Then, depending on flags and only
     * when the view has a measurement view, it registers impression and click signals and installs
     * a /logScionEvent handler. The existing handler is removed first, so only one stays
     * registered.
     */
    override fun bindAdView(adView: Any?) {
        val webView = adView as AdWebView
        val config = this.primary as AdConfig
        webView.bindConfig(config, this.secondary as CommonResponseConfig)
        val measurementView = webView.measurementView
        val clientConfig = AdClientConfig.instance
        if (clientConfig.flagReader.read(AdFlags.VIEW_MEASUREMENT_ENABLED) as Boolean && measurementView != null) {
            val signals = this.tertiary as AdSignals
            val requestInfo = this.extra as AdRequestInfo
            measurementView.registerImpression(signals, requestInfo.adUnit, requestInfo.impressionData)
            measurementView.registerClick(signals, requestInfo.adUnit, requestInfo.clickData)
        }
        if (clientConfig.flagReader.read(AdFlags.SCION_EVENT_LOGGING_ENABLED) as Boolean && measurementView != null) {
            val view = measurementView.view
            if (AdServices.instance.measurementHelper.isAvailable(view.context)) {
                measurementView.removeHandler("/logScionEvent")
                val scionParams = config.scionParams
                measurementView.addHandler("/logScionEvent", ScionEventHandler(1, view.context, scionParams))
            }
        }
    }

    /**
     * Handles the result of a transaction send, where a null errorCode means success. On success,
     * each transaction is set to status 4, its write is acknowledged, a completion callback is
     * queued with a snapshot of its node, and its value listener is removed. The tree is then
     * pruned and sent, events are posted, and only after that do the queued callbacks run. On
     * error, the statuses are reset and the path is run again.
     */
    override fun onStringPair(errorCode: String?, errorMessage: String?) {
        val eventTarget = this.tertiary as DatabaseRepo
        val transactions = this.secondary as List<TransactionEntry>
        val error: DbError?
        if (errorCode != null) {
            error = DbError.fromStatus(errorCode, errorMessage)
        } else {
            error = null
        }
        val repo = this.extra as DatabaseRepo
        val path = this.primary as DbPath
        DatabaseRepo.warnIfFailed(repo, "Transaction", path, error)
        val events = ArrayList<Any?>()
        if (error == null) {
            val callbacks = ArrayList<Any?>()
            for (transaction in transactions) {
                transaction.status = 4
                val transactionPath = transaction.path
                // ackWrite returns the events caused by confirming the write. They are collected
                // across the loop and posted together afterwards.
                events.addAll(repo.syncTree.ackWrite(transaction.writeId, false, false, repo.serverClock))
                val node = transaction.snapshotNode
                val reference = DbReference(eventTarget, transactionPath)
                val indexedNode = IndexedNodeWrap.from(node)
                val snapshot = DataSnapshotValue(reference, indexedNode)
                callbacks.add(Runnable { transaction.completionHandler.onComplete(null, true, snapshot) })
                repo.removeEventCallback(
                    ValueRegistration(repo, transaction.listener, QueryPath.defaultAt(transactionPath))
                )
            }
            // The subtree at path and then the whole transaction tree are pruned before sendReady
            // runs.
            repo.pruneCompleted(repo.transactionTree.subTree(path))
            val tree = repo.transactionTree
            repo.pruneCompleted(tree)
            repo.sendReady(tree)
            eventTarget.postEvents(events)
            for (i in 0 until callbacks.size) {
                repo.runCallback(callbacks[i] as Runnable)
            }
            return
        }
        // Code -1 marks stale data: the transactions are run again.
        if (error.code == -1) {
            for (transaction in transactions) {
                // Transactions already at status 5 move to 6, and every other one goes back to 2.
                if (transaction.status == 5) {
                    transaction.status = 6
                    continue
                }
                transaction.status = 2
            }
        } else {
            // Any other error sets every transaction to 6 and records the error as its abort
            // reason.
            for (transaction in transactions) {
                transaction.status = 6
                transaction.abortReason = error
            }
        }
        // Both error branches end in rerun on the same path.
        repo.rerun(path)
    }

    override fun onFailure(e: Throwable) {
    }

    /**
     * When there are pending items, fetches for them inside the coordinator's transaction runner;
     * a null or empty list calls fetch(false) directly. The result is published on the
     * coordinator's state either way.
     */
    suspend fun loadAndSend() {
        val coordinator = this.extra as SyncCoordinator
        val pending = this.tertiary as List<*>?
        val result: SyncResult
        if (!pending.isNullOrEmpty()) {
            result = coordinator.transactionRunner.execute {
                coordinator.fetchFor(pending)
            } as SyncResult
        } else {
            result = coordinator.fetch(false) as SyncResult
        }
        (this.extra as SyncCoordinator).state.publish(result)
    }

    /**
     * Runs on the wrapped service executor in primary, not on the serial executor in secondary or
     * the main-thread executor in extra.
     */
    fun executeOnWorker(runnable: Runnable) {
        (this.primary as WrappedExecutor).execute(runnable)
    }

    /**
     * Builds a new component on every call, from the app instance held by the bound continuation
     * and the values the three providers return at call time.
     */
    override fun get(): Any {
        val app = (this.primary as BoundContinuation).primary as AppInstance
        val service = (this.secondary as InstanceProvider).get() as ServiceDependency
        val executor = (this.tertiary as InstanceProvider).get() as ExecutorDependency
        val storage = (this.extra as InstanceProvider).get() as StorageDependency
        return AppServiceComponent(app, service, executor, storage)
    }

    /**
     * Takes the next id from the counter, so the first call gets 0. It wraps a new result future
     * in a record and stores it in secondary under that id, where it can later be looked up.
     */
    fun registerCallback(type: Class<*>): CallRecord {
        val id = (this.primary as AtomicInteger).getAndIncrement()
        val requestId = RequestId(id)
        val result = CallResultFuture()
        val record = CallRecord(requestId, result, type)
        (this.secondary as ConcurrentHashMap<Any, Any>).put(requestId, record)
        return record
    }

    /**
     * Runs loadAndSend at most once per successful completion. The first check skips the lock once
     * the deferred is complete, and the second check under the mutex stops a caller that was
     * waiting on the lock from loading again. If loadAndSend throws, the deferred stays incomplete
     * and the next caller tries again.
     */
    suspend fun collectAndComplete() {
        if ((this.secondary as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (this.primary as Mutex).withLock {
            if (!(this.secondary as CompletableDeferred<Unit>).isCompleted) {
                loadAndSend()
                (this.secondary as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    /**
     * Serializes the payload as a UTF-8 JSON array and sends it through the outgoing messenger as
     * the MESSAGE_BODY byte array. Transport state 4 throws the disconnected exception and state 1
     * the not-connected exception. A missing messenger or a RemoteException is only logged, so the
     * caller sees no error.
     */
    @Throws(RemoteCallException::class)
    fun sendMessage(payload: Array<Any?>) {
        val bytes: ByteArray
        try {
            val mapper = this.secondary as com.spotify.protocol.mappers.gson.a
            // Arrays.asList turns the payload into a list, so it serializes as a JSON array with
            // one element per argument.
            val items = Arrays.asList(*payload)
            bytes = mapper.a.toJson(items).toByteArray(Charset.forName("UTF-8"))
        } catch (e: JsonMappingError) {
            throw RemoteCallException(e)
        }
        val transport = this.tertiary as RemoteTransport
        val messengerTransport = transport as MessengerTransport
        val state = messengerTransport.state
        if (state == 4) {
            throw RemoteDisconnectedException()
        }
        if (state == 1) {
            throw RemoteNotConnectedException()
        }
        val messenger = messengerTransport.outgoingMessenger
        if (messenger != null) {
            val bundle = Bundle()
            bundle.putByteArray("MESSAGE_BODY", bytes)
            // Message.obtain takes a message from the platform's pool rather than allocating one.
            val message = Message.obtain()
            message.data = bundle
            try {
                messenger.send(message)
                return
            } catch (e: RemoteException) {
                RemoteLog.log("Couldn't send message to Spotify App: %s", e.message)
                return
            }
        }
        RemoteLog.log("No outgoing messenger")
    }

    /**
     * Shows an indefinite snackbar announcing a downloaded update, with a RESTART action that
     * completes the update and dismisses the bar. The parent search climbs from the window's root
     * view. A CoordinatorLayout or the content FrameLayout ends the search; any other FrameLayout
     * is remembered until one higher up replaces it. If nothing matches, illegalArgument is
     * called.
     */
    fun showUpdateSnackbar() {
        var rootView: View? = (this.primary as MainActivity).window.decorView.rootView
        var group: ViewGroup? = null
        do {
            if (rootView is CoordinatorLayout) {
                group = rootView
                break
            }
            if (rootView is FrameLayout) {
                if (rootView.id == android.R.id.content) {
                    group = rootView
                    break
                }
                group = rootView
            }
            if (rootView != null) {
                val parent = rootView.parent
                if (parent is View) {
                    rootView = parent
                } else {
                    rootView = null
                }
            }
        } while (rootView != null)
        if (group != null) {
            val context = group.context
            val inflater = LayoutInflater.from(context)
            val attributes = context.obtainStyledAttributes(SnackbarPopup.STYLE_ATTRS)
            val layoutResId = attributes.getResourceId(0, -1)
            // The material layout is inflated only when both style attributes resolve; otherwise
            // the design layout is used.
            val compatLayoutResId = attributes.getResourceId(1, -1)
            attributes.recycle()
            val layout = inflater.inflate(
                if (layoutResId != -1 && compatLayoutResId != -1) R.layout.mtrl_layout_snackbar_include
                else R.layout.design_layout_snackbar_include,
                group,
                false
            ) as SnackbarContentLayout
            val snackbar = SnackbarPopup(context, group, layout, layout)
            (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.text =
                "An update has just been downloaded."
            // -2 is the Material snackbar's indefinite length, so the bar stays until it is
            // dismissed or its action is clicked.
            snackbar.duration = -2
            val restartListener = View.OnClickListener { (this.tertiary as UpdateClient).completeUpdate() }
            val actionView: Button = (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView
            if (!TextUtils.isEmpty("RESTART")) {
                snackbar.hasAction = true
                actionView.visibility = View.VISIBLE
                actionView.text = "RESTART"
                // The click first runs the restart listener and then dismisses the snackbar.
                actionView.setOnClickListener { clicked ->
                    restartListener.onClick(clicked)
                    snackbar.dispatchDismiss(1)
                }
            } else {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snackbar.hasAction = false
            }
            // The shared manager is updated under its lock. If this callback is not current, it
            // becomes, or refreshes, the next record. If it is current, only its duration and
            // timeout change.
            val manager = MultiHandler.getInstance()
            val duration = snackbar.resolveDuration()
            val callback = snackbar.managerCallback
            synchronized(manager.primary as Any) {
                if (!manager.isCurrent(callback)) {
                    val next = manager.extra as SnackbarRecord?
                    if (next != null && next.callback.get() === callback) {
                        (manager.extra as SnackbarRecord).duration = duration
                    } else {
                        manager.extra = SnackbarRecord(duration, callback)
                    }
                    // A successful cancel of the current record returns here. current is cleared
                    // and showNext runs only when there is no current record or the cancel returns
                    // false.
                    val current = manager.tertiary as SnackbarRecord?
                    if (current != null && manager.cancelRecord(current, 4)) {
                        return
                    }
                    manager.tertiary = null
                    manager.showNext()
                    return
                }
                val current = manager.tertiary as SnackbarRecord
                // Pending messages for the record are removed before scheduleTimeout, so only a
                // timeout based on the new duration remains.
                current.duration = duration
                (manager.secondary as Handler).removeCallbacksAndMessages(current)
                manager.scheduleTimeout(manager.tertiary as SnackbarRecord)
            }
            return
        }
        Failures.illegalArgument("No suitable parent found from the given view. Please provide a valid view.")
    }

    /**
     * Starts the update flow through the launcher with options built for type 1. Any exception is
     * logged and swallowed, so a failed start leaves the app running without an update.
     */
    fun startImmediateUpdate(updateInfo: UpdateInfo) {
        try {
            val client = this.tertiary as UpdateClient
            val launcher = this.secondary as ResultLauncher
            val options = UpdateOptions.newBuilder(1).build()
            client.startUpdateFlow(updateInfo, launcher, options)
            return
        } catch (e: Exception) {
            LogHelper.logWithPrefix("Failed to start immediate update flow: ", e.message, "OtaUpdateManager")
            return
        }
    }

    /**
     * Rebuilds a stored user from its JSON form. cachedTokenState, applicationName, anonymous and
     * userInfos must be present, because org.json getters throw JSONException for missing keys. An
     * empty userInfos array returns null. Malformed data of the caught types is logged with
     * Log.wtf under the tag in extra, and null is returned.
     */
    fun parseUser(userObject: JSONObject): StoredUser? {
        val error: Exception = try {
            val tokenState = userObject.getString("cachedTokenState")
            val applicationName = userObject.getString("applicationName")
            val anonymous = userObject.getBoolean("anonymous")
            var version = "2"
            val storedVersion: String? = userObject.getString("version")
            if (storedVersion != null) {
                version = storedVersion
            }
            val userInfos: JSONArray = userObject.getJSONArray("userInfos")
            val count = userInfos.length()
            if (count == 0) {
                return null
            }
            val providers = ArrayList<Any?>(count)
            for (i in 0 until count) {
                providers.add(UserInfoRecord.fromJson(userInfos.getString(i)))
            }
            val app = AppInstance.getInstance(applicationName)
            val user = StoredUser(app, providers)
            // An empty token state leaves the user's token unset.
            if (!TextUtils.isEmpty(tokenState)) {
                user.tokenState = TokenState.fromJson(tokenState)
            }
            // Only false is written. For anonymous users, the field keeps whatever StoredUser
            // holds by default.
            if (!anonymous) {
                user.anonymous = java.lang.Boolean.FALSE
            }
            user.version = version
            if (userObject.has("userMetadata")) {
                val metadata = UserMetadataRecord.fromJson(userObject.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.metadata = metadata
                }
            }
            if (userObject.has("userMultiFactorInfo")) {
                val factorArray: JSONArray? = userObject.getJSONArray("userMultiFactorInfo")
                if (factorArray != null) {
                    val factors = ArrayList<Any?>()
                    for (i in 0 until factorArray.length()) {
                        val factorJson = JSONObject(factorArray.getString(i))
                        val factorId = factorJson.optString("factorIdKey")
                        // Factors other than phone and totp are added as null, so the list keeps
                        // one entry per JSON element.
                        factors.add(
                            if ("phone" == factorId) PhoneFactor.fromJson(factorJson)
                            else if (factorId == "totp") TotpFactor.fromJson(factorJson)
                            else null
                        )
                    }
                    user.setMultiFactorInfo(factors)
                }
            }
            // Each passkey is stored as a JSON string inside the array, so it is re-parsed into an
            // object before conversion.
            if (userObject.has("passkeyInfo")) {
                val passkeyArray: JSONArray? = userObject.getJSONArray("passkeyInfo")
                if (passkeyArray != null) {
                    val passkeys = ArrayList<Any?>()
                    for (i in 0 until passkeyArray.length()) {
                        passkeys.add(PasskeyRecord.fromJson(JSONObject(passkeyArray.getString(i))))
                    }
                    user.passkeys = passkeys
                    return user
                }
            }
            return user
        } catch (e: JSONException) {
            e
        } catch (e: ArrayIndexOutOfBoundsException) {
            e
        } catch (e: IllegalArgumentException) {
            e
        } catch (e: JsonParseFailure) {
            e
        }
        Log.wtf((this.extra as TaggedLogger).tag as String, error)
        return null
    }

    // Slot 1 reads the latest program record, any other slot the fallback one.
    fun getStoredProgram(slot: Int): ProgramRecord? {
        // A record is returned only if it decodes and both its program file and its pcbc file
        // exist in the cache directory; the program file is pcam.jar, or pcam when no jar exists.
        // A missing key, an empty value, a parse failure or a missing file all give null.
        val prefs = this.tertiary as SharedPreferences
        val encoded: String?
        if (slot == 1) {
            encoded = prefs.getString(getLatmtdSuffix(), null)
        } else {
            encoded = prefs.getString(getFbamtdSuffix(), null)
        }
        if (!TextUtils.isEmpty(encoded)) {
            try {
                val bytes = TextCodec.decode(encoded)
                val record = ProgramRecord.parseFrom(ProtoBytes.copyFrom(bytes, 0, bytes.size))
                val programId = record.programId
                val jarFile = CacheFiles.fileIn(programId, "pcam.jar", getCacheDirectory())
                val programFile = if (!jarFile.exists()) CacheFiles.fileIn(programId, "pcam", getCacheDirectory()) else jarFile
                val bytecodeFile = CacheFiles.fileIn(programId, "pcbc", getCacheDirectory())
                if (programFile.exists() && bytecodeFile.exists()) {
                    return record
                }
            } catch (e: InvalidMessageException) {
            }
        }
        return null
    }

    /**
     * Builds a future according to kind. Kind 14 transforms the source future in secondary with a
     * traced chained step on the direct executor. Kind 26 submits a MultiHandler task on the
     * loader's executor. Any other kind chains adapter steps over the configs.
     */
    override fun runTask(): AdFuture {
        return when (kind) {
            14 -> {
                val step = ChainedStep(
                    this.primary as AsyncStepSource,
                    this.tertiary as TracedFunction,
                    this.extra as Executor,
                    1
                )
                val trace = TraceContext.current()
                val tracedStep = TracedFunction(3, trace, step)
                FutureUtils.transformAsync(this.secondary as SourceFuture, tracedStep, DirectExecutor.INSTANCE)
            }
            26 -> {
                val loaderContext = this.primary as AdLoaderContext
                val requestSpec = this.secondary as AdRequestSpec
                val sink = this.tertiary as ResponseSink
                val pendingResults = this.extra as ArrayList<Any?>
                val task = MultiHandler(loaderContext, requestSpec, sink, pendingResults, 27)
                val executor = loaderContext.executor as Executor
                (loaderContext.futureRunner as FutureRunner).submit(task, executor)
            }
            else -> {
                val session = this.primary as AdapterSession
                val executor = session.executor
                val configs = this.secondary as List<*>
                val futures = this.tertiary as ArrayList<*>
                val defaultResult = this.extra as Boolean?
                // Chains one step per adapter, each waiting on the one before.
                var chain = FutureUtils.immediateFuture(java.lang.Boolean.TRUE)
                for (i in 0 until configs.size) {
                    val adapterConfig = configs[i] as AdapterConfig
                    // configs and futures are read at the same index, so futures needs at least as
                    // many entries as configs.
                    val adapterResult = FutureUtils.getDone(futures[i] as Future<*>) as AdapterResult
                    val step = AdapterStep(session, adapterConfig, adapterResult, 0)
                    val trace = TraceContext.current()
                    chain = FutureUtils.transformAsync(chain, TracedFunction(3, trace, step), executor)
                }
                // After the last step, the mapper receives the chain's result together with
                // defaultResult. With no configs, the chain is just the immediate TRUE future.
                val mapper = ResultMapper(defaultResult, 1)
                val trace = TraceContext.current()
                FutureUtils.transform(chain, TracedMapper(0, trace, mapper), executor)
            }
        }
    }

    /**
     * Kind 20 only stores 12 in secondary. Every other kind forwards the adapter error for the
     * config to the holder's listener.
     */
    override fun perform() {
        when (kind) {
            20 -> {
                this.secondary = 12
                return
            }
            else -> {
                val holder = this.primary as AdapterHolder
                val responseContext = this.secondary as ResponseContext
                val config = this.tertiary as AdConfig
                val adapterError = this.extra as AdapterError
                (holder.listener as AdapterListener).onAdapterEvent(responseContext, config, adapterError)
                return
            }
        }
    }

    /**
     * Copies both handler maps into new HashMaps, so registrations added to either object later
     * stay separate. The default item handler and the fallback batch handler are shared as
     * references.
     */
    constructor(source: MultiHandler) {
        this.kind = 15
        val itemHandlers = HashMap<Any?, Any?>()
        this.primary = itemHandlers
        val batchHandlers = HashMap<Any?, Any?>()
        this.secondary = batchHandlers
        itemHandlers.putAll(source.primary as HashMap<Any?, Any?>)
        batchHandlers.putAll(source.secondary as HashMap<Any?, Any?>)
        this.tertiary = source.tertiary as EventHandler?
        this.extra = source.extra as EventBatchHandler?
    }

    /**
     * Mirrors the builder's slots: storage backend, transform sequence, monitor list and URI.
     * wrapOutputStream reads the sequence and the list.
     */
    constructor(builder: StreamRequestBuilder) {
        this.kind = 28
        this.primary = builder.primary as StorageBackend?
        this.secondary = builder.secondary as ImmutableSeq<*>?
        this.tertiary = builder.tertiary as ArrayList<*>?
        this.extra = builder.extra as Uri?
    }

    /**
     * Builds the kind 0 instance returned by getInstance. The clock goes in primary. Three
     * providers built on factories for the context, prefs store, clock and measurement helper hold
     * the consent listener (secondary), the signal source (tertiary) and the prefs watcher
     * (extra). The prefs-store factory feeds the first two, and the signal provider also feeds the
     * watcher.
     */
    constructor(context: Context, clock: AdClock, prefsStore: PrefsStore, measurementHelper: MeasurementHelper) {
        this.kind = 0
        this.primary = clock
        val contextFactory = InstanceFactory.of(context)
        val prefsStoreFactory = InstanceFactory.of(prefsStore)
        this.secondary = DoubleCheckProvider.of(ConsentListenerFactory(contextFactory, prefsStoreFactory, 0))
        val clockFactory = InstanceFactory.of(clock)
        val helperFactory = InstanceFactory.of(measurementHelper)
        val signalProvider = DoubleCheckProvider.of(PrefsSignalFactory(clockFactory, prefsStoreFactory, helperFactory, 0))
        this.tertiary = signalProvider
        val watcherDependencies = PrefsWatcherDependencies(clockFactory, signalProvider)
        this.extra = DoubleCheckProvider.of(PrefsWatcherFactory(contextFactory, watcherDependencies, 0))
    }

    /**
     * The renderer goes in primary, the view in secondary, the response info in tertiary and the
     * web view in extra.
     */
    constructor(view: View, webView: AdWebView, renderer: AdRenderer, responseInfo: AdResponseInfo) {
        this.kind = 18
        this.secondary = view
        this.extra = webView
        this.primary = renderer
        this.tertiary = responseInfo
    }

    /**
     * Takes extra first and kind last. The sibling constructor below takes the slots in
     * declaration order, and its Boolean only selects that overload.
     */
    constructor(extraValue: Any?, primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, kind: Int) {
        this.kind = kind
        this.primary = primaryValue
        this.secondary = secondaryValue
        this.tertiary = tertiaryValue
        this.extra = extraValue
    }

    constructor(
        primaryValue: Any?,
        secondaryValue: Any?,
        tertiaryValue: Any?,
        extraValue: Any?,
        kind: Int,
        inOrder: Boolean
    ) {
        this.kind = kind
        this.primary = primaryValue
        this.secondary = secondaryValue
        this.tertiary = tertiaryValue
        this.extra = extraValue
    }

    /**
     * The two new arrays hold one false flag per slot of the table; flags is kept as given.
     */
    constructor(table: SlotTable, flags: BooleanArray) {
        this.kind = 29
        this.primary = table
        this.secondary = flags
        val count = table.slotCount
        this.tertiary = BooleanArray(count)
        this.extra = BooleanArray(count)
    }

    /**
     * Sets up the program cache that installModule and getStoredProgram use. Private preferences
     * pcvmspf go in tertiary, the pccache directory in primary and the tmppccache staging
     * directory in secondary, each prepared by CacheFiles with a different flag. The config goes
     * in extra and supplies the cacheId.
     */
    constructor(context: Context, config: ProgramCacheConfig) {
        this.kind = 23
        this.tertiary = context.getSharedPreferences("pcvmspf", 0)
        val cacheDir = context.getDir("pccache", 0)
        CacheFiles.prepare(cacheDir, false)
        this.primary = cacheDir
        val stagingDir = context.getDir("tmppccache", 0)
        CacheFiles.prepare(stagingDir, true)
        this.secondary = stagingDir
        this.extra = config
    }

    /**
     * Sets only kind, so all four slots stay null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Copies the snapshot's four maps into new HashMaps, in the slot order the register methods
     * use, so later registrations leave the snapshot's maps unchanged.
     */
    constructor(snapshot: RegistrySnapshot) {
        this.kind = 25
        this.primary = HashMap(snapshot.parametersSerializers)
        this.secondary = HashMap(snapshot.parametersParsers)
        this.tertiary = HashMap(snapshot.keySerializers)
        this.extra = HashMap(snapshot.keyParsers)
    }

    /**
     * Kind 24 leaves every slot null, and kind 25 gets the four HashMaps the register methods
     * need. Any other kind gets an id counter starting at 0 plus three ConcurrentHashMaps, the
     * layout registerCallback relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.extra = null
            }
            25 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
                this.extra = HashMap<Any?, Any?>()
            }
            else -> {
                this.primary = AtomicInteger(0)
                this.secondary = ConcurrentHashMap<Any, Any>()
                this.tertiary = ConcurrentHashMap<Any, Any>()
                this.extra = ConcurrentHashMap<Any, Any>()
            }
        }
    }

    /**
     * The channel's capacity is Int.MAX_VALUE, so it is unlimited. When the scope has a Job, the
     * job's completion calls the handler with the cause and this object; a scope without a Job
     * gets no hook.
     */
    constructor(scope: CoroutineScope, completionHandler: ActorCompletionHandler, consumer: MessageConsumer) {
        this.kind = 9
        this.primary = scope
        this.secondary = consumer
        this.tertiary = Channel<Any?>(Int.MAX_VALUE)
        this.extra = MessageCounter(3)
        val job = scope.coroutineContext[Job]
        if (job != null) {
            job.invokeOnCompletion { cause -> completionHandler.handle(cause, this) }
        }
    }

    /**
     * One update component is shared by all instances. It is created on first use under the holder
     * class lock, from the application context, or from the activity when that is null. The update
     * client comes from it, and the install-state listener is bound to this object.
     */
    constructor(activity: MainActivity, launcher: UpdateResultLauncher) {
        this.kind = 6
        val context: Context = activity
        this.primary = activity
        this.secondary = launcher
        val component = synchronized(UpdateComponentHolder::class.java) {
            if (UpdateComponentHolder.component == null) {
                val applicationContext: Context? = activity.applicationContext
                val module = ContextModule(applicationContext ?: context)
                UpdateComponentHolder.component = UpdateComponent(module)
            }
            UpdateComponentHolder.component
        }
        val client = (component.managerProvider as ManagerProvider).provide() as UpdateClient
        this.tertiary = client
        this.extra = InstallStateListener(this)
    }

    /**
     * Builds the hello details from the record's fields, then registers this object as the
     * transport's message handler. sendMessage later uses the mapper and transport slots.
     */
    constructor(record: SharedRecord, mapper: com.spotify.protocol.mappers.gson.a, transport: MessengerTransport) {
        this.kind = 2
        this.secondary = mapper
        this.tertiary = transport
        this.extra = KeysetHolder(28)
        val roles = Roles(null, null, Empty(), Empty())
        val info = Info(
            1,
            record.sixth as List<String>,
            record.first as String,
            record.third as String,
            null,
            "app",
            "0.7.2",
            null,
            0,
            0,
            0,
            0
        )
        val extras = record.fifth as Map<String, Any>
        val requiredFeatures = record.fourth as Array<String>
        val id = record.second as String
        this.primary = HelloDetails(roles, info, requiredFeatures, id, extras)
        transport.messageHandler = this
    }

    /**
     * The executor in extra runs work by posting it to a Handler on the main looper. primary wraps
     * the service, and secondary is a SerialExecutor over that wrapper.
     */
    constructor(service: ExecutorService) {
        this.kind = 13
        this.tertiary = Handler(Looper.getMainLooper())
        this.extra = Executor { runnable -> (this.tertiary as Handler).post(runnable) }
        val executor = WrappedExecutor(service, 0)
        this.primary = executor
        this.secondary = SerialExecutor(executor)
    }

    /**
     * The LruCache counts entries, so it keeps up to 40 stories before evicting the least recently
     * used one. dispatchStory keys it by point and persona.
     */
    constructor(generator: StoryGenerator, speechPlayer: SpeechPlayer, personaSettings: PersonaSettings) {
        this.kind = 10
        this.primary = generator
        this.secondary = speechPlayer
        this.tertiary = personaSettings
        this.extra = LruCache<String, String>(40)
    }

    /**
     * A null source becomes the empty sequence and a non-null one is copied, so primary is never
     * null.
     */
    constructor(source: RegularImmutableSeq?, signalSource: SignalSource, options: SignalOptions, sink: SignalSink) {
        this.kind = 5
        val transforms: ImmutableSeq<*>
        if (source != null) {
            transforms = ImmutableSeq.copyOf(source)
        } else {
            transforms = RegularImmutableSeq.EMPTY
        }
        this.primary = transforms
        this.secondary = signalSource
        this.tertiary = options
        this.extra = sink
    }

    /**
     * secondary starts as an empty ConcurrentHashMap, which addPrimitive requires to be non-null.
     */
    constructor(primitiveClass: Class<*>) {
        this.kind = 7
        this.secondary = ConcurrentHashMap<Any, Any>()
        this.primary = primitiveClass
        this.extra = AnnotationSet.EMPTY
    }

    /**
     * toList copies the items, so later changes to the caller's list do not alter what loadAndSend
     * fetches. The mutex and the deferred serve collectAndComplete.
     */
    constructor(coordinator: SyncCoordinator, items: List<*>) {
        this.kind = 3
        this.extra = coordinator
        this.primary = Mutex()
        this.secondary = CompletableDeferred<Unit>()
        this.tertiary = items.toList()
    }

    /**
     * primary holds the per-dimension specs. The three vector slots start null and are created on
     * first use by the update methods.
     */
    constructor(specs: AnimSpecs) {
        this.kind = 11
        this.primary = specs
    }

    /**
     * Wraps the single float spec in UniformAnimSpecs and delegates to the AnimSpecs constructor.
     */
    constructor(spec: FloatAnimSpec) : this(UniformAnimSpecs(spec, 22))

    companion object {
        // Holds the shared instance created by getInstance.
        @JvmField
        var instance: AdServerResponse? = null

        // Parses a server response from a character stream. IO, state, JSON, number-format and
        // assertion errors become ResponseParseException, and the reader is closed in every case,
        // including success.
        @JvmStatic
        @Throws(ResponseParseException::class)
        fun parse(reader: Reader, bundle: Bundle?): AdServerResponse {
            try {
                return AdServerResponse(JsonReader(reader), bundle)
            } catch (e: IOException) {
                throw ResponseParseException("unable to parse ServerResponse", e)
            } catch (e: IllegalStateException) {
                throw ResponseParseException("unable to parse ServerResponse", e)
            } catch (e: JSONException) {
                throw ResponseParseException("unable to parse ServerResponse", e)
            } catch (e: NumberFormatException) {
                throw ResponseParseException("unable to parse ServerResponse", e)
            } catch (e: AssertionError) {
                throw ResponseParseException("unable to parse ServerResponse", e)
            } finally {
                IoUtils.closeQuietly(reader)
            }
        }

        // Returns the shared instance, creating it once under the class lock. Creation initialises
        // the flags and the prefs store with the application context. It then registers the
        // consent listener on its preferences and feeds it the cookie-consent key plus one consent
        // key chosen by flag, so current values are read at once. When enabled, each file in the
        // watched-files map is registered with the watcher along with one listener.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdServerResponse {
            val existing = instance
            if (existing != null) {
                return existing
            }
            val applicationContext = context.applicationContext
            AdFlags.initialize(applicationContext)
            val services = AdServices.instance
            val prefsStore = services.appState.prefsStore
            prefsStore.initialize(applicationContext)
            val clock = services.clock
            val measurementHelper = services.measurementHelper
            DaggerChecks.requireInstance(MeasurementHelper::class.java, measurementHelper)
            val created = AdServerResponse(applicationContext, clock, prefsStore, measurementHelper)
            // The instance is published before the listener setup, so if a later step throws, it
            // stays set and the setup is not repeated on the next call.
            instance = created
            val consentListener = (created.secondary as DoubleCheckProvider).get() as ConsentPrefsListener
            val prefs = consentListener.sharedPreferences
            prefs.registerOnSharedPreferenceChangeListener(consentListener)
            consentListener.onSharedPreferenceChanged(prefs, "gad_has_consent_for_cookies")
            val clientConfig = AdClientConfig.instance
            if (clientConfig.flagReader.read(AdFlags.READ_TCF_STRING) as Boolean) {
                consentListener.onSharedPreferenceChanged(prefs, "IABTCF_TCString")
            } else {
                consentListener.onSharedPreferenceChanged(prefs, "IABTCF_PurposeConsents")
            }
            val watcher = (created.extra as DoubleCheckProvider).get() as SharedPrefsWatcher
            if (clientConfig.flagReader.read(AdFlags.PREFS_WATCHER_ENABLED) as Boolean) {
                val fileMap = ConfigParser.parseMap(clientConfig.flagReader.read(AdFlags.WATCHED_PREFS_FILES) as String)
                for (fileName in fileMap.keys as Set<String>) {
                    watcher.registerPrefsFile(fileName)
                }
                watcher.addListener(PrefsChangeListener(watcher, fileMap))
            }
            return created
        }
    }
}
