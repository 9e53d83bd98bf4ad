/*
 * Finds views by id inside a fragment host's current view, and reports through hasView whether
 * such a view exists yet.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder2 {
    public final FragmentHost fragment;

    public FragmentViewFinder(FragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id) {
        View view = this.fragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        // With no view attached, Preconditions3.fail is called with the fragment in the message,
        // and null is returned only if that call returns.
        Preconditions3.fail("Fragment " + this.fragment + " does not have a view");
        return null;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}
