/*
 * Function whose behaviour depends on n. With n 0 it maps a FileRequest to the matching
 * DataFileEntry in the owner FileGroup, copying start and end times from a TimingMessage extension
 * on the request when one is set. Any other n resolves a given DataFileEntry against the owner's
 * settings through FileTransforms. compose and andThen defer to the j$ Function default helpers
 * for every n.
 */
package unnamed;

import j$.util.function.Function$_CC;

import java.util.Iterator;
import java.util.function.Function;

public final class ExtensionFunction implements Function {
    public final FileGroup owner;
    public final int n;

    public ExtensionFunction(FileGroup fileGroup, int i) {
        this.n = i;
        this.owner = fileGroup;
    }

    public Function compose(Function other) {
        switch (this.n) {
            default:
                return Function$_CC.$default$compose(this, other);
        }
    }

    public Function andThen(Function other) {
        switch (this.n) {
            default:
                return Function$_CC.$default$andThen(this, other);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.n) {
            case 0: {
                FileRequest fileRequest = (FileRequest) obj;
                // Linear scan that stops at the first entry whose file id equals the request's;
                // later entries with the same id are never reached.
                Iterator it = this.owner.getFileList().iterator();
                DataFileEntry result;
                DataFileEntry file;
                do {
                    boolean hasNext = it.hasNext();
                    result = null;
                    // When the list runs out, checkFailed is called with the missing id, and if it
                    // returns, the result is null.
                    if (!hasNext) {
                        Preconditions3.checkFailed("DataFileGroupInternal does not contain DataFile with fileId: ".concat(String.valueOf(fileRequest.getFileId())));
                        return result;
                    }
                    file = (DataFileEntry) it.next();
                } while (!file.getFileId().equals(fileRequest.getFileId()));
                ExtensionInfo extension = TimingMessage.EXTENSION;
                // The message returned by dispatch(6, null) must be the same object as the
                // extension's containingDefault; otherwise checkFailed is reported and result
                // stays null.
                ProtoMessage messageType = (ProtoMessage) fileRequest.dispatch(6, null);
                if (extension.containingDefault == messageType) {
                    ExtensionFieldInfo descriptor = extension.descriptor;
                    // If the extension field is not set, the matched entry is returned unchanged.
                    if (fileRequest.extensions.fields.get(descriptor) != null) {
                        ProtoMessage messageType2 = (ProtoMessage) fileRequest.dispatch(6, null);
                        if (extension.containingDefault == messageType2) {
                            Object value = fileRequest.extensions.fields.get(descriptor);
                            if (value == null) {
                                value = extension.defaultValue;
                            } else if (descriptor.fieldType.javaType == ValueKind.ENUM) {
                                Integer num = (Integer) value;
                                throw null;
                            }
                            TimingMessage timing = (TimingMessage) value;
                            // Changes go to a builder made from the entry, never to the entry
                            // itself, and ensureMutable runs before each setter. Example: timing
                            // 1000 to 5000 builds a new entry with start 1000 and end 5000.
                            BaseRequestHandler builder = (DataFileBuilder) file.toBuilder();
                            long start = timing.getStartTimeMillis();
                            builder.ensureMutable();
                            DataFileEntry.setStartTimeMillis((DataFileEntry) builder.instance, start);
                            long end = timing.getEndTimeMillis();
                            builder.ensureMutable();
                            DataFileEntry.setEndTimeMillis((DataFileEntry) builder.instance, end);
                            result = (DataFileEntry) builder.build();
                        } else {
                            Preconditions3.checkFailed("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                        }
                    } else {
                        result = file;
                    }
                } else {
                    Preconditions3.checkFailed("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                }
                return result;
            }
            default:
                // For non-zero n, obj must be a DataFileEntry; FileTransforms.resolve combines it
                // with the owner's settings.
                return FileTransforms.resolve((DataFileEntry) obj, this.owner.getSettings());
        }
    }
}
