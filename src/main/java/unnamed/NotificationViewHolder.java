/*
 * RecyclerView row holder for one content item. It looks up the row's icon, its text fields, the
 * status frame and its label, and its three action buttons once at construction, so binding code
 * can reach them directly. It also keeps the SharedContentAdapter passed in alongside those views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton deleteButton;
    public final MaterialButton primaryButton;
    public final SharedContentAdapter listener;
    public final MaterialButton secondaryButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView sourceAppView;
    public final TextView timestampView;
    public final FrameLayout statusFrame;
    public final TextView statusText;

    /**
     * Each view is fetched by its id from the inflated row and cast to its widget type. A wrong
     * layout id type fails here with a ClassCastException.
     */
    public NotificationViewHolder(SharedContentAdapter listener, View view) {
        super(view);
        this.listener = listener;
        View view2 = view.findViewById(com.dradabex.R.id.icon_content_type);
        // findViewById returns null when the id is missing from the layout. getClass() turns that
        // into an immediate NullPointerException instead of a null field. The same guard follows
        // every lookup below.
        view2.getClass();
        iconView = (ImageView) view2;
        View view3 = view.findViewById(com.dradabex.R.id.text_content_title);
        view3.getClass();
        titleView = (TextView) view3;
        View view4 = view.findViewById(com.dradabex.R.id.text_content_description);
        view4.getClass();
        descriptionView = (TextView) view4;
        View view5 = view.findViewById(com.dradabex.R.id.text_source_app);
        view5.getClass();
        sourceAppView = (TextView) view5;
        View view6 = view.findViewById(com.dradabex.R.id.text_content_timestamp);
        view6.getClass();
        timestampView = (TextView) view6;
        View view7 = view.findViewById(com.dradabex.R.id.button_primary_action);
        view7.getClass();
        // The three buttons are MaterialButton casts, so the layout must declare those ids as
        // MaterialButton or a subclass.
        primaryButton = (MaterialButton) view7;
        View view8 = view.findViewById(com.dradabex.R.id.button_secondary_action);
        view8.getClass();
        secondaryButton = (MaterialButton) view8;
        View view9 = view.findViewById(com.dradabex.R.id.frame_content_status);
        view9.getClass();
        statusFrame = (FrameLayout) view9;
        View view10 = view.findViewById(com.dradabex.R.id.text_content_status);
        view10.getClass();
        statusText = (TextView) view10;
        View view11 = view.findViewById(com.dradabex.R.id.button_content_delete);
        view11.getClass();
        deleteButton = (MaterialButton) view11;
    }
}
