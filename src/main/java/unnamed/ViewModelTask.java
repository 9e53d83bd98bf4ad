/*
 * Wraps a fragment action chosen by kind. Kind 0 posts a kind-3 HandwritingTask to the UI thread
 * when the fragment still has an activity. Kind 1 sets isRecognizing to false. Any other kind
 * replaces pendingCheck with a new kind-1 HandwritingTask posted after DEBOUNCE_DELAY_MS.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

/**
 * Runs one of three actions on the fragment, chosen by kind; every branch returns Unit.INSTANCE.
 */
public final class ViewModelTask implements Function0 {
    public final HandwritingSearchFragment viewModel;
    public final int kind;

    public ViewModelTask(HandwritingSearchFragment viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HandwritingSearchFragment viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Activity activity = viewModel.getActivity();
                // A fragment with no activity skips the UI-thread work entirely.
                if (activity != null) {
                    activity.runOnUiThread(new HandwritingTask(viewModel, 3));
                }
                return unit;
            case 1:
                viewModel.isRecognizing.setValue(Boolean.FALSE);
                return unit;
            default:
                // cancelPendingCheck runs before pendingCheck is overwritten, so it still sees the
                // earlier task.
                viewModel.cancelPendingCheck();
                HandwritingTask task = new HandwritingTask(viewModel, 1);
                // The new task is stored even when mainHandler is null; in that case it is kept
                // but never posted.
                viewModel.pendingCheck = task;
                Handler handler = viewModel.mainHandler;
                if (handler != null) {
                    handler.postDelayed(task, viewModel.DEBOUNCE_DELAY_MS);
                }
                return unit;
        }
    }
}
