/*
 * Listener contract for touch coordinates with a code, view attachment, raw motion events and
 * stack traces. It also declares methods that return strings naming or describing a view, activity
 * or target from a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewEventListener {
    void onTouchTarget(int x, int y, int code);

    void onViewAttached(View view);

    String getName(Context context);

    String getLabel(Context context);

    void onMotion(MotionEvent event);

    String describeView(Context context, String key, View view, Activity activity);

    String describeActivity(Context context, View view, Activity activity);

    String describeTarget(Context context, String key, View view);

    void reportStack(StackTraceElement[] stackTrace);
}
