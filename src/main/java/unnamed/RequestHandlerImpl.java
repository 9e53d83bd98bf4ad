/*
 * A concrete request handler that adds nothing to BaseRequestHandler beyond declaring
 * RequestHandlerSpec and passing its RequestSource up.
 */
package unnamed;

public final class RequestHandlerImpl extends BaseRequestHandler implements RequestHandlerSpec {
    public RequestHandlerImpl(RequestSource requestSource) {
        super(requestSource);
    }
}
