/*
 * Loader that opens a content Uri synchronously inside loadData, hands the opened object to the
 * callback, and keeps it so that cleanup can close it later. Subclasses supply how the data is
 * opened and closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base {@link DataLoader} for loading data from {@link android.content.ContentProvider}s.
 */
public abstract class LocalUriFetcher implements DataLoader {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean closeable;
    /**
     * Last opened object. It stays null if opening failed, which cleanup treats as nothing to
     * close.
     */
    public Object data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean closeable) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.closeable = closeable;
    }

    public abstract Object openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    @Override
    public final void loadData(LoadPriority priority, ResultCallback4 callback) {
        try {
            Object result = openData(uri, contentResolver);
            data = result;
            callback.onSuccess(result);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onError(e);
        }
    }

    @Override
    public final void cleanup() {
           if (data != null) {
               try {
                   close(data);
               } catch (IOException ignored) {
                   // Ignore
               }
           }
    }

    /**
     * There is nothing to cancel, because all the work finishes inside loadData before it returns.
     */
    @Override
    public final void cancel() {
        // Do nothing
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
