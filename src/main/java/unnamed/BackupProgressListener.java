package unnamed;

import android.widget.ProgressBar;

import com.dradabex.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Progress of a running backup or restore (bytes done, bytes in all), called on the worker thread:
 * each new whole percent is shown on the page's progress bar that {@link #bar} picks, on the main
 * thread; repeats of the last percent are dropped.
 */
public final class BackupProgressListener implements Function2<Long, Long, Unit> {
    public final Ref.IntRef lastReported;
    public final MainActivity activity;
    public final SettingDataFragment fragment;
    public final ProgressBarSelector bar;

    public BackupProgressListener(Ref.IntRef lastReported, MainActivity activity, SettingDataFragment fragment, ProgressBarSelector bar) {
        this.lastReported = lastReported;
        this.activity = activity;
        this.fragment = fragment;
        this.bar = bar;
    }

    @Override
    public final Unit invoke(Long done, Long total) {
        long all = Math.max(total, 1L);
        int percent = (int) Math.min(100L, Math.max(0L, done * 100L / all));
        if (percent != this.lastReported.element) {
            this.lastReported.element = percent;
            this.activity.runOnUiThread(() -> {
                SettingDataBinding binding = this.fragment.binding;
                // The page may be gone by now; the work goes on without a bar.
                if (binding != null) {
                    ProgressBar progressBar = this.bar.invoke(binding);
                    progressBar.setProgress(percent);
                }
            });
        }
        return Unit.INSTANCE;
    }
}
