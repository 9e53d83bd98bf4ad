/*
 * Routes each platform Fragment lifecycle callback to a FragmentLifecycleHelper built with this
 * fragment. onCreate, onStart, onResume and onSaveInstanceState call super first and then the
 * helper. onPause, onStop, onDestroy and onLowMemory call the helper first, so the delegate is
 * notified before the platform fragment changes state. onAttach and onInflate store the activity
 * on the helper before asking it to create its delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DelegatingFragment extends Fragment {
   public final FragmentLifecycleHelper delegate = new FragmentLifecycleHelper(this);

   @Override
   public final void onActivityCreated(Bundle bundle) {
      // The fragment class's own loader lets the Bundle unmarshal this app's Parcelable classes
      // when it is read; this step is skipped for a null bundle or loader.
      ClassLoader classLoader = DelegatingFragment.class.getClassLoader();
      if (bundle != null && classLoader != null) {
         bundle.setClassLoader(classLoader);
      }

      super.onActivityCreated(bundle);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      this.delegate.activity = activity;
      this.delegate.tryCreateDelegate();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.delegate.onCreate(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      return this.delegate.onCreateView(inflater, container, bundle);
   }

   @Override
   public final void onDestroy() {
      this.delegate.onDestroy();
      super.onDestroy();
   }

   @Override
   public final void onDestroyView() {
      LifecycleHelper helper = this.delegate;
      DelegateLifecycle lifecycle = helper.lifecycleDelegate;
      // With no delegate yet, the helper instead trims its pending state using code 2.
      if (lifecycle != null) {
         lifecycle.onDestroyView();
      } else {
         helper.trimPendingState(2);
      }
      super.onDestroyView();
   }

   @Override
   public final void onInflate(Activity activity, AttributeSet attrs, Bundle bundle) {
      StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
      // Permits all StrictMode thread checks during inflation, and the finally block restores the
      // previous policy even if super or the helper throws.
      StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder(oldPolicy)).permitAll().build());

      try {
         super.onInflate(activity, attrs, bundle);
         this.delegate.activity = activity;
         this.delegate.tryCreateDelegate();
         // The action gets a fresh empty Bundle alongside the inflation bundle and is handed to
         // runWhenCreated, not run here.
         this.delegate.runWhenCreated(bundle, new InflateAction(this.delegate, activity, new Bundle(), bundle));
      } finally {
         StrictMode.setThreadPolicy(oldPolicy);
      }

   }

   @Override
   public final void onLowMemory() {
      this.delegate.onLowMemory();
      super.onLowMemory();
   }

   @Override
   public final void onPause() {
      this.delegate.onPause();
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.delegate.onResume();
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      ClassLoader classLoader = DelegatingFragment.class.getClassLoader();
      if (bundle != null && classLoader != null) {
         bundle.setClassLoader(classLoader);
      }

      super.onSaveInstanceState(bundle);
      this.delegate.onSaveInstanceState(bundle);
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.delegate.onStart();
   }

   @Override
   public final void onStop() {
      this.delegate.onStop();
      super.onStop();
   }
}
