/*
 * Binds JSON data to objects by reflection. Instances come from an InstanceFactory and are
 * returned unchanged when finished, and each field is set from the value its adapter reads.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldBinding extends ReflectiveAdapterBase {
   public final InstanceFactory instanceCreator;

   public ReflectiveFieldBinding(InstanceFactory instanceCreator, BoundFieldSet fields) {
      super(fields);
      this.instanceCreator = instanceCreator;
   }

   @Override
   public final Object createInstance() {
      return this.instanceCreator.create();
   }

   @Override
   public final Object finishInstance(Object instance) {
      return instance;
   }

   @Override
   public final void readField(Object target, JsonReader2 reader, FieldInfo2 fieldInfo) throws IllegalAccessException {
      Field field = fieldInfo.field;
      // The value is read first, so the reader moves past it even when the field is then left
      // alone or rejected.
      Object value = fieldInfo.adapter.read(reader);
      // null cannot go into a primitive field, so the field keeps its current value.
      if (value == null && fieldInfo.isPrimitive) {
         return;
      }

      // A static final field is rejected with CodedException code 16 rather than set.
      if (fieldInfo.isStaticFinal) {
         String message = "Cannot set value of 'static final' ".concat(ReflectionDescriber.describe(field, false));
         throw new CodedException(message, 16);
      }

      field.set(target, value);
   }
}
