/*
 * Handles clicks for an ImmersiveMapFragment, with mode picking the action.
 */
package unnamed;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final ImmersiveMapFragment fragment;

    public FragmentClickListener(ImmersiveMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 both show the overlays, and any other mode sets isMapInteracting to false.
        switch (mode) {
            default:
                fragment.isMapInteracting.setValue(Boolean.FALSE);
                return;
            case 0:
                fragment.showOverlays();
                return;
            case 1:
                fragment.showOverlays();
                return;
        }
    }
}
