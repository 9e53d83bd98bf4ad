/*
 * Contract for a value type that can supply a default, be read from a file stream and be written
 * out.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface FileSerializer
{
    Object createDefault();
    
    Object read(final FileInputStream p0) throws SerializationException;
    
    void write2(final Object p0, final CodedWriter p1) throws IOException;
}
