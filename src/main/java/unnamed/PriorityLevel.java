/*
 * Level value passed to PathSegment; HIGH is the shared instance with level 3.
 */
package unnamed;

public final class PriorityLevel extends PathSegment {
   public static final PriorityLevel HIGH;

   static {
      HIGH = new PriorityLevel(3);
   }

   public PriorityLevel(int level) {
      super(level);
   }
}
