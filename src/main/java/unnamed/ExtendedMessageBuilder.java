/*
 * Wraps a GeneratedMessageBase by passing it unchanged to BaseWrapper2.
 */
package unnamed;

public final class ExtendedMessageBuilder extends BaseWrapper2 {
   public ExtendedMessageBuilder(GeneratedMessageBase message) {
      super(message);
   }
}
