/*
 * One Runnable that carries out many unrelated small jobs, picked by type in run, each reading its
 * inputs from the three untyped args. The meaning and required class of arg1 to arg3 depend on
 * type, so a mismatched pair throws ClassCastException when run. Types 6 and 9 delegate to the
 * private helpers for emoji-font loading and job completion, and the second constructor fixes type
 * 4.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dradabex.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable2 implements Runnable {

	private final void initEmojiFont() {
		FontProviderHandle fontProviderConfig;

		// arg1 supplies the context, arg2 the load callback and arg3 the pool.
		PreferenceBackup callback = (PreferenceBackup) this.arg1;
		final FontLoadCallback loadCallback = (FontLoadCallback) this.arg2;
		final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
		try {
			fontProviderConfig = FontProviders.find(callback.context);
			// A missing provider is thrown here so it takes the same failure path as load errors
			// in the catch below.
			if (fontProviderConfig == null) {
				throw new RuntimeException("EmojiCompat font provider not available on this device.");
			}

			FontLoaderImpl observer = (FontLoaderImpl) (FontMetadataLoader) fontProviderConfig.loader;
			// The pool is stored under the loader's lock before load is called, so it is in place
			// when loading begins.
			synchronized (observer.lock) {
				observer.executor = threadPoolExecutor;
			}
			((FontMetadataLoader) fontProviderConfig.loader).load(new FontLoadCallbackWrapper(
					loadCallback,
					threadPoolExecutor));
		} catch (Throwable e) {
			// Any failure is reported to the callback and the pool is shut down.
			loadCallback.onFailed(e);

			threadPoolExecutor.shutdown();
		}
	}

	private final void finishJob() {
		WorkRunner runner;
		boolean needsReschedule;
		WorkProcessor processor = (WorkProcessor) this.arg1;
		ListenableFuture listenableFuture = (ListenableFuture) this.arg2;
		runner = (WorkRunner) this.arg3;
		try {
			// A future that fails or is interrupted is treated as needing a reschedule.
			needsReschedule = ((Boolean) listenableFuture.get()).booleanValue();

		} catch (InterruptedException | ExecutionException e) {
			needsReschedule = true;

		}
		synchronized (processor.lock) {
			ItemState workId = WorkIds.idOf(runner.workSpec);
			String id = workId.id;
			// The runner is removed only if it is still the one registered for this id, so a newer
			// runner for the same id stays.
			if (processor.getWorkRunner(id) == runner) {
				processor.removeWorkRunner(id);
			}
			WorkLogger.get().debug(WorkProcessor.TAG,
					WorkProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + needsReschedule);
			ArrayList listeners = processor.listeners;
			// Listeners are called in list order while the processor lock is still held.
			int size = listeners.size();
			int index = 0;
			while (index < size) {
				Object listener = listeners.get(index);
				index++;
				((OnStateChangeListener) listener).onStateChanged(workId, needsReschedule);
			}

		}
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				ComponentFactory request;
				CallbackSink responseCallback;
				ApiResult response;
				request = (ComponentFactory) this.arg1;
				responseCallback = (CallbackSink) this.arg2;
				response = (ApiResult) this.arg3;

				fi1 originalCall = (fi1) request.call;

				// If originalCall.b.d() is true, the callback gets a Canceled IOException instead
				// of the response.
				if (originalCall.b.d()) {
					responseCallback.onFailure(originalCall, new IOException("Canceled"));
				} else {

					responseCallback.onResponse(originalCall, response);
				}
				break;
			case 1:
				request = (ComponentFactory) this.arg1;
				responseCallback = (CallbackSink) this.arg2;
				Throwable error = (Throwable) this.arg3;
				responseCallback.onFailure((fi1) request.call, error);
				break;
			case 2:
				AudioTrack track = (AudioTrack) this.arg1;
				Handler handler = (Handler) this.arg2;
				ScrollController listener = (ScrollController) this.arg3;

				// flush and release sit in try so the finally below always runs, even if either
				// throws.
				try {
					track.flush();
					track.release();
				} finally {
					// The listener task is posted only while the handler's looper thread is alive.
					if (handler.getLooper().getThread().isAlive()) {
						handler.post(new Task3(listener, 11));
					}

					// Decrement release counter and shutdown executor when it reaches zero
					synchronized (AudioReleaseState.lock) {
						// The lock orders concurrent releases so exactly one run sees 0, e.g. two
						// pending runs leave 1, then 0.
						AudioReleaseState.pendingCount--;
						if (AudioReleaseState.pendingCount == 0) {
							ExecutorService releaseExecutor = AudioReleaseState.executor;
							// getClass throws NullPointerException if the executor is already
							// null.
							releaseExecutor.getClass();
							releaseExecutor.shutdown();
							AudioReleaseState.executor = null;
						}
					}
				}
				break;
			case 3:
				CrashReporterCore core = (CrashReporterCore) this.arg1;
				String key = (String) this.arg2;
				String value = (String) this.arg3;
				CrashController controller = core.controller;
				controller.getClass();
				try {
					((SharedStateHolder) controller.metadata.customKeys).setPendingConfig(key, value);
				} catch (IllegalArgumentException e) {
					Context context2 = controller.context;
					// When the context is null or bit 2 of its application flags is clear, the bad
					// key is logged and ignored; otherwise the exception is rethrown.
					if ((context2 == null || (context2.getApplicationInfo().flags & 2) == 0)) {
						Log.e("FirebaseCrashlytics",
								"Attempting to set custom attribute with null key, ignoring.", null);
					} else {
						throw e;
					}
				}
				break;
			case 4:
				Map map;
				CrashReporterCore reporter = (CrashReporterCore) this.arg1;
				Throwable throwable = (Throwable) this.arg2;
				map = Collections.EMPTY_MAP;
				Thread currentThread = Thread.currentThread();
				CrashController crashController = reporter.controller;
				crashController.getClass();
				long currentTimeMillis = System.currentTimeMillis();
				ExceptionHandlerState handlerState = crashController.handler;
				// The event is skipped while handlerState.isHandling is true; a null handler state
				// does not block it.
				if (handlerState == null || !handlerState.isHandling.get()) {
					// Milliseconds are cut to whole seconds, e.g. 5999 becomes 5.
					long timestampSeconds = currentTimeMillis / 1000;
					String sessionId = crashController.currentSessionId();
					// Without an open session the event is logged as a warning and dropped.
					if (sessionId == null) {
						Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.",
								null);
					} else {
						EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
						SessionEventRecorder recorder = crashController.recorder;
						recorder.getClass();
						String logMessage = "Persisting non-fatal event for session ".concat(sessionId);
						// The verbose line is always built but is logged only when the tag is
						// loggable at level 2.
						if (Log.isLoggable("FirebaseCrashlytics", 2)) {
							Log.v("FirebaseCrashlytics", logMessage, null);
						}
						recorder.persistNonFatal(throwable, currentThread, "error", metadata, false);
					}
				}
				break;
			case 5:
				ViewTransitionHost host = (ViewTransitionHost) this.arg1;
				View view = (View) this.arg2;
				CompletionCallback completion = (TransitionCallback) this.arg3;
				host.container.endViewTransition(view);
				completion.complete();
				break;
			case 6:
				initEmojiFont();
				break;
			case 7:
                PlayerMessage message = (PlayerMessage) this.arg1;
                AudioCapsBuilder builder = (AudioCapsBuilder) this.arg2;
                PeriodIdentifier id = (PeriodIdentifier) this.arg3;

                PlaybackCore player = (PlaybackCore) message.target;

                CapabilityList formats = builder.capabilities();

                PeriodQueue container = player.periodQueue;
                final PlaybackClock wallClock = player.clock;

                container.periods = AudioCapsFactory.copyOf(formats);

                // Only a non-empty list moves firstPeriod and selectedPeriod; an empty list leaves
                // both, and only then is a null id allowed.
                if (!formats.isEmpty()) {
                    container.firstPeriod = (PeriodIdentifier) formats.get(0);
                    if (id == null) {
                        throw new NullPointerException("null reference");
                    }
                    container.selectedPeriod = id;
                }

                // activePeriod is resolved once, while still unset, from the clock, periods, first
                // period and holder.
                if (container.activePeriod == null) {
                    container.activePeriod = PeriodQueue.resolve(wallClock, (AudioCapsFactory) container.periods, (PeriodIdentifier) container.firstPeriod, (PeriodHolder) container.holder);
                }
                container.update(wallClock.currentState());
                break;
			case 8:
				String string = (String) this.arg1;
				DimensionSource floatRef = (DimensionSource) this.arg2;
				ReadOnlyState mutableState = (CategoryToggle) this.arg3;
				// The string's length goes to floatRef before the value held in mutableState is
				// invoked.
				floatRef.update(string.length());
				((wm2) mutableState.getValue()).invoke();
				break;
			case 9:
				finishJob();
				break;
			case 10:
				UnaryFunction callback10 = (UnaryFunction) this.arg1;
				Context context10 = (Context) this.arg2;
				String args3 = (String) this.arg3;
				ExecutorService executor = RadioLogoCache.executor;
				context10.getClass();
				File logoFile = RadioLogoCache.getLogoFile(context10, args3);

				callback10.invoke(logoFile);
				break;
			case 11:
				File file = (File) this.arg1;
				UnaryFunction resultCallback = (UnaryFunction) this.arg2;
				Context context = (HostActivity) this.arg3;

				// A null file is passed on as a null result without loading.
				if (file == null) {
					resultCallback.invoke(null);
				} else {
					Context appContext = context.getApplicationContext();
					ca6 request2 = (ca6) com.bumptech.glide.a
							.e(appContext)
							.l()
							.M(file)
							.h(qs1.b);
					// Results reach the callback through a BitmapCallbackTarget that wraps it.
					request2.I(new BitmapCallbackTarget(resultCallback, 2), request2);
				}
				break;
			case 12:
				final ImageView imageView = (ImageView) this.arg1;
				String originalUrl = (String) this.arg2;
				final File cachedFile = (File) this.arg3;

				// Only update if the URL hasn't changed and we have a file
				if (ObjectsUtil.areEqual(imageView.getTag(R.id.tag_radio_logo_url), originalUrl) && cachedFile != null) {
					// The tag check above matters because the view may have been rebound to
					// another URL since the lookup began, and the stale file would show the wrong
					// logo; views whose host is destroyed are skipped too.
					if (!LogoImageHelper.isHostDestroyed(imageView)) {
						try {
							// Any IllegalArgumentException from building or starting the request
							// is dropped, so the view keeps its previous image.
							ca6 request3 = (ca6) com.bumptech.glide.a.f(imageView).k(Drawable.class).M(cachedFile).h(qs1.b);
							ca6 placeholderRequest = (ca6) ((ca6) request3.b()).r(R.drawable.thumb_default_radio);
							((ca6) placeholderRequest.i(R.drawable.thumb_default_radio)).J(imageView);
						} catch (IllegalArgumentException ignored) {
						}
					}
				}
				break;
			default:
				Context context13 = (Context) this.arg1;
				PackageManager packageManager = (PackageManager) this.arg2;
				final ComponentName component = (ComponentName) this.arg3;
				try {
					final Intent launchIntent = new Intent("android.intent.action.MAIN");
					launchIntent.addCategory("android.intent.category.HOME");
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context.
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context13.startActivity(launchIntent);
				} catch (Exception e) {
					// A failed launch is only printed; the delayed task below is posted either
					// way.
					e.printStackTrace();
				}

				final Handler handler1 = new Handler(Looper.getMainLooper());
				// After 300 ms on the main looper, BackgroundTask3 runs with kind 6, the package
				// manager and the component.
				handler1.postDelayed(new BackgroundTask3(6, packageManager, component), 300);
				break;
		}
	}

	public final int type;

	public final Object arg1;
	public final Object arg2;
	public final Object arg3;

	public TaskRunnable2(Object arg1, Object arg2, Object arg3, int type)
	{
		this.type = type;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;

	}

/**
 * Builds a type-4 job that reports throwable th through core.
 */
public TaskRunnable2(CrashReporterCore core, Throwable th) {
    super();
    type = 4;
    final Map emptyMap = Collections.EMPTY_MAP;
    this.arg1 = core;
    this.arg2 = th;
    this.arg3 = emptyMap;
}
}
