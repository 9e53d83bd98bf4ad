/*
 * A single-method source that hands out a ProvidedValue when provide is called.
 */
package unnamed;

public interface Provider2 {
    ProvidedValue provide();
}
