/*
 * Builds two shared contexts at class load. EMPTY_CONTEXT has no parent and empty attributes.
 * ROOT_CONTEXT has EMPTY_CONTEXT as parent and ROOT_KEY set to true.
 */
package unnamed;

public final class TraceContext extends SpanOptions {
    /**
     * Static initializers run in textual order, so EMPTY_CONTEXT exists before the static block
     * uses it as ROOT_CONTEXT's parent.
     */
    public static final SpanOptions EMPTY_CONTEXT = new TraceContext(null, new SpanAttributes(0)).build();
    public static final SpanOptions ROOT_CONTEXT;

    public TraceContext(SpanOptions spanOptions, SpanAttributes spanAttributes) {
        super(spanOptions, spanAttributes);
    }

    static {
        TraceContext traceContext = new TraceContext(EMPTY_CONTEXT, new SpanAttributes(0));
        // Both checks run before the put: the context must not be sealed and must not already hold
        // values.
        Assertions.check("Can't mutate after handing to trace", !traceContext.sealed);
        Assertions.check("Key already present", !traceContext.hasValues());
        traceContext.attributes.put(SpanOptions.ROOT_KEY, true);
        ROOT_CONTEXT = traceContext.build();
    }
}
