/*
 * Extends ValueMapper2 with a single method that maps one object to another.
 */
package unnamed;

public interface ValueMapper extends ValueMapper2 {
    Object map(Object obj);
}
