/*
 * Callback stub that keeps a ServiceCallbacks reference and otherwise drops every incoming stream
 * event. Only onClose produces something, a handle built around this adapter.
 */
package unnamed;

public final class StreamCallbackAdapter extends CallbackStub {
  public ServiceCallbacks callbacks;

  /** Sets the underlying callbacks implementation. */
  @Override
  public final void setCallbacks(ServiceCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final CallbackHandle onClose() {
    // Each call returns a new handle that wraps this adapter, so handles are not shared between
    // calls.
    return new AdsLiteVersionCallback(this);
  }

  /**
   * This callback and every one after it have empty bodies, so their arguments are ignored.
   */
  @Override
  public final void onParcelInfo(SafeParcelInfo status) {}

  @Override
  public final void onBooleanValue(ParcelableBoolean value) {}

  @Override
  public final void onHeaders(HeadersInfo headers) {}

  @Override
  public final void onTrailers(TrailersInfo trailers) {}

  @Override
  public final void onMessage(MessageInfo message, BufferAllocator allocator) {}

  @Override
  public final void onRequest(String payload, ResultListener2 callback, RequestOptions options) {}

  @Override
  public final void onBody(BodyInfo body) {}

  @Override
  public final void onStreamData(StreamData data) {}

  @Override
  public final void onBinderProxy(BinderInterfaceProxy body) {}

  @Override
  public final void onEventData(EventData data) {}

  @Override
  public final void onPayload(DataPayload data) {}
}
