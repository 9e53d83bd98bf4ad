/*
 * Click listener for a row of a HandwritingSearchFragment's list. Kinds 0 and 2 log and delete the
 * saved query at the stored position, while kind 1 and any other value log and open the item at
 * that position. The position is captured when the listener is built, so it is not read again at
 * click time.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * Despite its name, this field holds the fragment itself, and both deleteSavedQuery and
     * onItemClicked are called on it.
     */
    public final HandwritingSearchFragment adapter;

    public SearchItemClickListener(int position, HandwritingSearchFragment handwritingSearchFragment,
            final int kind) {
        this.kind = kind;
        this.position = position;

        this.adapter = handwritingSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        final HandwritingSearchFragment handwritingSearchFragment = this.adapter;
        final int pos = this.position;
        switch (kind) {
            case 0:
                int adapterPosition = pos;
                Log.d("HandwritingSearch", "Delete button clicked for position: " + adapterPosition);
                handwritingSearchFragment.deleteSavedQuery(adapterPosition);
                return;
            case 1:
                Log.d("HandwritingSearch", "Item view clicked - position: " + pos);
                handwritingSearchFragment.onItemClicked(pos);
                return;
            case 2:
                int adapterPosition2 = pos;
                Log.d("HandwritingSearch", "Delete button clicked for position: " + adapterPosition2);
                handwritingSearchFragment.deleteSavedQuery(adapterPosition2);
                return;
            default:
                Log.d("HandwritingSearch", "Item view clicked - position: " + pos);
                handwritingSearchFragment.onItemClicked(pos);
                return;
        }
    }
}
