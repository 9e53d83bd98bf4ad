/*
 * Binds one row of a recent-apps list. The constructor looks up the row's text and image views
 * once and registers click handlers on the row. A tap launches the app held in latestEntity
 * through ApplicationProvider, passing its name and package name. A long press goes to an
 * OptionLongClickListener built with this holder and kind 4.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import com.dradabex.provider.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.application.LatestEntity;
import com.dradabex.ui.activity.MainActivity;

public final class LatestAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    /**
     * Assigned from outside when a row is bound; while it is null, a tap does nothing.
     */
    public LatestEntity latestEntity;
    public final TextView textView;
    public final ImageView imageView;

    public LatestAppViewHolder(MainActivity mainActivity, View view) {
        super(view);
        this.context = mainActivity;
        View textViewFound = view.findViewById(R.id.text_latest_app_item);
        // getClass() throws NullPointerException when the layout has no view with this id, so a
        // broken layout fails here in the constructor rather than at first use.
        textViewFound.getClass();
        this.textView = (TextView) textViewFound;
        View imageViewFound = view.findViewById(R.id.img_view_latest_app_item);
        imageViewFound.getClass();
        this.imageView = (ImageView) imageViewFound;
        view.setOnClickListener(this);
        view.setOnLongClickListener(new OptionLongClickListener(this, 4));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object name;
        v.getClass();
        final LatestEntity latestEntity = this.latestEntity;
        if (latestEntity == null) {
            return;
        }
        Context context = this.context;
        if (context == null) {
            // Used when the holder was built without a context; the clicked view's context is
            // enough to start an activity.
            context = v.getContext();
        }
        context.getClass();
        try {
            // getName() is guarded so that an exception from it still lets the launch go ahead by
            // package name alone.
            name = latestEntity.getName();
        } catch (Throwable th) {
            name = ResultKt.createFailure(th);
        }
        // A failed name lookup launches with a null name
        if (name instanceof Result.Failure) {
            name = null;
        }
        ApplicationProvider.INSTANCE.launchApp(context, (String) name, latestEntity.getPackageName());
    }
}
