/*
 * Typed references to the views of one inflated layout rooted at a ConstraintLayout. There are two
 * constructors. The first fixes kind 0 and takes a LinearLayout container. The second accepts any
 * ViewGroup container plus an explicit kind. getRoot returns root for every kind, so kind does not
 * change which view is the binding's root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentLayoutBinding implements ViewBinding {
   public final int kind;
   public final ConstraintLayout root;
   public final CardView cardView;
   public final FrameLayout primaryFrame;
   public final FrameLayout secondaryFrame;
   public final FrameLayout tertiaryFrame;
   /**
    * The field is typed as ViewGroup so that it can hold the LinearLayout from the first
    * constructor and any ViewGroup from the second.
    */
   public final ViewGroup container;
   public final HorizontalScrollView scrollView;
   public final ListView list;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final ImageView imageLeft;
   public final ImageView imageCenter;
   public final ImageView imageRight;

   /**
    * scrollView precedes container here but follows it in the other constructor. Their types
    * differ, so swapping constructors without reordering those two arguments fails to compile
    * rather than silently mixing them up.
    */
   public ContentLayoutBinding(ConstraintLayout root, CardView cardView, FrameLayout primaryFrame, FrameLayout secondaryFrame, FrameLayout tertiaryFrame, HorizontalScrollView scrollView, LinearLayout container, ListView list, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageLeft, ImageView imageCenter, ImageView imageRight) {
      this.kind = 0;
      this.root = root;
      this.cardView = cardView;
      this.primaryFrame = primaryFrame;
      this.secondaryFrame = secondaryFrame;
      this.tertiaryFrame = tertiaryFrame;
      this.scrollView = scrollView;
      this.container = container;
      this.list = list;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.imageLeft = imageLeft;
      this.imageCenter = imageCenter;
      this.imageRight = imageRight;
   }

   @Override
   public final View getRoot() {
      // Every branch, default included, returns the same root, so callers get the ConstraintLayout
      // whatever kind holds.
      switch(this.kind) {
      case 0:
         return this.root;
      case 1:
         return this.root;
      case 2:
         return this.root;
      case 3:
         return this.root;
      default:
         return this.root;
      }
   }

   /**
    * kind is stored as given with no range check; any value outside 0 to 3 reaches getRoot's
    * default branch.
    */
   public ContentLayoutBinding(ConstraintLayout root, CardView cardView, FrameLayout primaryFrame, FrameLayout secondaryFrame, FrameLayout tertiaryFrame, ViewGroup container, HorizontalScrollView scrollView, ListView list, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, int kind) {
      this.kind = kind;
      this.root = root;
      this.cardView = cardView;
      this.primaryFrame = primaryFrame;
      this.secondaryFrame = secondaryFrame;
      this.tertiaryFrame = tertiaryFrame;
      this.container = container;
      this.scrollView = scrollView;
      this.list = list;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.imageLeft = imageLeft;
      this.imageCenter = imageCenter;
      this.imageRight = imageRight;
   }
}
