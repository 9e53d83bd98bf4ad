/*
 * Extends DrawableLoader with a scope delegate, an active flag and a timestamp.
 */
package unnamed;

public final class TimedState extends DrawableLoader {
   public ScopeDelegate delegate;
   public boolean isActive;
   public long timestamp;
}
