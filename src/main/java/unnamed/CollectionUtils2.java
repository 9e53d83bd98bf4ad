/*
 * Static helpers, the largest of which restores a backup. For each selected category it deletes
 * existing files in the destination, tidies empty trip directories and moves extracted files into
 * place. For settings it then parses the prefs JSON, rewrites path strings from the old data
 * directory to the new one, and replaces the backup-keyed SharedPreferences. The other helpers
 * handle int arrays and long-to-int narrowing, digit-table integer parsing, text spans for color,
 * size and locale, debug logging behind a flag, and a protobuf extension registry lookup.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import com.dradabex.backup.BackupManifest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CollectionUtils2 {
    public static final MultiRoleHelper DEFAULT_HELPER = new MultiRoleHelper(null, null, null, 10);
    public static MultiRoleHelper helper;

    /**
     * Expects the archive to be extracted already, with each entry's file under tempDir/files at
     * its entry name. File categories are restored first and settings last. Any checked exception,
     * IOException included, escapes unchanged through sneakyThrow.
     */
    public static void restoreBackup(BackupArchive archive, Set categories, File tempDir, File destinationDir,
            SharedPreferences packagePrefs, String targetDataDir) throws IOException {
        try {
            BackupManifest manifest = archive.manifest;
            // Only categories that are both requested and listed in the manifest are restored. If
            // none remain, NOTHING_SELECTED is thrown before anything in the destination is
            // touched.
            Set<ProgressTarget> categorySet = CollectionExtensions.intersect(categories, manifest.categorySet());
            if (categorySet.isEmpty()) {
                throw new BackupException(BackupErrorCode.NOTHING_SELECTED, null, 6);
            }
            File filesDir = new File(tempDir, "files");
            for (ProgressTarget category : categorySet) {
                // SETTINGS has no files of its own; it is restored from prefsJson after this loop.
                if (category != ProgressTarget.SETTINGS) {
                    List list = BackupCategories.ENTRIES;
                    // Existing files of the category are deleted first, so the restored category
                    // replaces the current one instead of merging with it.
                    Iterator it = BackupCategories.filesIn(destinationDir, category).iterator();
                    while (it.hasNext()) {
                        ((BackupFileRef) it.next()).file.delete();
                    }
                    // Once trip files are gone, directories whose names match the trip pattern and
                    // are now empty are removed. Directories that still hold files, or whose
                    // listing returns null, are kept.
                    if (category == ProgressTarget.TRIPS) {
                        File[] children = destinationDir.listFiles();
                        if (children != null) {
                            for (File child : children) {
                                if (child.isDirectory() && BackupCategories.tripDirPattern.matches(child.getName())) {
                                    String[] contents = child.list();
                                    if (contents != null && contents.length == 0) {
                                        child.delete();
                                    }
                                }
                            }
                        }
                    }
                    // Picks out the archive entries that BackupCategories assigns to the current
                    // category.
                    Iterable<String> entryNames = archive.entryNames;
                    ArrayList matching = new ArrayList();
                    for (Object entry : entryNames) {
                        if (BackupCategories.categoryOf((String) entry) == category) {
                            matching.add(entry);
                        }
                    }
                    Iterator it2 = matching.iterator();
                    while (it2.hasNext()) {
                        String entryName = (String) it2.next();
                        File source = new File(filesDir, entryName);
                        File target = new File(destinationDir, entryName);
                        // Entries without an extracted regular file are skipped without error.
                        if (source.isFile()) {
                            File parentFile = target.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            // The outcome of renameTo onto an existing file depends on the
                            // platform, so an existing target is deleted before the rename is
                            // tried.
                            if (target.exists()) {
                                target.delete();
                            }
                            // If the rename fails, for example across file systems, the code falls
                            // back to copy-then-delete. It first fails with a PairedFile if the
                            // source has vanished or if a target still exists and cannot be
                            // deleted.
                            if (!source.renameTo(target)) {
                                if (!source.exists()) {
                                    throw new PairedFile(source, null, "The source file doesn't exist.");
                                }
                                if (target.exists() && !target.delete()) {
                                    throw new PairedFile(source, target, "Tried to overwrite the destination, but failed to delete it.");
                                }
                                // A regular file is copied by streaming. A directory source only
                                // gets its target directory created, and an exception is thrown
                                // when mkdirs reports failure.
                                if (!source.isDirectory()) {
                                    File targetParent = target.getParentFile();
                                    if (targetParent != null) {
                                        targetParent.mkdirs();
                                    }
                                    FileInputStream fileInputStream = new FileInputStream(source);
                                    try {
                                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                                        // On a copy error the output stream is closed through
                                        // closeFinally, which is given the error, and the error is
                                        // rethrown. The outer catch does the same for the input
                                        // stream, so both streams are closed on every path.
                                        try {
                                            StreamCopier.copy(fileInputStream, fileOutputStream);
                                        } catch (Throwable copyError) {
                                            StreamCloser.closeFinally(fileOutputStream, copyError);
                                            throw copyError;
                                        }
                                        fileOutputStream.close();
                                    } catch (Throwable error) {
                                        StreamCloser.closeFinally(fileInputStream, error);
                                        throw error;
                                    }
                                    fileInputStream.close();
                                } else if (!target.mkdirs()) {
                                    throw new CborCanonicalException(source, target, "Failed to create target directory.");
                                }
                                // The source is removed only after the copy finishes, and the
                                // result of that delete is ignored.
                                source.delete();
                            }
                        }
                    }
                }
            }
            String prefsJson = archive.prefsJson;
            // Preferences are restored only when SETTINGS was selected and the archive carries
            // prefs JSON. Otherwise the restore ends after the files.
            if (!categorySet.contains(ProgressTarget.SETTINGS) || prefsJson == null) {
                return;
            }
            JsonObject jsonObject;
            try {
                // Malformed JSON, or a root that is not an object, becomes an INVALID_FILE error
                // wrapping the parse exception.
                jsonObject = JsonParser.parseString(prefsJson).getAsJsonObject();
            } catch (Exception e) {
                throw new BackupException(BackupErrorCode.INVALID_FILE, "Unreadable prefs.json", e);
            }
            // The LinkedHashMap keeps entries in JSON order; a later entry with the same key
            // overwrites an earlier one.
            Map prefValues = new LinkedHashMap();
            // The expected shape is {"entries":[{"k":key,"t":type,"v":value},...]}. A missing or
            // non-array "entries" yields no values, yet existing backup keys are still removed
            // further down.
            JsonElement jsonElement = jsonObject.get("entries");
            if (jsonElement != null) {
                if (!jsonElement.isJsonArray()) {
                    jsonElement = null;
                }
                if (jsonElement != null) {
                    JsonArray asJsonArray = jsonElement.getAsJsonArray();
                    if (asJsonArray != null) {
                        // Each entry is handled on its own. A missing k, v or t, an unknown type
                        // code, or a conversion exception skips only that entry.
                        for (JsonElement element : asJsonArray) {
                            try {
                                JsonObject entryObject = element.getAsJsonObject();
                                JsonElement keyElement = entryObject.get("k");
                                String key = keyElement != null ? keyElement.getAsString() : null;
                                if (key != null) {
                                    JsonElement valueElement = entryObject.get("v");
                                    if (valueElement != null) {
                                        JsonElement typeElement = entryObject.get("t");
                                        String type = typeElement != null ? typeElement.getAsString() : null;
                                        if (type != null) {
                                            Object parsedValue;
                                            switch (type) {
                                                case "S":
                                                    parsedValue = valueElement.getAsString();
                                                    break;
                                                case "L":
                                                    parsedValue = valueElement.getAsLong();
                                                    break;
                                                case "SS":
                                                    // Set items whose getAsString throws are dropped one
                                                    // by one instead of failing the whole entry. For
                                                    // example, ["a", {}, "b"] becomes the set {"a",
                                                    // "b"}.
                                                    Iterable<JsonElement> iterable = valueElement.getAsJsonArray();
                                                    ArrayList strings = new ArrayList();
                                                    for (JsonElement itemElement : iterable) {
                                                        Object item;
                                                        try {
                                                            item = itemElement.getAsString();
                                                        } catch (Throwable error) {
                                                            item = new ErrorWrapper(error);
                                                        }
                                                        if (item instanceof ErrorWrapper) {
                                                            item = null;
                                                        }
                                                        String text = (String) item;
                                                        if (text != null) {
                                                            strings.add(text);
                                                        }
                                                    }
                                                    parsedValue = CollectionExtensions.toSet(strings);
                                                    break;
                                                case "B":
                                                    parsedValue = Boolean.valueOf(valueElement.getAsBoolean());
                                                    break;
                                                case "F":
                                                    parsedValue = Float.valueOf(valueElement.getAsFloat());
                                                    break;
                                                case "I":
                                                    parsedValue = Integer.valueOf(valueElement.getAsInt());
                                                    break;
                                                default:
                                                    // An unknown type code skips the put, so the key is
                                                    // left out of the restored values.
                                                    continue;
                                            }
                                            prefValues.put(key, parsedValue);
                                        }
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
            }
            // Trailing slashes are trimmed before comparing, so "/data/x/" and "/data/x" count as
            // equal. Remapping happens only when both directories are non-blank and differ.
            String oldDataDir = StringsJVM.trimEnd(manifest.getDataDir(), '/');
            String newDataDir = StringsJVM.trimEnd(targetDataDir, '/');
            if (!StringsJVM.isBlank(oldDataDir) && !StringsJVM.isBlank(newDataDir) && !oldDataDir.equals(newDataDir)) {
                // String values, and the string members of sets, are passed through
                // PathRemapper.remap. Values of other types are copied unchanged, and the map is
                // presized from the value count.
                Map remapped = new LinkedHashMap(MapCapacity.capacityFor(prefValues.size()));
                Iterator it3 = prefValues.entrySet().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it3.next();
                    String mapKey = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        value = PathRemapper.remap(oldDataDir, newDataDir, (String) value);
                    } else if (value instanceof Set) {
                        Iterable iterable2 = (Iterable) value;
                        ArrayList remappedItems = new ArrayList(ListFactory.sizeOrDefault(iterable2, 10));
                        for (Object o : iterable2) {
                            if (o instanceof String) {
                                o = PathRemapper.remap(oldDataDir, newDataDir, (String) o);
                            }
                            remappedItems.add(o);
                        }
                        value = CollectionExtensions.toSet(remappedItems);
                    }
                    remapped.put(mapKey, value);
                }
                prefValues = remapped;
            }
            // One editor first queues removal of every current key for which isBackupKey is true,
            // then puts each restored value whose key passes the same test. A restored key
            // therefore ends with its new value, a backup key missing from the archive ends
            // removed, and other keys are left untouched.
            SharedPreferences.Editor editor = packagePrefs.edit();
            ArrayList staleKeys = new ArrayList();
            // Matching keys are gathered into a list first; removal runs in a separate loop after
            // the iteration over getAll has finished.
            Iterator it4 = packagePrefs.getAll().keySet().iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                String prefKey = (String) next;
                List list3 = BackupCategories.ENTRIES;
                if (BackupCategories.isBackupKey(prefKey)) {
                    staleKeys.add(next);
                }
            }
            Iterator it5 = staleKeys.iterator();
            while (it5.hasNext()) {
                editor.remove((String) it5.next());
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) prefValues.entrySet()) {
                String key = (String) entry2.getKey();
                Object value = entry2.getValue();
                // Restored keys outside the backup set are never written. A value whose type
                // matches none of the branches below is skipped.
                if (BackupCategories.isBackupKey(key)) {
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Number) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Number) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set) value);
                    }
                }
            }
            // commit writes synchronously and returns false on failure, which is reported as an IO
            // BackupException.
            if (!editor.commit()) {
                throw new BackupException(BackupErrorCode.IO, "Failed to write preferences", 4);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List asList(int... iArr) {
        // An empty array gives the shared immutable empty list. Any other array is exposed through
        // an IntArrayView over indices 0 to length.
        return iArr.length == 0 ? Collections.EMPTY_LIST : new IntArrayView(0, iArr.length, iArr);
    }

    /**
     * Casts to int and passes Assertions.checkArgument whether the cast kept the value. For
     * example, 2147483648 casts to -2147483648, the values differ, and the check fails with "Out
     * of range".
     */
    public static int toIntChecked(long value) {
        int i = (int) value;
        Assertions.checkArgument(value, "Out of range: %s", i == value);
        return i;
    }

    /**
     * Packs the bytes big-endian with b as the highest byte. The lower three are masked with 255
     * so their sign extension cannot spill into higher bytes. For example, (1, 2, 3, 4) gives
     * 0x01020304, and b = -1 puts 0xFF in the top byte.
     */
    public static int packBytes(byte b, byte b2, byte b3, byte b4) {
        return (b << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8) | (b4 & 255);
    }

    /**
     * Linear search of the half-open range from to to. It returns the first matching index, or -1
     * when the value is absent or from is not below to.
     */
    public static int indexOf(int[] array, int target, int from, int to) {
        while (from < to) {
            if (array[from] == target) {
                return from;
            }
            from++;
        }
        return -1;
    }

    /**
     * For the first unit type, at a font scale of 1.05 or less the size comes straight from
     * spToDp. Above that, the size becomes a ratio to baseSize converted by pxToSp, multiplied
     * back by baseSize. For the second type the value itself is the multiplier, so 1.5 with a
     * baseSize of 20 gives 30. Any other type yields NaN.
     */
    public static final float resolveFontSize(long fontSize, float baseSize, Density3 density) {
        float scale;
        long type = TextUnits.getType(fontSize);
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            if (!(density.getFontScale() > 1.05d)) {
                return density.spToDp(fontSize);
            }
            scale = TextUnits.getValue(fontSize) / TextUnits.getValue(density.pxToSp(baseSize));
        } else {
            if (!TextUnitTypes.isSame(type, 8589934592L)) {
                return Float.NaN;
            }
            scale = TextUnits.getValue(fontSize);
        }
        return scale * baseSize;
    }

    public static int toIntClamped(long value) {
        // Saturates instead of wrapping. For example, 3000000000 gives Integer.MAX_VALUE, and
        // -3000000000 gives Integer.MIN_VALUE.
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    public static final void setForegroundColor(Spannable spannable, long color, int start, int end) {
        // A color value of 16 adds no span. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge is not covered.
        if (color != 16) {
            spannable.setSpan(new ForegroundColorSpan(ColorConverter.toArgb(color)), start, end, 33);
        }
    }

    public static final void setTextSize(Spannable spannable, long fontSize, Density3 density, int start, int end) {
        // The first unit type becomes an AbsoluteSizeSpan in pixels, rounded from spToDp with dip
        // false. The second becomes a RelativeSizeSpan multiplier. Any other type adds no span.
        long type = TextUnits.getType(fontSize);
        if (TextUnitTypes.isSame(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathUtils.round(density.spToDp(fontSize)), false), start, end, 33);
        } else if (TextUnitTypes.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.getValue(fontSize)), start, end, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, CurrentValue currentValue, int start, int end) {
        LocaleSpan localeSpan;
        // A null value adds nothing. On API 24 and later every locale goes into a LocaleList span.
        // Earlier versions take a single locale: the first of the list, or the platform's current
        // first locale when the list is empty.
        if (currentValue != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                List<LocaleKey> list = currentValue.locales;
                ArrayList arrayList = new ArrayList(ListFactory.sizeOrDefault(currentValue, 10));
                Iterator<LocaleKey> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().locale);
                }
                Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
                localeSpan = ExecutorUtils.createLocaleSpan(ExecutorUtils.createLocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
            } else {
                LocaleKey localeKey = currentValue.locales.isEmpty() ? LocaleSource.platform.getCurrent().first() : currentValue.first();
                localeSpan = new LocaleSpan(localeKey.locale);
            }
            spannable.setSpan(localeSpan, start, end, 33);
        }
    }

    public static int[] toIntArray(Collection collection) {
        // An IntArrayView takes a fast path that copies only its start-to-end range. Any other
        // collection is unboxed element by element. A null element fails with a
        // NullPointerException at getClass, and a non-Number fails with a ClassCastException.
        if (collection instanceof IntArrayView) {
            IntArrayView view = (IntArrayView) collection;
            return Arrays.copyOfRange(view.array, view.start, view.end);
        }
        Object[] objectArrArray = collection.toArray();
        int length = objectArrArray.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = objectArrArray[i];
            obj.getClass();
            iArr[i] = ((Number) obj).intValue();
        }
        return iArr;
    }

    public static Integer parseInteger(String string) {
        // A null string throws a NullPointerException. The method returns null for an empty
        // string, a lone "-", any character whose CharDigits.VALUES entry is outside 0 to 9, a
        // value outside long range, or a value outside int range. For example, "-42" accumulates
        // -4 and then -42, and because the sign was present it is kept as -42.
        string.getClass();
        // Accumulates negatively so that Long.MIN_VALUE can be parsed without overflow.
        Long parsed = null;
        if (!string.isEmpty()) {
            int start = string.charAt(0) == '-' ? 1 : 0;
            if (start != string.length()) {
                int index = start + 1;
                char first = string.charAt(start);
                byte digit = first < '\u0080' ? CharDigits.VALUES[first] : -1;
                if (digit >= 0 && digit < 10) {
                    long accumulator = -digit;
                    boolean failed = false;
                    while (index < string.length()) {
                        char current = string.charAt(index);
                        index++;
                        byte next = current < '\u0080' ? CharDigits.VALUES[current] : -1;
                        // An accumulator below Long.MIN_VALUE / 10 would overflow on the multiply
                        // by 10, so parsing stops before it.
                        if (next < 0 || next >= 10 || accumulator < -922337203685477580L) {
                            failed = true;
                            break;
                        }
                        long shifted = accumulator * 10L;
                        // This catches the remaining case where subtracting the next digit would
                        // pass Long.MIN_VALUE. "-9223372036854775808" therefore reaches exactly
                        // MIN_VALUE.
                        if (shifted < Long.MIN_VALUE + next) {
                            failed = true;
                            break;
                        }
                        accumulator = shifted - next;
                    }
                    if (!failed) {
                        if (start != 0) {
                            parsed = accumulator;
                        } else if (accumulator != Long.MIN_VALUE) {
                            parsed = -accumulator;
                        }
                    }
                }
            }
        }
        // A result that fits in a long but not in an int is rejected. For example, "2147483648"
        // returns null.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return Integer.valueOf(parsed.intValue());
        }
        return null;
    }

    public static void logIfEnabled(String message) {
        // The message goes to chunked debug output only while the LoggingFlags value is true.
        if ((Boolean) LoggingFlags.enabled.getValue()) {
            Logger2.logDebugChunked(message);
        }
    }

    // The service lookup iterates an empty list, so only the reflective loader or null remain.
    public static ExtensionRegistry2 loadRegistry() {
        ClassLoader classLoader = CollectionUtils2.class.getClassLoader();
        if (ExtensionRegistry2.class.equals(ExtensionRegistry2.class)) {
            // If the loader class is absent, lookup continues below. If it is present, a
            // reflective failure is wrapped in an IllegalStateException.
            try {
                Class<?> cls = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (cls.getConstructor(null).newInstance(null) != null) {
                        throw new ClassCastException();
                    }
                    throw null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        Iterator it;
        try {
            it = Arrays.asList(new CollectionUtils2[0]).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            try {
                if (it.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e2) {
                Logger.getLogger(CodedWriter.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistry2.class.getSimpleName()), (Throwable) e2);
                continue;
            }
            throw null;
        }
        // A single loaded registry is returned as is and none gives null. Several are merged
        // through a reflective call to combine, and a failure there is passed to ErrorHandler and
        // also gives null.
        if (arrayList.size() == 1) {
            return (ExtensionRegistry2) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            return (ExtensionRegistry2) ExtensionRegistry2.class.getMethod("combine", Collection.class).invoke(null, arrayList);
        } catch (ReflectiveOperationException e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
