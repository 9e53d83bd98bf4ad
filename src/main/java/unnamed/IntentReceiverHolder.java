/*
 * A receiver holder that passes its type and two values to the base.
 */
package unnamed;

public final class IntentReceiverHolder extends BaseReceiverHolder {
   public IntentReceiverHolder(int type, Object first, Object second) {
      super(type, first, second);
   }
}
