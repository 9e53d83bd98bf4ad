/*
 * Passes the numeric code and its cause unchanged to SourceException.
 */
package unnamed;

public final class ReadException extends SourceException {
   public ReadException(int code, Exception cause) {
      super(code, cause);
   }
}
