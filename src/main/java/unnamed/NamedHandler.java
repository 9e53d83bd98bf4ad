/*
 * Adds one named request value to a RequestBuilder as a header, query parameter or form field,
 * chosen by kind, and passes the encoded flag on. The constructor rejects a null name, and apply
 * skips null values.
 */
package unnamed;

import j$.util.Objects;

public final class NamedHandler extends FieldHandlerBase {
   public final int kind;
   public final String name;
   public final SuspendFlow converter;
   public final boolean encoded;

   public NamedHandler(int kind, String name, boolean encoded) {
      super();
      this.kind = kind;
      // All three branches do the same work: a null name throws NullPointerException with "name ==
      // null", and the converter is always SuspendFlow.DEFAULT.
      switch (kind) {
         case 1: {
            SuspendFlow defaultConverter = SuspendFlow.DEFAULT;
            Objects.requireNonNull(name, "name == null");
            this.name = name;
            this.converter = defaultConverter;
            this.encoded = encoded;
            return;
         }
         case 2: {
            SuspendFlow defaultConverter = SuspendFlow.DEFAULT;
            Objects.requireNonNull(name, "name == null");
            this.name = name;
            this.converter = defaultConverter;
            this.encoded = encoded;
            return;
         }
         default: {
            SuspendFlow defaultConverter = SuspendFlow.DEFAULT;
            Objects.requireNonNull(name, "name == null");
            this.name = name;
            this.converter = defaultConverter;
            this.encoded = encoded;
            return;
         }
      }
   }

   @Override
   public final void apply(RequestBuilder builder, Object value) {
      int kind = this.kind;
      boolean encoded = this.encoded;
      String name = this.name;
      SuspendFlow converter = this.converter;
      // Kind 0 adds a header and kind 1 a query parameter. Every other kind, for example 2, adds a
      // form field.
      switch (kind) {
         case 0:
            // A null value adds nothing and raises no error. Otherwise the value's toString text
            // is sent, and the converter is only null-checked through getClass.
            if (value != null) {
               converter.getClass();
               String text = value.toString();
               // A toString that returns null also adds nothing.
               if (text != null) {
                  builder.addHeader(name, text, encoded);
               }
            }
            return;
         case 1:
            if (value != null) {
               converter.getClass();
               String text = value.toString();
               if (text != null) {
                  builder.addQueryParam(name, text, encoded);
               }
            }
            return;
         default:
            if (value != null) {
               converter.getClass();
               String text = value.toString();
               if (text != null) {
                  builder.addFormField(name, text, encoded);
               }
            }
            return;
      }
   }
}
