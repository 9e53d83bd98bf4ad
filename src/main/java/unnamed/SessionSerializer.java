/*
 * Stores SessionData in a file as JSON, using JsonCodec.DEFAULT and Charsets.DEFAULT in both
 * directions so that read can decode what write produced.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SessionSerializer implements FileSerializer {
    public final RecordFactory factory;

    public SessionSerializer(RecordFactory recordFactory) {
        recordFactory.getClass();
        this.factory = recordFactory;
    }

    @Override
    public final Object createDefault() {
        // The default session gets a record from the factory's createNext(null) and leaves its
        // other two fields null.
        return new SessionData(this.factory.createNext(null), null, null);
    }

    @Override
    public final Object read(FileInputStream fileInputStream) throws DataCorruptionException {
        // Reads the whole stream before decoding. Any failure while reading or decoding is
        // reported as DataCorruptionException.
        try {
            JsonCodec json = JsonCodec.DEFAULT;
            byte[] bytes = StreamUtils.readBytes(fileInputStream);
            return (SessionData) json.decodeFromString(SessionData.Companion.serializer(), new String(bytes, Charsets.DEFAULT));
        } catch (Exception e) {
            throw new DataCorruptionException("Cannot parse session data", e);
        }
    }

    @Override
    public final void write(Object obj, OutputStreamHolder target) throws IOException {
        SessionData sessionData = (SessionData) obj;
        // The object must be a SessionData, and the holder's stream must be a FileOutputStream, or
        // the casts throw ClassCastException.
        byte[] bytes = JsonCodec.DEFAULT.encodeToString(SessionData.Companion.serializer(), sessionData).getBytes(Charsets.DEFAULT);
        bytes.getClass();
        ((FileOutputStream) target.stream).write(bytes);
    }
}
