/*
 * One layout listener shared by several screens: kind selects how the target object is cast and
 * which update runs when a view's bounds change. Arguments i to i4 are the new left, top, right
 * and bottom, and i5 to i8 are the old ones.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.page.media.MediaAudioFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                ActionViewFragment actionViewFragment = (ActionViewFragment) obj;
                // Measures the view along its main axis: width in landscape and height otherwise.
                // A zero or negative size is ignored.
                int i10 = actionViewFragment.isLandscape ? i3 - i : i4 - i2;
                if (i10 > 0) {
                    // Converts pixels to dp and marks the size as compact below 64 dp. For
                    // example, 150 px at density 2.5 gives 60 dp, which counts as compact.
                    boolean z2 = ((int) (((float) i10) / actionViewFragment.getResources().getDisplayMetrics().density)) < 64;
                    // The first measurement always records the compact state. Later measurements
                    // write the flag only when the compact state changes.
                    if (!actionViewFragment.actionViewReady) {
                        actionViewFragment.actionViewReady = true;
                        actionViewFragment.layoutListenerAdded = z2;
                    } else if (z2 != actionViewFragment.layoutListenerAdded) {
                        actionViewFragment.layoutListenerAdded = z2;
                    }
                }
                break;
            case 6:
                MediaAudioFragment mediaAudioFragment = (MediaAudioFragment) obj;
                // Compares the new width and height with the old bounds, so the grid is rebuilt
                // only on a real size change and not on a move.
                if (view.getWidth() != i7 - i5 || view.getHeight() != i8 - i6) {
                    mediaAudioFragment.setGridColumns();
                }
                break;
            case 8:
                MediaNewsFragment mediaNewsFragment = (MediaNewsFragment) obj;
                if (view.getWidth() != i7 - i5 || view.getHeight() != i8 - i6) {
                    mediaNewsFragment.updateGridSpan();
                }
                break;
            case 9:
                MediaRadioFragment mediaRadioFragment = (MediaRadioFragment) obj;
                if (view.getWidth() != i7 - i5 || view.getHeight() != i8 - i6) {
                    mediaRadioFragment.updateGridSpan();
                }
                break;
            default:
                // Kinds other than 2, 6, 8 and 9 all land here and are cast to TutorialFragment.
                TutorialFragment tutorialViewModel = (TutorialFragment) obj;
                if (view.getWidth() != i7 - i5 || view.getHeight() != i8 - i6) {
                    Resources resources2 = tutorialViewModel.requireContext().getResources();
                    Configuration configuration2;
                    Integer numValueOf = (resources2 == null || (configuration2 = resources2.getConfiguration()) == null) ? null : Integer.valueOf(configuration2.orientation);
                    GridLayoutManager gridLayoutManager2 = tutorialViewModel.gridLayoutManager;
                    if (gridLayoutManager2 != null) {
                        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE and gives two
                        // columns; portrait, any other value or a missing configuration gives one.
                        gridLayoutManager2.setSpanCount((numValueOf == null || numValueOf.intValue() != 2) ? 1 : 2);
                    }
                }
                break;
        }
    }
}
