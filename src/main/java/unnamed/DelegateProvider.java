/*
 * Contract for any object that can hand out a SqlDatabaseHelper delegate.
 */
package unnamed;

public interface DelegateProvider {
    SqlDatabaseHelper getDelegate();
}
