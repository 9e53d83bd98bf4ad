/*
 * A zero-argument function whose result depends on kind. 0 returns the list's third element as an
 * Integer, 1 returns the list itself, and any other value returns element 0's value through
 * ValueSource.
 */
package unnamed;

import java.util.List;

public final class ListAccessor implements kotlin.jvm.functions.Function0 {
   public final List items;
   public final int kind;

   public ListAccessor(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      return this.kind != 0 ? (this.kind != 1 ? ((ValueSource) this.items.get(0)).getValue() : this.items) : (Integer) this.items.get(2);
   }
}
