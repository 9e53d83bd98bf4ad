/*
 * Keeps a suspended call's state for owner: the L$ fields hold values across suspension, and
 * invokeSuspend stores the result, sets label's top bit and re-enters owner.invoke with itself.
 */
package unnamed;

import java.nio.charset.Charset;

public final class SuspendInvoker extends Continuation3 {
  public Object result;
  public int label;
  public SuspendTarget L$0;
  public Charset L$1;
  public Object L$2;
  public ResourceHandle L$3;

  public final SuspendTarget owner;

  public SuspendInvoker(SuspendTarget owner, Continuation3 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return owner.invoke(null, null, null, this);
  }
}
