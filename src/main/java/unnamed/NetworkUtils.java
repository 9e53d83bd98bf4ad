/*
 * Gathers unrelated static helpers: a bitrate from a byte count and a duration, coroutine context
 * merging that adds a default dispatcher, integer codes mapped to PorterDuff blend modes, a strict
 * CBOR decoder, and a walk up caller frames. readCborItem reads one header, calls itself for
 * nested items, and calls checkMinimalEncoding to reject lengths that use more bytes than needed.
 * Map keys must arrive in strictly ascending order, so only canonical input decodes.
 */
package unnamed;

import android.graphics.PorterDuff;

import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

public abstract class NetworkUtils {
    public static final SizedCache bufferPool;

    static {
        bufferPool = new SizedCache(6);
    }

    // Returns 0x80000001 when no valid bitrate can be derived
    public static int bitrateOf(long byteCount, long durationUs) {
        if(byteCount > 0L && durationUs > 0L) {
            // Gives bits per second as byteCount × 8,000,000 / durationUs, rounded half up. For
            // example, 1,000,000 bytes over 2,000,000 µs gives 4,000,000. A result above
            // Integer.MAX_VALUE also yields the sentinel.
            long bitrate = AudioUtil.scaleLargeValue(byteCount, 8000000L, durationUs, RoundingMode.HALF_UP);
            return bitrate > 0L && bitrate <= 0x7FFFFFFFL ? ((int)bitrate) : 0x80000001;
        }
        return 0x80000001;
    }

    public static final ChannelSink withDefaultDispatcher(CoroutineScope scope, ChannelSink context) {
        ChannelSink merged = NetworkUtils.mergeContexts(scope.getCoroutineContext(), context, true);
        MainDispatcher dispatcher = Dispatchers.DEFAULT;
        // A dispatcher is added only when the merged context has no DispatcherKey element. The
        // identity test skips the plus when the merged context is the default dispatcher itself.
        return merged == dispatcher || merged.get(DispatcherKey.KEY) != null ? merged : merged.plus(dispatcher);
    }

    public static PorterDuff.Mode blendModeFromCode(int code, PorterDuff.Mode defaultMode) {
        // Only codes 3, 5, 9, 14, 15 and 16 have a mode. For example, 14 gives MULTIPLY, while 4
        // falls back to defaultMode.
        switch(code) {
            case 3: {
                return PorterDuff.Mode.SRC_OVER;
            }
            case 5: {
                return PorterDuff.Mode.SRC_IN;
            }
            case 9: {
                return PorterDuff.Mode.SRC_ATOP;
            }
            case 14: {
                return PorterDuff.Mode.MULTIPLY;
            }
            case 15: {
                return PorterDuff.Mode.SCREEN;
            }
            case 16: {
                return PorterDuff.Mode.ADD;
            }
            default: {
                return defaultMode;
            }
        }
    }

    public static final CborItem readCborItem(CborReader reader) throws CborDecodeException {
        BitPair header;
        try {
            // An IOException while reading the header is wrapped, and a null header means there is
            // no item left to read.
            header = reader.currentHeader();
        }
        catch(IOException e) {
            throw new CborDecodeException(e);
        }
        if(header == null) {
            throw new CborDecodeException("Parser being asked to parse an empty input stream");
        }
        try {
            byte additionalInfo = header.lowBits;
            byte majorType = header.highBits;
            // The byte is sign-extended, so 0xFFFFFF80 matches header 0x80, CBOR major type 4
            // (array). Likewise -0x60, -0x20 and -0x40 stand for 0xA0 (map), 0xE0 (simple values,
            // read here as a boolean) and 0xC0 (tag).
            if(majorType == 0xFFFFFF80) {
                long length = reader.readArrayLength();
                // Arrays and maps declaring more than 1000 entries are refused before the item
                // array is allocated, which bounds the allocation a large declared length could
                // cause.
                if(length > 1000L) {
                    throw new CborDecodeException("Parser being asked to read a large CBOR array");
                }
                NetworkUtils.checkMinimalEncoding(additionalInfo, length);
                CborItem[] items = new CborItem[(int)length];
                for(int i = 0; ((long)i) < length; ++i) {
                    items[i] = NetworkUtils.readCborItem(reader);
                }
                ImmutableObjectList list = ImmutableList2.copyOf(items);
                return new CborArrayItem(list);
            }
            switch(majorType) {
                case -0x60: {
                    long size = reader.readMapLength();
                    if(size > 1000L) {
                        throw new CborDecodeException("Parser being asked to read a large CBOR map");
                    }
                    NetworkUtils.checkMinimalEncoding(additionalInfo, size);
                    ActionEvent[] entries = new ActionEvent[(int)size];
                    CborItem previousKey = null;
                    for(int i = 0; ((long)i) < size; ++i) {
                        CborItem key = NetworkUtils.readCborItem(reader);
                        // Each key must compare greater than the key before it, so out-of-order
                        // and repeated keys both fail. The value is read straight after its key
                        // because the reader moves forward only.
                        if(previousKey != null && key.compareTo(previousKey) <= 0) {
                            throw new CborCanonicalException("Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: " + previousKey.toString() + "\nCurrent key: " + key.toString());
                        }
                        entries[i] = new ActionEvent(16, key, NetworkUtils.readCborItem(reader), false);
                        previousKey = key;
                    }
                    TreeMap map = new TreeMap();
                    int entryCount = entries.length;
                    for(int i = 0; i < entryCount; ++i) {
                        ActionEvent entry = entries[i];
                        CborItem entryKey = (CborItem)entry.first;
                        if(map.containsKey(entryKey)) {
                            throw new CborCanonicalException("Attempted to add duplicate key to canonical CBOR Map.");
                        }
                        CborItem mapKey = (CborItem)entry.first;
                        CborItem mapValue = (CborItem)entry.second;
                        map.put(mapKey, mapValue);
                    }
                    CborMapBuilder mapBuilder = CborMapBuilder.fromMap(map);
                    return new CborMapItem(mapBuilder);
                }
                case -0x20: {
                    return new BooleanFieldType(reader.readBoolean());
                }
                case -0x40: {
                    throw new CborDecodeException("Tags are currently unsupported");
                }
                case 0: 
                case 0x20: {
                    long value = reader.readLong();
                    // CBOR encodes a negative integer as -1 minus its argument, so ~value recovers
                    // the argument: -25 gives 24, which additional info 24 allows.
                    NetworkUtils.checkMinimalEncoding(additionalInfo, value > 0L ? value : ~value);
                    return new SignedLong(value);
                }
                case 0x40: {
                    reader.requireMajorType((byte)0x40);
                    byte[] bytes = reader.readBytes();
                    int byteCount = bytes.length;
                    NetworkUtils.checkMinimalEncoding(additionalInfo, ((long)byteCount));
                    CborByteString byteString = CborByteString.fromBytes(byteCount, bytes);
                    return new CborBytesItem(byteString);
                }
                case 0x60: {
                    reader.requireMajorType((byte)0x60);
                    byte[] textBytes = reader.readBytes();
                    String text = new String(textBytes, StandardCharsets.UTF_8);
                    NetworkUtils.checkMinimalEncoding(additionalInfo, ((long)textBytes.length));
                    return new CborTextItem(text);
                }
                default: {
                    // (majorType >> 5 & 7) turns the header bits into the major type number 0–7
                    // for the message.
                    String message = "Unidentifiable major type: " + (majorType >> 5 & 7);
                    throw new CborDecodeException(message);
                }
            }
        }
        catch(IOException | RuntimeException e) {
            throw new CborDecodeException(e);
        }
    }

