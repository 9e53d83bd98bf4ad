/*
 * Abstract base that adds CoroutineElement to subclasses and declares no members.
 */
package unnamed;

public abstract class AbstractContentHolder implements CoroutineElement {
}
