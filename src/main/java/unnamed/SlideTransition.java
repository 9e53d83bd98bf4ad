/*
 * Slide strategy in which direction picks the axis and sign. Direction 0 moves along Y using
 * height plus bottom margin; direction 1 moves left along X using width plus left margin; any
 * other value moves right along X using width plus right margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideTransition extends ViewSlideStrategy {
	public final int direction;

	public SlideTransition(int direction) {
		super();
		this.direction = direction;
	}

	@Override
	public final int getOuterSize(View view, ViewGroup.MarginLayoutParams layoutParams) {
		switch (direction) {
			case 0: 
				return view.getMeasuredHeight() + layoutParams.bottomMargin;
			case 1: 
				return view.getMeasuredWidth() + layoutParams.leftMargin;
		}
		return view.getMeasuredWidth() + layoutParams.rightMargin;

	}

	@Override
	public final int getOrientation() {
		// Direction 0 reports 1, direction 1 reports 2, and any other value reports 0.
		switch (direction) {
			case 0: 
				return 1;
			case 1: 
				return 2;
		}
		return 0;
	}

	@Override
	public final ViewPropertyAnimator animateSlide(View view, int slideAmount) {
		switch (direction) {
			case 0: 
				return view.animate().translationY(slideAmount);
			case 1: 
				// Negated, so direction 1 with an amount of 120 animates translationX to -120.
				return view.animate().translationX(-slideAmount);
		}
		return view.animate().translationX(slideAmount);

	}
}