    public static final void checkMinimalEncoding(byte additionalInfo, long value) throws CborCanonicalException {
        // Additional info 24 to 27 means the argument follows in 1, 2, 4 or 8 bytes, and each case
        // rejects values that fit in fewer. For example, info 25 with value 200 throws, since 200
        // < 256 fits in one byte. Any other info passes.
        switch(additionalInfo) {
            case 24: {
                if(value < 24L) {
                    throw new CborCanonicalException(StringHelper.concat(value, "Integer value ", " after add info could have been represented in 0 additional bytes, but used 1"));
                }
                return;
            }
            case 25: {
                if(value < 0x100L) {
                    throw new CborCanonicalException(StringHelper.concat(value, "Integer value ", " after add info could have been represented in 0-1 additional bytes, but used 2"));
                }
                return;
            }
            case 26: {
                if(value < 0x10000L) {
                    throw new CborCanonicalException(StringHelper.concat(value, "Integer value ", " after add info could have been represented in 0-2 additional bytes, but used 4"));
                }
                return;
            }
            case 27: {
                if(value < 0x100000000L) {
                    throw new CborCanonicalException(StringHelper.concat(value, "Integer value ", " after add info could have been represented in 0-4 additional bytes, but used 8"));
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public static final ChannelSink mergeContexts(ChannelSink left, ChannelSink right, boolean isNewScope) {
        Boolean initial = Boolean.FALSE;
        ChannelSink mergedRight;
        ChannelSink mergedLeft;
        // Each side is folded from FALSE with FoldOperation(4). When both folds give false, the
        // contexts are joined by a plain plus.
        boolean leftResult = ((Boolean)left.fold(initial, new FoldOperation(4))).booleanValue();
        boolean rightResult = ((Boolean)right.fold(initial, new FoldOperation(4))).booleanValue();
        if(leftResult || rightResult) {
            // Otherwise, the left side is always refolded from CoroutineDispatchers.INSTANCE with
            // FoldOperation(5). The right side is refolded with FoldOperation(6) only if its own
            // fold gave true.
            FoldOperation foldOperation = new FoldOperation(5);
            CoroutineDispatchers empty = CoroutineDispatchers.INSTANCE;
            mergedLeft = ((ChannelSink)left.fold(empty, foldOperation));
            mergedRight = rightResult ? (ChannelSink)right.fold(empty, new FoldOperation(6)) : right;
        }
        else {
            return left.plus(right);
        }
        return mergedLeft.plus(mergedRight);
    }

    public static final ResumeFrame tryResumeCaller(Continuation2 continuation, ChannelSink context, Object state) {
        ResumeFrame resumeFrame = null;
        // Nothing is searched unless the continuation is a CallerFrame and the context holds a
        // ContextKeys.MARKER element; otherwise null is returned.
        if(continuation instanceof CallerFrame && context.get(ContextKeys.MARKER) != null) {
            CallerFrame frame = (CallerFrame)continuation;
            // Walk up the caller frames until a boundary or a resumable frame is reached
            while(!(frame instanceof CoroutineBoundary)) {
                frame = frame.getCallerFrame();
                if(frame == null) {
                    break;
                }
                if(frame instanceof ResumeFrame) {
                    resumeFrame = (ResumeFrame)frame;
                    break;
                }
            }
            if(resumeFrame != null) {
                // The context and state are saved on the frame that was found, so the returned
                // frame already holds them.
                resumeFrame.saveThreadContext(context, state);
            }
            return resumeFrame;
        }
        return resumeFrame;
    }
}
