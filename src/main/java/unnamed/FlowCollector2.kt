package unnamed

import android.util.Log

import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.RouterActivity
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.a
import com.google.maps.android.compose.h

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.UUID

import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Runs one of several small actions, chosen by [kind], against [target].
 */
class FlowCollector2(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val target = target as LatLng
                return h(target)
            }
            1 -> {
                val target = target as MainThreadJob
                // The work is posted to the main looper instead of run here, so it always runs on
                // the main thread after this call returns.
                android.os.Handler(android.os.Looper.getMainLooper()).post(DeferredAction2(target, 7))
                return kotlin.Unit
            }
            2 -> {
                val target = target as DismissibleView
                // Hiding is done only while showing, so calling this on a hidden view does
                // nothing.
                if (target.isShowing()) {
                    target.hide()
                }
                return kotlin.Unit
            }
            3 -> {
                val target = target as TipsViewModel
                target.showTips.value = false
                return kotlin.Unit
            }
            4 -> {
                val target = target as ModifierLocalUpdater
                // The scheduled flag is cleared first, so an update requested during this pass
                // schedules another one.
                target.isScheduled = false
                // Nothing is ever added here, so the final loop does no work.
                val pendingNodes = HashSet<LocalConsumerNode>()
                val set = target.semanticsPending
                if (set != null) {
                    val content = set.content
                    val size = set.size
                    for (index in 0 until size) {
                        val tree = content[index] as TreeNode
                        var pointerSet = target.pointerPending
                        if (pointerSet == null) {
                            pointerSet = NodeVector()
                            target.pointerPending = pointerSet
                        }
                        // The key list is read by the same index as the pending node list, so both
                        // lists must be kept the same length.
                        val key = pointerSet.get(index) as LocalKey
                        val head = tree.nodes.head as AttachableNode
                        // Only attached nodes are visited; detached ones are dropped when the
                        // lists are cleared.
                        if (head.isAttached) {
                            ModifierLocalUpdater.visitSubtreeIf(head, key)
                        }
                    }
                    // Both paired lists are cleared together once processed, keeping their indices
                    // aligned.
                    set.clear()
                    val pointerSet2 = target.pointerPending
                    pointerSet2?.clear()
                }
                val set2 = target.layoutPending
                if (set2 != null) {
                    val content = set2.content
                    val size2 = set2.size
                    for (index in 0 until size2) {
                        val node = content[index] as LocalConsumerNode
                        var drawSet = target.drawPending
                        if (drawSet == null) {
                            drawSet = NodeVector()
                            target.drawPending = drawSet
                        }
                        val key = drawSet.get(index) as LocalKey
                        if (node.isAttached) {
                            ModifierLocalUpdater.visitSubtreeIf(node, key)
                        }
                    }
                    set2.clear()
                    val drawSet2 = target.drawPending
                    drawSet2?.clear()
                }
                for (node in pendingNodes) {
                    node.updateLocalConsumer()
                }
                return kotlin.Unit
            }
            5 -> {
                val target = target as TrafficViewModel
                target.showTrafficState.value = false
                return kotlin.Unit
            }
            6 -> {
                val target = target as LimitMenuViewModel
                target.isLimitMenuOpen.value = false
                return kotlin.Unit
            }
            7 -> {
                val target = target as ValueHolder
                return target.value
            }
            8 -> {
                val target = target as ValueFactory
                return target.create()
            }
            9 -> {
                val target = target as UiCallback
                // As above, the callback is posted to run later on the main thread.
                android.os.Handler(android.os.Looper.getMainLooper()).post(UiCallbackRunnable(target, 1))
                return kotlin.Unit
            }
            10 -> {
                val target = target as SourceProvider
                // Variant 0 already holds a byte input and returns it as is; any other variant
                // wraps the stream.
                return when (target.variant) {
                    0 -> {
                        val input = target.source as ByteInput
                        input
                    }
                    else -> {
                        val inputStream = target.source as InputStream
                        StreamByteInput(StreamSource(inputStream), ReadContext.DEFAULT)
                    }
                }
            }
            11 -> {
                val target = target as StateSource
                return StateSourceReader(target)
            }
            12 -> {
                val target = target as GeminiModelOwner
                return ModelFactory.create(
                    AiProvider.forBackend(GenerativeBackend.googleAI()),
                    "gemini-flash-latest",
                    generationConfig(BuilderAction(target, 8)),
                    content(init = StaticBuilderAction(5)),
                    92
                )
            }
            13 -> {
                return target as ProvidedValue
            }
            14 -> {
                val target = target as MediaSourceDialog
                PlayerManager.applyFixtureMode(
                    target.requireHostContext(),
                    ownerAvatarElement.LOCAL_MEDIA
                )
                val activity = target.hostActivity()
                (activity as MainActivity).showMediaPlayer()
                target.closeDialog(false, false)
                return kotlin.Unit
            }
            15 -> {
                val target = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    arrayOf<TypeDescriptor>(),
                    BuilderAction(target, 15)
                )
                val baseClass = target.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
            16 -> {
                val target = target as PredictionLlm
                val app = AppInstance.getInstance()
                // This throws if the app instance has been deleted, before any model is built.
                app.checkNotDeleted()
                val options = app.options
                val modelName = target.modelName()
                val projectId = options.projectId
                val appId = options.applicationId
                // The project and app ids are logged before construction so a failed setup can be
                // traced to its configuration.
                Log.i(
                    "CP_PredictionLLM",
                    "⚙ Constructing Gemini generativeModel [model=$modelName, " +
                        "backend=googleAI, " +
                        "firebaseProjectId=$projectId, " +
                        "firebaseAppId=$appId]"
                )
                try {
                    val model = ModelFactory.create(
                        AiProvider.forBackend(GenerativeBackend.googleAI()),
                        target.modelName(),
                        generationConfig(StaticBuilderAction(15)),
                        content(init = StaticBuilderAction(16)),
                        92
                    )
                    Log.i("CP_PredictionLLM", "✔ Gemini generativeModel constructed successfully")
                    return model
                } catch (e: Exception) {
                    val exceptionName = e::class.qualifiedName
                    val message = e.message
                    val failedModelName = target.modelName()
                    Log.e(
                        "CP_PredictionLLM",
                        "✖ Failed to CONSTRUCT Gemini generativeModel [$exceptionName]: " +
                            "$message — this happens before any network call; check " +
                            "Firebase initialization (google-services.json) and that '" +
                            "$failedModelName' is a valid model alias",
                        e
                    )
                    // The exception is logged and then rethrown, so callers still see the failure.
                    throw e
                }
            }
            17 -> {
                val target = target as IdGenerator
                val uuid = UUID.randomUUID()
                // Each call returns a new random UUID string.
                return uuid.toString()
            }
            18 -> {
                val realWebSocket = target as RealWebSocket
                realWebSocket.cancel()
                return kotlin.Unit
            }
            19 -> {
                val writer = target as WebSocketWriter
                writer.closeQuietly()
                return kotlin.Unit
            }
            20 -> {
                val mapApplier = target as MapApplier
                return a(mapApplier)
            }
            21 -> {
                val dispatcher = target as PositionedDispatcher
                // The pending dispatch is cleared before dispatching, so a new one can be
                // scheduled while this one runs.
                dispatcher.pendingDispatch = null
                // The trace section is ended in a finally block so a throwing dispatch does not
                // leave it open.
                android.os.Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    android.os.Trace.endSection()
                }
                return kotlin.Unit
            }
            22 -> {
                val classLoaderFileSystem = target as ClassLoaderFileSystem
                val classLoader = classLoaderFileSystem.classLoader
                val fileSystem = classLoaderFileSystem.systemFs
                // Plain directories on the class path are served by the system file system.
                val directoryRoots = ArrayList<Any>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only "file:" URLs become roots; resources from other protocols are skipped.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        ValuePair(fileSystem, PathFactory.fromFile(File(url.toURI())))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Jars on the class path are opened as zip archives.
                val jarRoots = ArrayList<Any>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    val root = run {
                        // Only manifests inside jar files on the local file system are opened;
                        // other URLs yield no root.
                        if (!urlString.startsWith("jar:file:")) {
                            return@run null
                        }
                        // The last "!" separates the jar URL from the entry path inside it.
                        val separatorIndex = urlString.lastIndexOf("!")
                        if (separatorIndex == -1) {
                            return@run null
                        }
                        // Dropping the first four characters strips the "jar:" prefix, leaving a
                        // "file:" URI for the archive itself.
                        val zipPath = PathFactory.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
                        val fileHandle = fileSystem.openReadOnly(zipPath)
                        val archive = try {
                            val handleSize = fileHandle.size()
                            // The end of central directory record is at least 22 bytes long, so a
                            // file shorter than that cannot be a zip; a 22-byte file starts the
                            // scan at offset 0.
                            var scanOffset = handleSize - 22L
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The record may be followed by a comment of up to 65535 bytes, so the
                            // signature is searched only within the last 65535 + 22 bytes or so;
                            // for a 100000-byte file the scan stops below offset 34442.
                            val stopOffset = Math.max(handleSize - 65558L, 0L)
                            lateinit var reader: ByteReader
                            var diskNumber = 0
                            var directoryDisk = 0
                            var entryCount = 0L
                            var totalEntries: Short = 0
                            // Scan backwards for the end of central directory record signature.
                            while (true) {
                                // A fresh reader is opened at every candidate offset, and each one
                                // that does not match is closed before moving back one byte.
                                val candidate = ByteReader(fileHandle.sourceAt(scanOffset))
                                try {
                                    if (candidate.readIntLe() == 101010256) {
                                        // The 16-bit fields are unsigned in the zip format, so
                                        // they are masked to keep counts above 32767 positive.
                                        diskNumber = candidate.readShortLe().toInt() and 0xffff
                                        directoryDisk = candidate.readShortLe().toInt() and 0xffff
                                        entryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                        totalEntries = candidate.readShortLe()
                                        reader = candidate
                                        break
                                    }
                                } catch (e: Throwable) {
                                    candidate.close()
                                    throw e
                                }
                                candidate.close()
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // Only single-disk archives are read: the entry count on this disk
                            // must equal the total, and both disk numbers must be zero.
                            if (entryCount != (totalEntries.toInt() and 0xffff).toLong() || diskNumber != 0 || directoryDisk != 0) {
                                reader.close()
                                throw IOException("unsupported zip: spanned")
                            }
                            var commentLength = 0
                            var record = try {
                                reader.skip(4L)
                                // The 32-bit directory offset is masked into a Long so offsets
                                // above 2 GiB stay positive.
                                val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                commentLength = reader.readShortLe().toInt() and 0xffff
                                val eocdRecord = DirectoryRecord(entryCount, directoryOffset, commentLength)
                                // The comment is read only to consume it; its length is kept on
                                // the record.
                                reader.readText(commentLength)
                                eocdRecord
                            } catch (e: Throwable) {
                                reader.close()
                                throw e
                            }
                            reader.close()
                            // A zip64 locator, when present, sits just before the end of central directory record.
                            val locatorOffset = scanOffset - 20L
                            if (locatorOffset > 0L) {
                                ByteReader(fileHandle.sourceAt(locatorOffset)).use { locatorReader ->
                                    if (locatorReader.readIntLe() == 117853008) {
                                        val directoryDiskNumber = locatorReader.readIntLe()
                                        val zip64RecordOffset = locatorReader.readLongLe()
                                        // The locator must report exactly one disk, and the zip64
                                        // record must be on disk 0.
                                        if (locatorReader.readIntLe() != 1 || directoryDiskNumber != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // When a zip64 record is found it replaces the record read
                                        // above, taking its 64-bit entry count and directory
                                        // offset, while the comment length is carried over.
                                        record = ByteReader(fileHandle.sourceAt(zip64RecordOffset)).use { recordReader ->
                                            val signature = recordReader.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipReading.hex(101075792) +
                                                        " but was " + ZipReading.hex(signature)
                                                )
                                            }
                                            recordReader.skip(12L)
                                            val recordDisk = recordReader.readIntLe()
                                            val recordDirectoryDisk = recordReader.readIntLe()
                                            val recordEntryCount = recordReader.readLongLe()
                                            // As with the 32-bit record, the entry count on this
                                            // disk must equal the total entry count.
                                            if (recordEntryCount != recordReader.readLongLe() || recordDisk != 0 || recordDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            recordReader.skip(8L)
                                            val recordDirectoryOffset = recordReader.readLongLe()
                                            DirectoryRecord(recordEntryCount, recordDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ZipItem>()
                            ByteReader(fileHandle.sourceAt(record.centralDirectoryOffset)).use { entryReader ->
                                val count = record.entryCount
                                var index = 0L
                                while (index < count) {
                                    val entry = ZipReading.readEntry(entryReader)
                                    // Every local header must lie before the central directory; an
                                    // entry pointing at or past it fails the whole archive.
                                    if (entry.offset >= record.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries rejected by the filter are read past but not
                                    // indexed.
                                    if (PathFilter.keep(entry.path)) {
                                        entries.add(entry)
                                    }
                                    index++
                                }
                            }
                            val index = ZipReading.buildIndex(entries)
                            ZipArchiveFileSystem(zipPath, fileSystem, index)
                        } catch (e: Throwable) {
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // A failure to close after a successful read is ignored.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        ValuePair(archive, ClassLoaderFileSystem.ROOT)
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                return directoryRoots + jarRoots
            }
            23 -> {
                val target = target as RewardsHost
                val store = target.modelStore()
                val factory = ViewModelDefaults.factoryFor(target)
                val extras = ViewModelDefaults.extrasFor(target)
                val provider = ModelProvider(store, factory, extras)
                val modelClass = RewardsViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName != null) {
                    // The key matches the default key format, so this returns the same instance
                    // the default provider would give for this store.
                    return provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as RewardsViewModel
                }
                // A class without a qualified name cannot be keyed, so this fails instead.
                throw IllegalStateException("Local and anonymous classes can not be ViewModels")
                return null
            }
            24 -> {
                val target = target as RouterActivity
                Log.d(target.tag, "Routing to MainActivity")
                target.routeTo(MainActivity::class.java)
                return kotlin.Unit
            }
            25 -> {
                val target = target as ValueBinding
                val converter = target.converter
                val rawValue = target.rawValue
                return if (rawValue != null) {
                    converter.convertWith(target, rawValue)
                } else {
                    // Reading before a raw value is set is treated as a failure.
                    throw IllegalStateException("Value should be initialized")
                    null
                }
            }
            26 -> {
                val target = target as StateSaver
                val provider = target.savedStateProvider
                return if (provider != null) {
                    val bundle = Bundles.of(*arrayOf())
                    provider.writeState(bundle)
                    // An empty bundle is returned as null, so nothing is saved when the provider
                    // wrote no state.
                    if (!bundle.isEmpty) bundle else null
                } else {
                    null
                }
            }
            27 -> {
                val target = target as StoreOwner
                return StoreAccess.resolve(target)
            }
            28 -> {
                val target = target as ObservedOwner
                target.observable().register(OwnerObserver(target, 0))
                return kotlin.Unit
            }
            else -> {
                val target = target as RtlAwareNode
                val insets = LocalReader.read(target, InsetsLocals.LOCAL_INSETS) as EdgeInsets?
                target.lastFontFamily = insets
                // Resolved insets are rebuilt from the start, top, end and bottom values; when no
                // insets are provided both fields become null.
                target.lastDirectionState = if (insets != null) ResolvedInsets(insets.start, insets.top, insets.end, insets.bottom) else null
                return kotlin.Unit
            }
        }
    }
}
