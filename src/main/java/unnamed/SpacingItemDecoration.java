package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing on the top, left and right of every item, with an extra bottom gap on the last
 * item.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;
  public final boolean largeSpacing;

  public SpacingItemDecoration(int spacing, boolean largeSpacing) {
    this.spacing = spacing;
    this.largeSpacing = largeSpacing;
  }
  
  @Override

  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int spacing = this.spacing;
    boolean largeSpacing = this.largeSpacing;
    int bottomSpacing;
    if (largeSpacing) {
      // With largeSpacing, spacing 4 gives a bottom of 20, and 40 on the last item.
      bottomSpacing = spacing * 5;
    } else {
      if (largeSpacing) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      bottomSpacing = spacing;
    }
    outRect.top = spacing;
    outRect.left = spacing;
    outRect.right = spacing;
    // Without items there is no last position to match, so every item keeps the plain bottom
    // spacing.
    if (state.getItemCount() > 0) {
      // Stays -1 (NO_POSITION) when the view has no holder or owner, which never equals a valid
      // last index.
      int adapterPosition = parent.getChildAdapterPosition(view);
      // The last item gets twice the bottom spacing.
      if (adapterPosition == state.getItemCount() - 1) {
        bottomSpacing *= 2;
      }
    }
    outRect.bottom = bottomSpacing;
  }
}
