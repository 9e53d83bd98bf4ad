/*
 * Abstract base for scripted objects. It holds a class name and a property map that the get, set,
 * has and key-iteration methods read and write, while subclasses supply invokeFunction. Number and
 * boolean conversions are fixed, any method call other than toString goes through reflection, and
 * equality rests on the class name alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Base for script objects: a named object backed by a map of property values.
 */
public abstract class ScriptObject implements ElementWrapper, PropertyIterable {

   public final String className;
   /**
    * Maps property names to values; setProperty with null removes a name instead of storing null.
    */
   public final HashMap properties = new HashMap();

   public ScriptObject(String className) {
      this.className = className;
   }

   @Override
   public ElementWrapper resolve() {
      return this;
   }

   @Override
   public final String getClassName() {
      return this.className;
   }

   @Override
   public final Double toNumber() {
      // Every script object converts to NaN as a number and to true as a boolean.
      return Double.NaN;
   }

   @Override
   public final Boolean toBoolean() {
      return true;
   }

   public abstract ElementWrapper invokeFunction(ExecutionContext context, List args);

   @Override
   public final ElementWrapper getProperty(String name) {
      HashMap properties = this.properties;
      boolean present = properties.containsKey(name);
      // A missing name yields ElementWrapper.UNDEFINED rather than null.
      ElementWrapper value = ElementWrapper.UNDEFINED;
      if (present) {
         value = (ElementWrapper) properties.get(name);
      }

      return value;
   }

   @Override
   public final void setProperty(String name, ElementWrapper value) {
      HashMap properties = this.properties;
      if (value == null) {
         properties.remove(name);
      } else {
         properties.put(name, value);
      }
   }

   @Override
   public final ElementWrapper callMethod(String name, ExecutionContext context, ArrayList args) {
      // toString is answered directly with the class name; any other name is wrapped and
      // dispatched by ReflectUtils.invokeMethod.
      if ("toString".equals(name)) {
         return new CharSequenceWrapper(this.className);
      } else {
         return ReflectUtils.invokeMethod(this, new CharSequenceWrapper(name), context, args);
      }
   }

   @Override
   public final boolean hasProperty(String name) {
      return this.properties.containsKey(name);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof ScriptObject)) {
         result = false;
      } else {
         ScriptObject object = (ScriptObject) other;
         String className = this.className;
         // Properties are ignored, so two objects with the same class name are equal whatever they
         // hold; a null class name equals only the same instance.
         if (className != null) {
            result = className.equals(object.className);
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      String className = this.className;
      int hash;
      // Matches equals: the class name's hash, or 0 when it is null.
      if (className != null) {
         hash = className.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public final Iterator keyIterator() {
      // Iterates the live key set of the property map, wrapped in KeyIterator.
      return new KeyIterator(this.properties.keySet().iterator());
   }
}
