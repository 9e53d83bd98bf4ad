/*
 * Writes one image entry to an EncoderOutput as four keyed fields: base address and size as longs,
 * name as an object, and uuid as bytes.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements BiHandler {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();

    public static final FieldKey baseAddressKey = FieldKey.of("baseAddress");
    public static final FieldKey sizeKey = FieldKey.of("size");
    public static final FieldKey nameKey = FieldKey.of("name");
    public static final FieldKey uuidKey = FieldKey.of("uuid");

    @Override
    public final void handle(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless the caller passes an ImageEntry that is also
        // an ImageEntryData, and an EncoderOutput.
        ImageEntry imageEntry = (ImageEntry) obj;
        EncoderOutput encoderOutput = (EncoderOutput) obj2;
        encoderOutput.addLong(baseAddressKey, ((ImageEntryData) imageEntry).baseAddress);
        ImageEntryData imageEntryData = (ImageEntryData) imageEntry;
        encoderOutput.addLong(sizeKey, imageEntryData.size);
        encoderOutput.addObject(nameKey, imageEntryData.name);
        String uuid = imageEntryData.uuid;
        // A null uuid is still written, as a null object under uuidKey, so the key is never left
        // out; any other uuid is encoded with Charsets.DEFAULT.
        encoderOutput.addObject(uuidKey, uuid != null ? uuid.getBytes(Charsets.DEFAULT) : null);
    }
}
