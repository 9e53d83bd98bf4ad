/*
 * Click handler shared by several navigation controls, each given a fixed id at construction that
 * selects the screen change. Ids 0 and 1 switch to the lite screen, 2 replaces the screen frame
 * with a new ScreenFragment, and any other id returns to the main screen, always through the
 * fragment's MainActivity host.
 */
package unnamed;

import android.view.View;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class NavClickListener implements View.OnClickListener
{
    public final int id;
    public final BaseFragment fragment;
    
    /**
     * The id is fixed at construction, so one class can back several buttons.
     */
    public NavClickListener(final BaseFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int id = this.id;
        final BaseFragment3 fragment = this.fragment;
        switch (id) {
            default: {
                ((MainActivity)fragment.requireHost()).showMainScreen();
                return;
            }
            // Builds the transaction by hand on the activity's fragment manager; fade animations
            // are applied only when the settings allow animation, and pop animations are 0,
            // meaning none.
            case 2: {
                final MainActivity mainActivity = (MainActivity)fragment.requireHost();
                final FragmentManager fragmentManager = mainActivity.fragmentManager;
                final FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
                final UnitPreferences settings = mainActivity.appSettings;
                if (settings.shouldAnimate()) {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
                }
                fragmentTransaction.replace(R.id.frame_screen, new ScreenFragment(), null);
                fragmentTransaction.commit(true);
                return;
            }
            case 1: {
                ((MainActivity)fragment.requireHost()).showLiteScreen();
                return;
            }
            case 0: {
                ((MainActivity)fragment.requireHost()).showLiteScreen();
                return;
            }
        }
    }
}
