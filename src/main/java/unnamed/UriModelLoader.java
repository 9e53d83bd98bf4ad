/*
 * Loader for cloud media URIs that builds a load request keyed by the URI and fetched through a
 * media-store fetcher holding both nested loaders.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoader implements ResourceLoader
{

    public final Context context;
    public final Class dataClass;
    public final ResourceLoader uriLoader;
    public final ResourceLoader fileLoader;

    public UriModelLoader(Context context, ResourceLoader uriLoader, ResourceLoader fileLoader, Class dataClass)
    {
        // Keeps only the application context, so a shorter-lived context passed in is not held by
        // the loader.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options)
    {
        Uri uri = (Uri)model;
        ModelKey key = new ModelKey(uri);
        Object projection = MediaStoreFileFetcher.PROJECTION;
        // Width, height, options and data class go straight to the fetcher, while the key depends
        // only on the URI.
        return new LoadRequest(key, new MediaStoreFileFetcher(context, uriLoader, fileLoader, uri, width, height, options, dataClass));
    }

    @Override
    public final boolean handles(Object o)
    {
        Uri uri = (Uri)o;
        // Requires API 29 or later, so older devices never handle a URI here.
        return Build.VERSION.SDK_INT >= 29 && AndroidApiHelper.isCloudMediaUri(uri);
    }
}
