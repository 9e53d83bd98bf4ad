/*
 * Click listener that asks the briefing player service to pause by starting that service with a
 * pause action, using the owning fragment's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradabex.service.news.BriefingPlayerService;

public final class BriefingPauseClickListener implements View.OnClickListener {
    public final int kind;
    public final NewsPlaylistFragment fragment;

    public BriefingPauseClickListener(NewsPlaylistFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The kind 0 branch and the default branch send the same pause intent, so every kind value
        // gives the same result.
        switch (this.kind) {
            case 0:
                NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here and the service is not started.
                Context contextW = this.fragment.requireContext();
                Intent intent = new Intent(contextW, BriefingPlayerService.class);
                intent.setAction("com.dradabex.briefing.PAUSE");
                contextW.startService(intent);
                break;
            default:
                NewsPlaybackManager newsPlaybackManager2 = NewsPlaybackManager.INSTANCE;
                Context context = this.fragment.requireContext();
                Intent intent2 = new Intent(context, BriefingPlayerService.class);
                intent2.setAction("com.dradabex.briefing.PAUSE");
                context.startService(intent2);
                break;
        }
    }
}
