/*
 * Collects static factories for Android framework objects: a blend-mode color filter, a named
 * RenderNode, a MediaSession and WindowInsets builders. Callers reach these constructors through
 * this one class.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.view.WindowInsets;

public abstract class PlatformCompat {

    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession createMediaSession(Context context) {
        // Uses a fixed session tag and passes null for the optional session-info Bundle.
        return new MediaSession(context, "PlaybackEngine", null);
    }

    public static void noOp() {
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    /**
     * Starts the builder with the values of an existing insets object.
     */
    public static WindowInsets.Builder copyWindowInsetsBuilder(WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }
}
