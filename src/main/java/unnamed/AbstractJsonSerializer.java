/*
 * Base for Jackson serializers; it only passes the handled type on to StdSerializer.
 */
package unnamed;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

public abstract class AbstractJsonSerializer extends StdSerializer {

    protected AbstractJsonSerializer(Class handledType) {
        super(handledType);
    }
}
