/*
 * Loads drawables with a theme and falls back to the Resources path when the first path fails. It
 * also parses a JSON command definition into a KeywordIndex of LocalCommand entries plus sets of
 * yes and no words, looking up each localized field under the requested language first and then
 * under "en". useFrameworkDrawable is shared by the whole process: once the first path throws
 * NoClassDefFoundError, it stays false and later calls go straight to the fallback. Smaller
 * helpers check a condition, load a dynamite module and map encoding codes to fixed values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class LocalCommandUtils {
    public static volatile boolean useFrameworkDrawable = true;
    public static final ObjectPool cache = new ObjectPool(7);

    public static Drawable loadDrawable(Context thisArg, Context context, int resourceId, Resources.Theme theme) {
        try {
            if (useFrameworkDrawable) {
                return loadDrawableWithTheme(context, resourceId, theme);
            }
        } catch (NoClassDefFoundError unused) {
            useFrameworkDrawable = false;
        } catch (IllegalStateException e) {
            // The IllegalStateException is rethrown when both contexts have the same package name;
            // for a context of another package, the drawable comes from context.getDrawable
            // instead, without the theme.
            if (thisArg.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return context.getDrawable(resourceId);
        } catch (Resources.NotFoundException unused2) {
        }
        // A missing resource on the first path, or a disabled first path, ends up here. A null
        // theme is replaced by the context's own theme, and getDrawable can still throw
        // NotFoundException.
        if (theme == null) {
            theme = context.getTheme();
        }
        Resources resources = context.getResources();
        // Reading the field makes sure FontProvider's static state is initialized.
        ThreadLocal tempValues = FontProvider.tempValues;
        return resources.getDrawable(resourceId, theme);
    }

    public static Drawable loadDrawableWithTheme(Context context, int id, Resources.Theme theme) {
        // A non-null theme is applied through a ThemeContextWrapper that also takes the
        // configuration of the theme's Resources, so the loader sees both; with a null theme, the
        // context is used as is.
        if (theme != null) {
            ThemeContextWrapper themeContextWrapper = new ThemeContextWrapper(context);
            themeContextWrapper.theme = theme;
            Resources resources = theme.getResources();
            Configuration configuration = resources.getConfiguration();
            themeContextWrapper.applyConfiguration(configuration);
            context = themeContextWrapper;
        }
        return DrawableLoader.load(context, id);
    }

    public static List parseLocalizedStrings(JsonObject mapObj, String language) {
        // A null map, or a map with neither the language key nor "en", gives EmptyList.INSTANCE;
        // e.g. language "de" with only "en" present returns the English list.
        JsonElement jsonElement = mapObj != null ? mapObj.get(language) : null;
        if (jsonElement == null) {
            jsonElement = mapObj != null ? mapObj.get("en") : null;
        }
        if (jsonElement != null) {
            // Gson's getAsJsonArray throws IllegalStateException when the value is not an array,
            // and getAsString fails on elements that are not primitives.
            JsonArray asJsonArray = jsonElement.getAsJsonArray();
            if (asJsonArray != null) {
                ArrayList arrayList = new ArrayList(ListFactory.sizeOrDefault(asJsonArray, 10));
                for (JsonElement jsonElement2 : asJsonArray) {
                    arrayList.add(jsonElement2.getAsString());
                }
                return arrayList;
            }
        }
        return EmptyList.INSTANCE;
    }

    public static KeywordIndex parseCommands(String jsonData, String language) {
        Object obj2;
        Object commandId;
        Object obj3;
        Object obj4;
        Object obj5;
        // The root must be a JSON object with a "commands" array; Gson returns null for a missing
        // member, so without that key the loop throws NullPointerException.
        JsonObject asJsonObject = JsonParser.parseString(jsonData).getAsJsonObject();
        JsonArray commandsArray = asJsonObject.getAsJsonArray("commands");
        ArrayList result = new ArrayList();
        for (JsonElement commandElement : commandsArray) {
            JsonObject jsonObject = commandElement.getAsJsonObject();
            try {
                // Any throwable from the lookup, including a missing "id" member or a name that
                // CommandId does not know, is kept as a ResultFailure and then treated as having
                // no id.
                commandId = CommandId.valueOf(jsonObject.get("id").getAsString());
            } catch (Throwable th) {
                commandId = new ResultFailure(th);
            }
            if (!(commandId instanceof ResultFailure)) {
                obj3 = commandId;
            } else {
                obj3 = null;
            }
            CommandId commandId2 = (CommandId) obj3;
            if (commandId2 == null) {
                // Unknown ids are logged and skipped rather than failing the whole parse.
                Log.w("PennyLocalCommands", "Ignoring unknown command id: " + jsonObject.get("id"));
                obj2 = null;
            } else {
                List parseLocalizedStrings = parseLocalizedStrings(jsonObject.getAsJsonObject("aliases"), language);
                JsonObject asJsonObject2 = jsonObject.getAsJsonObject("spoken");
                JsonElement jsonElement = asJsonObject2 != null ? asJsonObject2.get(language) : null;
                if (jsonElement == null) {
                    jsonElement = asJsonObject2 != null ? asJsonObject2.get("en") : null;
                }
                String asString = jsonElement != null ? jsonElement.getAsString() : null;
                // A command with no spoken text in the language or in "en" is dropped without a
                // log, even when its id is known.
                if (asString == null) {
                    obj2 = null;
                } else {
                    JsonElement jsonElement2 = jsonObject.get("destructive");
                    // destructive defaults to false, and the confirmation prompt defaults to null
                    // when it is missing.
                    boolean asBoolean = jsonElement2 != null ? jsonElement2.getAsBoolean() : false;
                    JsonObject asJsonObject3 = jsonObject.getAsJsonObject("confirmationPrompt");
                    JsonElement jsonElement3 = asJsonObject3 != null ? asJsonObject3.get(language) : null;
                    if (jsonElement3 == null) {
                        jsonElement3 = asJsonObject3 != null ? asJsonObject3.get("en") : null;
                    }
                    obj2 = new LocalCommand(commandId2, parseLocalizedStrings, asString, asBoolean, jsonElement3 != null ? jsonElement3.getAsString() : null);
                }
            }
            if (obj2 != null) {
                result.add(obj2);
            }
        }
        List mutableList = result;
        JsonObject jsonObject2 = asJsonObject.getAsJsonObject("confirmation");
        // Without a "confirmation" object the whole result is null, and the commands already
        // parsed are discarded.
        if (jsonObject2 == null) {
            return null;
        }
        List parseLocalizedStrings2 = parseLocalizedStrings(jsonObject2.getAsJsonObject("yes"), language);
        ArrayList arrayList = new ArrayList(ListFactory.sizeOrDefault(parseLocalizedStrings2, 10));
        Iterator it = parseLocalizedStrings2.iterator();
        while (it.hasNext()) {
            List defaults = LocalCommandMatcher.defaults;
            // Yes and no words are normalized before they go into sets, so spellings that
            // normalize alike collapse to one entry.
            arrayList.add(WordNormalizer.normalize((String) it.next()));
        }
        Set set = CollectionUtils.toSet(arrayList);
        List parseLocalizedStrings3 = parseLocalizedStrings(jsonObject2.getAsJsonObject("no"), language);
        ArrayList arrayList2 = new ArrayList(ListFactory.sizeOrDefault(parseLocalizedStrings3, 10));
        Iterator it2 = parseLocalizedStrings3.iterator();
        while (it2.hasNext()) {
            List defaults = LocalCommandMatcher.defaults;
            arrayList2.add(WordNormalizer.normalize((String) it2.next()));
        }
        Set set2 = CollectionUtils.toSet(arrayList2);
        JsonObject jsonObject3 = jsonObject2.getAsJsonObject("cancelled");
        JsonElement jsonElement4 = jsonObject3 != null ? jsonObject3.get(language) : null;
        if (jsonElement4 == null) {
            jsonElement4 = jsonObject3 != null ? jsonObject3.get("en") : null;
        }
        if (jsonElement4 != null) {
            obj4 = jsonElement4.getAsString();
        } else {
            obj4 = null;
        }
        // When the cancelled text is missing in both languages, it falls back to "Cancelled.".
        if (obj4 == null) {
            obj5 = "Cancelled.";
        } else {
            obj5 = obj4;
        }
        // The KeywordIndex keeps the requested language, even where some texts came from the "en"
        // fallback.
        KeywordIndex keywordIndex = new KeywordIndex(mutableList, set, set2, (String) obj5, language);
        return keywordIndex;
    }

    public static void requireCondition(String message, boolean condition) throws ReadException {
        // A true condition returns silently; a false one throws the ReadException built from
        // message.
        if (!condition) {
            throw ReadException.create(null, message);
        }
    }

    public static DynamiteModule getAdsDynamiteModule(Context context) throws AdsModuleException {
        try {
            return DynamiteModule.load(context, DynamiteModule.DEFAULT_LOADER, "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            throw new AdsModuleException(e);
        }
    }

    /**
     * Maps an encoding code to a fixed value from the table below; e.g. 20 gives 63750 and 7 gives
     * 192000, while 8 and 30 share 2250000 and 6 and 18 share 768000.
     */
    public static int getDefaultBitrate(int encoding) {
        if (encoding != 20) {
            if (encoding != 30) {
                if (encoding != 7) {
                    if (encoding != 8) {
                        switch (encoding) {
                            case 5:
                                return 80000;
                            case 6:
                                return 768000;
                            default:
                                switch (encoding) {
                                    case 9:
                                        return 40000;
                                    case 10:
                                        return 100000;
                                    case 11:
                                        return 16000;
                                    case 12:
                                        return 7000;
                                    default:
                                        switch (encoding) {
                                            case 14:
                                                return 3062500;
                                            case 15:
                                                return 8000;
                                            case 16:
                                                return 256000;
                                            case 17:
                                                return 336000;
                                            case 18:
                                                return 768000;
                                            default:
                                                // Codes outside the table, such as 13 or 19, get
                                                // -2147483647, which is one above Integer.MIN_VALUE.
                                                return -2147483647;
                                        }
                                }
                        }
                    }
                    return 2250000;
                }
                return 192000;
            }
            return 2250000;
        }
        return 63750;
    }
}
