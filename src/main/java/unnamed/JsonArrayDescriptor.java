/*
 * Describes the JSON array type for kotlinx.serialization as a list with one element slot. The
 * slot's descriptor comes from ElementSerializer. Name, kind, annotations and flags are fixed
 * values, while lookups by index or name go to the DescriptorDelegate built in the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptor {
   public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
   public static final String JSON_ARRAY_NAME = "kotlinx.serialization.json.JsonArray";
   public final DescriptorDelegate delegate;

   public JsonArrayDescriptor() {
      ElementSerializer serializer = ElementSerializer.INSTANCE;
      // requireNonNull makes construction throw at once if ElementSerializer has no descriptor,
      // rather than failing on a later element lookup.
      this.delegate = new DescriptorDelegate(Objects.requireNonNull(serializer.getDescriptor()), 1);
   }

   @Override
   public final String getSerialName() {
      return JSON_ARRAY_NAME;
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final int getElementIndex(String name) {
      return this.delegate.getElementIndex(name);
   }

   @Override
   public final SerialKind getKind() {
      return StructureKinds.LIST;
   }

   @Override
   public final int getElementsCount() {
      // A list descriptor reports a single element slot that every item of the array shares,
      // whatever the array's length.
      return 1;
   }

   @Override
   public final String getElementName(int index) {
      // Element names are the index as text; for example, index 3 gives "3".
      return String.valueOf(index);
   }

   @Override
   public final List getAnnotations() {
      return Lists.EMPTY;
   }

   @Override
   public final List getElementAnnotations(int index) {
      // The delegate is called first and its result is discarded; an empty list is always
      // returned.
      this.delegate.getElementAnnotations(index);
      return Lists.EMPTY;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean isElementOptional(int index) {
      // As with the annotations above, the delegate is called and then false is returned, so no
      // element is optional.
      this.delegate.isElementOptional(index);
      return false;
   }
}
