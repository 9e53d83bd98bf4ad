/*
 * Format specifier tied to one conversion type that forwards formatting to the formatter's visit
 * method. The static block prebuilds ten default-option specifiers, indexed 0 to 9, for every
 * ConversionType. It stores them in an unmodifiable map keyed by type, so callers can share cached
 * instances instead of constructing new ones.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends FormatSpec2 {
   public static final Map FORMAT_CACHE;
   public final ConversionType conversion;

   static {
      EnumMap cache = new EnumMap(ConversionType.class);

      for(ConversionType type : ConversionType.values()) {
         FormatSpecifier[] specifiers = new FormatSpecifier[10];

         for(int index = 0; index < 10; ++index) {
            specifiers[index] = new FormatSpecifier(index, type, FormatterContext.DEFAULT);
         }

         cache.put(type, specifiers);
      }

      FORMAT_CACHE = DesugarCollections.unmodifiableMap((Map)cache);
   }

   public FormatSpecifier(int index, ConversionType conversion, FormatterContext options) {
      super(options, index);
      // A null conversion fails here, before any field is assigned.
      Checks.checkNotNull(conversion, "format char");
      this.conversion = conversion;
      if (!options.isDefault()) {
         // Upper-case conversions clear the lower-case bit of the format char
         int formatChar = options.shouldUpperCase() ? this.conversion.character & -33 : this.conversion.character;
         StringBuilder builder = new StringBuilder("%");
         options.appendOptions(builder);
         builder.append((char)formatChar);
      }
   }

   @Override
   public final void format(Formatter2 formatter, Object value) {
      FormatterContext options = (FormatterContext)this.options;
      formatter.visit(value, this.conversion, options);
   }
}
