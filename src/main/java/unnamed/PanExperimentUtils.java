/*
 * Static helpers plus an abstract applyTo hook that takes a PathBuilder and a point. One helper
 * walks up the view tree to find the nearest tagged ViewTreeOwner. Another wraps an executor so
 * that errors go to a handler. A third merges two CopyOnWriteMaps without writing into a map that
 * is not marked mutable.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.dradabex.R;

import java.util.AbstractMap;
import java.util.concurrent.Executor;

public abstract class PanExperimentUtils {
    public static final ExperimentKey PAN_EXPERIMENT_ID = new ExperimentKey("gads:pan:experiment_id", "", 4, 25);

    public abstract void applyTo(PathBuilder pathBuilder, float x, float y);

    /**
     * Checks each view's tag, starting with the given one. It stops at the first tag that is a
     * ViewTreeOwner. It returns null when it reaches a parent that is not a View, such as the
     * root's parent, or when the given view is null.
     */
    public static final ViewTreeOwner findViewTreeOwner(View view) {
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.view_tree_lifecycle_owner);
            ViewTreeOwner viewTreeOwner = tag instanceof ViewTreeOwner ? (ViewTreeOwner) tag : null;
            if (viewTreeOwner != null) {
                return viewTreeOwner;
            }
            ViewParent parent = ViewParents.getParentOf(view2);
            view2 = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static Executor wrapExecutor(Executor executor, ErrorHandler errorHandler) {
        // The direct executor is returned as it is, not wrapped.
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new ErrorReportingExecutor(executor, errorHandler, 0);
    }

    /**
     * Returns the first map with the second's entries added, with the second's values winning on
     * shared keys. If the second map is empty, the first map comes back as it is.
     */
    public static final CopyOnWriteMap mergeMaps(Object obj, Object obj2) {
        CopyOnWriteMap copyOnWriteMap = (CopyOnWriteMap) obj;
        AbstractMap copyOnWriteMap2 = (CopyOnWriteMap) obj2;
        if (!copyOnWriteMap2.isEmpty()) {
            // Copies the target first unless it may already be written to
            if (!copyOnWriteMap.mutable) {
                if (copyOnWriteMap.isEmpty()) {
                    copyOnWriteMap = new CopyOnWriteMap();
                } else {
                    copyOnWriteMap = new CopyOnWriteMap(copyOnWriteMap);
                    copyOnWriteMap.mutable = true;
                }
            }
            // Runs on whichever map will be written, whether the original mutable map, a new empty
            // map or a copy.
            copyOnWriteMap.prepareForWrite();
            if (!copyOnWriteMap2.isEmpty()) {
                copyOnWriteMap.putAll(copyOnWriteMap2);
            }
        }
        return copyOnWriteMap;
    }
}
