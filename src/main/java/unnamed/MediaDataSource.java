/*
 * Contract for a media data source. It opens a DataSpec and returns a long, exposes response
 * headers and the URI, closes, and accepts transfer listeners. open and close each declare their
 * own checked exceptions.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface MediaDataSource extends DataSourceBase
{
    long open(final DataSpec dataSpec) throws UnsupportedEncodingException, SourceException, ReadException;
    
    Map getResponseHeaders();
    
    void close() throws CloseException, WrappedException2, SeekException, TransferException, ContentException;
    
    Uri getUri();
    
    void addTransferListener(final Observer listener);
}
