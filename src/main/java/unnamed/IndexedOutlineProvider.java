package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of the view's bounds with rounded corners; the number is the kind of view it is made
 * for. Kind 4, the video surface, gets 12 dp corners like the artwork cards.
 */
public final class IndexedOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public IndexedOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = 12.0f * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
