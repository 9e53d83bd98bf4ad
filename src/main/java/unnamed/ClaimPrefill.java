/*
 * Builds a suggested tag and country for a claim from what the device already holds. The static
 * load reads the telephony network and SIM country codes, falling back to the default locale, then
 * reads the stored account list from preferences to derive the tag. The result is a plain value
 * with field-based equals and hashCode, and either field may be null. Telephony failures become
 * null, and preference lookup failures fall back to a shared default store, so missing device data
 * gives null fields rather than an error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dradabex.account.AccountEntity;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ClaimPrefill {
    /** A two-letter country code, before it is upper-cased. */
    private static final kotlin.text.Regex COUNTRY_CODE = new kotlin.text.Regex("^[A-Za-z]{2}$");
    /** Combining marks left by NFD decomposition (accents), removed from the name. */
    private static final kotlin.text.Regex MARKS = new kotlin.text.Regex("\\p{Mn}+");
    /** Characters a driver tag cannot hold (tags are letters, digits and '_'). */
    private static final kotlin.text.Regex NOT_TAG = new kotlin.text.Regex("[^A-Za-z0-9_]");

    /**
     * Sanitized account name of at least 3 characters, or null when no usable name was found.
     */
    public final String tag;
    /**
     * Upper-case two-letter code, or null when none of the three sources gave one.
     */
    public final String country;

    public ClaimPrefill(String tag, String country) {
        this.tag = tag;
        this.country = country;
    }

    /**
     * Two instances are equal when both tag and country match; areEqual is null-safe, so null
     * equals only null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimPrefill)) {
            return false;
        }
        ClaimPrefill claimPrefill = (ClaimPrefill) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tag, claimPrefill.tag) || !kotlin.jvm.internal.Intrinsics.areEqual(this.country, claimPrefill.country)) {
            return false;
        }
        return true;
    }

    /**
     * Combines as 31 * hash(tag) + hash(country), with null counting as 0, so it agrees with
     * equals; e.g. a null tag and country "DE" give just "DE".hashCode().
     */
    @Override
    public final int hashCode() {
        int countryHash = 0;
        int hashCode = (tag == null ? 0 : tag.hashCode()) * 31;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return hashCode + countryHash;
    }

    @Override
    public final String toString() {
        return Hashing.concatFiveStrings("ClaimPrefill(tag=", this.tag, ", country=", this.country, ")");
    }

    /**
     * The suggested driver tag and country for a gamification claim (moved here from DesignTokens,
     * whose other members are library tokens): the country is the first usable code of the network,
     * the SIM and the default locale; the tag is the owner account's full name (account 1, while it
     * is the current user) without accents and other characters a tag cannot hold, cut to 20, or
     * null when that leaves fewer than 3 characters or the name is the default display name.
     */
   public static ClaimPrefill load(Context context) {
      // Throws NullPointerException at once for a null context.
      context.getClass();
      Context applicationContext = context.getApplicationContext();
      Object systemService = applicationContext.getSystemService("phone");
      String accountName = null;
      TelephonyManager manager;
      // Any other system-service result leaves manager null, which skips both telephony sources.
      if (systemService instanceof TelephonyManager) {
         manager = (TelephonyManager) systemService;
      } else {
         manager = null;
      }

      Object networkCountryIso;
      if (manager != null) {
         // A throwing telephony call is stored as a Result failure and read back as null, so that
         // source is skipped instead of failing the whole load.
         try {
            networkCountryIso = manager.getNetworkCountryIso();
         } catch (Throwable e) {
            networkCountryIso = kotlin.ResultKt.createFailure(e);
         }
      } else {
         networkCountryIso = null;
      }
      String networkCountry = (String) (networkCountryIso instanceof kotlin.Result.Failure ? null : networkCountryIso);

      Object simCountryIso;
      if (manager != null) {
         try {
            simCountryIso = manager.getSimCountryIso();
         } catch (Throwable e) {
            simCountryIso = kotlin.ResultKt.createFailure(e);
         }
      } else {
         simCountryIso = null;
      }

      // First usable country code: network, then SIM, then default locale.
      Iterator iterator = kotlin.collections.CollectionsKt.listOf(new String[]{networkCountry,
            (String) (simCountryIso instanceof kotlin.Result.Failure ? null : simCountryIso),
            Locale.getDefault().getCountry()}).iterator();
      Object candidate;
      String code;
      // Skips null, blank and any value that is not exactly two ASCII letters after trimming; e.g.
      // network "", SIM " fr " and locale "US" stop at " fr ". When all three fail, candidate ends
      // as null.
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
         code = (String) candidate;
      } while (code == null || kotlin.text.StringsKt.isBlank(code)
            || !COUNTRY_CODE.matches(kotlin.text.StringsKt.trim((CharSequence) code).toString()));

      String countryCode = (String) candidate;
      String trimmedCountry;
      String country;
      // The chosen candidate still has its spaces, so it is trimmed again, turning " fr " into
      // "FR"; Locale.ROOT keeps the upper-casing independent of the device language.
      if (countryCode != null && (trimmedCountry = kotlin.text.StringsKt.trim((CharSequence) countryCode).toString()) != null) {
         country = trimmedCountry.toUpperCase(Locale.ROOT);
      } else {
         country = null;
      }

      Context preferencesContext = applicationContext.getApplicationContext();
      // Shared store used whenever the context's own preferences cannot be obtained.
      SharedPreferences defaultPreferences = DefaultPreferences.fallback;
      SharedPreferences preferences;
      if (preferencesContext != null) {
         try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(preferencesContext);
            preferences.getClass();
         } catch (Exception e) {
            preferences = defaultPreferences;
         }
      } else {
         preferences = defaultPreferences;
      }

      // A missing current-user entry reads as 1, so a device with no stored choice still gets a
      // tag.
      if (preferences.getInt("pref_user_account_current_user", 1) == 1) {
         try {
            // The account list comes from a second lookup; if that one throws, the shared default
            // store is read, not the preferences found above.
            SharedPreferences accountPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(applicationContext);
            accountPreferences.getClass();
            defaultPreferences = accountPreferences;
         } catch (Exception e) {
            // keep the default preferences
         }

         // The index is a JSON array of AccountEntity; when this yields no list, accounts stays
         // null and the tag stays null.
         ArrayList accounts = (ArrayList) JsonHelper.fromJson(defaultPreferences.getString("pref_app_account_index", null),
               new com.google.gson.reflect.TypeToken<ArrayList<AccountEntity>>() {}.getType());
         int index = 0;
         if (accounts != null) {
            int size = accounts.size();
            int position = 0;
            while (position < size) {
               Object item = accounts.get(position);
               position++;
               AccountEntity entity = (AccountEntity) item;
               // Null fields are normalized on every entry before any entry is searched.
               if (entity != null) {
                  entity.normalizeNullFields();
               }
            }
         }

         if (accounts != null) {
            int size = accounts.size();
            Object item;
            AccountEntity entity;
            // Stops at the first non-null entry whose id is 1; item is null when there is none.
            do {
               if (index >= size) {
                  item = null;
                  break;
               }
               item = accounts.get(index);
               index++;
               entity = (AccountEntity) item;
            } while (entity == null || entity.getAccountId() != 1);

            AccountEntity currentAccount = (AccountEntity) item;
            if (currentAccount != null) {
               String fullName = kotlin.text.StringsKt.trim((CharSequence) currentAccount.getAccountFullName()).toString();
               // An empty name, or one equal to the localized default display name, gives no tag.
               if (fullName.length() != 0
                     && !fullName.equals(applicationContext.getString(com.dradabex.R.string.account_display_name))) {
                  if (!kotlin.text.StringsKt.isBlank(fullName)) {
                     // NFD splits accented letters into a base letter plus a mark, so "José Núñez"
                     // becomes "Jose Nunez" after MARKS and "JoseNunez" after NOT_TAG; a name with
                     // no Latin letters or digits, such as "李", reduces to "" and gives no tag.
                     String normalized = Normalizer.normalize(kotlin.text.StringsKt.trim((CharSequence) fullName).toString(), Normalizer.Form.NFD);
                     String stripped = MARKS.replace(normalized, "");
                     String sanitized = kotlin.text.StringsKt.take(NOT_TAG.replace(stripped, ""), 20);
                     // E.g. "Al B" becomes "AlB" with 3 characters and is kept, while "Al" is
                     // dropped.
                     if (sanitized.length() >= 3) {
                        accountName = sanitized;
                     }
                  }
               }
            }
         }
      }

      return new ClaimPrefill(accountName, country);
   }
}
