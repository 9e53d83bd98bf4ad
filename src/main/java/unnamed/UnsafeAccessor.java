/*
 * Looks up the sun.misc.Unsafe instance by reading Unsafe's static fields reflectively, and
 * exposes that lookup as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {

   public static Unsafe getUnsafe() throws IllegalAccessException {
      Field[] fields = Unsafe.class.getDeclaredFields();
      int count = fields.length;

      for (int i = 0; i < count; ++i) {
         Field field = fields[i];
         field.setAccessible(true);
         Class<Unsafe> clazz = Unsafe.class;
         // Each field is made accessible and read without an instance; the first value that is an
         // Unsafe is returned, and null comes back if there is none.
         Object value = field.get((Object) null);
         if (clazz.isInstance(value)) {
            return (Unsafe) Unsafe.class.cast(value);
         }
      }

      return null;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return getUnsafe();
   }
}
