/*
 * Binds the views of the fragment_lock layout. It holds three ConstraintLayout children found by
 * id, plus two included layouts that are each wrapped in their own nested binding. Both inflate
 * overloads end in bind. bind casts the root to ConstraintLayout, looks up children in a fixed
 * order, and builds each nested binding right after its include view is found. A missing id stops
 * the lookups and is reported by resource name in a NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentLockBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as constraintLock, because bind passes the
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLock;

  @NonNull
  public final ConstraintLayout constraintLockBackground;

  @NonNull
  public final ConstraintLayout constraintLockInfo;

  @NonNull
  public final ConstraintLayout constraintLockLogin;

  /**
   * Holds the binding that IncludeLockInfoBinding.bind built from the view with id
   * include_lock_info, not that view itself.
   */
  @NonNull
  public final IncludeLockInfoBinding includeLockInfo;

  @NonNull
  public final IncludeLockLoginBinding includeLockLogin;

  private FragmentLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLock,
      @NonNull ConstraintLayout constraintLockBackground,
      @NonNull ConstraintLayout constraintLockInfo,
      @NonNull ConstraintLayout constraintLockLogin, @NonNull IncludeLockInfoBinding includeLockInfo,
      @NonNull IncludeLockLoginBinding includeLockLogin) {
    this.rootView = rootView;
    this.constraintLock = constraintLock;
    this.constraintLockBackground = constraintLockBackground;
    this.constraintLockInfo = constraintLockInfo;
    this.constraintLockLogin = constraintLockLogin;
    this.includeLockInfo = includeLockInfo;
    this.includeLockLogin = includeLockLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does any attaching, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id tried.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout. No lookup is
      // needed because the root itself is constraintLock.
      ConstraintLayout constraintLock = (ConstraintLayout) rootView;

      id = R.id.constraint_lock_background;
      ConstraintLayout constraintLockBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintLockBackground == null) {
        break missingId;
      }

      id = R.id.constraint_lock_info;
      ConstraintLayout constraintLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLockInfo == null) {
        break missingId;
      }

      id = R.id.constraint_lock_login;
      ConstraintLayout constraintLockLogin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLockLogin == null) {
        break missingId;
      }

      // The include is looked up as a plain View, because only its nested binding is stored. The
      // null check here covers just the include's own id.
      id = R.id.include_lock_info;
      View includeLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeLockInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, so no
      // FragmentLockBinding is built and the include_lock_login checks never run.
      IncludeLockInfoBinding binding_includeLockInfo = IncludeLockInfoBinding.bind(includeLockInfo);

      id = R.id.include_lock_login;
      View includeLockLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeLockLogin == null) {
        break missingId;
      }
      // This nested bind runs only after the info include's nested bind has already succeeded.
      IncludeLockLoginBinding binding_includeLockLogin = IncludeLockLoginBinding.bind(includeLockLogin);

      // This return is reached only when all five lookups and both nested binds succeed.
      return new FragmentLockBinding((ConstraintLayout) rootView, constraintLock,
          constraintLockBackground, constraintLockInfo, constraintLockLogin, binding_includeLockInfo,
          binding_includeLockLogin);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
