/*
 * Four plain constants with no fields or methods of their own.
 */
package unnamed;

public enum NavigationResult {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled
}
