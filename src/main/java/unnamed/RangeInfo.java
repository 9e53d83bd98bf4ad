/*
 * Describes an integer range by start, end, count, step and direction.
 */
package unnamed;

public interface RangeInfo {
   int getStart();

   int getEnd();

   int getCount();

   boolean isReversed();

   int getStep();
}
