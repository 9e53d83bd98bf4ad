/*
 * Span with the fixed name "<missing root>". create draws a new UUID, formats it as an id string
 * and, if the active PathwayId is not empty, runs a ThrowingConsumer over each of its entries
 * before building the span. The span always reports the shared MISSING_ROOT_EXCEPTION and an empty
 * trace context. createSpan builds child spans and passes this span to them, and startSpan makes
 * the same call with enabled set to true.
 */
package unnamed;

import j$.lang.Iterable$_EL;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class RootlessSpan extends SpanBase implements SpanContext {
    /**
     * Every RootlessSpan made through create shares this one exception object.
     */
    public static final ExceptionFactory MISSING_ROOT_EXCEPTION = new ExceptionFactory(18);
    public final Exception exception;

    public RootlessSpan(UUID id, String id2, Exception exception, RequestState parentRequest) {
        super("<missing root>", id, id2, parentRequest);
        this.exception = exception;
    }

    public static RootlessSpan create(RequestState parentRequest) {
        UUID nextId = SpanIdGenerator.generator.nextId();
        String idString = SpanBase.toIdString(nextId);
        // ActiveSpanHolder.ACTIVE must hold a PathwayId at this point, since the cast and the
        // isEmpty call depend on it.
        PathwayId pathwayId = (PathwayId) ActiveSpanHolder.ACTIVE.get();
        if (!pathwayId.isEmpty()) {
            Iterable$_EL.forEach(pathwayId, new ThrowingConsumer(2));
        }
        return new RootlessSpan(nextId, idString, MISSING_ROOT_EXCEPTION, parentRequest);
    }

    @Override
    public final Exception getException() {
        return this.exception;
    }

    @Override
    public final SpanOptions getSpanOptions() {
        return TraceContext.EMPTY_CONTEXT;
    }

    @Override
    public final Span createSpan(String containingTraceId, SpanOptions spanUtils, boolean enabled, RequestState parentRequest) {
        if (true == enabled) {
            AtomicReference atomicReference = ActiveSpanHolder.ACTIVE;
        }
        return new Span(containingTraceId, this, spanUtils, enabled, parentRequest);
    }

    @Override
    public final SpanBuilder startSpan(String containingTraceId, SpanOptions spanUtils, RequestState parentRequest) {
        AtomicReference atomicReference = ActiveSpanHolder.ACTIVE;
        return createSpan(containingTraceId, spanUtils, true, parentRequest);
    }
}
