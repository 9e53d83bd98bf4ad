/*
 * Holds direct references to the views of one screen layout so callers can reach them without
 * lookups. The constructor receives every view already found and stores each one unchanged.
 * getRoot returns the root ConstraintLayout for any layoutType, because both switch branches
 * return the same field, and layoutType affects nothing else here.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenBinding implements ViewBinding {
    /**
     * Read only by getRoot, where every value leads to the same root.
     */
    public final int layoutType;
    public final ConstraintLayout root;
    public final CardView cardView;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final HorizontalScrollView horizontalScroll;
    public final LinearLayout linearLayout;
    public final ListView listView;
    public final ProgressBar progressBar;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * No argument is checked, so a null view is stored as null and fails only when a caller uses
     * it.
     */
    public ScreenBinding(ConstraintLayout root, CardView cardView, FrameLayout firstFrame, FrameLayout secondFrame,
            FrameLayout thirdFrame, HorizontalScrollView horizontalScroll, LinearLayout linearLayout, ListView listView,
            ProgressBar progressBar, RecyclerView firstRecycler, RecyclerView secondRecycler, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.cardView = cardView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.horizontalScroll = horizontalScroll;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.progressBar = progressBar;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override // unnamed.ViewBinding
    public final View getRoot() {
        // Both branches return root, so layoutType 0 and, for example, 5 give the same view.
        switch (this.layoutType) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
