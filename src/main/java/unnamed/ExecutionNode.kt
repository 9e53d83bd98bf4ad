/*
 * Bundles many unrelated roles into one class. Three untyped slots, primary, secondary and
 * tertiary, hold different objects depending on which constructor ran, and kind records that
 * choice for get() and toString(). Each constructor prepares the slots for one role, such as an
 * AES-CMAC engine, a single-thread loader tracking one LoadTask, a file-descriptor image header
 * reader, an emoji trie matcher, an event uploader, or a key or backend-context builder. Methods
 * cast the slots to the types their role needs, so a method called on an instance built for
 * another role fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Role is chosen only at construction: kind plus the three slots decide which of the implemented
 * interfaces can actually be used on a given instance.
 */
class ExecutionNode : AsyncTaskSource, NeighborFinder, PseudoRandomFunction, ImageDataReader, OverlayOpener,
    InstanceProvider, SignalFutureSource, ResultListener, EngineFailureCallback, RequestSource, InstanceFactory {

    /**
     * Discriminator read by get() and toString(); other methods ignore it and rely on the slot
     * types instead.
     */
    var kind: Int = 0
    /**
     * Slots are reused with a different meaning per constructor, so the same field may hold a key
     * spec, an executor, an EventQueue or a plain String; every access casts.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    companion object {
        @JvmField
        var sharedInstance: ExecutionNode? = null

        /**
         * Three shared retry actions that differ only in their first argument; all use the same
         * time value and a false flag.
         */
        @JvmField
        val DEFAULT_LOAD_STATE = LoadRetryAction(0, -9223372036854775807L, false)

        @JvmField
        val LOADING_STATE = LoadRetryAction(2, -9223372036854775807L, false)

        @JvmField
        val FAILED_STATE = LoadRetryAction(3, -9223372036854775807L, false)

        /**
         * Deletes a whole EmojiGlyphSpan at once instead of one char. It only acts on a key event
         * with no modifier keys and a collapsed selection (start == end, neither -1); otherwise it
         * returns false and the key is handled normally.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, delete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(
                        selectionStart,
                        selectionEnd, EmojiGlyphSpan::class.java
                    )
                    if (spans == null || spans.isEmpty()) {
                        return false
                    }
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // With delete true a span starting at the cursor is removed; with delete
                        // false a span ending at the cursor is removed. Example: span [3,5),
                        // cursor 5, delete false, so chars 3..4 are deleted.
                        if (delete && spanStart == selectionStart || !delete && spanEnd == selectionStart) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                        // A cursor strictly inside a span also removes the whole span, so e.g.
                        // cursor 4 in span [3,5) deletes it in either direction; only the first
                        // matching span is deleted.
                        if (selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun getAppSetIdPreferences(context: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE, so the store is readable only by this app.
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        @JvmStatic
        fun storeAppSetIdLastUsedTime(context: Context) {
            // commit() writes synchronously and reports success, which lets a failed write be
            // turned into an exception right here instead of being lost.
            if (!getAppSetIdPreferences(context).edit().putLong(
                    "app_set_id_last_used_time",
                    System.currentTimeMillis()
                ).commit()
            ) {
                // The package name is appended only when non-empty, so the log line never ends in
                // a blank app name.
                val packageName = context.packageName.toString()
                val tag = "AppSet"
                val message = if (packageName.isNotEmpty()) {
                    "Failed to store app set ID last used time for App ".plus(packageName)
                } else "Failed to store app set ID last used time for App "
                Log.e(tag, message)
                // Callers must handle AppSetStorageException; the timestamp is not retried.
                throw AppSetStorageException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        fun buildErrorResult(
            ea: ImageLoadRequest,
            e: Throwable
        ): FailureResult {
            // Wraps the throwable with no drawable, tying the failure to the request that produced
            // it.
            return FailureResult(null, ea, e)
        }

        @JvmStatic
        fun isHardwareAllowed(ea: ImageLoadRequest, config: Bitmap.Config?): Boolean {
            // Non-hardware configs are always allowed; the remaining checks only gate hardware
            // bitmaps.
            if (!BitmapConfigs.isHardware(config)) {
                return true
            }
            if (!ea.allowHardware) {
                return false
            }
            val target = ea.target
            // Targets that are not backed by a view cannot be checked further, so hardware is
            // allowed for them.
            if (target !is ViewBackedTarget) {
                return true
            }
            val view = target.view
            // Only a view that is attached but not hardware-accelerated rejects hardware bitmaps;
            // a detached view passes because its future window is unknown.
            if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                return true
            }
            return false
        }
    }

    /**
     * Sets only the discriminator, leaving all slots null for roles filled later by setters such
     * as setBackendName or setKeySize.
     */
    constructor(i: Int) {
        kind = i
    }

    /**
     * Kind 27 with empty slots, ready for the builder-style setters.
     */
    constructor() {
        kind = 27
        primary = null
        secondary = null
        tertiary = null
    }

    /**
     * Note the argument order: third lands in tertiary before first and second; flag is not
     * stored.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Kind 22: the handler goes to primary even though it is the last argument.
     */
    constructor(scopeState: ScopeState, scopeConfig: ScopeConfig, scopeHandler: ScopeHandler) {
        kind = 22
        secondary = scopeState
        tertiary = scopeConfig
        primary = scopeHandler
    }

    /**
     * Kind 25 for requestSignals and loadWithFallback: primary is the service bundle and secondary
     * the executor every future stage runs on.
     */
    constructor(bundle: ServiceBundle, executor: AdExecutor) {
        kind = 25
        tertiary = IndexedFactory(28)
        primary = bundle
        secondary = executor
    }

    /**
     * Kind 0: secondary schedules ScheduledTask with no initial delay, while tertiary is a
     * separate single thread used by fetchAsync so app-set-id work never waits behind the
     * scheduled task.
     */
    constructor(glideContext: Context) {
        kind = 0
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        secondary = scheduler
        tertiary = Executors.newSingleThreadExecutor()
        primary = glideContext
        // Runs the scheduled task once a day
        scheduler.scheduleAtFixedRate(ScheduledTask(this, 26), 0L, 86400L, TimeUnit.SECONDS)
    }

    /**
     * Both path parts are memoized suppliers, so the directory and file name are computed on first
     * getStorageFile call and then reused.
     */
    constructor(storageContext: StorageContext, fileName: String) {
        kind = 29
        primary = StorageDefaults.DEFAULT
        secondary = Memoizer.memoize(LazyPathTask(this, storageContext, 1))
        tertiary = Memoizer.memoize(LazyPathTask(this, fileName, 0))
    }

    constructor(eventLoop: EventQueue, eventStore: EventApiClient) {
        kind = 7
        primary = eventLoop
        secondary = eventStore
    }

    /**
     * Kind 12 picks the hardware-bitmap checker once by SDK level. Example: SDK 25 or a blocked
     * device gives a fixed checker that denies; SDK 26 or 27 gives LimitedHardwareChecker; SDK 28
     * and above gives a fixed checker that allows.
     */
    constructor(eventStore: ImageLoaderHandle, eventSanitizer: NetworkCallbacks) {
        kind = 12
        primary = eventStore
        secondary = eventSanitizer
        val sdkInt = Build.VERSION.SDK_INT
        tertiary =
            if (sdkInt >= 26 && !DeviceQuirks.hardwareBitmapsBlocked) {
                if (sdkInt != 26 && sdkInt != 27) FixedHardwareChecker(true, 2) else LimitedHardwareChecker(5)
            } else {
                FixedHardwareChecker(false, 2)
            }
    }

    /**
     * Kind 10: DeferredInit receives this instance, so the map in primary and queue in secondary
     * exist before it can touch them.
     */
    constructor(initializationState: InitSource) {
        kind = 10
        primary = CompactMap(0)
        secondary = EventQueue(3)
        tertiary = DeferredInit(7, this, initializationState)
    }

    /**
     * Kind 11, the AES-CMAC engine used by compute: primary holds the key spec, secondary the
     * first subkey and tertiary the second. Key size is validated before the FIPS check.
     */
    constructor(key: ByteArray) {
        kind = 11
        AesKeyChecks.validateKeySize(key.size)
        val spec = SecretKeySpec(key, "AES")
        primary = spec
        if (!FipsChecks.isCompatible(1)) {
            ErrorSink.generalSecurity("Can not use AES-CMAC in FIPS-mode.")
            throw NullPointerException()
        }
        val cipher = CryptoEngines.CIPHER.engine.getInstance("AES/ECB/NoPadding") as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE; ECB without padding on one zero block yields the value
        // both subkeys are doubled from.
        cipher.init(1, spec)
        // Derives the two CMAC subkeys from the encrypted zero block
        val firstSubkey = CmacMath.doubleBlock(cipher.doFinal(ByteArray(16)))
        secondary = firstSubkey
        // The second subkey is the first one doubled again, so compute can pick either without
        // recomputing.
        tertiary = CmacMath.doubleBlock(firstSubkey)
    }

    /**
     * Kind 6 emoji matcher. Each supplied code point set is turned into a string and run through
     * matchEmojiSequence with a limit of one emoji and processAll true, with an EmojiCollector as
     * the callback.
     */
    constructor(loader: SharedLoader, spanFactory: SpanFactory, glyphChecker: GlyphChecker, emojiCodePoints: Set<*>) {
        kind = 6
        primary = spanFactory
        secondary = loader
        tertiary = glyphChecker
        if (!emojiCodePoints.isEmpty()) {
            for (codePoints in emojiCodePoints as Set<IntArray>) {
                val str = String(codePoints, 0, codePoints.size)
                val collector = EmojiCollector(str, 4)
                matchEmojiSequence(str, 0, str.length, 1, true, collector)
            }
        }
    }

    /**
     * Kind 17 builds a named value list printed by toString; any other value makes a kind 1 loader
     * whose single worker thread is named with the given prefix, so threadName must be non-null
     * there.
     */
    constructor(threadName: String?, logger: Int) {
        kind = logger
        when (logger) {
            17 -> {
                // The same ValueNode is stored as both secondary and tertiary, acting as a
                // sentinel head and the initial tail; toString starts from its next node.
                val holder = ValueNode(17, false)
                secondary = holder
                tertiary = holder
                primary = threadName
            }
            else -> {
                val name = "ExoPlayer:Loader:".plus(threadName!!)
                val loaderExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory(name, 1))
                val sink = ErrorSink()
                // Overrides the earlier kind = logger so every non-17 instance behaves as a
                // loader, the same as the ReleasingExecutor constructor.
                kind = 1
                primary = ReleasingExecutor(loaderExecutor, sink, 1)
            }
        }
    }

    constructor(scheduler: ReleasingExecutor) {
        kind = 1
        primary = scheduler
    }

    /**
     * Kind 8 image header reader. Null pool or parser list fails here, before the rewinder is
     * created, so the read methods can cast the slots without null checks.
     */
    constructor(fileDescriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, arrayPool: ByteArrayPool?) {
        kind = 8
        Arguments.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        Arguments.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = ParcelFileDescriptorRewinder(fileDescriptor)
    }

    /**
     * Kind 9 builds two lists parallel to entries: index i of primary holds rule i's pattern set
     * and index i of secondary its response headers, so the three lists must stay aligned.
     */
    constructor(entries: List<*>) {
        kind = 9
        tertiary = entries
        primary = ArrayList<Any?>(entries.size)
        secondary = ArrayList<Any?>(entries.size)
        for (i in 0 until entries.size) {
            val matchers = primary as ArrayList<Any?>
            val match = (entries[i] as RouteRule).match
            matchers.add(PatternSet(match.patterns as List<*>))
            val response = (entries[i] as RouteRule).response
            (secondary as ArrayList<Any?>).add(response.toHeaders())
        }
    }

    /**
     * Requires a Looper on the calling thread (the !! throws otherwise) and no task already in
     * secondary; tertiary is cleared before the new LoadTask is stored and started.
     */
    fun startLoading(loadable: Loadable, callback: LoadCallback, defaultMinRetryCount: Int) {
        val looper = Looper.myLooper()!!
        tertiary = null
        val startTimeMs = SystemClock.elapsedRealtime()
        val task = LoadTask(this, looper, loadable, callback, defaultMinRetryCount, startTimeMs)
        StateChecks.checkState(secondary as LoadTask? == null)
        secondary = task
        task.start()
    }

    /**
     * Returns the same options object when nothing changes, otherwise a copy. Example: hardware
     * config rejected by the worker-thread check becomes ARGB_8888; network reads while offline
     * set the network policy to DISABLED.
     */
    fun adjustRequestConfig(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val isHardware = BitmapConfigs.isHardware(config)
        // Starts true so the offline branch forces a copy even when the config was kept.
        var adjusted = true
        val configAdjusted: Boolean
        if (isHardware && !(tertiary as HardwareBitmapChecker).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            configAdjusted = true
        } else {
            configAdjusted = false
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = secondary as NetworkCallbacks
            // Registering the observer and reading isOnline under one lock makes the reported
            // state the one seen right after registration.
            val isOnline = synchronized(callbacks) {
                callbacks.registerNetworkObserver()
                callbacks.isOnline
            }
            if (!isOnline) {
                networkCachePolicy = CacheMode.DISABLED
            } else {
                // Online, so only a changed config requires a copy.
                adjusted = configAdjusted
            }
        } else {
            adjusted = configAdjusted
        }
        if (adjusted) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        }
        return options
    }

    fun createDecodeRequest(
        request: ImageLoadRequest,
        size: TargetSize
    ): DecodeOptions {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // Falls back to ARGB_8888 when transformations need a config outside the supported set, or
        // when a hardware config is refused by the request, its target or the main-thread checker.
        if (!transformations.isEmpty() && !TransformConfigs.SUPPORTED.contains(config) ||
            BitmapConfigs.isHardware(config) && (!isHardwareAllowed(request, config) ||
                    !(tertiary as HardwareBitmapChecker).allowHardwareMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val original = UndefinedDimension.INSTANCE
        // Scale comes from the request only when both dimensions are defined; an undefined width
        // or height forces FIT.
        val scale = if (!width.equals(original) && !size.height.equals(original)) request.scale else ScaleMode.FIT
        // RGB_565 is allowed only without transformations and when the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Joins the memoized directory and name with a .pb suffix, e.g. directory /d and name cfg give
     * /d/cfg.pb.
     */
    fun getStorageFile(): File {
        val directory = (secondary as ValueSupplier).get() as String?
        val name = (tertiary as ValueSupplier).get() as String?
        return File("$directory/$name.pb")
    }

    /**
     * Serves a result cached on the loader directly; otherwise the signals are collected either
     * synchronously or through the cache-key pipeline. In both cases the result goes through
     * IndexedCallback on the bundle's executor, and any Exception is mapped by ResultMapper(18).
     */
    fun requestSignals(request: SignalRequest?): ChainedFuture {
        val bundle = primary as ServiceBundle
        val executor = secondary as Executor
        val loader = SharedLoader(bundle, request, executor)
        val cached = loader.cachedResult as SignalResult?
        val future: ListenableFuture<*>
        if (cached == null) {
            val source: ListenableFuture<*>
            // With the cache-key flag off, signals are gathered synchronously and cached on the
            // loader before being wrapped as an already-completed future.
            if (!(SignalFlags.cacheKeyLookup.value() as Boolean)) {
                val result = SignalResult(null, loader.collectSignals())
                loader.cachedResult = result
                source = FutureOps.immediate(result)
            } else {
                val context = request!!.requestContext()
                val generator = bundle.second as CacheKeyGenerator
                val keySource = context.cacheKeySource
                val pipeline = context.pipeline
                val stage = PipelineStage.GET_CACHE_KEY
                // Runs the GET_CACHE_KEY stage on the request's pipeline; completion is signalled
                // to SharedCallback on the context executor, not the bundle executor.
                val running = pipeline.begin(keySource.keyInput(), stage)
                    .then(IndexedCallback(4, context, generator)).start()
                val listener = SharedCallback(context)
                val contextExecutor = context.executor
                running.addListener(StageCompletionRunnable(0, running, listener), contextExecutor)
                // A SignalUnavailableException from the keyed path is handled by
                // SignalFallback(loader, 0) instead of failing the whole request.
                source = FutureOps.catching(
                    FutureOps.transform(ChainedFuture.from(running), SignalFallback(loader, 1), executor),
                    SignalUnavailableException::class.java,
                    SignalFallback(loader, 0),
                    executor
                )
            }
            future = FutureOps.transform(source, ResultMapper.UNWRAP, executor)
        } else {
            future = FutureOps.immediate(cached)
        }
        return FutureOps.catching(
            FutureOps.transformAsync(ChainedFuture.from(future), IndexedCallback(14, this, request), executor),
            Exception::class.java,
            ResultMapper(18),
            executor
        )
    }

    /**
     * Checks in order: parameters and material present, material length equal to the key size, and
     * ID requirement matching whether tertiary holds an ID. The first failing check is reported
     * through ErrorSink and gives null.
     */
    fun buildKey(): CmacKey? {
        val parameters = primary as CmacKeyParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == (keyMaterial.bytes as ByteSequence).data.size) {
                    if (parameters.hasIdRequirement() && tertiary as Int? == null) {
                        ErrorSink.generalSecurity("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(primary as CmacKeyParameters).hasIdRequirement() && tertiary as Int? != null) {
                        ErrorSink.generalSecurity("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (primary as CmacKeyParameters).variant
                    val outputPrefix: ByteSequence
                    // Prefix by variant: NO_PREFIX uses the empty prefix, CRUNCHY and LEGACY share
                    // the legacy prefix, TINK uses the tink prefix built from the ID; any other
                    // variant gives null.
                    if (variant == MacVariant.NO_PREFIX) {
                        outputPrefix = OutputPrefixes.EMPTY
                    } else if (variant != MacVariant.CRUNCHY && variant != MacVariant.LEGACY) {
                        if (variant != MacVariant.TINK) {
                            Failures.illegalState("Unknown AesCmacParametersParameters.Variant: ".plus(variant.toString()))
                            return null
                        }
                        outputPrefix = OutputPrefixes.tinkPrefix(tertiary as Int?)
                    } else {
                        outputPrefix = OutputPrefixes.legacyPrefix(tertiary as Int?)
                    }
                    return CmacKey(
                        primary as CmacKeyParameters,
                        secondary as KeyMaterial,
                        outputPrefix,
                        tertiary as Int?
                    )
                }
                ErrorSink.generalSecurity("Key size mismatch")
                return null
            }
        }
        ErrorSink.generalSecurity("Cannot build without parameters and/or key material")
        return null
    }

    /**
     * Fills a missing message from the status, e.g. status X gives "Download result code: X", then
     * hands this node to DownloadResult.
     */
    fun buildDownloadResult(): DownloadResult {
        val status = primary as DownloadStatus
        if (secondary as String? == null) {
            secondary = "Download result code: ".plus(status.name)
        }
        return DownloadResult(this)
    }

    /**
     * An empty payload skips primarySource and fails straight into the fallback. Otherwise an
     * ExecutionException from the primary load is unwrapped, the result becomes a response and
     * then goes through transform. A SignalUnavailableException at any of these steps hands the
     * request to FallbackLoad with fallbackSource and the same transform.
     */
    fun loadWithFallback(
        request: AdRequest,
        primarySource: SignalSource,
        fallbackSource: SignalSource,
        transform: FutureTransform
    ): ChainedFuture {
        val executor = primary as AdExecutor
        val payload = request.payload
        return FutureOps.catchingAsync(
            FutureOps.transformAsync(
                FutureOps.transformAsync(
                    ChainedFuture.from(
                        if (StringChecks.isEmptyValue(payload)) FutureOps.immediateFailed(SignalUnavailableException(1))
                        else FutureOps.catchingAsync(
                            primarySource.load(request),
                            ExecutionException::class.java,
                            FallbackFunctions.UNWRAP_EXECUTION,
                            executor
                        )
                    ),
                    FallbackFunctions.TO_RESPONSE,
                    executor
                ),
                transform,
                executor
            ),
            SignalUnavailableException::class.java,
            FallbackLoad(this, fallbackSource, request, transform, 4),
            executor
        )
    }

    /**
     * Runs on the single-thread executor from the kind 0 constructor; the returned task reflects
     * whatever AppSetIdTask sets on the source it is given.
     */
    override fun fetchAsync(): Task<*> {
        val source = TaskCompletionSource<Any?>()
        (tertiary as ExecutorService).execute(AppSetIdTask(6, this, source))
        return source.task
    }

    /**
     * Finds the nearest item on one side of anchor. Items come from the ANY lookup, or from the
     * key's items when that is null; with no key either, it returns null.
     */
    override fun findNeighbor(comparator: ItemComparator, anchor: OrderedItem, after: Boolean): OrderedItem? {
        var key = tertiary as ItemKey?
        if (key == null) {
            key = (secondary as KeySource).currentKey()
        }
        val lookup = primary as KeyedLookup
        val bundle = lookup.bundle as ServiceBundle
        val indexKey = lookup.key as IndexKey
        val index = (bundle.first as ItemIndex).forKey(indexKey)
        var items: Iterable<*>? = index.find(IndexKey.ANY)
        var result: OrderedItem? = null
        if (items == null) {
            if (key == null) {
                return result
            }
            items = index.itemsFor(key)
        }
        for (item in items as Iterable<OrderedItem>) {
            // With after true it keeps the highest item ranked below anchor, otherwise the lowest
            // ranked above. Example: ranks 1,3,5,7 and anchor 4 give 3 or 5; ties with anchor are
            // never picked.
            if ((if (after) comparator.compare(anchor, item) else comparator.compare(item, anchor)) > 0 &&
                (result == null || (if (after) comparator.compare(result, item) else comparator.compare(item, result)) < 0)
            ) {
                result = item
            }
        }
        return result
    }

    /**
     * AES-CMAC over data, truncated to outputLength bytes; lengths above one block (16) are
     * rejected before any work.
     */
    override fun compute(outputLength: Int, data: ByteArray): ByteArray? {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (FipsChecks.isCompatible(1)) {
            val cipher = CryptoEngines.CIPHER.engine.getInstance("AES/ECB/NoPadding") as Cipher
            cipher.init(1, primary as SecretKeySpec)
            // At least one block even for empty input. Example: 20 bytes gives 2 blocks, 32 gives
            // 2, 0 gives 1.
            val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
            val lastBlock: ByteArray
            // A non-empty input that fills its last block exactly is combined with the first
            // subkey in secondary; the final block is taken from data at offset (blockCount-1)*16.
            if (blockCount * 16 == data.size) {
                lastBlock = ByteOps.xorRange((blockCount - 1) * 16, 0, 16, data, secondary as ByteArray)
            } else {
                val tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
                if (tail.size >= 16) {
                    Failures.illegalArgument("x must be smaller than a block.")
                    return null
                }
                val padded = Arrays.copyOf(tail, 16)
                // Partial or empty last block: the byte after the tail is set to -128 (0x80) and
                // the rest stays zero, then it is combined with the second subkey. Example: 20
                // bytes give a 4-byte tail with the marker at index 4.
                padded[tail.size] = (-128).toByte()
                lastBlock = ByteOps.xor(padded, tertiary as ByteArray)
            }
            var state = ByteArray(16)
            // Chains every block but the last through the cipher, starting from a zero state; the
            // last block is mixed in by the final doFinal.
            for (i in 0 until blockCount - 1) {
                state = cipher.doFinal(ByteOps.xorRange(0, i * 16, 16, state, data))
            }
            return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength)
        }
        ErrorSink.generalSecurity("Can not use AES-CMAC in FIPS-mode.")
        return null
    }

    /**
     * Reports the first missing value in order: key size, then tag size, then variant.
     */
    fun buildParameters(): MacParameterSet? {
        val intPrimary = primary as Int?
        if (intPrimary != null) {
            if (secondary as Int? != null) {
                if (tertiary as MacParameterVariant? != null) {
                    return MacParameterSet(
                        intPrimary,
                        secondary as Int?,
                        tertiary as MacParameterVariant?
                    )
                }
                ErrorSink.generalSecurity("variant not set")
                return null
            }
            ErrorSink.generalSecurity("tag size not set")
            return null
        }
        ErrorSink.generalSecurity("key size not set")
        return null
    }

    /**
     * Tries each parser in order on a fresh stream and returns the first result other than -1, or
     * -1 when none recognises the file.
     */
    @Throws(IOException::class)
    override fun readOrientation(): Int {
        val parsers = secondary as List<*>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val arrayPool = primary as ByteArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: RecyclingBufferedStream? = null
            val orientation = try {
                // Each parser reads from a rewound descriptor, so an earlier parser's reads never
                // shift where the next one starts.
                stream = RecyclingBufferedStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                parser.parseOrientation(stream, arrayPool)
            } finally {
                stream?.release()
                // Rewinding again in finally leaves the descriptor at the start even if parsing
                // threw.
                rewinder.rewindAndGet()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Collects the names of missing required fields; the byte array in secondary is optional.
     * Example: both missing gives "Missing required properties: backendName priority".
     */
    fun buildBackendRequest(): BackendContext? {
        var str = if (primary as String? == null) " backendName" else ""
        if (tertiary as DeliveryPriority? == null) {
            str = str.plus(" priority")
        }
        if (str.isEmpty()) {
            return BackendContext(
                primary as String?,
                secondary as ByteArray?,
                tertiary as DeliveryPriority?
            )
        }
        Failures.illegalState("Missing required properties:".plus(str))
        return null
    }

    /**
     * Any exception while launching is logged and swallowed, so callers never see a failed overlay
     * open.
     */
    override fun openOverlay(enabled: Boolean, context: Context, event: OverlayEvent) {
        try {
            OverlayLauncher.launch(
                context,
                (primary as OverlayHolder).overlay.get() as AdOverlayInfoParcel,
                true,
                (tertiary as ListenerBundle).listener as OverlayListener
            )
        } catch (e: Exception) {
            Log.e("ExecutionNode", "Failed to open the overlay.", e)
        }
    }

    /**
     * Each call resolves the providers again and builds a new object: kind 13 gives a StoreFacade
     * from three providers, any other kind a RepositoryCoordinator with two fixed strategies.
     */
    override fun get(): Any {
        when (kind) {
            13 -> {
                val readStore = (primary as ComponentProvider).get() as ReadStore
                val writeStore = (secondary as ComponentProvider).get() as WriteStore
                val syncPolicy = (tertiary as ComponentProvider).get() as SyncPolicy
                return StoreFacade(readStore, writeStore, syncPolicy)
            }
            else -> {
                val firstStrategy = ModeStrategy(20)
                val secondStrategy = ModeStrategy(18)
                val repository = (primary as EventQueue).get() as DataRepository
                val gateway = (secondary as GatewayProvider).get() as RemoteGateway
                val cache = (tertiary as SharedLoader).get() as LocalCache
                return RepositoryCoordinator(firstStrategy, secondStrategy, repository, gateway, cache)
            }
        }
    }

    /**
     * Rewinds first so decoding always starts at the beginning, even after the header readers used
     * the descriptor.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapDecoding.decodeFileDescriptor(
            (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
            options,
            this
        )
    }

    /**
     * Both arguments are ignored; signals are requested with no request.
     */
    override fun loadSignals(context: SignalContext, options: SignalOptions): ListenableFuture<*> {
        return requestSignals(null)
    }

    /**
     * Cancels without the true flag used by release; assumes a task was started.
     */
    fun cancelLoading() {
        val task = secondary as LoadTask
        task.cancel(false)
    }

    /**
     * Same parser loop as readOrientation; true from any parser wins, false only when every parser
     * says no.
     */
    @Throws(IOException::class)
    override fun readHasMpf(): Boolean {
        val parsers = secondary as List<*>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val arrayPool = primary as ByteArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: RecyclingBufferedStream? = null
            val hasMpf = try {
                stream = RecyclingBufferedStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                parser.parseHasMpf(stream, arrayPool)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (hasMpf) {
                return true
            }
        }
        return false
    }

    override fun stopGrowingBuffers() {
    }

    /**
     * Uploads queued events in batches. tertiary (the retry-after value) is cleared first, and an
     * empty queue or a session that is not active after one refresh ends early. Up to 20 batches
     * run per call; reaching the limit returns RETRY so remaining events get another pass.
     */
    suspend fun uploadPendingEvents(): UploadOutcome {
        val client = secondary as EventApiClient
        val queue = primary as EventQueue
        tertiary = null
        queue.awaitReady()
        val pendingCount = EventQueue.runInTransaction(QueueRead(queue, 2)) as Number
        if (pendingCount.toInt() == 0) {
            return UploadOutcome.DONE
        }
        var session = (client.session as SessionManager).state.flow.value as SessionState
        // A missing or retryable session is refreshed once; after that a still-retryable session
        // asks for RETRY and any other non-active state gives up with DONE.
        if (session is SessionMissing || session is SessionRetryable) {
            session = (client.session as SessionManager).refresh() as SessionState
        }
        if (session !is SessionActive) {
            if (session == SessionRetryable) {
                return UploadOutcome.RETRY
            }
            return UploadOutcome.DONE
        }
        val maxBatches = 20
        var batch = 0
        while (batch < maxBatches) {
            val events = EventQueue.runInTransaction(QueueRead(queue, 0)) as List<QueuedEvent>
            if (events.isEmpty()) {
                return UploadOutcome.DONE
            }
            val size = events.size
            val summary = events.joinToString(transform = EventLabeler(21) as (QueuedEvent) -> CharSequence)
            Log.i("GamUploader", "POST /events -> $size events: $summary")
            val payload = EventBatch(events.map { queue.toPayload(it) })
            val result = client.postEvents(payload) as UploadResult
            if (result is UploadSuccess) {
                val body = result.body as UploadResponse
                // Logged ids are cut to their first 8 chars to keep the line short.
                val accepted = (body.accepted() as Iterable<String>).map { it.take(8) }
                val duplicates = (body.duplicates() as Iterable<String>).map { it.take(8) }
                val rejected = (body.rejected() as Iterable<RejectedEvent>).map { it.id().take(8) + ":" + it.reason() }
                val questUpdates = body.questUpdates()
                Log.i(
                    "GamUploader",
                    "accepted=" + accepted + " duplicates=" + duplicates + " rejected=" + rejected +
                            " quest_updates=" + questUpdates
                )
            } else if (result is UploadHttpError) {
                Log.w("GamUploader", "POST /events error " + result.statusCode + " " + result.errorCode)
            } else if (result is UploadNetworkFailure) {
                Log.w("GamUploader", "POST /events network failure")
            } else {
                Log.w("GamUploader", "POST /events result: " + result)
            }
            if (result is UploadSuccess) {
                // Only ids from this batch that the server settled are removed, so settled ids for
                // events not in the batch are ignored.
                val eventIds = events.map { it.id }.toSet()
                val body = result.body as UploadResponse
                val settled = (body.settledIds() as Iterable<Any?>).intersect(eventIds)
                EventQueue.runInTransaction(QueueBlock(24, settled, queue))
                val questUpdates = body.questUpdates() as Collection<*>
                if (!questUpdates.isEmpty()) {
                    QuestUpdates.bus.publish(questUpdates)
                }
                // A successful response that settles nothing would loop on the same events, so the
                // run stops and asks for a retry.
                if (settled.isEmpty()) {
                    Log.w("GamUploader", "Upload settled no events; retrying later")
                    return UploadOutcome.RETRY
                }
                batch++
                continue
            }
            when (result) {
                is UploadHttpError -> {
                    // The whole batch's ids are passed on so a rejecting status can drop all of
                    // them.
                    val eventIds = events.mapTo(ArrayList<Any?>(events.size)) { it.id }
                    return handleUploadError(result, eventIds)
                }
                is UploadNetworkFailure -> return UploadOutcome.RETRY
                UploadIgnored, UploadUnavailable -> return UploadOutcome.DONE
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return UploadOutcome.RETRY
    }

    /**
     * Maps an HTTP failure to an outcome. driver_profile_required and 403 stop with DONE and keep
     * the events. 400, 413 and 422 drop the batch and return RETRY so later events still go. 429
     * stores retryAfter in tertiary. Every other status retries without changes.
     */
    suspend fun handleUploadError(error: UploadHttpError, eventIds: ArrayList<*>): UploadOutcome {
        val profileRequired = error.errorCode == "driver_profile_required"
        val statusCode = error.statusCode
        if (profileRequired) {
            return UploadOutcome.DONE
        }
        if (statusCode != 400 && statusCode != 413 && statusCode != 422) {
            if (statusCode == 403) {
                return UploadOutcome.DONE
            }
            if (statusCode == 429) {
                tertiary = error.retryAfter
            }
            return UploadOutcome.RETRY
        }
        val size = eventIds.size
        Log.w("GamUploader", "Dropping " + size + " events rejected with " + statusCode + " " + error.errorCode)
        val queue = primary as EventQueue
        // Runs the same queue transaction used for settled ids, removing these events so they are
        // not sent again.
        EventQueue.runInTransaction(QueueBlock(24, eventIds, queue))
        return UploadOutcome.RETRY
    }

    /**
     * Caches the result in the low two bits of entry.flags: 0 unknown, 2 glyph present, 1 missing;
     * bit 4 is preserved. Example: flags 4 and a glyph present become 6, so the method returns
     * true.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiMetadataEntry): Boolean {
        if ((entry.flags and 3) == 0) {
            val glyphChecker = tertiary as GlyphChecker
            val table = entry.metadataItem()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // A thread-local builder avoids allocating a new one for every check on the same
            // thread.
            val builderHolder = GlyphChecker.STRING_BUILDER as ThreadLocal<StringBuilder?>
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = glyphChecker.paint.hasGlyph(builder.toString())
            val keptFlags = entry.flags and 4
            entry.flags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (entry.flags and 3) == 2
    }

    /**
     * True whenever a task is stored in secondary.
     */
    fun isLoading(): Boolean {
        return secondary as LoadTask? != null
    }

    /**
     * Same parser loop as readOrientation; the first type other than UNKNOWN wins.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageType {
        val parsers = secondary as List<*>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val arrayPool = primary as ByteArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            var stream: RecyclingBufferedStream? = null
            val imageType = try {
                stream = RecyclingBufferedStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                parser.parseType(stream)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (imageType != ImageType.UNKNOWN) {
                return imageType
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Kind 17 prints the name and the list after the sentinel. Example: name Foo, nodes a=1 and an
     * unnamed int array {1,2} give "Foo{a=1, [1, 2]}"; other kinds use the default.
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var holder = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    val name = holder.name as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // deepToString of a one-element wrapper handles primitive arrays; the
                        // outer brackets are then cut off.
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Walks the emoji trie from start to end and reports each match to callback, stopping after
     * maxEmojis matches or when the callback returns false. With processAll false, sequences the
     * font already draws are skipped. Returns callback.getResult().
     */
    fun matchEmojiSequence(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        processAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        val matcher = EmojiMatcher((secondary as SharedLoader).rootNode as EmojiTrieNode)
        var position = start
        var codePoint = Character.codePointAt(sequence, position)
        var emojiCount = 0
        var keepGoing = true
        outer@ while (true) {
            // Each outer pass starts a new match attempt at the current position.
            val currentStart = position
            while (position < end && emojiCount < maxEmojis && keepGoing) {
                val children = (matcher.currentNode as EmojiTrieNode).children
                val child: EmojiTrieNode? = if (children == null) null else children.get(codePoint) as EmojiTrieNode?
                // 1: no match, 2: keep walking the trie, 3: an emoji ends here
                val action: Int
                // Outside a walk, a code point with no child ends the attempt at once; a code
                // point with a child starts a walk at depth 1.
                if (matcher.state != 2) {
                    if (child == null) {
                        matcher.reset()
                        action = 1
                    } else {
                        matcher.state = 2
                        matcher.currentNode = child
                        matcher.currentDepth = 1
                        action = 2
                    }
                } else if (child != null) {
                    matcher.currentNode = child
                    matcher.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    matcher.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = matcher.currentNode as EmojiTrieNode
                    if (node.data != null) {
                        // A single code point match is accepted only in emoji presentation style;
                        // longer matches are always accepted.
                        if (matcher.currentDepth == 1) {
                            if (!matcher.shouldUseEmojiPresentationStyle()) {
                                matcher.reset()
                                action = 1
                            } else {
                                matcher.flushNode = matcher.currentNode as EmojiTrieNode
                                matcher.reset()
                                action = 3
                            }
                        } else {
                            matcher.flushNode = node
                            matcher.reset()
                            action = 3
                        }
                    } else {
                        matcher.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                matcher.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            // Unreachable for actions 1 to 3.
                            continue
                        }
                        // A match ending here leaves position on the code point that ended it, so
                        // that code point starts the next attempt.
                        if (!processAll && hasGlyph(sequence, currentStart, position, (matcher.flushNode as EmojiTrieNode).data)) {
                            continue@outer
                        }
                        keepGoing = callback.handleEmoji(sequence, currentStart, position, (matcher.flushNode as EmojiTrieNode).data)
                        emojiCount++
                        continue@outer
                    }
                    position = Character.charCount(codePoint) + position
                    if (position < end) {
                        codePoint = Character.codePointAt(sequence, position)
                    }
                    continue
                }
                // No match: moves one code point past where the attempt began, not past the
                // current position, so a failed longer walk is retried from the next character.
                position = Character.charCount(Character.codePointAt(sequence, currentStart)) + currentStart
                if (position < end) {
                    codePoint = Character.codePointAt(sequence, position)
                }
                continue@outer
            }
            // Flushes a walk still open when the text ends, with the same depth, limit and glyph
            // rules as inside the loop.
            if (matcher.state == 2 && (matcher.currentNode as EmojiTrieNode).data != null &&
                (matcher.currentDepth > 1 || matcher.shouldUseEmojiPresentationStyle()) && emojiCount < maxEmojis && keepGoing &&
                (processAll || !hasGlyph(sequence, currentStart, position, (matcher.currentNode as EmojiTrieNode).data))
            ) {
                callback.handleEmoji(sequence, currentStart, position, (matcher.currentNode as EmojiTrieNode).data)
            }
            return callback.getResult()
        }
    }

    /**
     * A non-empty temporary proof fails with status 17025 and a credential carrying the phone
     * number and proof; otherwise the tokens complete a phone sign-in through the bundle in
     * tertiary.
     */
    override fun onResult(result: CallResult) {
        val authCallback = primary as AuthCallback
        val response = result as PhoneVerificationResponse
        if (!TextUtils.isEmpty(response.temporaryProof)) {
            val status = Status(17025, null, null, null)
            val phoneNumber = response.phoneNumber
            val temporaryProof = response.temporaryProof
            authCallback.onFailureWithCredential(status, PhoneCredential(null, null, phoneNumber, temporaryProof, true))
            return
        }
        val tokens = TokenResponse(response.idToken, response.refreshToken, java.lang.Long.valueOf(response.expiresIn))
        ((tertiary as ServiceBundle).third as SharedCallback).completeSignIn(
            tokens,
            null,
            "phone",
            response.userInfo,
            null,
            authCallback,
            secondary as ServiceBundle
        )
    }

    /**
     * Cancels any current task with true, queues the callback on the loader executor, then hands
     * the executor to its releaser.
     */
    fun release(callback: ReleaseCallback?) {
        val executor = primary as ReleasingExecutor
        val task = secondary as LoadTask?
        if (task != null) {
            task.cancel(true)
        }
        if (callback != null) {
            executor.execute(CallbackRunnable(callback, 12))
        }
        (executor.releaser as ErrorSink).accept(executor.delegate)
    }

    fun setBackendName(name: String?) {
        if (name != null) {
            primary = name
            return
        }
        // A null name leaves primary unchanged and is reported through NullFailures.
        NullFailures.nullPointer("Null backendName")
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Only 16 or 32 bytes pass; the message shows bits, e.g. 24 bytes is reported as 192.
        if (keySize != 16 && keySize != 32) {
            val message = String.format(
                "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                Integer.valueOf(keySize * 8)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        primary = keySize
    }

    /**
     * Under the engine lock, sets engineState to 1, marks the new engine destroyable and, when the
     * flag and a reporter exist, reports a failed load event.
     */
    override fun onFailure() {
        AdLog.verbose("loadNewJavascriptEngine (failure): Trying to acquire lock")
        val engineManager = tertiary as JsEngineManager
        synchronized(engineManager.lock) {
            AdLog.verbose("loadNewJavascriptEngine (failure): Lock acquired")
            engineManager.engineState = 1
            AdLog.verbose("Failed loading new engine. Marking new engine destroyable.")
            (primary as EngineHandle).markDestroyable()
            if (EngineFlags.reportLoadFailures.value() as Boolean) {
                val reporter = engineManager.reporter as EngineReporter?
                if (reporter != null) {
                    val event = secondary as EngineEvent
                    event.setMessage("Failed loading new engine")
                    event.setSuccess(false)
                    reporter.report(event.build())
                }
            }
        }
        AdLog.verbose("loadNewJavascriptEngine (failure): Lock released")
    }

    override fun request(): AdRequestInfo {
        return secondary as AdRequestInfo
    }

    override fun pendingResponse(): Any? {
        // No response is ever pending.
        return null
    }

    /**
     * Builds a fresh TrackingSession on each call from the two factories and the context module's
     * context.
     */
    override fun create(): Any {
        val timeSource = (primary as InstanceFactory).create()
        val tracker = (secondary as InstanceFactory).create() as RequestTracker
        val context = ((tertiary as ContextModule).holder as ContextHolder).context
        return TrackingSession(timeSource as TimeSource, tracker, context)
    }

    /**
     * Forwards the message unchanged to the bundle in secondary.
     */
    override fun onMessage(message: String) {
        (secondary as ServiceBundle).onMessage(message)
    }
}
