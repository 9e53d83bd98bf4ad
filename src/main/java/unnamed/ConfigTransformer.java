/*
 * Wraps a generated message by handing it unchanged to the wrapper base.
 */
package unnamed;

public final class ConfigTransformer extends BaseWrapper2 {
   
   public ConfigTransformer(GeneratedMessageBase message) {
      super(message);
   }
}
