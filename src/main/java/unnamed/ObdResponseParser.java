/*
 * Turns text replies made of hex byte lines into byte payloads. isErrorText rejects empty,
 * prompt-only and "?" replies and any reply holding one of the listed error phrases.
 * extractPayload calls it first, then trims each line and turns it into byte values. It returns
 * the bytes from the first line whose first 0x41 is followed by the expected mode byte.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class ObdResponseParser {
    public static final Set<Integer> quietPids = SetsKt.setOf(new Integer[]{4, 5, 12, 13});
    public static final List<String> blankFields = CollectionsKt.listOf(new String[]{"", "", "", "", "", ""});
    public static final List<String> keyOrder = CollectionsKt.listOf(new String[]{"6", "8", "9", "7", "3", "4", "5", "1", "2", ""});
    public static final List<String> errorMessages = CollectionsKt.listOf(new String[]{"NO DATA", "UNABLE TO CONNECT", "ERROR", "STOPPED", "CAN ERROR", "BUFFER FULL"});

    // Returns the bytes that follow the 0x41 marker and the matching mode byte, or null.
    public static List<Integer> extractPayload(int i, String str) {
        // Error phrases match anywhere, so a reply containing "ERROR" on any line yields null even
        // when other lines carry data.
        if (isErrorText(str)) {
            return null;
        }
        // Only the low 8 bits of i are compared, so 0x10C expects the mode byte 0x0C.
        int expectedMode = i & 255;
        String upper = str.toUpperCase(Locale.ROOT);
        upper.getClass();
        Iterable lines = StringsKt.lines(upper);
        ArrayList arrayList = new ArrayList();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            // Each line is trimmed, loses one leading '>' and is trimmed again, so "> 41 0C"
            // becomes "41 0C"; lines left empty are dropped below.
            arrayList.add(StringsKt.trim(StringsKt.removePrefix(StringsKt.trim((String) it.next()).toString(), ">")).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String line = (String) it2.next();
            if (line.length() > 0) {
                arrayList2.add(line);
            }
        }
        Iterator it3 = arrayList2.iterator();
        outer:
        while (it3.hasNext()) {
            String str2 = (String) it3.next();
            List tokens;
            // Spaced lines are split on single spaces, and the blank pieces left by runs of spaces
            // are discarded.
            if (str2.indexOf(' ') >= 0) {
                tokens = new ArrayList();
                Iterator tokenIterator = Arrays.asList(str2.split(" ")).iterator();
                while (tokenIterator.hasNext()) {
                    String token = (String) tokenIterator.next();
                    if (!StringsKt.isBlank(token)) {
                        tokens.add(token);
                    }
                }
            } else {
                // An unspaced line of odd length is skipped, while "410C1A" becomes the pairs
                // "41", "0C" and "1A".
                if (str2.length() % 2 != 0) {
                    continue;
                }
                // Only unspaced lines made entirely of hex digits are split into byte pairs.
                for (int j = 0; j < str2.length(); j++) {
                    char ch = str2.charAt(j);
                    if (!Character.isDigit(ch) && ('A' > ch || ch >= 'G')) {
                        continue outer;
                    }
                }
                tokens = StringsKt.chunked(str2, 2);
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator it4 = tokens.iterator();
            while (it4.hasNext()) {
                String token = (String) it4.next();
                int length = token.length();
                Number value = null;
                // Only tokens of one or two characters are parsed as hex; longer tokens such as
                // "7E8" and non-hex text are dropped, and "-1" parses but fails the 0 to 255 range
                // check.
                if (length >= 1 && length < 3) {
                    value = StringsKt.toIntOrNull(token, 16);
                    if (value != null && (value.intValue() < 0 || value.intValue() >= 256)) {
                        value = null;
                    }
                }
                if (value != null) {
                    arrayList3.add(value);
                }
            }
            // Only the first 0x41 in a line is tried, and if the next byte is not the expected
            // mode the whole line is passed over. For "41 0C 1A F8" with mode 0x0C the result is
            // bytes 26 and 248, while "41 0C" alone gives an empty list, not null.
            if (arrayList3.size() >= 2) {
                Iterator it5 = arrayList3.iterator();
                int i2 = 0;
                while (true) {
                    if (!it5.hasNext()) {
                        i2 = -1;
                        break;
                    } else if (((Number) it5.next()).intValue() == 65) {
                        break;
                    } else {
                        i2++;
                    }
                }
                if (i2 != -1 && i2 + 1 < arrayList3.size() && ((Number) arrayList3.get(i2 + 1)).intValue() == expectedMode) {
                    return CollectionsKt.drop(arrayList3, i2 + 2);
                }
            }
        }
        return null;
    }

    public static boolean isErrorText(String str) {
        String upper = str.toUpperCase(Locale.ROOT);
        upper.getClass();
        String trimmed = StringsKt.trim(upper).toString();
        // Upper-casing first makes the phrase match case-insensitive, and a hit anywhere in the
        // text counts.
        if (trimmed.length() == 0 || trimmed.equals(">") || trimmed.equals("?")) {
            return true;
        }
        Iterator it = errorMessages.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(trimmed, (String) it.next(), false)) {
                return true;
            }
        }
        return false;
    }
}
