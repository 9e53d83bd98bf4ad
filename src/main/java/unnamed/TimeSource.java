/*
 * Extends SeekSource with an index, a current time in milliseconds and a time conversion.
 */
package unnamed;

public interface TimeSource extends SeekSource {
    int getIndex();

    long getCurrentTimeMillis();

    long convertTime(long time);
}
