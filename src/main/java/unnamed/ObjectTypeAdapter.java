/*
 * BaseWrapper2 subclass that only passes its GeneratedMessageBase to super.
 */
package unnamed;

public final class ObjectTypeAdapter extends BaseWrapper2 {
   public ObjectTypeAdapter(GeneratedMessageBase base) {
      super(base);
   }
}
