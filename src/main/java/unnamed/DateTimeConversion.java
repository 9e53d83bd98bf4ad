/*
 * Prints a date or time argument by building a java.util.Formatter pattern from "%", the context's
 * flags, 't' or 'T' and the spec's conversion character. It passes that pattern and the argument
 * to String.format under FormatStrings.locale and appends the result to the formatter's
 * StringBuilder output. An argument of any other type goes to Formatter2.appendBadArgument
 * instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends
FormatSpec2 {

    public final FormatSpec spec;

    @Override
    public final void print(Formatter2 formatter, Object arg) {
        FormatterContext c = (FormatterContext) this.context;
        final StringBuilder stringBuilder = ((StringBuilder) formatter.output);
        
        // Date, Calendar and Long are argument types that String.format accepts for %t
        // conversions.
        if (arg instanceof Date
             || arg instanceof Calendar 
             || arg instanceof Long) {

            StringBuilder stringBuilder2 = 
                new StringBuilder("%");

            c.appendFlags(stringBuilder2);
            // Upper case selects 'T', which makes String.format uppercase its output; flags "-"
            // and conversion 'B' would give "%-TB".
            stringBuilder2 = stringBuilder2.append(
                c.isUpperCase() ? 'T' : 't');
            stringBuilder2 = stringBuilder2.append(this.spec.conversion);

            String str = stringBuilder2.toString();

            stringBuilder.append(
                String.format(FormatStrings.locale, str, arg));
            
            return;
        }
        
        // Every other argument, null included, is reported here with the conversion character as a
        // string.
        Formatter2.appendBadArgument(arg, "" + this.spec.conversion, stringBuilder);
    }

    public DateTimeConversion(FormatterContext c, 
        int digit, FormatSpec spec) {
        
        super(c, digit);
        
        this.spec = spec;
        
        // builds the same pattern as print; the result is not kept
        StringBuilder stringBuilder = new StringBuilder("%");
        
        c.appendFlags(stringBuilder);
        stringBuilder = stringBuilder.append(
            c.isUpperCase() ? 'T' : 't');
        
        stringBuilder = stringBuilder.append(spec.conversion);
    }
}
