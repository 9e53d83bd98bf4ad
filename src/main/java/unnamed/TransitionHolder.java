/*
 * Mutable holder grouping a view with its transition, parent, animator, window ID and name. It has
 * no behavior of its own.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {

    public View view;
    public TransitionSnapshot transition;
    public TransitionBase parent;
    public Animator animator;
    public WindowId windowId;
    public String name;
}
