/*
 * Click listener for the header bar whose action depends on caseId.
 */
package unnamed;

import android.view.View;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.topbar.HeaderBarFragment;

public final class HeaderBarClickListener implements View.OnClickListener
{
    public final int caseId;

    public final HeaderBarFragment fragment;

    public HeaderBarClickListener(HeaderBarFragment headerBarFragment, int i)
    {
        this.caseId = i;
        this.fragment = headerBarFragment;
    }

    @Override
    public final void onClick(View view)
    {
        int caseId = this.caseId;
        HeaderBarFragment fragment = this.fragment;
        // Case 0 calls the fragment's header handler. Any other value casts the host activity to
        // MainActivity and navigates, which throws ClassCastException for any other host.
        switch (caseId)
        {
            case 0:
            {
                fragment.onHeaderClick();
                return;
            }
            default:
            {
                FragmentHostActivity activity = fragment.getHostActivity();
                ActivityNavigator.navigate((MainActivity) activity);
                return;
            }
        }
    }
}
