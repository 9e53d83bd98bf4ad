/*
 * Turns a raw stream metadata record into one IcyMetadataEntry carrying the record's bytes plus
 * any title and URL parsed from its text. The record is decoded as UTF-8, then as ISO-8859-1 if
 * that fails, and decoding stays null only if both fail. After each attempt the shared decoders
 * are reset and the buffer is rewound, so the next decode and the later byte copy both start from
 * position 0.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends MarkerIconFactory {
    public static final Pattern METADATA_PATTERN = Pattern.compile("", 32);
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override
    public final TimedEntries parseMetadata(ParseContext metadata, ByteBuffer record) {
        String title = null;
        String decoded;
        // Try UTF-8 first, then fall back to ISO-8859-1.
        try {
            decoded = utf8Decoder.decode(record).toString();
        } catch (CharacterCodingException e) {
            // Decoding consumed part of the buffer, so the decoder is reset and the buffer rewound
            // before the second charset reads it from the start.
            utf8Decoder.reset();
            ((Buffer) record).rewind();
            try {
                decoded = latin1Decoder.decode(record).toString();
            } catch (CharacterCodingException e2) {
                decoded = null;
            } finally {
                latin1Decoder.reset();
                ((Buffer) record).rewind();
            }
        } finally {
            utf8Decoder.reset();
            ((Buffer) record).rewind();
        }
        // The copy runs from position 0 up to limit, which relies on the finally blocks having
        // rewound the buffer; a 40-byte record yields a 40-byte array whatever the decode outcome.
        byte[] bArr = new byte[record.limit()];
        record.get(bArr);
        if (decoded == null) {
            return new TimedEntries(new MetadataEntry[] {new IcyMetadataEntry(bArr, null, null)});
        }
        Matcher matcher = METADATA_PATTERN.matcher(decoded);
        String url = null;
        // Each search starts where the previous match ended, keys are compared in lower case, and
        // a later StreamTitle or StreamUrl overwrites an earlier one.
        for (int index = 0; matcher.find(index); index = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                String lowerKey = TextCase.toLowerInvariant(key);
                if (!lowerKey.equals("streamurl")) {
                    if (lowerKey.equals("streamtitle")) {
                        title = value;
                    }
                } else {
                    url = value;
                }
            }
        }
        return new TimedEntries(new MetadataEntry[] {new IcyMetadataEntry(bArr, title, url)});
    }
}
