/*
 * Compose content callback for a navigation log view. When the composer says it must run, it
 * builds a layout spec and passes it to IdentityFactory.create together with a remembered content
 * body made from the log list, limit, filter, tags and start/end time window. Each captured input
 * is reported to the composer's change tracking. The body is rebuilt only when an input changed or
 * nothing was remembered yet; otherwise the cached body is reused. When the composer allows
 * skipping, the whole group is skipped.
 */
package unnamed;

import java.util.List;

public final class NavigationLogContentLambda implements TwoArgCallback {
   public final List logs;
   public final int limit;
   public final UnaryFunction filter;
   public final List tags;
   public final long startTime;
   public final long endTime;

   public NavigationLogContentLambda(List logs, int limit, UnaryFunction filter, List tags, long startTime, long endTime) {
      this.logs = logs;
      this.limit = limit;
      this.filter = filter;
      this.tags = tags;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changedFlags = (Integer)changedArg;
      // When the low two bits equal 2 the call may be skipped: flags 2 make shouldRun false, while
      // 0 or 3 make it true. Bit 1 is passed on separately as forceFlag.
      boolean shouldRun = (changedFlags & 3) != 2;
      int forceFlag = changedFlags & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
         LayoutSpec layoutSpec = ErrorLogger.create(1);
         List logs = this.logs;
         boolean logsChanged = composerImpl.changed(logs);
         int limit = this.limit;
         boolean changed = logsChanged | composerImpl.changed(limit);
         UnaryFunction filter = this.filter;
         changed = changed | composerImpl.changedInstance(filter);
         List tags = this.tags;
         changed |= composerImpl.changed(tags);
         long startTime = this.startTime;
         changed |= composerImpl.changed(startTime);
         long endTime = this.endTime;
         changed = composerImpl.changed(endTime) | changed;
         Object content = composerImpl.rememberedValue();
         // Rebuild the content only when an input changed or nothing was remembered yet
         if (changed || content == ComposerKeys.EMPTY) {
            content = new NavigationLogContentBody(logs, limit, filter, tags, startTime, endTime);
            composerImpl.updateRememberedValue(content);
         }

         IdentityFactory.create(null, null, layoutSpec, null, null, null, false, null, (UnaryFunction)content, composerImpl, 384, 507);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
