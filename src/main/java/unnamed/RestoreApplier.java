package unnamed;

import android.content.SharedPreferences;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Applies a restored backup (the restore role of CollectionUtils2, moved here; the rest of
 * CollectionUtils2 is library code): moves the staged files of the chosen categories into place,
 * replacing that category's current files, and writes the backed-up settings back, with paths under
 * the old data folder pointed at this install's data folder.
 */
public abstract class RestoreApplier {

    public static void apply(RestoreResult archive, Set categories, File tempDir, File destinationDir,
            SharedPreferences packagePrefs, String targetDataDir) throws IOException {
        try {
            BackupManifest manifest = archive.manifest;
            Set<BackupCategory> categorySet = kotlin.collections.CollectionsKt.intersect(categories, manifest.categorySet());
            if (categorySet.isEmpty()) {
                throw new BackupException(BackupErrorCode.NOTHING_SELECTED, null, 6);
            }
            File filesDir = new File(tempDir, "files");
            for (BackupCategory category : categorySet) {
                if (category != BackupCategory.SETTINGS) {
                    List list = BackupCategories.ENTRIES;
                    Iterator it = BackupCategories.filesIn(destinationDir, category).iterator();
                    while (it.hasNext()) {
                        ((BackupFileRef) it.next()).file.delete();
                    }
                    if (category == BackupCategory.TRIPS) {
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
                        if (source.isFile()) {
                            File parentFile = target.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            if (target.exists()) {
                                target.delete();
                            }
                            if (!source.renameTo(target)) {
                                if (!source.exists()) {
                                    throw new kotlin.io.NoSuchFileException(source, null, "The source file doesn't exist.");
                                }
                                if (target.exists() && !target.delete()) {
                                    throw new kotlin.io.FileAlreadyExistsException(source, target, "Tried to overwrite the destination, but failed to delete it.");
                                }
                                if (!source.isDirectory()) {
                                    File targetParent = target.getParentFile();
                                    if (targetParent != null) {
                                        targetParent.mkdirs();
                                    }
                                    FileInputStream fileInputStream = new FileInputStream(source);
                                    try {
                                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                                        try {
                                            kotlin.io.ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                                        } catch (Throwable copyError) {
                                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                                            throw copyError;
                                        }
                                        fileOutputStream.close();
                                    } catch (Throwable error) {
                                        kotlin.io.CloseableKt.closeFinally(fileInputStream, error);
                                        throw error;
                                    }
                                    fileInputStream.close();
                                } else if (!target.mkdirs()) {
                                    throw new kotlin.io.FileSystemException(source, target, "Failed to create target directory.");
                                }
                                source.delete();
                            }
                        }
                    }
                }
            }
            String prefsJson = archive.prefsJson;
            if (!categorySet.contains(BackupCategory.SETTINGS) || prefsJson == null) {
                return;
            }
            JsonObject jsonObject;
            try {
                jsonObject = JsonParser.parseString(prefsJson).getAsJsonObject();
            } catch (Exception e) {
                throw new BackupException(BackupErrorCode.INVALID_FILE, "Unreadable prefs.json", e);
            }
            Map prefValues = new LinkedHashMap();
            JsonElement jsonElement = jsonObject.get("entries");
            if (jsonElement != null) {
                if (!jsonElement.isJsonArray()) {
                    jsonElement = null;
                }
                if (jsonElement != null) {
                    JsonArray asJsonArray = jsonElement.getAsJsonArray();
                    if (asJsonArray != null) {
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
                                                    Iterable<JsonElement> iterable = valueElement.getAsJsonArray();
                                                    ArrayList strings = new ArrayList();
                                                    for (JsonElement itemElement : iterable) {
                                                        Object item;
                                                        try {
                                                            item = itemElement.getAsString();
                                                        } catch (Throwable error) {
                                                            item = kotlin.ResultKt.createFailure(error);
                                                        }
                                                        if (item instanceof kotlin.Result.Failure) {
                                                            item = null;
                                                        }
                                                        String text = (String) item;
                                                        if (text != null) {
                                                            strings.add(text);
                                                        }
                                                    }
                                                    parsedValue = kotlin.collections.CollectionsKt.toSet(strings);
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
            String oldDataDir = kotlin.text.StringsKt.trimEnd(manifest.getDataDir(), new char[]{'/'});
            String newDataDir = kotlin.text.StringsKt.trimEnd(targetDataDir, new char[]{'/'});
            if (!kotlin.text.StringsKt.isBlank(oldDataDir) && !kotlin.text.StringsKt.isBlank(newDataDir) && !oldDataDir.equals(newDataDir)) {
                Map remapped = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(prefValues.size()));
                Iterator it3 = prefValues.entrySet().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it3.next();
                    String mapKey = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        value = remapPath(oldDataDir, newDataDir, (String) value);
                    } else if (value instanceof Set) {
                        Iterable iterable2 = (Iterable) value;
                        ArrayList remappedItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (Object o : iterable2) {
                            if (o instanceof String) {
                                o = remapPath(oldDataDir, newDataDir, (String) o);
                            }
                            remappedItems.add(o);
                        }
                        value = kotlin.collections.CollectionsKt.toSet(remappedItems);
                    }
                    remapped.put(mapKey, value);
                }
                prefValues = remapped;
            }
            SharedPreferences.Editor editor = packagePrefs.edit();
            ArrayList staleKeys = new ArrayList();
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
            if (!editor.commit()) {
                throw new BackupException(BackupErrorCode.IO, "Failed to write preferences", 4);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** A path string under oldDir, moved under newDir; any other string as it is. */
    private static String remapPath(String oldDir, String newDir, String value) {
        if (value.equals(oldDir) || value.startsWith(oldDir + "/")) {
            return newDir + value.substring(oldDir.length());
        }
        return value;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
