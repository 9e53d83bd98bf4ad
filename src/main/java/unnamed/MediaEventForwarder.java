/*
 * Re-dispatches media load events to the listeners of a LifecycleMultiplexer. Window index, period
 * id and load times are mapped through the multiplexer's transform methods using the manifest
 * object. Each callback first calls updateDispatchers, which drops the event when the period
 * cannot be mapped. Otherwise it swaps in new EventDispatcher2 objects whenever the mapped window
 * or period differs from the cached ones. The event is then wrapped in a consumer for its type and
 * dispatched on the non-DRM dispatcher.
 */
package unnamed;

import j$.util.Objects;

import java.io.IOException;

public final class MediaEventForwarder implements ProgressListener, MediaSourceEventDispatcherBase {
    public final LifecycleMultiplexer eventSource;
    /**
     * Cached by window index and period id; both start at window 0 with no period and are replaced
     * with new objects by updateDispatchers when the mapping changes.
     */
    public EventDispatcher2 currentDispatcher;
    public EventDispatcher2 currentDrmDispatcher;
    public final Object manifest;

    public MediaEventForwarder(LifecycleMultiplexer source, Object manifest) {
        this.eventSource = source;
        EventDispatcher2 dispatcher = source.eventDispatcher;
        this.currentDispatcher = new EventDispatcher2(dispatcher.listeners, 0, null);
        EventDispatcher2 drmDispatcher = source.drmEventDispatcher;
        this.currentDrmDispatcher = new EventDispatcher2(drmDispatcher.listeners, 0, null);
        this.manifest = manifest;
    }

    @Override
    public final void onCompleted(int windowIndex, PeriodIdentifier mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int flags) {
        // Events whose period cannot be mapped are dropped without notice.
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new ResultConsumer2(dispatcher, loadEventInfo, adjusted, flags));
        }
    }

    @Override
    public final void onStarted(int windowIndex, PeriodIdentifier mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new ActionDispatcher(11, dispatcher, adjusted));
        }
    }

    @Override
    public final void onPaused(int windowIndex, PeriodIdentifier mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            // Unlike the other callbacks, this one takes the period from the updated dispatcher,
            // so it needs a non-null mediaPeriodId; a null one leaves the period null and getClass
            // throws.
            PeriodIdentifier period = dispatcher.mediaPeriodId;
            period.getClass();
            dispatcher.dispatch(new ScheduleEventTask(dispatcher, period, adjusted, 3));
        }
    }

    @Override
    public final void onProgress(int windowIndex, PeriodIdentifier mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new ActionConsumer(dispatcher, loadEventInfo, adjusted, 1));
        }
    }

    @Override
    public final void onRetry(int windowIndex, PeriodIdentifier mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new ActionConsumer(dispatcher, loadEventInfo, adjusted, 0));
        }
    }

    public final boolean updateDispatchers(int windowIndex, PeriodIdentifier mediaPeriodId) {
        Object manifest = this.manifest;
        PeriodIdentifier source = null;
        LifecycleMultiplexer eventSource = this.eventSource;
        // A null period id is allowed and maps to no period; a non-null one for which
        // transformState returns null rejects the event.
        if (mediaPeriodId != null) {
            PeriodIdentifier transformed = eventSource.transformState(manifest, mediaPeriodId);
            if (transformed == null) {
                return false;
            }
            source = transformed;
        }
        int transformedIndex = eventSource.transformInt(windowIndex, manifest);
        EventDispatcher2 current = this.currentDispatcher;
        // Rebuilds only on change: two events that both map to window 2 with the same period share
        // one dispatcher, while a later event for window 3 builds a new one.
        if (current.windowIndex != transformedIndex || !Objects.equals(current.mediaPeriodId, source)) {
            EventDispatcher2 dispatcher = eventSource.eventDispatcher;
            this.currentDispatcher = new EventDispatcher2(dispatcher.listeners, transformedIndex, source);
        }
        EventDispatcher2 currentDrm = this.currentDrmDispatcher;
        // The DRM dispatcher is kept on the same window and period, though these callbacks
        // dispatch only on the other one.
        if (currentDrm.windowIndex != transformedIndex || !Objects.equals(currentDrm.mediaPeriodId, source)) {
            EventDispatcher2 drmDispatcher = eventSource.drmEventDispatcher;
            this.currentDrmDispatcher = new EventDispatcher2(drmDispatcher.listeners, transformedIndex, source);
        }
        return true;
    }

    public final MediaLoadData translateMediaLoadData(MediaLoadData mediaLoadData, PeriodIdentifier mediaPeriodId) {
        // Maps fields f and g through transformLong; when both come back unchanged the same object
        // is returned, otherwise a copy keeps fields a to e and takes the mapped values.
        long originalStart = mediaLoadData.f;
        LifecycleMultiplexer eventSource = this.eventSource;
        Object manifest = this.manifest;
        long translatedStart = eventSource.transformLong(manifest, originalStart);
        long originalEnd = mediaLoadData.g;
        long translatedEnd = eventSource.transformLong(manifest, originalEnd);
        if (translatedStart == originalStart && translatedEnd == originalEnd) {
            return mediaLoadData;
        }
        return new MediaLoadData(mediaLoadData.a, mediaLoadData.b, mediaLoadData.c, mediaLoadData.d, mediaLoadData.e, translatedStart, translatedEnd);
    }

    @Override
    public final void onError(int windowIndex, PeriodIdentifier mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        if (updateDispatchers(windowIndex, mediaPeriodId)) {
            EventDispatcher2 dispatcher = this.currentDispatcher;
            MediaLoadData adjusted = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            // The exception and wasCanceled reach the consumer unchanged.
            dispatcher.dispatch(new NetworkErrorConsumer(dispatcher, loadEventInfo, adjusted, exception, wasCanceled));
        }
    }
}
