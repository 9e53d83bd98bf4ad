/*
 * Row holder for a session list that looks up its region, status, byte-count, percent,
 * progress-bar and cancel-area views once, at construction, so binding can reuse them. Each lookup
 * is followed by getClass(), which throws NullPointerException when the inflated layout lacks that
 * id, so a mismatched layout fails here rather than later.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradabex.R;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public final EventListAdapter adapter;
    public final TextView regionText;
    public final TextView statusText;
    public final TextView bytesText;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final FrameLayout cancelRegion;

    public SessionViewHolder(EventListAdapter event, View view) {
        super(view);
        // The adapter is stored as given; the casts below throw ClassCastException if an id names
        // a view of another type.
        this.adapter = event;
        View findViewById = view.findViewById(R.id.text_session_region);
        findViewById.getClass();
        this.regionText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.text_session_status);
        findViewById2.getClass();
        this.statusText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.text_session_progress_bytes);
        findViewById3.getClass();
        this.bytesText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.text_session_progress_percent);
        findViewById4.getClass();
        this.percentText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.progress_session);
        findViewById5.getClass();
        this.progressBar = (ProgressBar) findViewById5;
        View findViewById6 = view.findViewById(R.id.frame_cancel_region);
        findViewById6.getClass();
        this.cancelRegion = (FrameLayout) findViewById6;
    }
}
