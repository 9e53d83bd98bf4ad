/*
 * Builds platform and library objects for callers: Firebase installation credentials, lazily
 * created app-wide singletons, key factories, stack-trace trimming, storage streams, client
 * plugins and a varint writer. The class implements many interfaces, so one instance can be
 * registered under any of them, and the constructor's marker value picks behaviour only in
 * toString (13) and names the shared instance (29). The singleton getters use double-checked
 * locking on the instance they are called on, so two different instances do not exclude each
 * other. Most methods take untyped arguments and cast them, so a wrong argument type fails with a
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.gamification.queue.GamificationDatabase
import kotlinx.coroutines.tasks.await
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Collections
import java.util.Objects

// One class serving several roles; [marker] tells which role an instance plays.
class BiometricsProvider(@JvmField val marker: Int) :
    KeyFactoryEngine,
    KeyPairGeneratorEngine,
    FailureHandler,
    InstanceConstructor,
    LoaderFactory,
    ClientPlugin,
    FlagSupplier,
    StreamOpener,
    ValueSupplier,
    StackTraceTrimmer {

    /**
     * Fetches the auth token first and the installation id second, and each fetch fails on its
     * own: a failed token becomes an empty string and a failed or null id leaves the fid empty, so
     * the result is always built and never thrown.
     */
    suspend fun createInstallationId(installations: InstallationsApi): InstallationId {
        var fid = ""
        val authToken: String = try {
            ((installations as Installations).tokenTask().await() as InstallationToken).token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        try {
            val id = (installations as Installations).idTask().await() as String?
            if (id != null) {
                fid = id
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        return InstallationId(fid, authToken)
    }

    /**
     * The outer check avoids locking once the manager exists, and the inner check stops two
     * threads that both saw null from creating two managers; the application context is passed so
     * the singleton does not hold on to an activity.
     */
    fun gamificationQueueManager(context: Context): GamificationQueueManager =
        GamificationQueueManager.instance ?: synchronized(this) {
            GamificationQueueManager.instance ?: GamificationQueueManager(
                Objects.requireNonNull(context.applicationContext),
                GamificationDatabase.holder.getInstance(context).queueDao(),
            ).also { GamificationQueueManager.instance = it }
        }

    /**
     * A null provider falls back to the platform's default provider lookup; otherwise the named
     * provider must supply the algorithm or NoSuchAlgorithmException is thrown.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyFactory(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    /**
     * Same double-checked pattern as the queue manager; the built database is stored before being
     * returned, so later callers skip the builder.
     */
    fun tourGuideDatabase(context: Context): TourGuideDatabase =
        TourGuideDatabase.instance ?: synchronized(this) {
            TourGuideDatabase.instance ?: run {
                val builder = DatabaseBuilders.databaseBuilder(
                    context.applicationContext,
                    TourGuideDatabase::class.java,
                    "tour_guide_database",
                )
                builder.addMigrations(TourGuideDatabase.migrations)
                // Together with the next line, a schema change with no matching migration drops
                // and recreates the tables instead of failing, so stored tour guide data can be
                // lost.
                builder.requireMigration = false
                builder.allowDestructiveMigrationForAllTables = true
                val database = builder.build()
                TourGuideDatabase.instance = database as TourGuideDatabase
                database
            }
        }

    override val key: PluginKey
        get() = CapabilityPlugin.KEY

    /**
     * Mirrors createKeyFactory: a null provider uses the default lookup.
     */
    override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    // Collapses repeated runs of frames, keeping at most ten repetitions of each run.
    @Suppress("UNCHECKED_CAST")
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so a repeat of a frame gives the
        // length of a candidate repeated run.
        val lastIndex = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var size = 0
        var repeats = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndex[element]
            var last = index
            var repeated = false
            if (previous != null) {
                val length = index - previous
                // A run only counts as repeated if a whole copy of it fits before the end of the
                // array and matches frame by frame.
                if (index + length <= elements.size) {
                    repeated = true
                    for (offset in 0 until length) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        val count = index - previous
                        // For example, a frame X repeated 15 times keeps X at index 0 and copies
                        // indexes 1 to 9 while repeats rises from 1 to 10, then skips the last
                        // five, giving 10 frames.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, size, count)
                            size += count
                            repeats++
                        }
                        // Jumps past the matched run whether or not it was copied, so extra
                        // repetitions are dropped.
                        last = count - 1 + index
                    }
                }
            }
            if (!repeated) {
                trimmed[size] = elements[index]
                size++
                repeats = 1
                last = index
            }
            lastIndex[element] = index
            index = last + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        // If nothing was removed, the input array itself is returned instead of the copy.
        return if (size < elements.size) result as Array<StackTraceElement> else elements
    }

    override fun construct(): Any = ArrayList<Any?>()

    /**
     * Rethrows the failure, so callers never get a value back.
     */
    override fun handleFailure(failure: FailureException): Any = throw failure

    /**
     * Registers the plugin on both the request and send pipelines, and tells each interceptor
     * whether the engine supports PluginCapability so they can act on it.
     */
    override fun install(plugin: Any, scope: ClientScope) {
        val capabilityPlugin = plugin as CapabilityPlugin
        val supported = scope.engine.supportedCapabilities().contains(PluginCapability)
        scope.requestPipeline.intercept(
            PipelinePhases.REQUEST_PHASE,
            RequestInterceptor(null, capabilityPlugin, supported),
        )
        scope.sendPipeline.intercept(
            PipelinePhases.SEND_PHASE,
            SendInterceptor(null, capabilityPlugin, supported),
        )
    }

    @Throws(IOException::class)
    override fun open(context: OpenContext): Any {
        // The raw append stream is the innermost link; later links wrap it, and the chain is
        // reversed at the end so the outermost wrapper is returned.
        val stream = (context.backend as StorageBackend).openForAppend(context.encodedUri as Uri)
        val chain = ArrayList<OutputStream>()
        chain.add(stream)
        val monitors = context.monitors as ArrayList<*>
        if (!monitors.isEmpty()) {
            val originalUri = context.originalUri as Uri
            val entries = ArrayList<MonitorEntry>()
            val size = monitors.size
            var i = 0
            while (i < size) {
                val monitor = monitors[i] as StorageMonitor
                i++
                val entry = synchronized(monitor.lock) {
                    monitor.entries.get(originalUri) as MonitorEntry?
                }
                if (entry != null) {
                    entries.add(entry)
                }
            }
            val monitorStream = if (!entries.isEmpty()) {
                MonitorOutputStream(stream, entries)
            } else {
                null
            }
            if (monitorStream != null) {
                chain.add(monitorStream)
            }
        }
        val transforms = (context.transforms as TransformList).listIterator(0)
        // Any transform at all makes append unsupported; the outermost stream built so far is
        // closed first so the opened file is not leaked before the exception.
        if (transforms.hasNext()) {
            transforms.next()
            val last = CoreSupport.lastElement(chain) as OutputStream?
            last?.close()
            throw UnsupportedStorageOperation("wrapForAppend not supported by compress")
        }
        Collections.reverse(chain)
        return chain[0]
    }

    /**
     * Only marker 13 gets a custom text naming a Bundle key type; every other marker uses the
     * default.
     */
    override fun toString(): String = when (marker) {
        13 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + Bundle::class.qualifiedName + ">"
        else -> super.toString()
    }

    /**
     * Lets the caller's block fill a fresh config, then builds the plugin from its first and
     * second values.
     */
    override fun prepare(block: ConfigBlock): Any {
        val config = ConfigHolder(7)
        block.invoke(config)
        return CapabilityPlugin(config.first, config.second as PluginSetting)
    }

    override fun build(factory: MultiLoaderFactory): Loader =
        UrlStreamLoader(factory.build(WebUrl::class.java, InputStream::class.java))

    override fun get(): Any {
        // Reads the registry's holder and casts it to BooleanFlags before the flag is read; a
        // holder of another type throws here.
        FlagRegistry.shared.holder.value as BooleanFlags
        val enabled = BooleanFlags.FLAG.get() as Boolean
        return enabled
    }

    companion object {
        @JvmField
        val SHARED = BiometricsProvider(29)

        @JvmStatic
        fun pathOf(path: String): FilePath {
            val buffer = TextBuffer()
            buffer.writeUtf8(path)
            return PathSupport.toPath(buffer, false)
        }

        @JvmStatic
        fun pathOf(file: File): FilePath = pathOf(file.toString())

        @JvmStatic
        fun boxLong(value: Long): ValueBox = ValueBox.of(LongHolder(value))

        /**
         * Looper.myLooper() is null on threads without a looper, so those threads report false.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun mergeMaps(target: Any, source: Any): MapField {
            var result = target as MapField
            val other = source as MapField
            // An empty source returns the target unchanged, as the same instance; otherwise an
            // immutable target is copied before entries are added.
            if (!other.isEmpty()) {
                if (!result.isMutable) {
                    result = result.mutableCopy()
                }
                result.ensureMutable()
                if (!other.isEmpty()) {
                    result.putAll(other)
                }
            }
            return result
        }

        // Writes a base-128 varint, optionally zig-zag encoded; the 7-bit mask is derived from the table below.
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, sink: ByteSink, zigZag: Boolean) {
            val parts = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L,
            )
            val l1 = parts[0]
            val l2 = parts[1]
            val l3 = parts[2]
            val l4 = parts[3]
            val l5 = parts[4]
            val l6 = parts[5]
            val l7 = parts[6]
            val l8 = parts[7]
            val base = ((l1.inv() and l2) or l3) + ((l1 and l4) or l5) - l6 + l7
            val offset = l8 % 1629190168L
            var remaining = value
            // Zig-zag encoding maps signed to unsigned by shifting left one bit and xoring with
            // the sign, so -1 becomes 1 and 1 becomes 2, keeping small negative numbers short.
            if (zigZag) {
                remaining = (remaining + remaining) xor (remaining shr 63)
            }
            var count = 1
            while (true) {
                val mask = base xor offset
                // Shifted unsigned, so even a negative value without zig-zag ends after a bounded
                // number of bytes.
                val rest = remaining ushr 7
                val more = !(rest == 0L && count >= 0)
                var current = (remaining and mask).toInt()
                if (more) {
                    // Sets the 0x80 continuation bit when more bytes follow; for example 300
                    // leaves rest 2 after one shift, so two bytes are written and only the first
                    // has that bit.
                    current = ((current or 0x80) shl 24) shr 24
                }
                val b = current.toByte()
                (sink.stream as ByteArrayOutputStream).write(b.toInt())
                if (!more) {
                    return
                }
                count++
                remaining = rest
            }
        }
    }
}
