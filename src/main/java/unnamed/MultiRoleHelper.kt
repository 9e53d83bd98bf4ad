package unnamed

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.dradabex.notification.NotifyAppType
import `j$`.util.DesugarCollections
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class MultiRoleHelper : ImageSourceReader, ChangeRecorder, UploadResultListener, TokenStore, ListenCompletion,
    RunLoopErrorHandler, Cloneable {

    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                tertiary = ArrayList<Any?>()
                if (context == null) {
                    Errors.illegalArgument("context must not be null")
                    throw NullPointerException()
                }
                if (TextUtils.isEmpty("PlaybackEngine")) {
                    Errors.illegalArgument("tag must not be null or empty")
                    throw NullPointerException()
                }
                val sdkLevel = PlatformInfo.sdkInt
                val intent = Intent("android.intent.action.MEDIA_BUTTON")
                intent.setPackage(context.packageName)
                val list: List<ResolveInfo> = context.packageManager.queryBroadcastReceivers(intent, 0)
                val name: ComponentName?
                if (list.size == 1) {
                    val activityInfo: ActivityInfo = list[0].activityInfo
                    val packageName = activityInfo.packageName
                    val className = activityInfo.name
                    name = ComponentName(packageName, className)
                } else {
                    if (list.size > 1) {
                        Log.w(
                            "MediaButtonReceiver",
                            "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null."
                        )
                    }
                    name = null
                }
                if (name == null) {
                    Log.w(
                        "MediaSessionCompat",
                        "Couldn't find a unique registered media button receiver in the given context."
                    )
                }
                val broadcast: PendingIntent?
                if (name != null) {
                    val intent2 = Intent("android.intent.action.MEDIA_BUTTON")
                    intent2.component = name
                    broadcast = PendingIntent.getBroadcast(
                        context, 0, intent2,
                        if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
                    )
                } else {
                    broadcast = null
                }
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 29) {
                    primary = SessionImpl29(context)
                } else if (sdkInt >= 28) {
                    primary = SessionImpl28(context)
                } else {
                    primary = SessionImpl21(context)
                }
                val looper = if (Looper.myLooper() != null) Looper.myLooper()!! else Looper.getMainLooper()
                val handler = Handler(looper)
                setCallback(DefaultSessionCallback(), handler)
                (primary as SessionImpl21).session.setMediaButtonReceiver(broadcast)
                val controllerLock = SessionController.lock
                val token: MediaSessionCompat.Token? = (primary as SessionImpl21).token
                val controller = SessionController()
                if (token == null) {
                    Errors.illegalArgument("sessionToken must not be null")
                    throw NullPointerException()
                }
                DesugarCollections.synchronizedSet(HashSet<Any?>())
                if (Build.VERSION.SDK_INT >= 29) {
                    controller.impl = ControllerImpl29(context, token)
                } else {
                    controller.impl = android.support.v4.media.session.a(context, token)
                }
                secondary = controller
                if (defaultWidthPx == 0) {
                    defaultWidthPx = (TypedValue.applyDimension(1, 320.0f, context.resources.displayMetrics) + 0.5f).toInt()
                }
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(context: Context, config: SdkConfig, handle: RemoteHandle, sessionMarker: SessionMarker) {
        kind = 24
        secondary = context
        tertiary = config
        primary = handle
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(listener: AdListenerBinder) {
        kind = 21
        primary = listener
    }

    constructor(context: Context, config: SdkConfig) {
        kind = 5
        primary = context
        secondary = context.packageName
        tertiary = config.identifier
    }

    constructor(context: Context, service: MeasurementService) {
        kind = 26
        tertiary = AtomicLong(-1L)
        val options = TelemetryOptions("measurement:api")
        secondary = TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT)
        primary = service
    }

    constructor(entry: CacheEntry) {
        kind = 16
        primary = entry
        secondary = entry.clone()
        tertiary = ArrayList<Any?>()
    }

    constructor(first: ByteArray, second: ByteArray, third: ByteArray, modulus: BigInteger, params: CurveParams) {
        kind = 2
        tertiary = BigInteger.ZERO
        secondary = modulus
        primary = params
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                val timeSource = SystemTimeSource.INSTANCE
                primary = timeSource
                secondary = CoroutineLock()
                tertiary = EntryDeque(5)
            }

            15 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }

            16 -> {
                primary = CacheEntry("", 0L, null)
                secondary = CacheEntry("", 0L, null)
                tertiary = ArrayList<Any?>()
            }

            19 -> {
                tertiary = ArrayList<Any?>()
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }

            else -> primary = EmptyState()
        }
    }

    constructor(config: DatabaseConfig, logger: MultiRoleHelper) {
        kind = 3
        tertiary = config
        secondary = logger
        val threadFactory = RunLoopThreadFactory(this, 0)
        val executor: ThreadPoolExecutor = RunLoopExecutor(this, threadFactory)
        primary = executor
        executor.setKeepAliveTime(3L, TimeUnit.SECONDS)
    }

    constructor(engine: SyncEngine, spec: ListenSpec) {
        kind = 14
        tertiary = engine
        primary = spec
        secondary = engine.tagFor(spec.query)
    }

    constructor(root: Any?) {
        kind = 12
        primary = IntOpList()
        secondary = ObjectOpList()
        tertiary = root
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        primary = null
        secondary = null
        tertiary = null
    }

    constructor(store: ReportStore, name: String, files: Array<File>) {
        kind = 6
        tertiary = store
        primary = name
        secondary = files
    }

    fun build(): EaxKey? {
        val params = primary as EaxParams?
        if (params != null) {
            val keyBytes = secondary as EaxKeyBytes?
            if (keyBytes != null) {
                if (params.keySizeBytes == (keyBytes.bytes as EaxBytes).array.size) {
                    if (params.hasIdRequirement() && tertiary as Int? == null) {
                        SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(primary as EaxParams).hasIdRequirement() && tertiary as Int? != null) {
                        SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (primary as EaxParams).variant
                    val prefix: EaxBytes?
                    if (variant == EaxVariant.NO_PREFIX) {
                        prefix = EaxPrefixes.EMPTY
                    } else if (variant == EaxVariant.CRUNCHY) {
                        prefix = EaxPrefixes.legacy(tertiary as Int?)
                    } else {
                        if (variant != EaxVariant.TINK) {
                            Errors.illegalState("Unknown AesEaxParameters.Variant: " + variant)
                            return null
                        }
                        prefix = EaxPrefixes.tink(tertiary as Int?)
                    }
                    return EaxKey(primary as EaxParams, secondary as EaxKeyBytes, prefix, tertiary as Int?)
                }
                SecurityErrors.fail("Key size mismatch")
                return null
            }
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material")
        return null
    }

    fun insertSorted(first: Double, second: Double, value: String) {
        val seconds = primary as ArrayList<Any?>
        val firsts = secondary as ArrayList<Any?>
        var i = 0
        var values = tertiary as ArrayList<Any?>
        while (true) {
            values = tertiary as ArrayList<Any?>
            if (i >= values.size) {
                break
            }
            val firstAt = firsts[i] as Double
            val secondAt = seconds[i] as Double
            if (first < firstAt || firstAt == first && second < secondAt) {
                break
            }
            i++
        }
        values.add(i, value)
        firsts.add(i, first)
        seconds.add(i, second)
    }

    @Synchronized
    fun isReady(): Boolean {
        val state = (primary as RemoteLoader).state as LoadState?
        return state != null && state.ready
    }

    @Synchronized
    fun logTelemetry(statusCode: Int, latencyMillis: Int, startMillis: Long, endMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastLogged = tertiary as AtomicLong
        // Telemetry is sent at most once every 30 minutes.
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > 1800000L) {
            val client = secondary as TelemetryClient
            val invocations = Arrays.asList(
                InvocationRecord(36301, statusCode, 0, startMillis, endMillis, null, null, 0, latencyMillis)
            )
            client.log(TelemetryRecord(0, invocations))
                .addOnFailureListener(TelemetryFailureListener(this, elapsedRealtime, 16))
        }
    }

    @Synchronized
    fun connect(request: LoadRequest, mode: Int) {
        tertiary = null
        val options = LoadOptions(mode)
        val callback = LoadCallback(this)
        val key = secondary as String?
        (primary as RemoteLoader).load(request, key, options, callback)
    }

    @Synchronized
    fun getRemoteString(): String? {
        return try {
            val remoteInstance = tertiary as RemoteInfo?
            remoteInstance?.value
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
            null
        }
    }

    @Synchronized
    fun getRemoteStringCopy(): String? {
        return try {
            val remoteInstance = tertiary as RemoteInfo?
            remoteInstance?.value
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
            null
        }
    }

    fun buildAesGcmSiv(): GcmSivKey? {
        val params = primary as GcmSivParams?
        if (params != null) {
            val keyBytes = secondary as SecretKeyBytes?
            if (keyBytes != null) {
                if (params.keySizeBytes == (keyBytes.bytes as ByteSequence).array.size) {
                    if (params.hasIdRequirement() && tertiary as Int? == null) {
                        SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(primary as GcmSivParams).hasIdRequirement() && tertiary as Int? != null) {
                        SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (primary as GcmSivParams).variant
                    val prefix: ByteSequence?
                    if (variant == GcmSivVariant.NO_PREFIX) {
                        prefix = KeyPrefixes.EMPTY
                    } else if (variant == GcmSivVariant.CRUNCHY) {
                        prefix = KeyPrefixes.legacy(tertiary as Int?)
                    } else {
                        if (variant != GcmSivVariant.TINK) {
                            Errors.illegalState("Unknown AesGcmSivParameters.Variant: " + variant)
                            return null
                        }
                        prefix = KeyPrefixes.tink(tertiary as Int?)
                    }
                    return GcmSivKey(primary as GcmSivParams, secondary as SecretKeyBytes, prefix, tertiary as Int?)
                }
                SecurityErrors.fail("Key size mismatch")
                return null
            }
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material")
        return null
    }

    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPkcs1(): RsaPkcs1PublicKey? {
        if (primary as RsaPkcs1Params? != null) {
            val modulus = secondary as BigInteger?
            if (modulus != null) {
                val bitLength = modulus.bitLength()
                val params = primary as RsaPkcs1Params
                val modulusSize = params.modulusSizeBits
                if (bitLength != modulusSize) {
                    val capacity = bitLength.toString().length + 56 + modulusSize.toString().length
                    val message = StringHelper.appendInts(
                        bitLength, modulusSize, "Got modulus size ", ", but parameters requires modulus size ",
                        StringBuilder(capacity)
                    )
                    throw GeneralSecurityException(message)
                }
                if (params.hasIdRequirement() && tertiary as Int? == null) {
                    SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                    return null
                }
                if (!(primary as RsaPkcs1Params).hasIdRequirement() && tertiary as Int? != null) {
                    SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                val variant = (primary as RsaPkcs1Params).variant
                val prefix: ByteSequence?
                if (variant == RsaPkcs1Variant.NO_PREFIX) {
                    prefix = KeyPrefixes.EMPTY
                } else if (variant != RsaPkcs1Variant.LEGACY && variant != RsaPkcs1Variant.CRUNCHY) {
                    if (variant != RsaPkcs1Variant.TINK) {
                        Errors.illegalState("Unknown RsaSsaPkcs1Parameters.Variant: " + variant)
                        return null
                    }
                    prefix = KeyPrefixes.tink(tertiary as Int?)
                } else {
                    prefix = KeyPrefixes.legacy(tertiary as Int?)
                }
                val keyParams = primary as RsaPkcs1Params
                val keyModulus = secondary as BigInteger
                val idRequirement = tertiary as Int?
                return RsaPkcs1PublicKey(keyParams, keyModulus, prefix, idRequirement)
            }
            SecurityErrors.fail("Cannot build without modulus")
            return null
        }
        SecurityErrors.fail("Cannot build without parameters")
        return null
    }

    override fun onError(url: String?, statusCode: Int, exception: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        val uploader = primary as SgtmUploader
        uploader.checkOnWorkerThread()
        val row = tertiary as UploadRow
        val status: UploadStatus
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null) {
            val log = (uploader.service as MeasurementService).log
            MeasurementService.checkInitialized(log)
            log.verbose.logWithValue(row.rowId, "[sgtm] Upload succeeded for row_id")
            status = UploadStatus.SUCCESS
        } else {
            val log = (uploader.service as MeasurementService).log
            MeasurementService.checkInitialized(log)
            log.warning.logWithArgs("[sgtm] Upload failed for row_id. response, exception", row.rowId, statusCode, exception)
            if ((MeasurementFlags.backoffResponseCodes.get(null) as String).split(",").contains(statusCode.toString())) {
                status = UploadStatus.BACKOFF
            } else {
                status = UploadStatus.FAILURE
            }
        }
        val statusStore = secondary as AtomicReference<Any?>
        val client = (uploader.service as MeasurementService).serviceClient()
        val rowId = row.rowId
        val code = status.code
        val update = RowStatusUpdate(rowId, row.timestamp, code)
        client.checkOnWorkerThread()
        client.checkInitialized()
        val appInfo = client.buildAppInfo(true)
        client.runOnService(ServiceTask(client, appInfo, update, 9))
        val log = (uploader.service as MeasurementService).log
        MeasurementService.checkInitialized(log)
        log.verbose.logWithValues(rowId, status, "[sgtm] Updated status for row_id")
        synchronized(statusStore) {
            statusStore.set(status)
            (statusStore as java.lang.Object).notifyAll()
        }
    }

    override fun apply(block: ApplyBlock, value: Any?) {
        (primary as IntOpList).add(7)
        val values = secondary as ObjectOpList
        values.add(block)
        values.add(value)
    }

    suspend fun enqueue(entry: QueueEntry) {
        val recent = tertiary as EntryDeque
        val lock = secondary as CoroutineLock
        lock.lock()
        try {
            if (recent.size >= 5) {
                recent.removeFirst()
            }
            recent.addLast(entry)
        } finally {
            lock.unlock(null)
        }
    }

    override fun clear() {
        (primary as IntOpList).add(4)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (kind) {
            16 -> {
                val copy = MultiRoleHelper((primary as CacheEntry).clone())
                val entries = tertiary as ArrayList<*>
                val size = entries.size
                var i = 0
                while (i < size) {
                    val o = entries[i]
                    i++
                    val entry = o as CacheEntry
                    (copy.tertiary as ArrayList<Any?>).add(entry.clone())
                }
                return copy
            }

            else -> throw CloneNotSupportedException()
        }
    }

    fun logDebug(message: String?, throwable: Throwable?, vararg formatArgs: Any?) {
        if (isLoggable()) {
            var formatted = formatMessage(message, *formatArgs)
            if (throwable != null) {
                val builder = StringHelper.builderOf(formatted, "\n")
                val writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                formatted = builder.append(writer.toString()).toString()
            }
            val logger = primary as LogWriter
            val tag = secondary as String?
            System.currentTimeMillis()
            logger.log(1, tag, formatted)
        }
    }

    override fun down(node: Any?) {
        (primary as IntOpList).add(1)
        (secondary as ObjectOpList).add(node)
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = secondary as List<*>
        val buffer = BufferHelper.rewind(primary as ByteBuffer?)
        val pool = tertiary as BytePool?
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val orientation = try {
                    parser.getOrientation(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    fun logErrorWithCause(message: String?, throwable: Throwable) {
        val text = formatMessage(message)
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val formatted = text + "\n" + writer.toString()
        val logger = primary as LogWriter
        val tag = secondary as String?
        System.currentTimeMillis()
        logger.log(4, tag, formatted)
    }

    override val current: Any?
        get() = tertiary

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val buffer = BufferHelper.rewind(primary as ByteBuffer?)
        return BitmapDecoding.decode(ByteBufferStream(buffer), options, this)
    }

    suspend fun recordSuspendingValue(): List<*>? {
        val recent = tertiary as EntryDeque
        val lock = secondary as CoroutineLock
        lock.lock()
        try {
            val now = ((primary as TimeSource).invoke() as Number).toLong()
            MutableCollectionUtils.removeAll(recent, ExpiredEntryFilter(now, 3))
            return CollectionUtils.toList(recent)
        } finally {
            lock.unlock(null)
        }
    }

    override fun insertBottomUp(index: Int, instance: Any?) {
        val ops = primary as IntOpList
        ops.add(5)
        ops.add(index)
        (secondary as ObjectOpList).add(instance)
    }

    override fun insertTopDown(index: Int, instance: Any?) {
        val ops = primary as IntOpList
        ops.add(6)
        ops.add(index)
        (secondary as ObjectOpList).add(instance)
    }

    fun reportUncaughtException(throwable: Throwable) {
        val message: String
        if (throwable is OutOfMemoryError) {
            message =
                "Firebase Database encountered an OutOfMemoryError. You may need to reduce the amount of data you are syncing to the client (e.g. by using queries or syncing a deeper path). See https://firebase.google.com/docs/database/ios/structure-data#best_practices_for_data_structure and https://firebase.google.com/docs/database/android/retrieve-data#filtering_data"
        } else if (throwable is NoClassDefFoundError) {
            message =
                "A symbol that the Firebase Database SDK depends on failed to load. This usually indicates that your project includes an incompatible version of another Firebase dependency. If updating your dependencies to the latest version does not resolve this issue, please file a report at https://github.com/firebase/firebase-android-sdk"
        } else if (throwable is QuietException) {
            message = ""
        } else {
            message =
                "Uncaught exception in Firebase Database runloop (22.0.2). If you are not already on the latest version of the Firebase SDKs, try updating your dependencies. Should this problem persist, please file a report at https://github.com/firebase/firebase-android-sdk"
        }
        (secondary as MultiRoleHelper).logErrorWithCause(message, throwable)
        Handler(((tertiary as DatabaseConfig).context as Context).mainLooper).post(ErrorPostTask(2, message, throwable))
        (primary as RunLoopExecutor).shutdownNow()
    }

    fun isLoggable(): Boolean {
        return MiscUtils.levelOrdinal((primary as LogWriter).level) <= 0
    }

    @Throws(IOException::class)
    override fun hasJpegMpf(): Boolean {
        val parsers = secondary as List<*>
        val buffer = BufferHelper.rewind(primary as ByteBuffer?)
        val pool = tertiary as BytePool?
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val matched = try {
                    parser.hasJpegMpf(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (matched) {
                    return true
                }
            }
        }
        return false
    }

    override fun stopGrowingBuffers() {
    }

    override fun move(from: Int, to: Int, count: Int) {
        val ops = primary as IntOpList
        ops.add(3)
        ops.add(from)
        ops.add(to)
        ops.add(count)
    }

    fun notifyAdLoadFailedDefault() {
        ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.")
        val length = 0.toString().length
        AdLog.info(StringBuilder(length + 44).append("Adapter called onAdFailedToLoad with error 0.").toString())
        try {
            (primary as AdListenerBinder).onAdFailedToLoadCode(0)
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    fun reportBannerAdError(error: AdFailure) {
        ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.")
        val errorCode = error.code
        val errorMessage = error.message as String?
        val errorDomain = error.domain as String?
        val length = errorCode.toString().length
        val length1 = errorMessage.toString().length
        val length2 = errorDomain.toString().length
        AdLog.info(
            StringBuilder(length + 71 + length1 + 15 + length2)
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(errorCode)
                .append(". ErrorMessage: ").append(errorMessage)
                .append(". ErrorDomain: ").append(errorDomain).toString()
        )
        try {
            (primary as AdListenerBinder).onAdFailedToLoadWithError(error.toErrorParcel())
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    override fun onBeginChanges() {
    }

    override fun onEndChanges() {
    }

    fun reportInterstitialAdError(error: AdFailure) {
        ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.")
        val errorCode = error.code
        val errorMessage = error.message as String?
        val errorDomain = error.domain as String?
        val length = errorCode.toString().length
        val length1 = errorMessage.toString().length
        val length2 = errorDomain.toString().length
        AdLog.info(
            StringBuilder(length + 71 + length1 + 15 + length2)
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(errorCode)
                .append(". ErrorMessage: ").append(errorMessage)
                .append(". ErrorDomain: ").append(errorDomain).toString()
        )
        try {
            (primary as AdListenerBinder).onAdFailedToLoadWithError(error.toErrorParcel())
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    fun reportNativeAdError(error: AdFailure) {
        ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.")
        val errorCode = error.code
        val errorMessage = error.message as String?
        val errorDomain = error.domain as String?
        val length = errorCode.toString().length
        val length1 = errorMessage.toString().length
        val length2 = errorDomain.toString().length
        AdLog.info(
            StringBuilder(length + 71 + length1 + 15 + length2)
                .append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(errorCode)
                .append(". ErrorMessage: ").append(errorMessage)
                .append(". ErrorDomain: ").append(errorDomain).toString()
        )
        try {
            (primary as AdListenerBinder).onAdFailedToLoadWithError(error.toErrorParcel())
        } catch (e: RemoteException) {
            AdLog.warn("#007 Could not call remote method.", e)
        }
    }

    fun listen(error: ListenError?): List<*>? {
        val engine = tertiary as SyncEngine
        val runner = engine.persistence as TransactionRunner
        val spec = primary as ListenSpec
        if (error == null) {
            val query = spec.query
            val tag = secondary as QueryTag?
            if (tag != null) {
                return runner.run(SyncTask(3, engine, tag)) as List<*>?
            }
            val path = query.path
            return runner.run(SyncTask(2, engine, path)) as List<*>?
        }
        (engine.logger as MultiRoleHelper).logWarn("Listen at " + spec.query.path + " failed: " + error.toString())
        return engine.removeRegistration(spec.query, null, error)
    }

    override fun remove(index: Int, count: Int) {
        val ops = primary as IntOpList
        ops.add(2)
        ops.add(index)
        ops.add(count)
    }

    override fun reuse() {
        (primary as IntOpList).add(8)
    }

    fun applyChanges(applier: NodeApplier, applyContext: ApplyContext) {
        val ops = primary as IntOpList
        val opCount = ops.size
        val values = secondary as ObjectOpList
        val reused = ObjectOpList()
        applier.onBeginChanges()
        try {
            var index = 0
            var valueIndex = 0
            try {
                while (index < opCount) {
                    when (ops.get(index++)) {
                        0 -> applier.up()
                        1 -> {
                            applier.down(values.get(valueIndex))
                            valueIndex++
                        }

                        2 -> applier.remove(ops.get(index++), ops.get(index++))
                        3 -> applier.move(ops.get(index++), ops.get(index++), ops.get(index++))
                        4 -> applier.clear()
                        5 -> applier.insertBottomUp(ops.get(index++), values.get(valueIndex++))
                        6 -> applier.insertTopDown(ops.get(index++), values.get(valueIndex++))
                        7 -> {
                            val block = values.get(valueIndex++)
                            applier.apply(block as ApplyBlock, values.get(valueIndex++))
                        }

                        8 -> {
                            val current = applier.current
                            if (current is NodeLifecycleCallback) {
                                if ((applyContext.reusableNodes as NodeSet).consume(current)) {
                                    current.onReuse()
                                }
                            }
                            reused.add(current)
                            applier.reuse()
                        }

                        else -> {
                        }
                    }
                }
                if (valueIndex != values.size) {
                    RuntimeErrors.raise("Applier operation size mismatch")
                }
                values.clear()
                ops.size = 0
            } catch (e: Exception) {
                // Reports the index of the last operation slot that was read.
                throw ApplyException(values, reused, ops, index - 1, e)
            }
        } finally {
            applier.onEndChanges()
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        return ParserUtils.getType(secondary as List<*>?, BufferHelper.rewind(primary as ByteBuffer?))
    }

    override fun toString(): String {
        when (kind) {
            13 -> {
                val builder = StringBuilder()
                SseFields.append(primary as String?, "data", builder)
                SseFields.append(secondary as String?, "event", builder)
                SseFields.append(tertiary as String?, "id", builder)
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    override fun up() {
        (primary as IntOpList).add(0)
    }

    fun setCallback(callback: SessionCallback?, handler: Handler?) {
        val impl = primary as SessionImpl21
        if (callback == null) {
            impl.setCallback(null, null)
            return
        }
        impl.setCallback(callback, handler ?: Handler())
    }

    fun formatMessage(message: String?, vararg formatArgs: Any?): String? {
        val prefix = tertiary as String?
        var text = message
        if (formatArgs.isNotEmpty()) {
            text = String.format(text!!, *formatArgs)
        }
        if (prefix == null) {
            return text
        }
        return TextJoin.join(prefix, " - ", text)
    }

    fun logWarn(message: String?) {
        val formatted = formatMessage(message)
        val logger = primary as LogWriter
        val tag = secondary as String?
        System.currentTimeMillis()
        logger.log(3, tag, formatted)
    }

    companion object {
        @JvmField
        var defaultWidthPx: Int = 0

        @JvmField
        var instance: MultiRoleHelper? = null

        @JvmField
        val EMPTY: ByteArray = ByteArray(0)

        @JvmStatic
        fun ensureClassLoader(bundle: Bundle?) {
            if (bundle != null) {
                bundle.classLoader = MultiRoleHelper::class.java.classLoader
            }
        }

        @JvmStatic
        fun unparcelSafely(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            ensureClassLoader(bundle)
            try {
                bundle.isEmpty()
                return bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }
        }
    }
}
