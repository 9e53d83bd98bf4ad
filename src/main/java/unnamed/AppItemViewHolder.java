/*
 * Handles one app row in a RecyclerView. The constructor looks up the name text and icon views and
 * registers this holder for clicks. A tap launches the app held in appEntity through
 * ApplicationProvider, passing its name and package name.
 */
package unnamed;

import com.dradabex.provider.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.ui.activity.MainActivity;

public final class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Null until assigned, and onClick ignores taps while it is null.
     */
    public AppEntity appEntity;
    public final Context context;
    public final ImageView iconView;
    public final TextView nameText;

    public AppItemViewHolder(MainActivity mainActivity, View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.text_media_app_item);
        this.iconView = (ImageView) view.findViewById(R.id.img_view_media_app_item);
        this.context = mainActivity;
        view.setOnClickListener(this);
        // Long presses go to an OptionLongClickListener built from this holder and the value 6.
        view.setOnLongClickListener(new OptionLongClickListener(this, 6));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppEntity entity = this.appEntity;
        if (entity == null) {
            return;
        }
        Context context = this.context;
        // Falls back to the clicked view's context when the stored one is null.
        if (context == null) {
            context = view.getContext();
        }
        ApplicationProvider.INSTANCE.launchApp(context, entity.getName(), entity.getPackageName());
    }
}
