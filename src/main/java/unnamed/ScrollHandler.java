/*
 * Scroll listener whose behaviour is set by caseId: case 0 serves a drop-down popup, and any other
 * value serves a handwriting search list. The popup branch acts when a touch scroll begins, and
 * the list branch acts when scrolling settles.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradabex.R;

public final class ScrollHandler implements AbsListView.OnScrollListener
{

    public final Object target;
    /**
     * 0 means target is a DropDownPopup; any other value means target is a
     * HandwritingSearchFragment.
     */
    public final int caseId;

    public ScrollHandler(Object target, int caseId)
    {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId)
        {
            case 0:
            {
                DropDownPopup popupOwner = (DropDownPopup) target;
                PopupResizeTask resizeTask = popupOwner.resizeTask;
                PopupWindow popup = popupOwner.popup;
                // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL and mode 2 is
                // PopupWindow.INPUT_METHOD_NOT_NEEDED. When dragging starts on a popup with
                // content whose input method mode is anything else, the queued resize is cancelled
                // and run at once.
                if (scrollState == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null)
                {
                    popupOwner.handler.removeCallbacks(resizeTask);
                    resizeTask.run();
                }
                break;
            }
            default:
                HandwritingSearchFragment fragment = (HandwritingSearchFragment) target;
                // State 0 is SCROLL_STATE_IDLE; once scrolling stops, each visible row gets new
                // click listeners tied to the adapter position it shows now.
                if (scrollState == 0)
                {
                    CarDeviceBinding carDeviceBinding = fragment.binding;
                    carDeviceBinding.getClass();
                    int i = 0;
                    for (int count = ((ListView) carDeviceBinding.listView).getChildCount(); i < count; i++)
                    {
                        CarDeviceBinding carDeviceBinding2 = fragment.binding;
                        carDeviceBinding2.getClass();
                        View childAt = ((ListView) carDeviceBinding2.listView).getChildAt(i);
                        CarDeviceBinding carDeviceBinding3 = fragment.binding;
                        carDeviceBinding3.getClass();
                        // The position is read for each child because a visible row can show a
                        // different adapter position after scrolling.
                        int positionForView = ((ListView) carDeviceBinding3.listView).getPositionForView(childAt);
                        FrameLayout item = childAt != null
                                ? (FrameLayout) childAt.findViewById(R.id.frame_nav_query_delete)
                                : null;
                        if (item != null)
                        {
                            // Mode 2 is the listener for the row's delete frame and mode 3 is the
                            // listener for the row itself; a row without the delete frame still
                            // gets the row listener.
                            item.setOnClickListener(new SearchItemClickListener(positionForView, fragment, 2));
                        }
                        if (childAt != null)
                        {
                            childAt.setOnClickListener(new SearchItemClickListener(positionForView, fragment, 3));
                        }
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Scroll steps do no work; only state changes trigger anything.
        int caseId = this.caseId;
    }

    private void handleScrollStart(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

    }

    private void handleScrollEnd(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

    }
}
