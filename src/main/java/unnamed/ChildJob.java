/*
 * A job that delegates most calls to an optional parent, falling back to JobFactory.EMPTY_JOB when
 * there is none. It keeps its own merged context and start time. The context is combined once in
 * the constructor from the extra function and the parent's context. attachContext merges again and
 * then either hands the merged context to the parent or layers it over the parent's result,
 * depending on isScoped. Cancelling marks this job and, when cancelsParent is set, cancels the
 * parent as well.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChildJob extends JobBase {
   public final boolean cancelsParent;
   public Function1 context;
   public final JobBase parent;
   public final boolean isScoped;
   public final long startTime;

   @Override
   public final void cancel() {
      // The local flag is set before the parent is touched, so this job reads as cancelled even if
      // the parent's cancel throws.
      this.cancelled = true;
      if(this.cancelsParent) {
         JobBase parent = this.parent;
         if(parent != null) {
            parent.cancel();
         }
      }

   }

   @Override
   public final JobState getState() {
      return this.getParentOrDefault().getState();
   }

   @Override
   public final Function1 getContext() {
      return this.context;
   }

   @Override
   public final boolean isActive() {
      return this.getParentOrDefault().isActive();
   }

   @Override
   public final long getTime() {
      return this.getParentOrDefault().getTime();
   }

   @Override
   public final Function1 getParentContext() {
      return null;
   }

   @Override
   public final void await() {
      Errors.fail();
      throw null;
   }

   @Override
   public final void join() {
      Errors.fail();
      throw null;
   }

   @Override
   public final void dispose() {
      this.getParentOrDefault().dispose();
   }

   @Override
   public final void attach(StateMachine machine) {
      this.getParentOrDefault().attach(machine);
   }

   @Override
   public final JobBase attachContext(Function1 extra) {
      // The third argument here is always true, while the constructor passes isScoped when it
      // merges.
      Function1 combined = JobFactory.combine(extra, this.context, true);
      // Unscoped: the parent attaches no context, and the merged one is applied on top of its
      // result by JobFactory.attachWith. Scoped: the parent receives the merged context directly.
      if(!this.isScoped) {
         JobBase attached = this.getParentOrDefault().attachContext(null);
         return JobFactory.attachWith(attached, combined, true);
      } else {
         return this.getParentOrDefault().attachContext(combined);
      }
   }

   public final JobBase getParentOrDefault() {
      JobBase parent = this.parent;
      return parent == null ? JobFactory.EMPTY_JOB : parent;
   }

   public ChildJob(JobBase parent, Function1 extra, boolean isScoped, boolean cancelsParent) {
      super(0L, JobState.DEFAULT);
      this.parent = parent;
      this.isScoped = isScoped;
      this.cancelsParent = cancelsParent;
      Function1 parentContext;
      // The code falls back to EMPTY_JOB's context both when there is no parent and when the
      // parent reports a null context. The assignment inside the condition runs only for a
      // non-null parent.
      if(parent == null || (parentContext = parent.getContext()) == null) {
         parentContext = JobFactory.EMPTY_JOB.context;
      }

      this.context = JobFactory.combine(extra, parentContext, isScoped);
      // startTime is captured here, but getTime reports the parent's time rather than this value.
      this.startTime = Clock.now();
   }
}
