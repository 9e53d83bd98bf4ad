/*
 * Marker interface that extends Transformer5 and declares no additional methods.
 */
package unnamed;

public interface SuspendAction extends Transformer5 {
}
