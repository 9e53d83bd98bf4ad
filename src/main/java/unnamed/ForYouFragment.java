/*
 * Shows a Compose-based screen inside a fragment layout and starts its loaders. onCreateView
 * inflates the layout and sets the compose view's content; onViewCreated stores welcome settings
 * in the view model and launches two loaders in the view's lifecycle scope. The binding exists
 * only between onCreateView and onDestroyView, while the view model is created lazily on the first
 * getViewModel call.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.Lazy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ForYouFragment extends Fragment {
   public final Lazy viewModelLazy;
   /**
    * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
    * view.
    */
   public IncludeCenterBinding binding;
   // The screen's states (welcome status, voices, baseline, ui state), created on first use.
   public final Lazy firstLazy = LazyKt.lazy(() -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
   public final Lazy secondLazy = LazyKt.lazy(() -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
   public final Lazy thirdLazy = LazyKt.lazy(() -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
   public final Lazy fourthLazy = LazyKt.lazy(() -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));


   /**
    * The lazy uses LazyThreadSafetyMode.NONE, which does no locking, so its first read must not
    * race across threads.
    */
   public ForYouFragment() {
      // Nothing is created here; the view model (this fragment's store) is resolved on first getValue.
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(TourGuideViewModel.class));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      // attachToRoot is false: the container only supplies layout params and the fragment manager
      // attaches the returned view.
      View root = inflater.inflate(com.dradabex.R.layout.fragment_for_you, container, false);
      int viewId = com.dradabex.R.id.compose_for_you;
      ComposeView view = (ComposeView) ViewBindings.findChildViewById(root, com.dradabex.R.id.compose_for_you);
      if(view == null) {

         // The message names the missing resource, so a layout mismatch fails loudly at inflation.
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      } else {
         ConstraintLayout cl = (ConstraintLayout) root;
         binding = new IncludeCenterBinding(cl, view, 1);
         // The composition is disposed with the view tree's lifecycle, so it follows the
         // fragment's view rather than the fragment and is rebuilt with each new view.
         view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
         IncludeCenterBinding localBinding = binding;
         localBinding.getClass();
         ComposeView composeView = (ComposeView) localBinding.content;
         PredictionContentLambda content = new PredictionContentLambda(this, 0);
         composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-680592023, true, content));
         localBinding = binding;
         localBinding.getClass();
         cl = (ConstraintLayout) localBinding.root;
         cl.getClass();
         return (View) cl;
      }
   }

   @Override
   public final void onDestroyView() {
      // Dropping the binding lets the old view hierarchy be released while the fragment itself may
      // stay alive.
      this.binding = (IncludeCenterBinding)null;
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      // The loaders read the welcome's page and cooldown (15 minutes) from the view model.
      getViewModel().welcomeSettings.setValue(new WelcomeSettings(this, 15));
      WelcomeStateLoader firstLoader = new WelcomeStateLoader(this, null,0);
      // Both loaders are tied to the view lifecycle scope, so they are cancelled when the view is
      // destroyed and launched again with each new view; they differ only in their last argument,
      // 0 or 1.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) firstLoader);
      WelcomeStateLoader secondLoader = new WelcomeStateLoader(this, null, 1);
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) secondLoader);
   }

   /**
    * The first call must happen after the fragment is attached, since ViewModelProvider reads the
    * fragment's view model store.
    */
   public final TourGuideViewModel getViewModel() {
      return (TourGuideViewModel)this.viewModelLazy.getValue();
   }
}
