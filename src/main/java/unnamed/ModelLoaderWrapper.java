package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Image decoder with three behaviors chosen by kind. Kind 0 delegates to another decoder and wraps
 * any non-null result with Resources. Kind 1 treats the model as a Uri, loads it through a
 * ResourceLoader, and converts the resulting drawable at the requested size using a BitmapPool; it
 * accepts only the "android.resource" scheme. Every other kind decodes an InputStream through a
 * pooled RecyclableBuffer and a DecodeHelper, and accepts any model.
 */
public final class ModelLoaderWrapper implements ImageStreamDecoder {
    public final Object first;
    public final Object second;
    public final int kind;

    public ModelLoaderWrapper(Resources resources, ImageStreamDecoder imageStreamDecoder) {
        this.kind = 0;
        this.second = resources;
        this.first = imageStreamDecoder;
    }

    /**
     * first and second depend on kind: ResourceLoader and BitmapPool for kind 1, DecodeHelper and
     * ArrayPool2 for the stream path.
     */
    public ModelLoaderWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ValueProvider decode(Object model, int width, int height, LoadOptions loadOptions) throws IOException {
        switch (this.kind) {
            case 0: {
                Resources resources = (Resources) this.second;
                ImageStreamDecoder delegate = (ImageStreamDecoder) this.first;
                ValueProvider resource = delegate.decode(model, width, height, loadOptions);
                // A null from the delegate is returned as null, meaning this decoder produced
                // nothing.
                if (resource != null) {
                    return new ResourceWrapper(resources, resource);
                }
                return null;
            }
            case 1: {
                Uri uri = (Uri) model;
                ResourceLoader resourceLoader = (ResourceLoader) this.first;
                ValueProvider resourceProvider = resourceLoader.loadResource(uri, loadOptions);
                if (resourceProvider != null) {
                    // The loaded provider is expected to be a DrawableHolder; any other type
                    // throws ClassCastException.
                    Drawable drawable = (Drawable) ((DrawableHolder) resourceProvider).get();
                    BitmapPool pool = (BitmapPool) this.second;
                    return SuspendFunctionRunner.createFromDrawable(pool, drawable, width, height);
                }
                return null;
            }
            default: {
                int ownsWrapper;
                StreamWrapper stream;
                InputStream source = (InputStream) model;
                // An existing StreamWrapper is reused without taking ownership. Otherwise a new
                // wrapper is created over the array pool, and ownsWrapper marks it for release in
                // the finally block.
                if (source instanceof StreamWrapper) {
                    stream = (StreamWrapper) source;
                    ownsWrapper = 0;
                } else {
                    stream = new StreamWrapper(source, (ArrayPool2) this.second);
                    ownsWrapper = 1;
                }
                ArrayDeque pool = RecyclableBuffer.POOL;
                RecyclableBuffer buffer = null;
                // The buffer pool is a shared ArrayDeque, so it is accessed under its own lock.
                // poll returns null when the pool is empty, and a new buffer is created instead.
                synchronized (pool) {
                    buffer = (RecyclableBuffer) pool.poll();
                }
                if (buffer == null) {
                    buffer = new RecyclableBuffer();
                }
                buffer.stream = stream;
                ReaderWrapper reader = new ReaderWrapper(buffer);
                VideoFolderCache state = new VideoFolderCache(21, stream, buffer);
                try {
                    DecodeHelper helper = (DecodeHelper) this.first;
                    ResourceWrapper result = helper.decodeTagged(new GamificationRemoteSource(reader, helper.pool, helper.arrayPool), width, height, loadOptions, state);
                    return result;
                } finally {
                    buffer.release();
                    if (ownsWrapper != 0) {
                        stream.release();
                    }
                }
            }
        }
    }

    @Override
    public final boolean canDecode(Object model, LoadOptions loadOptions) throws IOException {
        switch (this.kind) {
            case 0: {
                return ((ImageStreamDecoder) this.first).canDecode(model, loadOptions);
            }
            case 1: {
                String scheme = ((Uri) model).getScheme();
                // Comparing against the constant tolerates a null scheme, which simply yields
                // false.
                return "android.resource".equals(scheme);
            }
            default: {
                // The stream path accepts every model and relies on decode to fail on unsuitable
                // input.
                return true;
            }
        }
    }
}
