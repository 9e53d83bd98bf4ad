/*
 * ViewGroup that measures and lays out nothing: it reports a 0×0 size, ignores layout passes and
 * swallows layout requests. It is built with one ItemView child, which is stored in both items and
 * itemViews. Child clipping is off, and the view carries a TRUE hide_in_inspector_tag.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.dradabex.R;

import java.util.ArrayList;

public final class ScrollableContainerView extends ViewGroup {
    public int currentIndex;
    public final ArrayList itemViews;
    public final ArrayList items;
    public final TrackState2 scroller;
    public final int spacing;

    public ScrollableContainerView(Context context) {
        super(context);
        this.spacing = 5;
        this.items = new ArrayList();
        this.itemViews = new ArrayList();
        this.scroller = new TrackState2(20);
        setClipChildren(false);
        ItemView itemView = new ItemView(context);
        addView(itemView);
        this.items.add(itemView);
        this.itemViews.add(itemView);
        // currentIndex starts at 1 even though the single ItemView sits at index 0 of each list.
        this.currentIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Because super is never called, a layout request from this view or its children never reaches
     * the parent chain.
     */
    @Override
    public final void requestLayout() {
    }
}
