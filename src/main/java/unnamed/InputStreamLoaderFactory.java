/*
 * Converter for InputStream values: wrap casts its argument to InputStream and pairs it with the
 * shared BufferPool in a ValueHolder. Arguments of other types fail the cast.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements Converter2
{
    public final BufferPool encoder;
    
    public InputStreamLoaderFactory(final BufferPool encoder) {
        this.encoder = encoder;
    }
    
    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }
    
    @Override
    public final StreamWrapper wrap(final Object o) {
        return new ValueHolder((InputStream)o, this.encoder);
    }
}
