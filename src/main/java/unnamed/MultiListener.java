package unnamed;

import kotlin.jvm.functions.Function2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.dradabex.R;
import com.dradabex.service.weather.WeatherService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class handles several callback roles. kind picks the branch where a method handles more than
 * one case, and target is cast to the type that role expects.
 */
public final class MultiListener implements OnFailureListener, ProgressCallback, CancelListener, DescriptionRefresher, ValueConsumer, WindowInsetsListener, ValueProvider4, Continuation, OnSuccessListener {
    public final int kind;
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refreshDescription() {
        IconButtonDelegate delegate = (IconButtonDelegate) this.target;
        CheckableImageButton button = delegate.iconButton;
        ButtonTooltips.applyDescription(button, delegate.iconState, button.getContentDescription());
    }

    @Override
    public void accept(Object value) {
        ((AudioCapsBuilder) this.target).update((AudioCaps) value);
    }

    /**
     * Builds a new list and swaps it in under the lock instead of changing the list in place. Code
     * already iterating the old list never sees it change.
     */
    public void removeHandler() {
        Function2 callback = (Function2) this.target;
        synchronized (HandlerRegistry.lock) {
            Iterable handlers = HandlerRegistry.handlers;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(handlers, 10));
            // Drops only the first registration equal to the callback.
            boolean removed = false;
            for (Object handler : handlers) {
                boolean keep = true;
                if (!removed && Intrinsics.areEqual(handler, callback)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(handler);
                }
            }
            HandlerRegistry.handlers = list;
        }
    }

    @Override
    public void onProgress(long timeUs, gi5 data) {
        int kind = this.kind;
        Object target2 = this.target;
        switch (kind) {
            case 1:
                CaptionSeiParser.consume(timeUs, data, (SampleOutput[]) ((SeiReader) target2).outputs);
                return;
            default:
                CaptionSeiParser.consumeCcData(timeUs, data, (SampleOutput[]) ((UserDataReader) target2).outputs);
                return;
        }
    }

    /**
     * kind 8 clears dropped-event records and stamps the upload time. Any other kind reschedules
     * every context the event store returns.
     */
    @Override
    public Object get() {
        int kind = this.kind;
        Object target2 = this.target;
        switch (kind) {
            case 8:
                EventStore store = (EventStore) ((SchedulerWorker) target2).eventStore;
                SQLiteDatabase database = store.getDatabase();
                // The delete and the timestamp update commit together. endTransaction in finally
                // rolls back both unless setTransactionSuccessful was reached.
                database.beginTransaction();

                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    StringBuilder builder = (new StringBuilder("UPDATE global_log_event_state SET last_metrics_upload_ms=")).append(store.clock.getTime());
                    database.compileStatement(builder.toString()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return null;
            default:
                UploadRescheduler rescheduler = (UploadRescheduler) target2;
                Iterable contexts = (Iterable) ((EventStore) rescheduler.eventStore).query(new Checks(4));
                Iterator iterator = contexts.iterator();

                while (iterator.hasNext()) {
                    EventContext context = (EventContext) iterator.next();
                    ((ComponentHelper) rescheduler.scheduler).scheduleJob(context, 1, false);
                }

                return null;
        }
    }

    @Override
    public void onCancel() {
        ((CancellableTask) this.target).cancel();
    }

    @Override
    public void onFailure(Exception e) {
        HandwritingSearchFragment fragment = (HandwritingSearchFragment) this.target;
        e.getClass();
        // A failure that arrives after the view is destroyed, or while the fragment is detached,
        // is ignored instead of touching stale views.
        if (fragment.binding != null && fragment.isAdded()) {
            CarDeviceBinding binding = fragment.binding;
            binding.getClass();
            binding.statusText.setText(fragment.getString(R.string.handwriting_model_check_failed));
        }
    }

    @Override
    public void onSuccess(Object result) {
        SuccessCallback function = (SuccessCallback) this.target;
        int initialValue = WeatherService.initialValue;
        function.invoke(result);
    }

    @Override
    public g28 onApplyWindowInsets(View view, g28 insets) {
        InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        ArrayList listeners = dispatcher.listeners;
        InsetsSource source = insets.a;
        EdgeInsets current = EdgeInsets.combine(source.insets(519), source.insets(64));
        EdgeInsets ignoringVisibility = EdgeInsets.combine(source.insetsIgnoringVisibility(519), source.insetsIgnoringVisibility(64));
        // Listeners are notified only when the insets or the visibility-ignoring insets differ
        // from the last values seen. Repeated identical insets do nothing.
        if (!current.equals(dispatcher.lastInsets) || !ignoringVisibility.equals(dispatcher.lastIgnoringVisibility)) {
            dispatcher.lastInsets = current;
            dispatcher.lastIgnoringVisibility = ignoringVisibility;
            // Listener groups are walked from last to first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ArrayList items = ((InsetsListenerGroup) listeners.get(i)).items;
                int last = items.size() - 1;
                if (last >= 0) {
                    throw PreferenceWriter.newError(items, last);
                }
            }
        }
        return insets;
    }

    /**
     * Counts the latch down once per completed task, whether the task succeeded or failed, so a
     * thread waiting on it is released.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
