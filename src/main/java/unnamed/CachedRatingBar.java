/*
 * Rating bar that takes extra styling through a VideoFolderCache helper and, once that helper
 * holds a star bitmap, sets its measured width to one bitmap tile per star while keeping the
 * height that RatingBar measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.dradabex.R;

public final class CachedRatingBar extends RatingBar {
    public final VideoFolderCache starState;

    public CachedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);

        ThemeCompatChecker.checkAppCompatTheme(getContext(), this);

        starState = new VideoFolderCache(this, 1);
        starState.readAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) starState.bitmap;
        if (bitmap != null) {
            // The width is one star tile per star.
            final int width = bitmap.getWidth() * getNumStars();
            // Example: a 24-pixel tile and five stars ask for 120 pixels, and the width spec can
            // still shrink or override that request.
            final int measuredWidth = View.resolveSizeAndState(width, widthMeasureSpec, 0);
            setMeasuredDimension(measuredWidth, getMeasuredHeight());
        }
    }
}
