/*
 * Single-method interface that tests five int arguments together and returns a boolean.
 */
package unnamed;

public interface FiveIntPredicate {
   boolean matches(int a, int b, int c, int d, int e);
}
