/*
 * Contract for parsing a regex match into an object and reporting its input and output classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ParserFactory {
   Object parse(RegexMatch input, ParseOptions options, ParseContext context) throws GeneralSecurityException;

   Class getInputClass();

   Class getOutputClass();
}
