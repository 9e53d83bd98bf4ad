/*
 * Abstract producer that returns a ResolvedResult each time resolve() is called.
 */
package unnamed;

public abstract class ResultSource {
    public abstract ResolvedResult resolve();
}
