/*
 * Single-method interface mapping one long to another, usable as a lambda target.
 */
package unnamed;

public interface LongMapper {
    long map(long value);
}
