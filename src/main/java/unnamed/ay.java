/*
 * Writes a k00-based signal into an h85 context as three named fields, using the shared l82
 * descriptors and the singleton a.
 */
package unnamed;

import java.io.IOException;

public final class ay implements g85 {
   public static final ay a = new ay();
   public static final l82 b = l82.b("name");
   public static final l82 c = l82.b("code");
   public static final l82 d = l82.b("address");

   @Override
   public final void a(Object obj, Object obj2) throws IOException {
      s91 signal = (s91)obj;
      h85 context = (h85)obj2;
      String name = ((k00)signal).a;
      context.a(ay.b, name);
      k00 details = (k00)signal;
      String code = details.b;
      context.a(c, code);
      context.g(d, details.c);
   }
}
