/*
 * Callback interface with many no-argument lifecycle-style events, plus events that carry an int
 * code, error info, listener info or a filter with two media snapshots.
 */
package unnamed;

public interface EventCallbacks {

    void onStart();

    void onStop();

    void onIntEvent(final int code);

    void onSecondItemEvent(final ErrorInfo error);

    void onObjectEvent(final ListenerInfo listener);

    void onPairEvent(final int typeFilter, final MediaSnapshot config,
                     final MediaSnapshot mediaInfo);

    void onUpdate();

    void onFirstItemEvent(final ErrorInfo error);

    void onRefresh();

    void onReset();

    void onClear();

    void onFlush();

    void onSync();

    void onNotify();

    void onTrigger();

    void onSettle();

    void onResume();

    void onPause();

    void onRelease();

    void onPrepare();

    void onComplete();
}
