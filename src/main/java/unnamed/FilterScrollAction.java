package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Posted to the gauge page's filter scroll: scrolls so that the chosen filter tab (0 indicators,
 * 1 velocity, 2 counters, 3 overall) starts at the left edge, once layout has measured it.
 */
public final class FilterScrollAction implements Runnable {
    public final CarGaugeFragment fragment;
    public final int tab;

    public FilterScrollAction(CarGaugeFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run() {
        HorizontalScrollView scroll = this.fragment.filterScroll;
        CarGaugeBinding binding = this.fragment.binding;
        if (scroll == null || binding == null) {
            return;
        }
        View frame;
        switch (this.tab) {
            case 0:
                frame = binding.frameGaugeIndicator;
                break;
            case 1:
                frame = binding.frameGaugeVelocity;
                break;
            case 2:
                frame = binding.frameGaugeCounters;
                break;
            default:
                frame = binding.frameGaugeOverall;
        }
        scroll.smoothScrollTo(frame.getLeft(), 0);
    }
}
