package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

/** One app cell of the app drawer grid (SharedContentAdapter mode 0, item_app_drawer): icon and label. */
public final class AppDrawerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView labelView;

    public AppDrawerViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.img_view_app_drawer);
        this.labelView = view.findViewById(R.id.text_app_drawer);
    }
}
