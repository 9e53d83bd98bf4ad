/*
 * Log sink that encodes each LogInput to bytes and schedules them as a very-low-priority event.
 * The constructor initializes TransportService with the application context and keeps a Settings2
 * around a transport factory for this destination. log strips consent from the input's client
 * info, builds a LogRequest, and encodes it with the encoders registered by
 * RegionPredictionHelper.ordinalSixteen. It then hands the bytes to the transport.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements LogSink {
  public final LoggerConfig config;
  public final Settings2 transport;

  public LogEventEncoder(Context applicationContext, LoggerConfig config) {
    this.config = config;
    LoggingDestination supportedEncodings = LoggingDestination.INSTANCE;
    // TransportService must be initialized before getInstance is called on the next line.
    TransportService.initialize(applicationContext);
    TransportEndpoint transportFactory =
        TransportService.getInstance().forDestination(supportedEncodings);

    if (LoggingDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
      new Settings2(
          new FirebaseMlTransportFactory(transportFactory, 2));
    }

    transport =
        new Settings2(
            new FirebaseMlTransportFactory(transportFactory, 3));
  }

  @Override
  public final void log(LogInput input) {
    // The transport is fetched through Settings2.get on every log call.
    EventTransport eventTransport = (EventTransport) this.transport.get();
    RegionPredictionHelper logEncoder = RegionPredictionHelper.ordinalSixteen;
    RequestBuilder requestBuilder = (RequestBuilder) input.request;
    ((Frame) input.clientInfo).enabled = false;
    Frame clientInfo = (Frame) input.clientInfo;
    clientInfo.optedIn = Boolean.FALSE;
    requestBuilder.clientInfo = new ClientInfoSnapshot(clientInfo);

    EncodingSetup.ensureInitialized();
    LogRequest logRequest = new LogRequest(requestBuilder);
    EncoderConfigBuilder logRequestEncoderBuilder = new EncoderConfigBuilder(2);

    logEncoder.registerEntityConverters(logRequestEncoderBuilder);
    // The encoding context works on copies of the registered object and value encoder maps.
    HashMap handlerMap =
        new HashMap<>((HashMap) logRequestEncoderBuilder.objectEncoders);
    HashMap handlerList = new HashMap<>((HashMap) logRequestEncoderBuilder.valueEncoders);
    FallbackEncoder encoderErrorHandler = (FallbackEncoder) logRequestEncoderBuilder.fallbackEncoder;
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    try {
      ProtoEncoderContext objectEncoderContext =
          new ProtoEncoderContext(out, handlerMap, handlerList, encoderErrorHandler);
      ObjectEncoder baseHandler = (ProtoObjectEncoder) handlerMap.get(LogRequest.class);
      // A LogRequest encoder must be registered; without one, EncodingException is thrown.
      if (baseHandler == null) {
        throw new EncodingException("No encoder for " + LogRequest.class);
      }
      baseHandler.encode(logRequest, objectEncoderContext);
    } catch (IOException e) {
    }
    // An IOException during encoding is swallowed, so whatever bytes were written, possibly none,
    // are still scheduled.
    byte[] encoded = out.toByteArray();

    eventTransport.schedule(
        new SessionEvent(encoded, Priority.VERY_LOW),
        new Checks(27));
  }
}
