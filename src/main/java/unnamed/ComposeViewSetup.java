/*
 * Installs composable content into a container view. It reuses the first child when that child is
 * a ComposeViewOwner, and otherwise adds a new owner. The composition wrapper is cached on the
 * owner as a view tag, so repeated calls replace the content instead of building a new
 * composition. The very first call in the process also registers a global snapshot write observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dradabex.R;

public abstract class ComposeViewSetup {
   public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

   public static final CompositionWrapper setContent(ComposeContainer container, ViewCompositionContext context, ComposableContent content) {
      // compareAndSet lets exactly one caller across all threads perform the registration; later
      // calls find the flag already true.
      boolean firstSetup = SnapshotObserverSetup.STARTED.compareAndSet(false, true);
      CompositionWrapper wrapper = null;
      if (firstSetup) {
         // One-time registration of the global snapshot write observer
         RouteRepository channel = ChannelUtils2.create(1, 6, null);
         CoroutineLauncher.launch(CoroutineScopeFactory.create((ChannelSink) UiDispatchers.MAIN.getValue()), null, null, new CoroutineTaskLambda(channel, null, 16), 3);
         FontFallback observer = new FontFallback(channel, 8);
         synchronized (SingletonHolder.LOCK) {
            // The observer list is replaced while holding LOCK, so concurrent registrations cannot
            // lose one another's entries.
            SingletonHolder.globalWriteObservers = ListUtils.plus(SingletonHolder.globalWriteObservers, observer);
         }

         SingletonHolder.advanceGlobal();
      }

      ComposeViewOwner owner;
      // Only the first child is inspected. If it is not an owner, a new owner is added next to the
      // existing children.
      if (container.getChildCount() > 0) {
         View child = container.getChildAt(0);
         if (child instanceof ComposeViewOwner) {
            owner = (ComposeViewOwner) child;
         } else {
            owner = null;
         }

         if (owner != null) {
            owner.setComposeViewContext(context);
         } else {
            owner = null;
         }
      } else {
         container.removeAllViews();
         owner = null;
      }

      if (owner == null) {
         owner = new ComposeViewOwner(container.getContext(), context);
         container.addView(owner.getView(), DEFAULT_LAYOUT_PARAMS);
      }

      owner.setComposeViewContext(context);
      // When the container already carries a composition context, the reference count is raised,
      // and the owner records that this happened during setup.
      if (container.getComposeViewContext$ui() != null) {
         context.incrementRefCount();
         owner.setComposeViewContextIncrementedDuringInit$ui(true);
      }

      // Finding a wrapper in this tag means the owner already has a composition, which is reused
      // with only its content swapped.
      Object tag = owner.getTag(R.id.wrapped_composition_tag);
      if (tag instanceof CompositionWrapper) {
         wrapper = (CompositionWrapper) tag;
      }

      if (wrapper == null) {
         UiLayoutNode root = owner.getRoot();
         RootTracker applier = new RootTracker(root);
         FrameClock parent = context.parent();
         ViewComposition composition = new ViewComposition(parent, applier);
         wrapper = new CompositionWrapper(owner, composition);
         owner.setTag(R.id.wrapped_composition_tag, wrapper);
      }

      wrapper.setContent(content);
      FrameClock clock = context.parent();
      // A new frame-end scheduler bound to the context's parent clock is installed on every call,
      // including reuse.
      owner.setFrameEndScheduler$ui(new FrameEndScheduler(clock));
      return wrapper;
   }
}
