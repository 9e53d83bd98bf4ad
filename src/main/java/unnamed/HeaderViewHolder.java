/*
 * Holds a list row's header TextView, looked up once by id when the holder is built.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        View headerView = itemView.findViewById(com.dradabex.R.id.text_header);
        // The cast throws if the found view is not a TextView.
        this.headerText = (TextView) headerView;
    }
}
