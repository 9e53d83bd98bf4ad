/*
 * Callback that, once a non-null result arrives while the fragment's dialog is shown, moves the
 * fragment's content view into that dialog, and fails if the view already has a parent.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class DialogContentAttacher implements ResultCallback {
    public final DismissibleFragment fragment;

    public DialogContentAttacher(DismissibleFragment dismissibleFragment) {
        this.fragment = dismissibleFragment;
    }

    @Override
    public final void onResult(Object result) {
        // The cast checks only the type; a result of any other class throws ClassCastException.
        if ((ResultHolder) result != null && this.fragment.isDialogShown) {
            View contentView = this.fragment.getContentView();
            // A view can have only one parent, so one already placed in a container is rejected
            // instead of being added to the dialog.
            if (contentView.getParent() != null) {
                Preconditions3.fail("DialogFragment can not be attached to a container view");
            } else if (this.fragment.dialog != null) {
                if (FragmentHost.isLoggable(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + this.fragment.dialog);
                }
                this.fragment.dialog.setContentView(contentView);
            }
        }
    }
}
