/*
 * An empty final subclass that adds nothing to TaskBase.
 */
package unnamed;

public final class SimpleTask extends TaskBase {}
