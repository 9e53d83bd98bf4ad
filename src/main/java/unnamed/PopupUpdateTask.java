/*
 * Runnable that updates a popup list held by its owner, with the action chosen by kind.
 */
package unnamed;

import android.view.View;

public final class PopupUpdateTask implements Runnable {
	public final int kind;
	public final PopupOwner owner;

	public PopupUpdateTask(PopupOwner owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;

	}

	@Override
	public final void run() {
		// Kind 0 hides the list selection and asks for a new layout. Any other kind reshows the
		// popup only when the view is attached, has more items than children shown, and shows at
		// most maxVisible children.
		switch (kind) {
            case 0 -> {
                ChildSelectionHost view = owner.view;
                if (view != null) {
                    view.setListSelectionHidden(true);
                    view.requestLayout();
                }
            }
            default -> {
                View view = owner.view;
                if (view != null && view.isAttachedToWindow() && owner.view.getCount() > owner.view.getChildCount() && owner.view.getChildCount() <= owner.maxVisible) {
                    owner.popupWindow.setInputMethodMode(2);
                    owner.show();
                }
            }
        }
	}
}
