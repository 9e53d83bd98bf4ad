/*
 * Click handler that runs the insight provider's topic action for one stored TopicEntity and logs
 * any error it returns under the tag InsightProvider. The kind given at construction only picks
 * the log message; the action call is the same in every branch.
 */
package unnamed;

import com.dradabex.service.insight.TopicEntity;
import com.dradabex.provider.InsightProvider;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class InsightActionClickListener implements View.OnClickListener {
    /**
     * Passed to the provider unchanged on every click.
     */
    public final Context context;
    /**
     * The same entity is acted on for each click; the listener keeps no per-click state.
     */
    public final TopicEntity insight;
    /**
     * Expected to be 0 to 8; any other value takes the default branch.
     */
    public final int kind;

    public InsightActionClickListener(Context context, TopicEntity insight, int kind) {
        this.kind = kind;
        this.context = context;
        this.insight = insight;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not read; only the stored context and insight reach the provider.
        switch (this.kind) {
            // Although written first, default runs only for kinds outside 0 to 8, since Java
            // matches explicit cases before default.
            default: {
                // The action reports failure by returning a Throwable rather than throwing; a null
                // result logs nothing.
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute Spotify action", error);
                }
                break;
            }
            case 0: {
                // Each numbered case repeats this call and differs only in the message text logged
                // with the error.
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute record action", error);
                }
                break;
            }
            case 1: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute POI action", error);
                }
                break;
            }
            case 2: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute video action", error);
                }
                break;
            }
            case 3: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute radio action", error);
                }
                break;
            }
            case 4: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute contact call action", error);
                }
                break;
            }
            case 5: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute app launch action", error);
                }
                break;
            }
            case 6: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute suggest action", error);
                }
                break;
            }
            case 7: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute news action", error);
                }
                break;
            }
            // Last case, so it needs no break to stop at the end of the switch.
            case 8: {
                Throwable error = InsightProvider.INSTANCE.performTopicAction(context, insight);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute audio action", error);
                }
            }
        }
    }
}
