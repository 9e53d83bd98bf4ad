package unnamed;

import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

/**
 * Picks the progress bar of the data settings page that a running backup or restore reports to:
 * kind 10 the backup bar, kind 11 the restore bar.
 */
public final class ProgressBarSelector implements Function1<SettingDataBinding, ProgressBar> {
    public final int kind;

    public ProgressBarSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final ProgressBar invoke(SettingDataBinding binding) {
        switch (this.kind) {
            case 10:
                return binding.progressBackup;
            default:
                return binding.progressRestore;
        }
    }
}
