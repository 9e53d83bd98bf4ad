/*
 * Writes a file record into an encoder context as two fields, first its filename and then its
 * contents bytes, under descriptors named "filename" and "contents" that the static block creates
 * once.
 */
package unnamed;

import java.io.IOException;

public final class FileEncoder implements BiHandler {

    public static final FileEncoder INSTANCE;
    public static final FieldDescriptor FILENAME_KEY;
    public static final FieldDescriptor CONTENTS_KEY;

    static {
        INSTANCE = new FileEncoder();
        FILENAME_KEY = FieldDescriptor.of("filename");
        CONTENTS_KEY = FieldDescriptor.of("contents");
    }

    @Override
    public final void encode(Object obj, Object oobj) throws IOException {
        // obj must be a FileData as well as a FileRecord, or a cast throws ClassCastException
        // before anything is written.
        FileRecord f = (FileRecord)obj;
        EncoderContext evenctx = (EncoderContext)oobj;
        String tmp = ((FileData)f).filename;
        evenctx.add(FileEncoder.FILENAME_KEY, tmp);
        byte[] tmp1 = ((FileData)f).contents;
        evenctx.add(FileEncoder.CONTENTS_KEY, tmp1);
    }
}
