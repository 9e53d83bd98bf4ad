/*
 * Packs several no-argument actions on one HostFragment into a single Function0, picked by the
 * action code given at construction.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class FragmentAction implements Function0 {
   // Selects which host action this instance performs.
   public final int action;
   public final HostFragment fragment;

   public FragmentAction(HostFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      HostFragment fragment = this.fragment;
      // Codes: 0 clears the fragment, 1 refreshes its owner, 2 saves the view hierarchy, 3
      // detaches, 4 passes the view to updateCallback. Any other value, such as 5 or -1, passes
      // the view to releaseCallback.
      switch (action) {
         case 0:
            HostFragmentUtils.clear(fragment);
            return unit;
         case 1:
            fragment.owner.refresh();
            return unit;
         // Only this case returns something other than Unit: the SparseArray filled by
         // saveHierarchyState.
         case 2: {
            SparseArray<Parcelable> container = new SparseArray<>();
            fragment.view.saveHierarchyState(container);
            return container;
         }
         case 3:
            HostFragment.detach(fragment);
            return unit;
         case 4: {
            View view = fragment.view;
            fragment.updateCallback.invoke(view);
            return unit;
         }
         default: {
            View view = fragment.view;
            fragment.releaseCallback.invoke(view);
            return unit;
         }
      }
   }
}
