/*
 * SpanBuilder that also reports its last exception and creates Span sessions.
 */
package unnamed;

public interface ExceptionAwareProvider extends SpanBuilder {
    Exception getLastException();

    Span createSession(String captureName, SpanOptions options, boolean allow, RequestState trace);
}
