package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.common.util.concurrent.ListenableFuture
import `j$`.util.Objects
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.cos
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DependencyFactory : ClientCallback, ResultCallback8, ExecutionContext, ErrorListener, ResultSource2, TokenSource, LoadListener, LifecycleListener, StatusListener {
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var store: Any? = null

    constructor(context: Context?, s: String) {
        kind = 21
        payload = s
        var k: ObjectHolder? = null
        try {
            Sys.register()
            val hf = MapCameraHelper(5)
            val s1 = "com.google.firebase.auth.api.crypto.$s"
            if (context == null) {
                throw IllegalArgumentException("need an Android context")
            }
            hf.context = context
            hf.keysetName = "GenericIdpKeyset"
            hf.prefFileName = s1
            hf.keyTemplate = EciesKeyTemplates.HKDF_TEMPLATE
            val s2 = "android-keystore://firebear_master_key_id.$s"
            if (!s2.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            hf.masterKeyUri = s2
            k = hf.build()
        } catch (e: GeneralSecurityException) {
            Logger2.logConcat("Exception encountered during crypto setup:\n", e.message, "FirebearCryptoHelper")
            k = null
        } catch (e: IOException) {
            Logger2.logConcat("Exception encountered during crypto setup:\n", e.message, "FirebearCryptoHelper")
            k = null
        }
        this.store = k
    }

    fun getPublicKey(): String? {
        if (this.store as ObjectHolder? == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key")
            return null
        } else {
            val outputStream = ByteArrayOutputStream()
            val id = SizeInitializer(outputStream, 2)
            try {
                val keysetManager = this.store as ObjectHolder
                synchronized(keysetManager) {
                    (this.store as ObjectHolder).keysetHandle().publicHandle().writeTo(id)
                }
            } catch (e: GeneralSecurityException) {
                Logger2.logConcat("Exception encountered when attempting to get Public Key:\n", e.message, "FirebearCryptoHelper")
                return null
            } catch (e: IOException) {
                Logger2.logConcat("Exception encountered when attempting to get Public Key:\n", e.message, "FirebearCryptoHelper")
                return null
            }

            return Base64.encodeToString(outputStream.toByteArray(), 8)
        }

    }

    constructor(kind: Int, store: Any?, payload: Any?) {
        this.kind = kind
        this.store = store
        this.payload = payload
    }

    // Same as the three-argument form, but with the two objects stored the other way round.
    constructor(kind: Int, payload: Any?, store: Any?, marker: Boolean) {
        this.kind = kind
        this.payload = payload
        this.store = store
    }

    constructor(i: Int, i1: Int) {
        kind = 19
        payload = if (i == 0) Collections.EMPTY_LIST else ArrayList<Any?>(i)
        store = if (i1 == 0) Collections.EMPTY_LIST else ArrayList<Any?>(i1)
    }

    fun decrypt(s: String?): String? {
        if (this.store as ObjectHolder? == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload")
            return null
        } else {
            try {
                val keysetManager = this.store as ObjectHolder
                synchronized(keysetManager) {
                    val handle = (this.store as ObjectHolder).keysetHandle()
                    val config = try {
                        if (HybridFlowProvider.fipsOnly()) {
                            throw GeneralSecurityException("Cannot use non-FIPS-compliant HybridConfigurationV1 in FIPS mode")
                        }
                        LocalistaAPI.CONFIGURATION
                    } catch (e: GeneralSecurityException) {
                        throw IllegalStateException(e)
                    }
                    val cipher = handle.getPrimitive(config, ByteCipher::class.java) as ByteCipher
                    val encrypted = Base64.decode(s, 8)
                    return String(cipher.process(encrypted, null), StandardCharsets.UTF_8)
                }
            } catch (e: GeneralSecurityException) {
                Logger2.logConcat("Exception encountered while decrypting bytes:\n", e.message, "FirebearCryptoHelper")
                return null
            }

        }
    }

    companion object {
        @JvmField
        var instance: DependencyFactory? = null

        @JvmStatic
        fun getInstance(context: Context, s: String): DependencyFactory {
            val current = DependencyFactory.instance
            if (current == null || current.payload as String != s) {
                DependencyFactory.instance = DependencyFactory(context, s)
            }

            return DependencyFactory.instance!!
        }

        @JvmStatic
        fun fromEntryHolder(holder: EntryHolder): DependencyFactory {
            return DependencyFactory(0, holder, EntryWrapper.wrap(holder.entry()))
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(i: Int) {
        if (i != 16 && i != 32) {
            val s: String = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", i)
            throw InvalidAlgorithmParameterException(s)
        } else {
            payload = i
        }
    }

    fun build(): KeyParameters? {
        val b = this.payload as Int?
        if (b != null) {
            return if (this.store as KeyVariant? != null) {
                KeyParameters(b, this.store as KeyVariant)
            } else {
                Logger3.error("Variant is not set")
                null
            }
        } else {
            Logger3.error("Key size is not set")
            return null
        }
    }

    @Throws(
        IOException::class,
        InterruptedException::class,
        ExecutionException::class,
        RequestException::class,
        ResponseException::class,
        AuthorizationException::class,
        ServiceException::class
    )
    override fun call(): CallResult {
        return when (kind) {
            12 -> {
                run {
                    val context = payload as TraceContext
                    val slot = ContextStorage.currentSlot()
                    val previous = ContextStorage.swap(slot, context)
                    val source = store as ResultSource2
                    val result = try {
                        source.call()
                    } catch (e: Throwable) {
                        try {
                            ErrorReporter.report(e)
                            throw e
                        } finally {
                            ContextStorage.swap(slot, previous)
                        }
                    }
                    ContextStorage.swap(slot, previous)
                    result
                }
            }

            else -> {
                RequestExecutor.execute(payload as RequestExecutor, store as PendingRequest)
            }
        }
    }

    override fun hasItems(): Boolean {
        return (payload as ExecutionContext).hasItems()
    }

    override fun fetchItems(integer: Int?): List<Any> {
        val list = (payload as ExecutionContext).fetchItems(null)
        val sink = store as ActionSink
        val index = sink.index
        if (index < 0) {
            return list
        } else {
            val collected = PrimitiveUtils.collectItems(sink, integer, index, sink.entryAt(sink.items, index))
            return collected + list
        }
    }

    fun clear() {
        payload = null
        store = null
    }

    override fun onConnectionFailed(result: ConnectionFailure) {
        synchronized((store as ConnectionClient).lock) {
            (payload as ResultCompleter).fail(RuntimeException("Connection failed."))
        }
    }

    constructor(context: Context, keysetName: String?, prefsName: String?) {
        kind = 20
        if (keysetName == null) {
            Preconditions3.reportNull("keysetName cannot be null")
            throw NullPointerException()
        } else {
            store = keysetName
            val applicationContext = context.applicationContext
            payload = if (prefsName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            } else {
                applicationContext.getSharedPreferences(prefsName, 0).edit()
            }
        }
    }

    fun save(keyset: StoredKeyset) {
        val written = (payload as SharedPreferences.Editor).putString(store as String, TextEncoding.encode(keyset.toBytes())).commit()
        if (!written) StorageErrors.error("Failed to write to SharedPreferences")
    }

    override fun onResult(parser: TokenParser?) {
        val callback = payload as AuthCallback
        val response = parser as SessionResponse
        if (!TextUtils.isEmpty(response.pendingToken)) {
            callback.onPendingCredential(PendingCredential(response.pendingToken, response.tokenType, null))
        } else {
            val request = SessionRequest(response.sessionId, response.accountId, response.expiresIn)
            (store as AuthClient).startSession(request, null, null, false, null, callback, this)
        }
    }

    fun addItem(provider: ProviderRef?) {
        (this.payload as MutableList<ProviderRef?>).add(provider)
    }

    fun toSnapshot(): ProviderLists {
        return ProviderLists(this.payload as MutableList<ProviderRef?>, this.store as MutableList<ProviderRef?>)
    }

    fun addEntry(provider: ProviderRef?) {
        (this.store as MutableList<ProviderRef?>).add(provider)
    }

    override fun toString(): String {
        return when (kind) {
            12 -> "propagating=[" + (store as ResultSource2) + "]"
            else -> super.toString()
        }
    }

    override fun dispatch(result: Any?) {
        val futures = (result as FutureBatch).futures
        val holder = payload as ContextHolder
        val runner = store as TaskRunner
        val executor = runner.executor as Executor
        if (futures != null && !futures.isEmpty()) {
            var chained: ListenableFuture<*> = ListenableTask.IMMEDIATE

            for (future in futures as List<ListenableFuture<*>>) {
                chained = AdHelper.chain(
                    AdHelper.catching(chained, Throwable::class.java, ErrorHandler(holder, 3), executor),
                    ChainStep(runner, holder, future, 1),
                    executor
                )
            }

            val listener = RegistryBuilder(runner, holder)
            chained.addListener(FutureCallbackRunnable(0, chained, listener), executor)
        } else {
            executor.execute(CompletionRunnable(holder, 0))
        }
    }

    @Synchronized
    fun getOrCreateList(s: String?): List<Any?> {
        if (!(payload as ArrayList<String?>).contains(s)) {
            (payload as ArrayList<String?>).add(s)
        }

        var list = (store as HashMap<String?, MutableList<Any?>>)[s]
        if (list == null) {
            list = ArrayList()
            (store as HashMap<String?, MutableList<Any?>>)[s] = list
        }

        return list
    }

    @Synchronized
    fun findRegistered(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        val names = payload as ArrayList<*>
        for (s in names) {
            val list = (store as HashMap<*, *>)[s as String]
            if (list != null) {
                for (entry in list as List<RegistryEntry>) {
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)) {
                        if (!arrayList.contains(entry.resourceClass)) {
                            arrayList.add(entry.resourceClass)
                        }
                    }
                }
            }
        }

        return arrayList
    }

    fun discoverRegistrars(): ArrayList<Any?> {
        val registrars = ArrayList<Any?>()
        val callbacks = this.store as HostCallbacks
        val context = this.payload as Context
        val serviceClass = callbacks.serviceClass as Class<*>
        var bundle: BaseBundle? = null

        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }

        val names: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) && key.startsWith(
                        "com.google.firebase.components:"
                    )
                ) {
                    found.add(key.substring("com.google.firebase.components:".length))
                }
            }
        }

        for (name in names) {
            registrars.add(RegistrarEntry(name, 0))
        }

        return registrars
    }

    fun getValue2(): Descriptor? {
        return (this.store as LoadingState).value as Descriptor?
    }

    constructor(b: DeferredProvider) {
        kind = 1
        payload = b
        store = AtomicReference<Any?>()
        b.whenAvailable(ProviderCallback(this, 1))
    }

    constructor(b: Context) {
        kind = 3
        payload = b
        store = null
    }

    constructor(b: DescriptorSource, de: Descriptor?) {
        kind = 5
        payload = b
        store = LoadingStates.of(de)
    }

    constructor(i: Int) {
        kind = i
    }

    constructor() {
        kind = 8
        payload = ArrayList<Any?>()
        store = HashMap<Any?, Any?>()
    }

    constructor(c: AuthClient, b: AuthCallback?) {
        kind = 11
        payload = b
        Objects.requireNonNull(c)
        store = c
    }

    constructor(task: FetchTask, c: ContextHolder) {
        kind = 10
        payload = task
        store = c
    }

    override fun onError(e: Throwable) {
        (this.payload as ContextHolder).onError(e)
        val runner = this.store as TaskRunner
        AppExecutors.background.execute(RunnerTask(runner, 6))
    }

    override fun onStatus(s: String?) {
        val status: Status = StatusCodes.fromMessage(s)
        (this.payload as AuthCallback).onFailure(status)
    }

    override fun onWebViewLoaded(description: String?, errorCode: Int, failingUrl: String?, success: Boolean) {
        val adContext = this.store as AdContext
        if (success) {
            if (FlagsRegistry.instance.flags.read(FlagKeys.LOAD_HTML_END_TIMING) as Boolean) {
                val bundle = payload as Bundle
                LogHelper.recordTimestamp(AdsGlobals.instance.clock, bundle, "rendering-webview-load-html-end")
            }

            adContext.resolve(null)
        } else {
            val message = StringBuilders.appendAndBuild(
                StringBuilder("Ad Web View failed to load. Error code: ").append(errorCode).append(", Description: ")
                    .append(description), ", Failing URL: ", failingUrl
            )
            adContext.reject(Exception(message))
        }
    }

    override fun onAdFailedToLoad(error: MediationError) {
        val callback: MediationCallback
        try {
            val canonicalName = (this.store as AdapterHolder).adapter.javaClass.canonicalName
            val code = error.code
            val message = error.message as String?
            val domain = error.domain as String?
            LogUtils.warn(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain)
            callback = payload as MediationCallback
            callback.reportError(error.toErrorInfo())
            callback.reportErrorWithMessage(code, message)
            callback.reportErrorCode(code)
        } catch (e: RemoteException) {
            LogUtils.error("", e)
        }
    }

    override fun requestToken(forceRefresh: Boolean, callback: TrackState2) {
        val provider = (this.store as AtomicReference<*>).get() as PreferenceWriter?
        if (provider != null) {
            val task = (provider as TokenClient).getToken(forceRefresh).addOnSuccessListener(TaskListenerAdapter(0, callback))
            task.addOnFailureListener(TaskListenerAdapter(1, callback))
        } else {
            callback.onComplete(null)
        }
    }

    suspend fun prefetchAlongRoute(routePoints: List<LatLng>) {
        if (routePoints.isEmpty()) {
            Log.w("CP_WikiFetch", "prefetchAlongRoute \u2014 routePoints is empty, nothing to prefetch")
            return
        }

        val baseLat = routePoints.first().latitude
        val baseLng = routePoints.first().longitude
        val thresholdMeters = 1000.0
        // Starts at the threshold so the first point is always sampled.
        var sinceLastFetch = thresholdMeters
        var fetchCount = 0

        Log.i(
            "CP_WikiFetch",
            "prefetchAlongRoute START \u2014 ${routePoints.size} overview polyline points, sampling every ~${thresholdMeters.toInt()}m"
        )

        var previous = LatLng(baseLat, baseLng)
        for (next in routePoints) {
            // Flat-earth approximation: about 111 km per degree.
            val dLat = (next.latitude - previous.latitude) * 111_000.0
            val dLng = (next.longitude - previous.longitude) * 111_000.0 * cos(Math.toRadians(previous.latitude))
            val segmentMeters = sqrt(dLng * dLng + dLat * dLat)
            sinceLastFetch += segmentMeters

            if (sinceLastFetch >= thresholdMeters) {
                val latFmt = String.format("%.5f", next.latitude)
                val lngFmt = String.format("%.5f", next.longitude)
                val sinceFmt = String.format("%.0f", sinceLastFetch)
                Log.i(
                    "CP_WikiFetch",
                    "prefetchAlongRoute \u2014 sample #${fetchCount + 1} at ($latFmt, $lngFmt) (accumulated ${sinceFmt}m since last sample)"
                )
                withContext(Dispatchers.IO) {
                    WikipediaPoiFetch.fetch(this@DependencyFactory, next.latitude, next.longitude)
                }
                sinceLastFetch = 0.0
                fetchCount++
            }
            previous = next
        }

        Log.i(
            "CP_WikiFetch",
            "prefetchAlongRoute DONE \u2014 fired $fetchCount Wikipedia query/cache-check(s) across ${routePoints.size} polyline points"
        )
    }
}
