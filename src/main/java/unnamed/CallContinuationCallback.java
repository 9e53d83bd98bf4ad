/*
 * Turns callback results into a resume of an EventSource continuation. Two untyped entry points
 * take a success or failure value and resume only while the continuation is still suspended. The
 * onFailure and onResponse callbacks resume unconditionally: a thrown error, an unsuccessful
 * response or a missing body becomes an ErrorWrapper, and a non-null body passes through.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Request;

public final class CallContinuationCallback implements CredentialRequest, CallbackSink {
  public final EventSource continuation;

  public CallContinuationCallback(EventSource continuation) {
    this.continuation = continuation;
  }

  public void onSuccess(Object clientState) {
    FailureValue typeErrorIfMissing = (FailureValue) clientState;
    typeErrorIfMissing.getClass();
    EventSource continuation = this.continuation;
    // Resumes only while suspended, so a callback that arrives after the continuation has moved on
    // is dropped.
    if (continuation.getState() instanceof SuspendedMarker) {
      continuation.resumeWith(new ErrorWrapper(typeErrorIfMissing));
    }
  }

  public void onValue(Object parent) {
    SuccessValue typeErrorIfMissing = (SuccessValue) parent;
    typeErrorIfMissing.getClass();
    EventSource continuation = this.continuation;
    if (continuation.getState() instanceof SuspendedMarker) {
      continuation.resumeWith(typeErrorIfMissing);
    }
  }

  @Override
  public void onFailure(RetrofitCall call, Throwable t) {
    ErrorWrapper parent = new ErrorWrapper(t);
    continuation.resumeWith(parent);
  }

  @Override
  public void onResponse(RetrofitCall call, ApiResult response) {
    boolean successful = response.declaration.U;
    EventSource continuation = this.continuation;
    if (successful) {
      Object parent = response.body;
      // A successful response with no body becomes an error that names the service interface and
      // method, taken from the ServiceDescriptor looked up on the request.
      if (parent == null) {
        Request request = call.request();
        request.getClass();
        ClassHandle descriptorClass = ClassNames.toKClass(ServiceDescriptor.class);
        Object cast = ClassMappings.getJavaClass(descriptorClass).cast(request.e.a(descriptorClass));
        cast.getClass();
        ServiceDescriptor descriptor = (ServiceDescriptor) cast;
        Class serviceType = descriptor.serviceType;
        Method method = descriptor.method;
        NullResponseException exception = new NullResponseException("Response from " + serviceType.getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
        continuation.resumeWith(new ErrorWrapper(exception));
        return;
      }
      continuation.resumeWith(parent);
      return;
    }
    // Any unsuccessful response resumes with an HttpStatusException wrapping the whole response.
    HttpStatusException httpException = new HttpStatusException(response);
    continuation.resumeWith(new ErrorWrapper(httpException));
  }
}
