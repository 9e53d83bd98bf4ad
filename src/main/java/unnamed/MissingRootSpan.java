/*
 * A trace span named "<missing root>" that stores an exception as its error and creates ChildSpan
 * children with itself as parent. createRoot takes a fresh UUID from the default generator and
 * formats it. If the shared active-span collection is not empty, it first runs a ThrowingConsumer
 * over each active span, then builds the span.
 */
package unnamed;

import j$.lang.Iterable$_EL;

import java.util.AbstractCollection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootSpan extends TraceSpan implements SpanInterface {
    public final Exception cause;
    /**
     * One exception instance is shared by every span that createRoot makes.
     */
    public static final TracingException MISSING_ROOT = new TracingException(11);

    public MissingRootSpan(UUID uuid, String str, Exception exc, SpanOptions spanOptions) {
        super("<missing root>", uuid, str, spanOptions);
        this.cause = exc;
    }

    public static MissingRootSpan createRoot(SpanOptions spanOptions) {
        UUID newId = IdGenerators.DEFAULT.newId();
        String formattedId = formatId(newId);
        AbstractCollection activeSpans = (SpanCollection) SpanHolder.activeSpans.get();
        // The consumer runs only when spans are already active; with none active the span is built
        // at once.
        if (!activeSpans.isEmpty()) {
            Iterable$_EL.forEach(activeSpans, new ThrowingConsumer(0));
        }
        return new MissingRootSpan(newId, formattedId, MISSING_ROOT, spanOptions);
    }

    @Override
    public final SpanKind getLevel() {
        // The level is fixed and does not depend on the options.
        return SpanLevel.DEFAULT;
    }

    @Override
    public final Exception getError() {
        return this.cause;
    }

    @Override
    public final SpanHandle startSpan(String str, SpanKind spanKind, SpanOptions spanOptions) {
        AtomicReference activeSpans = SpanHolder.activeSpans;
        // startSpan passes true for the flag, so spans started this way always reach the child
        // with z set.
        return newChildSpan(str, spanKind, true, spanOptions);
    }

    @Override
    public final ChildSpan newChildSpan(String str, SpanKind spanKind, boolean z, SpanOptions spanOptions) {
        if (z) {
            AtomicReference activeSpans = SpanHolder.activeSpans;
        }
        // The flag is passed to the child unchanged.
        return new ChildSpan(str, this, spanKind, z, spanOptions);
    }
}
