/*
 * continueWith builds a DOWNLOAD_COMPLETE ClientEvent from key and timestamp and submits it with
 * request through the backend's UploadApi. It then chains a CompletionHandler onto that submission
 * on the session executor. The argument passed in is not used, and the returned task is the one
 * produced by FutureUtil.chain.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Logs a download-complete event and then continues with the completion handler.
 */
public final class DownloadCompleteHandler implements AsyncStep {
	public final Frame session;
	public final DownloadRequest request;
	public final String key;
	public final long timestamp;
	public final EventLogger logger;
	public final Clock clock;
	public final int eventType;

	public DownloadCompleteHandler(
			Frame session,
			DownloadRequest request,
			String key,
			long timestamp,
			EventLogger logger,
			Clock clock,
			int eventType) {
		this.session = session;
		this.request = request;
		this.key = key;
		this.timestamp = timestamp;
		this.logger = logger;
		this.clock = clock;
		this.eventType = eventType;
	}

	@Override
	public ListenableTask continueWith(Object ignored) {
		Backend transport = (Backend) session.backend;
		MessageBuilder builder = ClientEvent.newBuilder();
		builder.copyOnWrite();
		ClientEvent.setEventType((ClientEvent) builder.instance, EventType.DOWNLOAD_COMPLETE);
		// key appears twice in the event: once as the suffix of the source name (key "maps" gives
		// "android_shared_maps") and once as the key field.
		String sourceName = "android_shared_" + key;
		builder.copyOnWrite();
		ClientEvent.setSourceName(sourceName, (ClientEvent) builder.instance);
		builder.copyOnWrite();
		ClientEvent.setDefaultFlags((ClientEvent) builder.instance);
		builder.copyOnWrite();
		ClientEvent.setTimestamp((ClientEvent) builder.instance, timestamp);
		builder.copyOnWrite();
		ClientEvent.setKey(key, (ClientEvent) builder.instance);
		ClientEvent event = (ClientEvent) builder.build();
		ListenableTask eventTask = ((UploadApi) transport.api).submit(request, event);
		// The handler gets the same timestamp as the event, together with session, logger, clock
		// and eventType.
		CompletionHandler callback =
				new CompletionHandler(session, logger, clock, eventType, timestamp);
		int traceLevel = TraceConfig.level;
		return FutureUtil.chain(
				eventTask, new CallbackAdapter(3, ExecutorHelpers.uncancellable(), callback),
				(Executor) session.executor);
	}
}
