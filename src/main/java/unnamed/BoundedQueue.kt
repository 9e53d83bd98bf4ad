/*
 * Holds six untyped slots whose meaning is set by whichever constructor built the instance, and
 * each method casts those slots back to the types it needs. So a method only works on an instance
 * made by the matching constructor. The roles include an offline-map region fetcher and parser, a
 * handwriting recognizer setup, a CTR-HMAC parameter builder and a chain of future-transform
 * steps. Others are a ticket- and generation-sequenced future runner, a reCAPTCHA task cache and a
 * native ad loader. It also covers a blob-sharing copy task and a provider. Builder setters must
 * run before build(), and transformAsync/withTimeoutSeconds return new instances that are finished
 * by launch().
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.auth.FirebaseAuth
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

class BoundedQueue : DeltaScrollState, Provider5, ResultSource2 {
    /**
     * Six shared slots; nothing here checks their types, so a method called on an instance from
     * the wrong constructor fails at its first cast.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    /**
     * Fills only second; the other five slots stay null, so only methods that read just second can
     * run on this instance.
     */
    constructor(value: String?) {
        second = value
    }

    constructor()

    /**
     * Mode 13 builds a reporting context keyed by package and version; any other mode treats the
     * language as a handwriting recognizer language, and a null language then throws a
     * NullPointerException from the non-null assertion.
     */
    constructor(mode: Int, context: Context, language: String?) {
        when (mode) {
            13 -> {
                first = context.applicationContext
                second = language
                third = TreeMap<Any?, Any?>()
                val packageName = context.packageName
                // The tag is "<package>-<versionName>", for example package "a.b" with version
                // "2.1" gives "a.b-2.1"; if the package info lookup throws NameNotFoundException
                // the tag falls back to "a.b-missing".
                val versionTag: String = try {
                    val versionName = PackageInfoProvider.from(context).packageInfo(0, context.packageName).versionName
                    packageName + "-" + versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger2.warnWithCause(
                        "Unable to get package version name for reporting",
                        e
                    )
                    "$packageName-missing"
                }
                sixth = versionTag
            }

            else -> {
                first = language!!
                val componentClass = RecognitionComponent::class.java
                // The registry lookup runs while holding the class object's monitor, so concurrent
                // constructions fetch the component one at a time.
                val component = synchronized(componentClass) {
                    ComponentRegistry.getInstance().get(componentClass) as RecognitionComponent
                }
                fourth = component
                // initRecognizer reads first as the language, so it has to run after first is
                // assigned above.
                initRecognizer()
            }
        }
    }

    /**
     * Sets up the sequencing state: second is a counter whose high 32 bits are read as a
     * generation and low 32 bits as a step count, third holds the newest TicketFuture, and fourth
     * the newest pending step. Fifth is an ordered executor for recovery steps, sixth a settable
     * completion future, and first a holder for the source and its inline executor.
     */
    constructor(source: ResultSource2) {
        second = AtomicLong(-9223372034707292160L)
        third = AtomicReference<Any?>(null)
        fourth = AtomicReference<Any?>(null)
        val direct = InlineExecutor.INSTANCE
        fifth = OrderedExecutor(direct)
        val completion: ChainedFuture = SettableChainedFuture()
        sixth = completion
        val holder = CallableHolder(13)
        holder.callable = source
        holder.executor = direct
        first = holder
        // The holder is registered as a listener of the completion future and runs inline on the
        // calling thread when that future finishes.
        completion.addListener(holder, direct)
    }

    /**
     * One step of a future chain: context supplies the executor, scheduler and event bus, and the
     * last argument is the future that transformAsync and withTimeoutSeconds replace in each copy.
     */
    constructor(
        context: FutureContext,
        owner: Any?,
        tag: String?,
        trigger: ListenableFuture<*>?,
        items: List<*>?,
        future: ListenableFuture<*>?
    ) {
        // Fails fast with a NullPointerException before any slot is assigned, so no half-filled
        // instance exists.
        Objects.requireNonNull(context)
        sixth = context
        first = owner
        second = tag
        third = trigger
        fourth = items
        fifth = future
    }

    /**
     * Positional fill; the caller decides what each slot means for the methods it will later call.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Mode 11 starts an empty CTR-HMAC builder with only the output variant preset, and the
     * setters below fill first to fifth. Any other mode builds the offline-map client
     * configuration that fetchRegions and loadRegions read.
     */
    constructor(mode: Int) {
        when (mode) {
            11 -> {
                first = null
                second = null
                third = null
                fourth = null
                fifth = null
                sixth = OutputVariant.DEFAULT
            }

            else -> {
                // The token supplier in fourth is invoked once per fetchRegions call; a null token
                // means no auth header is sent.
                val tokenSupplier = SupplierLambdas(12)
                first = "/api/v1/offline-maps/regions"
                second = "/api/v1/offline-maps/"
                // fetchRegions compares the server's version header against the part before the
                // first dot of this value, here "1".
                third = "1.0.0"
                fourth = tokenSupplier
                fifth = "/api/v1/offline-maps/health"
                sixth = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Scroll-state constructor: first maps a delta to the consumed amount, and fourth to sixth are
     * observable flags that all start false.
     */
    constructor(onDelta: UnaryFunction) {
        first = onDelta
        second = DeltaScope(this)
        third = MutationLock()
        val initial = java.lang.Boolean.FALSE
        fourth = States.mutableOf(initial)
        fifth = States.mutableOf(initial)
        sixth = States.mutableOf(initial)
    }

    /**
     * Reads the first of the three flags created by the UnaryFunction constructor; other
     * constructors leave fourth with a different type or null, and the cast then fails.
     */
    override val usePreferImportant: Boolean
        get() = (fourth as ValueState).value as Boolean

    override val isSelectable: Boolean
        get() = true

    override val isVisible: Boolean
        get() = true

    /**
     * Runs the block inside a scoped task that carries this state and the requested priority.
     */
    override suspend fun performScroll(priority: ScrollPriority, block: ScrollAction) {
        ScopeRunner.runScoped(ScopedTask(this, priority, block, null, 12))
    }

    /**
     * The stored function's result is accepted as any Number and narrowed to Float.
     */
    override fun dispatchDelta(delta: Float): Float {
        return ((first as UnaryFunction).invoke(delta) as Number).toFloat()
    }

    /**
     * Both calls run on the IO dispatcher; the first request must yield a Boolean, and false
     * returns the empty list without issuing the second request.
     */
    suspend fun loadRegions(endpoint: ServerEndpoint): Any? {
        val reachable = DispatcherSwitch.withDispatcher(
            IoDispatcherHolder.dispatcher,
            RegionRequestLambda(this, endpoint, null, 1)
        )
        if (!(reachable as Boolean)) {
            return NoItems.INSTANCE
        }
        return DispatcherSwitch.withDispatcher(
            IoDispatcherHolder.dispatcher,
            RegionRequestLambda(this, endpoint, null, 0)
        )
    }

    /**
     * Builds the recognizer for the language in first; on an unknown language or any exception it
     * only logs, so second stays unset and later callers must check it themselves.
     */
    fun initRecognizer() {
        try {
            val identifier = InkModelIdentifier.fromLanguage(first as String)
            if (identifier == null) {
                Log.e("HandwritingRecognizer", "Failed to create model identifier for language: " + (first as String))
                return
            }
            val model = InkModel(identifier)
            // third is assigned before the recognizer is created, so if creation throws, third
            // holds the model while second stays unset.
            third = model
            val options = RecognizerOptions(model)
            val factory = ComponentRegistry.getInstance().get(RecognizerFactory::class.java) as RecognizerFactory
            second = InkRecognizer(
                factory.jniProvider.create(model) as DigitalInkRecognizerJni,
                options,
                factory.executors.executorProvider.get() as Executor
            )
            Log.d("HandwritingRecognizer", "Recognizer initialized for language: " + (first as String))
        } catch (e: Exception) {
            Log.e("HandwritingRecognizer", "Error initializing recognizer", e)
        }
    }

    /**
     * forceRefresh must be non-null or the assertion throws. A null or empty tenant is cached
     * under "*". With refresh false, a cached task for the key is reused. Otherwise a new config
     * fetch is chained through RecaptchaClientContinuation with the key, and every path ends by
     * chaining TaskStep with the action.
     */
    fun requestRecaptchaTask(tenant: String?, forceRefresh: Boolean?, action: RecaptchaAction?): Task<*> {
        val refresh: Boolean = forceRefresh!!
        var fallbackKey = "*"
        var key = tenant
        if (key == null || key.isEmpty()) {
            key = "*"
        }
        var task: Task<*>? = getCachedTask(key)
        if (refresh || task == null) {
            if (!key.isEmpty()) {
                fallbackKey = key
            }
            if (!refresh) {
                task = getCachedTask(fallbackKey)
            }
            if (refresh || task == null) {
                // fifth must hold the auth instance; its e and i fields are passed into the config
                // request as they stand.
                val auth = fifth as FirebaseAuth
                val backend = auth.e
                val tenantId = auth.i
                task = backend.getRecaptchaConfig(RecaptchaConfigRequest(tenantId))
                    .continueWithTask(RecaptchaClientContinuation(this, fallbackKey))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (task as Task<Any>).continueWithTask(TaskStep(this, action))
    }

    /**
     * Produces a script call of the form handler("h5adsEvent",{...}); where handler is read from
     * the flag store. For handler "h" and only eventCategory "x" set, the result is
     * h("h5adsEvent",{"eventCategory":"x"});, and putOpt leaves out the other null fields.
     */
    fun toH5AdsEventScript(): String {
        val flag = ConfigFlags.h5AdsEventHandler
        val handler = FlagStore.instance.store.read(flag) as String?
        val json = JSONObject()
        try {
            json.putOpt("objectId", first as Long?)
            json.put("eventCategory", second as String?)
            json.putOpt("event", third as String?)
            json.putOpt("errorCode", fourth as Int?)
            json.putOpt("rewardType", fifth as String?)
            json.putOpt("rewardAmount", sixth as Int?)
        } catch (e: JSONException) {
            // A JSON failure only logs, and the script is still built from whatever fields were
            // added before it.
            Logger2.warn("Could not convert parameters to JSON.")
        }
        val payload = json.toString()
        val length = handler.toString().length
        // 14 is the length of ("h5adsEvent", and the extra 2 covers ");", so the builder is sized
        // exactly; a null handler counts as the 4 characters of "null".
        val capacity = payload.length + (length + 14)
        return StringAppender.appendAll(StringBuilder(capacity + 2), handler, "(\"h5adsEvent\",", payload, ");")
    }

    /**
     * Accepts only 16, 24 or 32 bytes, so 20 throws; the size is stored in first for build().
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(size: Int) {
        if (size != 16 && size != 24 && size != 32) {
            val message = String.format(
                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                Integer.valueOf(size)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        first = size
    }

    /**
     * Starts an asynchronous native ad load and returns whether it was started. A missing app ID,
     * when the context requires one, or a null ad unit ID posts a failure runnable to the UI
     * executor and returns false. Otherwise the result reaches the listener later through the
     * watchdog-guarded callback.
     */
    fun loadNativeAd(request: AdRequestParcel, adUnitId: String?, params: AdLoadParams, listener: LoadListener): Boolean {
        val components = fourth as LoaderComponents
        val state = components.state as LoadState
        val adComponent = second as AdComponent
        val initFlag = ConfigFlags.initServicesBeforeLoad
        val flagStore = FlagStore.instance
        // The init flag is read on every call, so services can be initialized before each load
        // rather than once.
        if (flagStore.store.read(initFlag) as Boolean) {
            AdsServices.initialize()
        }
        val context = third as Context
        if (AppUtils.requiresAppId(context) && request.appId == null) {
            Logger2.error("Failed to load the ad because app ID is missing.")
            adComponent.uiExecutor().execute(FailureRunnable(this, 1))
            return false
        }
        if (adUnitId == null) {
            Logger2.error("Ad unit ID should not be null for NativeAdLoader.")
            adComponent.uiExecutor().execute(FailureRunnable(this, 0))
            return false
        }
        val testRequest = request.testRequest
        // The test-request state is recorded before the propagation flag is checked, and the sink
        // is enabled only when both the flag and the request's testRequest are true.
        TestRequestState.update(context, testRequest)
        val propagateFlag = ConfigFlags.propagateTestRequest
        if (flagStore.store.read(propagateFlag) as Boolean && testRequest) {
            (adComponent.testRequestProvider.provide() as TestRequestSink).setEnabled(true)
        }
        // params must be NativeLoadParams; any other AdLoadParams fails this cast after the checks
        // above have already passed.
        val loadCount = (params as NativeLoadParams).loadCount
        val now: Long = System.currentTimeMillis()
        // Both timing entries carry the same timestamp taken just above.
        val bundle = Bundles.of(Pair("api-call", now), Pair("dynamite-enter", now))
        // The builder in first is shared and mutated on each call, so request, extras and count
        // from a previous load are overwritten here.
        val builder = first as LoadConfigBuilder
        builder.request = request
        builder.extras = bundle
        builder.count = loadCount
        val config = builder.build()
        val tracker = TrackerFactory.create(context, ConfigTraits.typeOf(config), 8, request)
        val update = config.stateUpdate
        // The update is applied before state.snapshot() below, so the adapter module sees the
        // updated state.
        if (update != null) {
            state.apply(update)
        }
        val parent = adComponent.parentComponent
        val contextModuleBuilder = ContextModule()
        contextModuleBuilder.context = context
        contextModuleBuilder.config = config
        val contextModule = ContextModule(contextModuleBuilder)
        val registryBuilder = ListenerRegistryBuilder()
        registryBuilder.add(state, adComponent.uiExecutor())
        val registry = ListenerRegistry(registryBuilder)
        val adapterModule = AdapterModule(0, components.adapterFactory as AdapterFactory, state.snapshot())
        val optionalModule = OptionalModule(null, 4)
        val constantModule = ConstantModule(20)
        val step = TaskStep(12)
        val loaderComponent = NativeLoaderComponent(
            parent, optionalModule, adapterModule, constantModule, registry, contextModule, step, null, null
        )
        val trace: LoadTrace?
        if (TraceFlags.enabled.current() as Boolean) {
            trace = loaderComponent.traceProvider.provide() as LoadTrace
            trace.setFormat(8)
            trace.setRequestSource(request.requestSource)
            trace.setRequestOrigin(request.requestOrigin)
        } else {
            trace = null
        }
        (adComponent.loadCounterProvider.provide() as LoadCounter).increment(1)
        val executor = ExecutorPool.background
        Checks.notNull(executor)
        val scheduler = adComponent.schedulerProvider.provide() as ScheduledExecutorService
        val loader = loaderComponent.loaderProvider.provide() as NativeAdLoader
        val future = loader.load(loader.request())
        val watchdog = LoadWatchdog(executor, scheduler, future)
        // Each load replaces the watchdog in sixth, so only the latest load's watchdog is kept.
        sixth = watchdog
        val listenerAdapter = listener as ListenerAdapter
        val resultHandler = LoadResultHandler(29, this, listenerAdapter, trace, tracker, loaderComponent, false)
        val callback = GuardedCallback(15, watchdog, resultHandler)
        // The guarded callback runs on the background executor once the load future completes,
        // success or failure.
        future.addListener(FutureCallbackRunner(0, future, callback), executor)
        return true
    }

    /**
     * Adapts a plain function into an async transform so it shares transformAsync's chaining and
     * copy behaviour.
     */
    fun transform(function: ResultFunction): BoundedQueue {
        return transformAsync(TransformAdapter(function, 14))
    }

    /**
     * Only a lower bound of 16 bytes is enforced here; the size is stored in second for build().
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setHmacKeySize(size: Int) {
        if (size < 16) {
            val message = String.format(
                "Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                Integer.valueOf(size)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        second = size
    }

    /**
     * Locks on the object in first, which throws if first is null, and reads the HashMap in
     * second, so both must be set by the constructor used for the reCAPTCHA cache.
     */
    fun getCachedTask(key: String?): Task<*>? {
        synchronized(first!!) {
            return (second as HashMap<*, *>).get(key) as Task<*>?
        }
    }

    /**
     * Returns a new step with the same owner, tag, trigger and items and a future chained through
     * the transform on the context's executor; this instance is left unchanged, so steps can be
     * chained fluently.
     */
    fun transformAsync(transform: AsyncTransform): BoundedQueue {
        val context = sixth as FutureContext
        val executor = context.executor
        val future = fifth as ListenableFuture<*>?
        return BoundedQueue(
            context,
            first,
            second as String?,
            third as ListenableFuture<*>?,
            fourth as List<*>?,
            FutureOps.chain(future, transform, executor)
        )
    }

    /**
     * Bounds are inclusive: 12 through 16 pass, and 11 or 17 throw.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        if (size < 12 || size > 16) {
            val message = String.format(
                "Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
                Integer.valueOf(size)
            )
            throw GeneralSecurityException(message)
        }
        third = size
    }

    /**
     * Returns the completion future as is once it is done; otherwise it queues a new step for the
     * current generation behind any pending one and returns a SequencedStep for that generation.
     */
    fun advance(): ChainedFuture {
        var result: ChainedFuture = sixth as SettableChainedFuture
        if (!result.isDone()) {
            var counter: AtomicLong
            var current: Long
            var generation: Int
            // Increment the low 32 bits while keeping the generation in the high 32 bits
            do {
                counter = second as AtomicLong
                current = counter.get()
                generation = (current ushr 32).toInt()
            } while (!counter.compareAndSet(
                    current,
                    ((current.toInt() + 1).toLong() and 0xffffffffL) or (generation.toLong() shl 32)
                )
            )
            @Suppress("UNCHECKED_CAST")
            val pending = fourth as AtomicReference<Any?>
            val next: ChainedFuture = SettableChainedFuture()
            // getAndSet makes the new step the pending one atomically. With no previous step the
            // task runs inline right away; otherwise the previous step, the Throwable class and a
            // traced retry handler go to recoverAsync on the ordered executor in fifth.
            val previous = pending.getAndSet(next) as PendingResult?
            val direct = InlineExecutor.INSTANCE
            val stage: FutureStage
            if (previous == null) {
                stage = FutureBuilders.runAsync(Tracing.wrap(SequencedTask(this, generation, 19)), direct)
            } else {
                val retry = RetryHandler(this, generation)
                val errorType = Throwable::class.java
                val span = TraceContext.current()
                stage = FutureBuilders.recoverAsync(
                    previous,
                    errorType,
                    TracedFunction(3, span, retry),
                    fifth as OrderedExecutor
                )
            }
            next.setFuture(stage)
            result = SequencedStep(this, generation)
            // The listener gets both the pending future and the returned step, so it can act on
            // them once the pending step finishes.
            next.addListener(CompletionListener(this, next, result, 11), direct)
        }
        return result
    }

    /**
     * Only the lower bound of 10 is checked here; the upper bound depends on the hash and is
     * enforced in build().
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(size: Int) {
        if (size < 10) {
            val message = String.format(
                "Invalid tag size in bytes %d; must be at least 10 bytes",
                Integer.valueOf(size)
            )
            throw GeneralSecurityException(message)
        }
        fourth = size
    }

    /**
     * Checks that AES key, HMAC key, IV and tag sizes and the hash kind are set, in that order,
     * and throws IllegalStateException naming the first missing one. The tag is then capped per
     * hash: 20, 28, 32, 48 or 64 bytes for SHA1 to SHA512. For example, SHA256 with tag 33 throws
     * and tag 32 passes. The output variant in sixth may be null.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): CtrHmacParams? {
        if ((first as Int?) != null) {
            if ((second as Int?) != null) {
                if ((third as Int?) != null) {
                    val tagSize = fourth as Int?
                    if (tagSize != null) {
                        if ((fifth as HashKind?) != null) {
                            val intValue: Int = tagSize
                            val hashKind = fifth as HashKind
                            if (hashKind == HashKind.SHA1) {
                                if (intValue > 20) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                                            tagSize
                                        )
                                    )
                                }
                            } else if (hashKind == HashKind.SHA224) {
                                if (intValue > 28) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                                            tagSize
                                        )
                                    )
                                }
                            } else if (hashKind == HashKind.SHA256) {
                                if (intValue > 32) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                                            tagSize
                                        )
                                    )
                                }
                            } else if (hashKind == HashKind.SHA384) {
                                if (intValue > 48) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                                            tagSize
                                        )
                                    )
                                }
                            } else {
                                // Any hash kind other than the five listed is rejected with
                                // IllegalStateException rather than GeneralSecurityException.
                                if (hashKind != HashKind.SHA512) {
                                    throw IllegalStateException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
                                    return null
                                }
                                if (intValue > 64) {
                                    throw GeneralSecurityException(
                                        String.format(
                                            "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                                            tagSize
                                        )
                                    )
                                }
                            }
                            return CtrHmacParams(
                                first as Int,
                                second as Int,
                                third as Int,
                                fourth as Int,
                                sixth as OutputVariant?,
                                fifth as HashKind
                            )
                        }
                        throw IllegalStateException("hash type is not set")
                        return null
                    }
                    throw IllegalStateException("tag size is not set")
                    return null
                }
                throw IllegalStateException("iv size is not set")
                return null
            }
            throw IllegalStateException("HMAC key size is not set")
            return null
        }
        throw IllegalStateException("AES key size is not set")
        return null
    }

    /**
     * Like transformAsync but wraps the future in a timeout driven by the context's scheduler; the
     * duration is always taken in seconds.
     */
    fun withTimeoutSeconds(seconds: Long): BoundedQueue {
        val context = sixth as FutureContext
        val scheduler = context.scheduler
        val future = fifth as ListenableFuture<*>?
        return BoundedQueue(
            context,
            first,
            second as String?,
            third as ListenableFuture<*>?,
            fourth as List<*>?,
            FutureOps.withTimeout(future, seconds, TimeUnit.SECONDS, scheduler)
        )
    }

    /**
     * Finishes the chain: a null tag falls back to the owner's tag, which requires the owner to be
     * Tagged. It posts a registration event, hooks a completion callback onto the trigger in
     * third, which must be non-null, and attaches a cleanup callback to the returned future.
     */
    fun launch(): TaggedFuture {
        val context = sixth as FutureContext
        val owner = first
        var tag = second as String?
        if (tag == null) {
            tag = (owner as Tagged).tag
        }
        val future = fifth as ListenableFuture<*>?
        val result = TaggedFuture(future, owner, tag)
        context.events.post(RegisterCallback(result, 10))
        val trigger = third as ListenableFuture<*>
        val completion = CompletionCallback(3, this, result)
        val direct = ExecutorPool.direct
        trigger.i(completion, direct)
        val cleanup = CleanupCallback(13, this, result, false)
        result.addListener(FutureCallbackRunner(0, result, cleanup), direct)
        return result
    }

    /**
     * Ticket-ordered submission: a ticket below the high half of the counter, or below the ticket
     * already in the slot, gets a cancelled future. For example, with high half 5, ticket 4 is
     * cancelled while ticket 5 proceeds.
     */
    fun submitForTicket(ticket: Int): ChainedFuture {
        val counter = second as AtomicLong
        // The high 32 bits hold the last ticket already passed
        if ((counter.get() ushr 32).toInt() > ticket) {
            val cancelled = CancelledFuture.shared
            if (cancelled != null) {
                return cancelled
            }
            return CancelledFuture()
        }
        // The candidate is created once and reused across retries of the install loop.
        val candidate: ChainedFuture = TicketFuture(ticket)
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val slot = third as AtomicReference<Any?>
            val current = slot.get() as TicketFuture?
            if (current != null && current.ticket > ticket) {
                val cancelled = CancelledFuture.shared
                if (cancelled != null) {
                    return cancelled
                }
                return CancelledFuture()
            }
            do {
                if (slot.compareAndSet(current, candidate)) {
                    // The counter is checked again after the install because it may have advanced
                    // in between; the candidate is then cancelled and removed from the slot only
                    // if no newer ticket has replaced it.
                    if ((counter.get() ushr 32).toInt() > ticket) {
                        candidate.cancel(true)
                        do {
                            if (slot.compareAndSet(candidate, null)) {
                                return candidate
                            }
                        } while (slot.get() === candidate || slot.get() === candidate)
                        return candidate
                    }
                    // With both source and executor present, the source runs inline and feeds the
                    // candidate; if either is null, the candidate mirrors the completion future in
                    // sixth.
                    val holder = first as CallableHolder
                    val source = holder.callable as ResultSource2?
                    val executor = holder.executor as InlineExecutor?
                    if (source != null && executor != null) {
                        candidate.setFuture(FutureBuilders.runAsync(Tracing.wrap(source), executor))
                        return candidate
                    }
                    candidate.setFuture(sixth as SettableChainedFuture)
                    return candidate
                }
            } while (slot.get() === current || slot.get() === current)
        }
    }

    /**
     * Copies the downloaded file at the source Uri into a blob Uri built from the context and blob
     * name. Both streams are closed by use even on failure. Each handled failure is logged and
     * turned into a message and a nonzero code that are thrown together as a SharingException
     * after the catch blocks. Success returns an already completed result.
     */
    @Throws(SharingException::class)
    override fun call(): PendingResult {
        var message = ""
        val context = first as Context
        val storage = third as FileStorage
        val blobName = second as String
        val sourceUri = fourth as Uri
        val file = fifth as FileMetadata
        val group = sixth as FileGroupInfo
        var code = 0
        try {
            val builder = BlobUriBuilders.forContext(context)
            builder.blobName = blobName
            val blobUri = builder.build()
            (storage.open(sourceUri, ReadOpeners.stream()) as InputStream?).use { input ->
                (storage.open(blobUri, WriteOpener(26, false)) as OutputStream?).use { output ->
                    StreamCopier.copy(input, output)
                }
            }
        } catch (e: UnsupportedStorageOperationException) {
            // A null or empty exception message leaves message empty, so the thrown text ends
            // right after "was thrown: ".
            if (!TextUtils.isEmpty(e.message)) {
                message = e.message!!
            }
            LogUtil.warning(
                "%s: Failed to share after download for file %s, file group %s. UnsupportedFileStorageOperation was thrown with message \"%s\"",
                "AndroidSharingUtil",
                file.fileId(),
                group.groupName(),
                message
            )
            message = "UnsupportedFileStorageOperation was thrown: " + message
            code = 24
        } catch (e: StorageLimitException) {
            LogUtil.error(
                "%s: Failed to share after download for file %s, file group %s due to LimitExceededException",
                "AndroidSharingUtil",
                file.fileId(),
                group.groupName()
            )
            message = TextJoin.join4("System limit exceeded for file ", file.fileId(), ", group ", group.groupName())
            code = 25
        } catch (e: MalformedBlobUriException) {
            LogUtil.error(
                "%s: Malformed lease uri file %s, file group %s",
                "AndroidSharingUtil",
                file.fileId(),
                group.groupName()
            )
            message = TextJoin.join4("Malformed blob Uri for file ", file.fileId(), ", group ", group.groupName())
            code = 17
        } catch (e: IOException) {
            LogUtil.error(
                "%s: Failed to copy to the blobstore after download for file %s, file group %s",
                "AndroidSharingUtil",
                file.fileId(),
                group.groupName()
            )
            message = TextJoin.join5(
                "Error while copying file ",
                file.fileId(),
                ", group ",
                group.groupName(),
                ", to the shared blob storage"
            )
            code = 22
        }
        if (code != 0) {
            throw SharingException(code, message)
        }
        return CompletedFutures.EMPTY
    }

    /**
     * Ensures the module first, then resolves the five providers in slot order, and builds the
     * task from the config reader and executor.
     */
    override fun get(): Any? {
        (first as ProviderModule).ensure()
        val signalSource = (second as ValueProvider).get() as SignalSource
        val storageAccess = (third as ValueProvider).get() as StorageAccess
        val configReader = (fourth as ValueProvider).get() as ConfigReader
        val executor = (fifth as ValueProvider).get() as Executor
        val eventSink = (sixth as ValueProvider).get() as EventSink
        return ConfigTask(configReader, executor)
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildUrl(queue: BoundedQueue?, endpoint: ServerEndpoint, path: String): URL {
            return URL("https://" + endpoint.host + ":" + endpoint.port + path)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchRegions(queue: BoundedQueue, url: URL): List<*>? {
            val expectedVersion = queue.third as String
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.connectTimeout = 5000
            httpURLConnection.readTimeout = 7000
            httpURLConnection.requestMethod = "GET"
            val token = (queue.fourth as NullaryFunction).invoke() as String?
            if (token != null) {
                httpURLConnection.setRequestProperty("X-Auth-Token", token)
            }
            try {
                val responseCode = httpURLConnection.responseCode
                if (responseCode == 404) {
                    return null
                }
                if (responseCode != 200) {
                    return NoItems.INSTANCE
                }
                val headerField = httpURLConnection.getHeaderField("X-Offline-Maps-Version")
                // The header must start with the part of the expected version before the first
                // dot; with "1.0.0", a header "1.4" passes silently and "2.3" only logs.
                if ((headerField != null) && !StringMatching.startsWith(
                        headerField,
                        StringSlicing.substringBeforeChar(expectedVersion, '.'),
                        false
                    )
                ) {
                    Log.d(
                        "RemoteOfflineMapDataSource",
                        "API version mismatch server=" + headerField + " expected~" + expectedVersion
                    )
                }
                val inputStream = httpURLConnection.inputStream
                val charset: Charset = DefaultCharsets.standard
                val bufferedReader = BufferedReader(InputStreamReader(inputStream, charset), 8192)
                val body = bufferedReader.use { ReaderText.readAll(it) }
                return parseRegions(body)
            } catch (exception: Exception) {
                Log.w("RemoteOfflineMapDataSource", "Fetch error url=$url", exception)
                return null
            } finally {
                httpURLConnection.disconnect()
            }
        }

        @JvmStatic
        fun parseRegions(json: String): List<*> {
            val regions = ArrayList<Any?>()
            try {
                // Invalid JSON makes the constructor throw, which the catch turns into the empty
                // list built so far.
                val array = JSONObject(json).optJSONArray("regions")
                if (array == null) {
                    return NoItems.INSTANCE
                }
                val length = array.length()
                for (i in 0 until length) {
                    val entry = array.optJSONObject(i)
                    if (entry != null) {
                        val rawRegionId = entry.optString("regionId", "")
                        val regionId = StringSlicing.trimmed(rawRegionId).toString()
                        if (regionId.length != 0) {
                            val regionVersion = entry.optInt("regionVersion", 0)
                            if (regionVersion > 0) {
                                var sizeBytes = 0L
                                val rawSize = entry.optLong("sizeBytes", 0L)
                                if (rawSize >= 0L) {
                                    sizeBytes = rawSize
                                }
                                val storedAt = entry.optLong("storedAt", System.currentTimeMillis())
                                regions.add(RegionEntry(regionId, regionVersion, sizeBytes, storedAt))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed input keeps the regions parsed so far
            }
            return regions
        }

        @JvmStatic
        fun logNoAdsFallback(context: Context, flow: String?) {
            val bundle = Bundle()
            bundle.putString("action", "no_ads_fallback")
            bundle.putString("flow", flow)
            val services = AdsServices.instance
            val logger = services.eventLogger
            val appId = services.appInfo.id
            EventLogger.logEvent(context, appId, bundle, EventCallback(7, logger, context, false))
        }
    }
}
