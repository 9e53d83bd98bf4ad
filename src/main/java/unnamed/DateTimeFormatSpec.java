/*
 * Formats one argument with a Java date/time conversion built from the stored FormatterArgs flags
 * and conversion symbol, and writes it into the formatter's StringBuilder output.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeFormatSpec extends FormatSpec2 {
    public final ConversionChar spec;

    public DateTimeFormatSpec(FormatterArgs formatterArgs, int i, ConversionChar conversionChar) {
        super(formatterArgs, i);
        this.spec = conversionChar;
        StringBuilder sb = new StringBuilder("%");
        formatterArgs.appendFlags(sb);
        sb.append(true != formatterArgs.isUpperCase() ? 't' : 'T').append(conversionChar.symbol);
    }

    @Override // unnamed.FormatSpec2
    public final void format(Formatter2 formatter2, Object obj) {
        ConversionChar conversionChar;
        FormatterArgs args = (FormatterArgs) this.formatArgs;
        StringBuilder sb = (StringBuilder) formatter2.output;
        // Only these three types are formatted here; any other object is reported through
        // appendInvalidArgument instead.
        if ((obj instanceof Date) || (obj instanceof Calendar) || (obj instanceof Long)) {
            StringBuilder sb2 = new StringBuilder("%");
            args.appendFlags(sb2);
            // Upper-case args pick 'T', so with no flags and a symbol of Y the pattern is %TY
            // rather than %tY.
            sb2.append(true != args.isUpperCase() ? 't' : 'T');
            conversionChar = this.spec;
            sb2.append(conversionChar.symbol);
            String format = sb2.toString();
            FormatLocale formatLocale = FormatLocale.LOCALE;
            sb.append(String.format(formatLocale, format, obj));
            return;
        }
        conversionChar = this.spec;
        Formatter2.appendInvalidArgument(obj, "%t" + conversionChar.symbol, sb);
    }
}
