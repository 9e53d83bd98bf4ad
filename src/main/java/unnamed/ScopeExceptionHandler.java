package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The exception handler of a page's own coroutine scope (PhoneKeypadFragment, PhoneCallsFragment):
 * a failed background job is logged under the page's name and does not crash the app.
 */
public final class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Fragment fragment;

    public ScopeExceptionHandler(Fragment fragment) {
        super(CoroutineExceptionHandler.Key);
        this.fragment = fragment;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e(this.fragment.getClass().getSimpleName(), "Coroutine failed", exception);
    }
}
