/*
 * Creates objects through a stored static method, given the class and a fixed int.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionInstantiator extends Instantiator {
   public final Method creatorMethod;
   public final int markerValue;

   public ReflectionInstantiator(Method creatorMethod, int markerValue) {
      this.creatorMethod = creatorMethod;
      this.markerValue = markerValue;
   }

   /**
    * A null error means the type may be created; the null receiver requires creatorMethod to be
    * static. Otherwise the error goes to Preconditions3.fail, and null is returned if fail
    * returns.
    */
   @Override
   public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
      String error = GenericWrapper.getInstantiationError(type);
      if (error == null) {
         Object[] arguments = new Object[]{type, markerValue};
         return creatorMethod.invoke((Object)null, arguments);
      } else {
         StringBuilder builder = new StringBuilder("UnsafeAllocator is used for non-instantiable type: ");
         builder.append(error);
         String message = builder.toString();
         Preconditions3.fail(message);
         return null;
      }
   }
}
