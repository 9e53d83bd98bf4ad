/*
 * Deferred horizontal scroll inside a MediaAudioFragment. Each variant picks one of five items
 * from the fragment's binding and smoothly scrolls the fragment's HorizontalScrollView to that
 * item's left edge, keeping y at 0. Nothing happens when the binding or the scroll view is null at
 * run time.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public final class ScrollToChildRunnable implements Runnable {
    /**
     * Selects the target item: 0 to 3 pick the first to fourth item, and any other value picks the
     * fifth.
     */
    public final int variant;
    /**
     * Read when run() executes, not at construction, so the binding and scroll view current at
     * that moment are the ones used.
     */
    public final MediaAudioFragment host;

    public ScrollToChildRunnable(MediaAudioFragment mediaAudioFragment, int i) {
        this.variant = i;
        this.host = mediaAudioFragment;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        MediaAudioFragment mediaAudioFragment = this.host;
        switch (variant) {
            case 0: {
                MediaAudioBinding mediaAudioBinding = mediaAudioFragment.binding;
                if (mediaAudioBinding != null) {
                    HorizontalScrollView scrollView = mediaAudioFragment.scrollView;
                    if (scrollView != null) {
                        // smoothScrollTo animates toward the offset rather than jumping to it.
                        scrollView.smoothScrollTo(mediaAudioBinding.firstItem.getLeft(), 0);
                    }
                }
                return;
            }
            case 1: {
                MediaAudioBinding mediaAudioBinding2 = mediaAudioFragment.binding;
                if (mediaAudioBinding2 != null) {
                    HorizontalScrollView scrollView = mediaAudioFragment.scrollView;
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(mediaAudioBinding2.secondItem.getLeft(), 0);
                    }
                }
                return;
            }
            case 2: {
                MediaAudioBinding mediaAudioBinding3 = mediaAudioFragment.binding;
                if (mediaAudioBinding3 != null) {
                    HorizontalScrollView scrollView = mediaAudioFragment.scrollView;
                    if (scrollView != null) {
                        // The third to fifth items are cast to FrameLayout before their left edge
                        // is read; any other view type there would throw ClassCastException.
                        scrollView.smoothScrollTo(((FrameLayout) mediaAudioBinding3.thirdItem).getLeft(), 0);
                    }
                }
                return;
            }
            case 3: {
                MediaAudioBinding mediaAudioBinding4 = mediaAudioFragment.binding;
                if (mediaAudioBinding4 != null) {
                    HorizontalScrollView scrollView = mediaAudioFragment.scrollView;
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(((FrameLayout) mediaAudioBinding4.fourthItem).getLeft(), 0);
                    }
                }
                return;
            }
            // Reached by 4 and by any value outside 0 to 3, including negatives.
            default: {
                MediaAudioBinding mediaAudioBinding5 = mediaAudioFragment.binding;
                if (mediaAudioBinding5 != null) {
                    HorizontalScrollView scrollView = mediaAudioFragment.scrollView;
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(((FrameLayout) mediaAudioBinding5.fifthItem).getLeft(), 0);
                    }
                }
                return;
            }
        }
    }
}
