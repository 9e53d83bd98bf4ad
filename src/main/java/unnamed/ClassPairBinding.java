/*
 * Immutable record tying two classes to a Transformer4 binding, stored without checks or use.
 */
package unnamed;

public final class ClassPairBinding {
   public final Class firstType;
   public final Class secondType;
   public final Transformer4 binding;

   public ClassPairBinding(Class firstType, Class secondType, Transformer4 binding) {
      this.firstType = firstType;
      this.secondType = secondType;
      this.binding = binding;
   }
}
