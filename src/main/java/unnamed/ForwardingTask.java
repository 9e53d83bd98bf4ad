/*
 * Thin subclass that only hands its message to the superclass constructor and adds nothing else.
 */
package unnamed;

public final class ForwardingTask extends xtc {

  public ForwardingTask(ztc message) {
    super(message);
  }

}
