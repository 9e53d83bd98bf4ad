/*
 * A single suspend function object whose `variant` selects one request-pipeline step. Variants 0–2
 * act only on the two call arguments. Variants 3–5 also need `captured`, which must hold the type
 * each one casts it to. Every other variant emits from an array of modes. Most steps inspect
 * `context.request` and either call `context.proceed` with a replacement body or response, or
 * return without proceeding, which leaves the pipeline value unchanged.
 */
package unnamed

import java.io.InputStream

class RequestBodyTransformer(
    val captured: Any?,
    val variant: Int
) : suspend (Any?, Any?) -> Any? {

    /**
     * `captured` is null here, so this constructor suits only the variants that do not read it.
     */
    constructor(variant: Int) : this(null, variant)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {

            0 -> {
                return transformWithDefaults(
                    context = p1 as RequestPipeline,
                    body = p2
                )
            }

            1 -> {
                return loadStreamBody(
                    context = p1 as RequestPipeline,
                    body = p2 as TypedBody
                )
            }

            2 -> {
                return attachRequest(
                    context = p1 as RequestPipeline,
                    response = p2 as Request
                )
            }

        }

        // Variant 3 awaits with a failure side step, 4 runs a captured block, and 5 runs a
        // captured factory. Any other value, including negatives, falls to `emitFragments`.
        return if (variant != 3) {
            return if (variant != 4) {
                return if (variant != 5) {
                    return emitFragments(
                        collector = p1 as FlowSource,
                        modes = p2 as Array<ConstraintsFailure>
                    )
                } else {
                    invokeFactory(
                        context = p1 as RequestPipeline,
                        factory = captured as RequestFactory
                    )
                }
            } else {
                invokeCallback(
                    context = p1 as RequestPipeline,
                    block = captured as suspend (Any?) -> Any?
                )
            }
        } else {
            awaitWithFallback(
                context = p1 as RequestPipeline,
                client = captured as ContextHolder2
            )
        }
    }

    private suspend fun transformWithDefaults(context: RequestPipeline, body: Any?) {
        val builder = context.request as RequestBuilder
        if (builder.headers.get("Accept") == null) {
            builder.headers.append("Accept", "*/*")
        }
        val type = builder.resolveMediaType()

        // A string body with no resolved type uses `MediaTypes.DEFAULT`. Byte arrays and streams
        // keep a possibly null type. Unknown body types yield null and nothing proceeds.
        val registry = when (body) {
            is String -> StringBody(body, type ?: MediaTypes.DEFAULT)
            is ByteArray -> ByteArrayBody(type, body)
            is ByteSource -> StreamingBody(context, type, body)
            is RouteCallback -> body
            is InputStream -> StreamingBody(builder, type, body)
            else -> null
        }

        if (registry != null) {
            // The request's Content-Type header is removed whenever the chosen body reports its
            // own content type.
            if (registry.contentType() != null) {
                builder.headers.values.remove("Content-Type")
            }
            RequestLogger.logger.log("Transformed with default transformers request body for ${builder.url} from ${body!!::class}")
            context.proceed(registry)
            return
        }
    }

    private suspend fun loadStreamBody(context: RequestPipeline, body: TypedBody) {
        val bodyType = body.bodyType
        val content = body.body
        // Replaces the body only when a byte source is being read as an InputStream. The source is
        // wrapped twice in `ChannelStream`, with 0 and then 2.
        if (content is ByteSource && bodyType.kotlinClass == InputStream::class) {
            val requestContext = (context.request as BaseWrapper).context()
                .get(AppNotifyHelper.actionSix)
            context.proceed(
                TypedBody(bodyType, ChannelStream(ChannelStream(content, 0), 2))
            )
        }
    }

    private suspend fun attachRequest(context: RequestPipeline, response: Request) {
        // Requests already marked with `skipWrapping` pass through unwrapped.
        if (!response.call().attributes.asMap().containsKey(AttributeKeys.skipWrapping)) {
            val schemaHolder = LazyValue2(response.content())
            val exchange = response.call()
            // The response content is wrapped in `LazyValue2`, and only its `load` reference is
            // given to the new response.
            val executed = schemaHolder::load
            val client = exchange.client
            val responseContext = exchange.response().context()
            val headers = PipelineResult(client)
            headers.request = DelegatedRequest(headers, exchange.request(), 0)
            headers.response = DelegatedResponse(headers, executed, exchange.response(), responseContext)
            // Marks the new result with `wrapped` before passing its response on.
            headers.attributes.put(AttributeKeys.wrapped, Unit)
            context.proceed(headers.response())
        }
    }

    private suspend fun awaitWithFallback(context: RequestPipeline, client: ContextHolder2) {
        try {
            // On success it returns without proceeding.
            val result = context.awaitBody() as TypedBody
            return
        } catch (cause: Throwable) {
            val reason = client.monitor
            val cookies = ViewFinder2.event
            (context.request as BaseWrapper).response()
            // On failure it writes the provider's value for `ViewFinder2.event` and then rethrows
            // the original cause.
            PreferenceWriter.write((reason.source as Provider).provide(cookies))
            throw cause
        }
    }

    private suspend fun invokeCallback(context: RequestPipeline, block: suspend (Any?) -> Any?) {
        block(context.request)
    }

    private suspend fun invokeFactory(context: RequestPipeline, factory: RequestFactory) {
        val accumulator = Accumulator()
        val registry =
            factory.transform(
                accumulator,
                context.request,
                context.body(),
                (context.request as RequestBuilder).attributes.get(RequestKeys.CONTENT_TYPE) as BodyType?
            ) as RouteCallback?
        if (registry != null) {
            // Proceeds only when the factory produced a body. A null result leaves the pipeline
            // value as it was.
            context.proceed(registry)
        }
    }

    private suspend fun emitFragments(collector: FlowSource, modes: Array<ConstraintsFailure>) {
        val none = NoConstraint.DEFAULT
        // Emits the first mode that differs from `NoConstraint.DEFAULT`. An empty array, or one
        // holding only the default, emits the default.
        collector.emit(modes.firstOrNull { it != none } ?: none)
    }

}
