/*
 * Transfer failure that passes its name, cause and int code straight to SourceException.
 */
package unnamed;

public final class TransferException extends SourceException {
    public TransferException(String name, Exception e, int platformDownloadException) {
        super(name, e, platformDownloadException);
    }
}
