/*
 * Groups unrelated static helpers: keyset inspection, a trigger-name builder, a span test, a
 * base-32 digit lookup and URL decoration. The keyset helper builds one key info record per entry
 * and checks that the primary key ID is among them. URL decoration runs decorateUrl, then
 * appendSignals, then appendQueryParam; feature flags, ad signal availability and tracker pattern
 * matches decide whether a token is reported and whether signals and the token are added.
 * appendQueryParam places a new parameter before an adurl parameter when one exists.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class AdUtils {
    public static final CompositeAdapter cache = new CompositeAdapter(8);

    /**
     * Walks every list in the handle's entry map to build key info records, then checks that the
     * primary key, if set, is among them; a failed check is passed to Preconditions3.rethrow.
     */
    public static void validateKeyset(RegexMatch keysetHandle) {
        KeyStatus keyStatus;
        ArrayList arrayList = new ArrayList();
        KeysetAnnotations annotations = KeysetAnnotations.EMPTY;
        Iterator it = ((ConcurrentMap) keysetHandle.entries).values().iterator();
        while (it.hasNext()) {
            for (KeysetEntry entry : (List<KeysetEntry>) it.next()) {
                // Status ordinals 1, 2 and 3 map to enabled, disabled and destroyed; any other
                // ordinal, including 0, goes to Preconditions3.illegalState and the method returns
                // without the primary check.
                int ordinal = entry.status.ordinal();
                if (ordinal == 1) {
                    keyStatus = KeyStatus.ENABLED;
                } else if (ordinal == 2) {
                    keyStatus = KeyStatus.DISABLED;
                } else if (ordinal == 3) {
                    keyStatus = KeyStatus.DESTROYED;
                } else {
                    Preconditions3.illegalState("Unknown key status");
                    return;
                }
                // The 34-character prefix "type.googleapis.com/google.crypto." is cut from type
                // URLs, so "type.googleapis.com/google.crypto.Foo" is stored as "Foo"; other URLs
                // are kept whole, and the output prefix type is stored by its enum name.
                arrayList.add(new KeyInfo(keyStatus, entry.keyId, entry.typeUrl.startsWith("type.googleapis.com/google.crypto.") ? entry.typeUrl.substring(34) : entry.typeUrl, entry.outputPrefixType.name()));
            }
        }
        KeysetEntry primary = (KeysetEntry) keysetHandle.primaryKey;
        Integer num = null;
        // Without a primary entry num stays null and the membership check below is skipped.
        if (primary != null) {
            num = Integer.valueOf(primary.keyId);
        }
        try {
            // A primary key, when set, must be one of the listed entries.
            if (num != null) {
                // Linear search by key ID; reaching the end without a match throws, and the catch
                // below passes that to Preconditions3.rethrow.
                Iterator it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                    KeyInfo info = (KeyInfo) it2.next();
                    if (info.keyId == num.intValue()) {
                        break;
                    }
                }
            }
            DesugarCollections.unmodifiableList(arrayList);
        } catch (GeneralSecurityException e) {
            Preconditions3.rethrow(e);
        }
    }

    public static String triggerName(String str, String str2) {
        // The getClass calls fail fast with a NullPointerException on a null table name or suffix.
        // The name is built from a backquote, the fixed trigger prefix, the table name and an
        // underscore, and LogHelper.appendWithSuffix then finishes it with str2 and a closing
        // backquote.
        str.getClass();
        str2.getClass();
        return LogHelper.appendWithSuffix(new StringBuilder("`room_table_modification_trigger_").append(str).append('_'), str2, '`');
    }

    public static final boolean hasSpanOfType(Spanned spanned, Class cls) {
        // Starting at -1 lets a span that begins at 0 count. nextSpanTransition returns the end
        // bound when no span of cls starts or ends in range, so a 10-character text without such
        // spans yields 10 and false.
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    public static char base32Char(int i) {
        // Values 0 to 31 index a 32-character alphabet that skips a, i, l and o, so 10 gives 'b'
        // and 31 gives 'z'; anything else goes to Preconditions3.illegalArgument and then returns
        // the zero char.
        if (i >= 0 && i < 32) {
            return "0123456789bcdefghjkmnpqrstuvwxyz".charAt(i);
        }
        Preconditions3.illegalArgument(Hashing.withNumber(i, "Not a valid base32 value: "));
        return (char) 0;
    }

    public static String decorateUrl(String str, Context context, boolean z, HashMap hashMap) {
        BooleanFlagKey booleanFlagKey = FlagKeys.URL_DECORATION_GATED;
        FlagStore flagStore = FlagsRegistry.INSTANCE.flags;
        // Decoration runs only when the URL_DECORATION_GATED flag is off or z is true, and ad
        // signals are enabled for the context; in every other case str comes back unchanged.
        if (!((Boolean) flagStore.get(booleanFlagKey)).booleanValue() || z) {
            AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
            if (adsGlobals.adSignals.isEnabled(context)) {
                // An empty or null URL, or a missing token, also returns the input as it is.
                if (TextUtils.isEmpty(str)) {
                    return str;
                }
                AdSignals adSignals = adsGlobals.adSignals;
                ScreenStateTracker screenStateTracker = adsGlobals.screenStateTracker;
                String token = adSignals.getToken(context);
                if (token == null) {
                    return str;
                }
                String str2 = (String) flagStore.get(FlagKeys.URL_PLACEHOLDER);
                // With the placeholder flag on and the placeholder present, a URL matching either
                // tracker pattern is reported, gets the signals appended and has every occurrence
                // of the placeholder replaced by the token. The first pattern is tried before the
                // second, and a URL matching neither is returned unchanged.
                if (true == ((Boolean) flagStore.get(FlagKeys.URL_PLACEHOLDER_ENABLED)).booleanValue() && str.contains(str2)) {
                    if (screenStateTracker.matchesFirstPattern(str)) {
                        adSignals.report(context, "", token, AdSignals.toBundle((Map) hashMap.get("")));
                        return appendSignals(context, str).replace(str2, token);
                    } else if (!screenStateTracker.matchesSecondPattern(str)) {
                        return str;
                    } else {
                        adSignals.report(context, "", token, AdSignals.toBundle((Map) hashMap.get("")));
                        return appendSignals(context, str).replace(str2, token);
                    }
                } else if (str.contains("") || true == ((Boolean) flagStore.get(FlagKeys.QUERY_APPEND_DISABLED)).booleanValue()) {
                    return str;
                } else {
                    if (screenStateTracker.matchesFirstPattern(str)) {
                        adSignals.report(context, "", token, AdSignals.toBundle((Map) hashMap.get("")));
                        return appendQueryParam(appendSignals(context, str), "", token).toString();
                    } else if (!screenStateTracker.matchesSecondPattern(str)) {
                        return str;
                    } else {
                        adSignals.report(context, "", token, AdSignals.toBundle((Map) hashMap.get("")));
                        return appendQueryParam(appendSignals(context, str), "", token).toString();
                    }
                }
            }
        }
        return str;
    }

    public static String appendSignals(Context context, String str) {
        AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
        String primarySignal = adsGlobals.adSignals.getPrimarySignal(context);
        String secondarySignal = adsGlobals.adSignals.getSecondarySignal(context);
        // Each signal is appended only when it is non-empty and the contains check passes; the
        // second check runs against the URL already extended by the first.
        if (!str.contains("") && !TextUtils.isEmpty(primarySignal)) {
            str = appendQueryParam(str, "", primarySignal).toString();
        }
        return (str.contains("") || TextUtils.isEmpty(secondarySignal)) ? str : appendQueryParam(str, "", secondarySignal).toString();
    }

    public static Uri appendQueryParam(String str, String str2, String str3) {
        // "&adurl" is looked for first and "?adurl" only when that is absent; with neither, the
        // parameter is appended through Uri.Builder.
        int indexOf = str.indexOf("&adurl");
        if (indexOf == -1) {
            indexOf = str.indexOf("?adurl");
        }
        if (indexOf == -1) {
            return Uri.parse(str).buildUpon().appendQueryParameter(str2, str3).build();
        }
        // Insert the parameter just before the adurl parameter.
        int i = indexOf + 1;
        // For "x?a=1&adurl=y", indexOf gives 5 and i is 6, so key k with value v yields
        // "x?a=1&k=v&adurl=y", keeping adurl last.
        StringBuilder sb = new StringBuilder(str.substring(0, i));
        Hashing.appendAll(sb, str2, "=", str3, "&");
        sb.append(str.substring(i));
        return Uri.parse(sb.toString());
    }
}
