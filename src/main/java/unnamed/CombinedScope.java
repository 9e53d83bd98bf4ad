/*
 * Interface with no members of its own that joins ScopeA, ScopeB and ScopeC into one type.
 */
package unnamed;

public interface CombinedScope extends ScopeA, ScopeB, ScopeC {
}
