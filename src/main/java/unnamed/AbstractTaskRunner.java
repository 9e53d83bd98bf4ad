/*
 * Abstract base with no members that makes every subclass a TimeSource.
 */
package unnamed;

public abstract class AbstractTaskRunner implements TimeSource
{
}
