/*
 * Holds lifecycle calls until a delegate exists. While delegate is null, enqueueAction appends
 * each action to pendingActions, merges any given bundle into savedState and calls initHost. When
 * delegate is non-null, the action runs at once. pause, stop and destroy forward to the delegate,
 * or else trim queued actions by level. createView shows an availability message, with an optional
 * resolution button, when no delegate is present after queuing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class DelegatingFragment2 {
    /**
     * Passed to initHost on every call to enqueueAction that finds no delegate.
     */
    public final HostCallbacks host = new HostCallbacks(this);
    /**
     * Created on the first buffered action and left null until then.
     */
    public LinkedList pendingActions;
    /**
     * The first bundle is cloned, so later putAll calls change only this copy; later bundles
     * overwrite matching keys.
     */
    public Bundle savedState;
    public LifecycleDelegate delegate;

    public static void addPlayServicesError(FrameLayout frame) {
        ApiAvailability availability = ApiAvailabilityProvider.INSTANCE;
        Context context = frame.getContext();
        // One error code drives the message text, the button label and the resolution intent.
        int errorCode = availability.checkAvailability(context, ApiAvailability.REQUIRED_VERSION);
        String message = ErrorStringProvider.getErrorString(context, errorCode);
        String action = ErrorStringProvider.getErrorActionString(context, errorCode);
        LinearLayout wrapper = new LinearLayout(frame.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        frame.addView(wrapper);

        TextView errorText = new TextView(frame.getContext());
        errorText.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        errorText.setText(message);
        wrapper.addView(errorText);

        Intent intent = availability.getResolutionIntent(errorCode, context, null);
        // The button is added only when a resolution intent exists, so the wrapper may hold just
        // the text.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            button.setText(action);
            wrapper.addView(button);
            button.setOnClickListener(new PlayServicesErrorClickListener(context, intent));
        }
    }

    public abstract void initHost(HostCallbacks host);

    public final void dispatchCreate(Bundle saveInstanceState) {
        enqueueAction(saveInstanceState, new SaveStateAction(this, saveInstanceState));
    }

    public final FrameLayout createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        enqueueAction(saveInstanceState, new CreateViewAction(
            this,
            frame,
            inflater,
            container,
            saveInstanceState
        ));
        // Checked after enqueueAction, so the error view appears only if delegate is still null
        // after that call.
        if (delegate == null) {
            addPlayServicesError(frame);
        }
        return frame;
    }

    public final void start() {
        enqueueAction(null, new LifecycleAction(this, 1));
    }

    public final void resume() {
        enqueueAction(null, new LifecycleAction(this, 0));
    }

    /**
     * With neither a delegate nor buffered state, nothing is written to the bundle.
     */
    public final void saveState(Bundle saveInstanceState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(saveInstanceState);
        } else if (savedState != null) {
            saveInstanceState.putAll(savedState);
        }
    }

    public final void pause() {
        if (delegate != null) {
            delegate.onPause();
        } else {
            popActionsAbove(5);
        }
    }

    public final void stop() {
        if (delegate != null) {
            delegate.onStop();
        } else {
            popActionsAbove(4);
        }
    }

    public final void destroy() {
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            popActionsAbove(1);
        }
    }

    /**
     * Without a delegate this call is dropped, not queued.
     */
    public final void lowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    /**
     * Trims only from the tail and stops at the first action below minLevel. For example, levels
     * [1,5,2,6] with minLevel 5 become [1,5,2].
     */
    public final void popActionsAbove(int minLevel) {
        while (!pendingActions.isEmpty()
            && ((PendingAction) pendingActions.getLast()).getLevel() >= minLevel) {
            pendingActions.removeLast();
        }
    }

    public final void enqueueAction(Bundle defaultBundle, PendingAction action) {
        if (delegate != null) {
            action.execute();
        } else {
            if (pendingActions == null) {
                pendingActions = new LinkedList();
            }
            pendingActions.add(action);
            if (defaultBundle != null) {
                if (savedState == null) {
                    savedState = (Bundle) defaultBundle.clone();
                } else {
                    savedState.putAll(defaultBundle);
                }
            }
            // Runs after the action is queued, on every buffered call.
            initHost(host);
        }
    }
}
