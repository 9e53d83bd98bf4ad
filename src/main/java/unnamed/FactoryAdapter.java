/*
 * Adapter factory holding one adapter and returning it only for matching requested types, chosen
 * by kind. Kind 0 matches the raw type Number. Every other kind matches Calendar or
 * GregorianCalendar. Any other requested type gets null.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class FactoryAdapter implements AdapterFactory {
   public final int kind;
   public final ValueAdapter adapter;

   public FactoryAdapter(ValueAdapter adapter, int kind) {
      this.kind = kind;
      this.adapter = adapter;
   }

   @Override
   public final ValueAdapter create(JsonMapper mapper, TypeRef type) {
      int kind = this.kind;
      ValueAdapter adapter = this.adapter;
      switch(kind) {
      case 0:
         // Matching is by exact class identity, so Number subclasses such as Integer get null.
         return type.rawType == Number.class ? (NumberAdapter)adapter : null;
      default:
         Class rawType = type.rawType;
         // The adapter is cast to CalendarAdapter, so a factory of this kind must hold one.
         return rawType == Calendar.class || rawType == GregorianCalendar.class ? (CalendarAdapter)adapter : null;
      }
   }

   @Override
   public String toString() {
      // Only kind 1 has a custom description; other kinds use Object.toString.
      switch(this.kind) {
      case 1:
         CalendarAdapter calendarAdapter = (CalendarAdapter)this.adapter;
         String calendarName = Calendar.class.getName();
         String gregorianName = GregorianCalendar.class.getName();
         String adapterText = String.valueOf(calendarAdapter);
         return LogHelper.appendAndBuild(LogHelper.concatBuilder("Factory[type=", calendarName, "+", gregorianName, ",adapter="), adapterText, "]");
      default:
         return super.toString();
      }
   }
}
