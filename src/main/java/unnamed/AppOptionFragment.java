/*
 * Shows an option sheet for one installed package, letting the user uninstall it or move it into
 * or out of the launcher's hidden list. The package name travels in the fragment arguments under
 * "package_name", so onViewCreated can restore it after the fragment is re-created with the
 * no-argument constructor. onViewCreated inflates the option grid, checks the stored hide list,
 * and shows only one of the hide and show rows, wiring clicks to OptionClickListener. setHidden
 * then rewrites the stored list and returns the host activity to the app grid. It reads
 * hiddenApps, which onViewCreated assigns, so it must run after the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class AppOptionFragment extends OptionDialogFragment {

   public LauncherPreferences hiddenApps;
   public FrameLayout optionContent;
   public LinearLayout hideOption;
   public LinearLayout showOption;
   public String packageName;

   /**
    * Stores the name both in the field and in the arguments bundle; the field alone would be lost
    * when the system re-creates the fragment through the no-argument constructor.
    */
   public AppOptionFragment(String s) {
      this.packageName = s;
      Bundle args = new Bundle();
      args.putString("package_name", s);
      setArguments(args);
   }

   public AppOptionFragment() {
      this(null);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      boolean idx0;

      super.onViewCreated(view, savedInstanceState);
      this.packageName = requireArguments().getString("package_name");

      MainActivity activity = (MainActivity) getHostActivity();
      this.hiddenApps = new LauncherPreferences(activity);
      // The frame lookup is assigned to optionContent inside the call, so the null checks below
      // all test this same frame.
      View option = OptionDialogFragment.inflateView(this, R.layout.include_option_grid, this.optionContent = view.findViewById(R.id.frame_option_content));
      FrameLayout content = this.optionContent;
      if (content != null) {
         content.addView(option);
      }

      View uninstallView = null;
      if (this.optionContent != null) {
         uninstallView = this.optionContent.findViewById(R.id.option_app_uninstall);
      }

      this.hideOption = null;
      if (this.optionContent != null) {
         this.hideOption = this.optionContent.findViewById(R.id.option_app_hide);
      }

      this.showOption = null;
      if (this.optionContent != null) {
         this.showOption = this.optionContent.findViewById(R.id.option_app_show);
      }

      MainActivity activity2 = (MainActivity) getHostActivity();
      // idx0 ends true only when the package name is non-null and at least one entry of a
      // non-empty hide list equals it; the loop does not stop at the first match, so duplicate
      // entries change nothing.
      if (this.packageName == null) {
         idx0 = false;
      } else {
         LauncherPreferences helper = new LauncherPreferences(activity2);
         Collection saved = helper.getHideList();
         boolean empty = saved == null || saved.isEmpty();
         if (empty) {
            idx0 = false;
         } else {
            ArrayList hideList = helper.getHideList();
            idx0 = false;
            if (hideList != null) {
               Iterator iterator = hideList.iterator();
               while (iterator.hasNext()) {
                  String entry = (String) iterator.next();
                  if (ObjectsUtil.equals(entry, this.packageName)) {
                     idx0 = true;
                  }
               }
            }
         }
      }

      // A hidden package gets only the show row, with listener kind 1; any other package gets only
      // the hide row, with kind 2.
      if (idx0) {
         if (this.hideOption != null) {
            this.hideOption.setVisibility(View.GONE);
         }

         if (this.showOption != null) {
            this.showOption.setOnClickListener(new OptionClickListener(this, 1));
         }
      } else if (!idx0) {
         if (this.showOption != null) {
            this.showOption.setVisibility(View.GONE);
         }

         if (this.hideOption != null) {
            this.hideOption.setOnClickListener(new OptionClickListener(this, 2));
         }
      } else {
         Assertions2.fail();
         return;
      }

      if (uninstallView != null) {
         uninstallView.setOnClickListener(new OptionClickListener(this, 0));
      }
   }

   public final void setHidden(boolean z) {
      boolean idx1;

      // With no stored list, a fresh list is built: showing (z true) leaves it empty and hiding (z
      // false) stores just this package. Otherwise the stored list is fetched again and the name
      // is removed or appended before being written back.
      Collection saved = hiddenApps.getHideList();
      if (saved == null || saved.isEmpty()) {
         idx1 = true;
      } else {
         idx1 = false;
      }

      if (idx1) {
         ArrayList arrayList = new ArrayList<>();
         if (z) {
            arrayList.remove(this.packageName);
         } else {
            if (z) {
               Assertions2.fail();
               return;
            }

            arrayList.add(this.packageName);
         }

         LauncherPreferences item = this.hiddenApps;
         if (item != null) {
            item.setHideList(arrayList);
         }
      } else {
         ArrayList hideList = this.hiddenApps != null ? this.hiddenApps.getHideList() : null;
         if (z) {
            if (hideList != null) {
               hideList.remove(this.packageName);
            }
         } else if (!z) {
            if (hideList != null) {
               hideList.add(this.packageName);
            }
         } else {
            Assertions2.fail();
            return;
         }

         LauncherPreferences item = this.hiddenApps;
         if (item != null) {
            item.setHideList(hideList);
         }
      }

      ((MainActivity) this.getHostActivity()).showAppGrid();
   }
}
