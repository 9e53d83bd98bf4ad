/*
 * Single-argument Kotlin function whose behavior is chosen by kind. Kind 0 maps a SizeMode to a
 * float size, kind 1 reports response progress, and every other kind reports request progress of a
 * transfer task. source, state and extra hold different types for each kind and are cast inside
 * invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Lambda;

public final class ValueCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object source;
    public final Object state;
    public final Object extra;

    /**
     * Size constructor; it always sets kind 0.
     */
    public ValueCallback(SizeSpec sizeSpec, ScaledSizeSpec scaledSpec, ContainerMetrics metrics) {
        super(1);
        this.kind = 0;
        this.source = sizeSpec;
        this.state = scaledSpec;
        this.extra = metrics;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object state = this.state;
        Object source = this.source;
        // The default branch covers every kind except 0 and 1, so the order of the cases does not
        // change which branch runs.
        switch (kind) {
            case 1:
                long longValue = ((Number) obj).longValue();
                TransferTask task = (TransferTask) source;
                ProgressTracker tracker = task.progress().responseProgress;
                // The total comes from field a of the k66 holder. When it is null the count itself
                // is used as the total, so 512 bytes read reports 512 of 512.
                Long total = (Long) ((k66) state).a;
                tracker.update(longValue, total != null ? total.longValue() : longValue);
                // Here extra is a WeakReference, so the connection passed on is null once it has
                // been collected.
                ConnectionMonitor.notifyProgress(task, (HttpURLConnection) ((WeakReference) extra).get());
                return unit;
            default:
                long longValue2 = ((Number) obj).longValue();
                TransferTask task2 = (TransferTask) source;
                ProgressTracker tracker2 = task2.progress().requestProgress;
                Long total2 = (Long) state;
                tracker2.update(longValue2, total2 != null ? total2.longValue() : longValue2);
                // Unlike kind 1, extra holds the connection directly, and state is the total
                // itself.
                ConnectionMonitor.notifyProgress(task2, (HttpURLConnection) extra);
                return unit;
            case 0:
                // Ordinal 2 prefers the scaled spec's current size and falls back to the metrics'
                // fallbackSize. Ordinal 0 uses the base spec's size or 1.0, ordinal 1 always gives
                // 1.0, and any other ordinal throws.
                switch (((SizeMode) obj).ordinal()) {
                    case 2:
                        SizeValue size = ((ScaledSizeSpec) state).state.current;
                        if (size != null) {
                            return Float.valueOf(size.value);
                        }
                        return Float.valueOf(((ContainerMetrics) extra).fallbackSize);
                    case 0:
                        SizeValue size2 = ((SizeSpec) source).state.current;
                        return size2 != null ? Float.valueOf(size2.value) : Float.valueOf(1.0f);
                    case 1:
                        return Float.valueOf(1.0f);
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
        }
    }

    /**
     * General constructor: monitor is not stored, and kind comes from i.
     */
    public ValueCallback(ConnectionMonitor monitor, TransferTask task, Serializable serializable, Object o, int i) {
        super(1);
        this.kind = i;
        this.source = task;
        this.state = serializable;
        this.extra = o;
    }
}
