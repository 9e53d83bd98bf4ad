package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dradabex.account.AccountEntity;

import java.text.Normalizer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

public abstract class DesignTokens {
   public static final ColorRole surfaceRole = ColorRole.Surface;
   public static final float fullOpacity;
   public static final ColorRole onSurfaceRole;
   public static final float disabledOpacity;
   public static final ColorRole disabledContentRole;
   public static final float disabledContainerOpacity;
   public static final ColorRole disabledIconRole;
   public static final float disabledIconOpacity;
   public static final ColorRole containerRole;
   public static final float disabledSurfaceOpacity;
   public static final ColorRole defaultContainerRole;
   public static final ColorRole disabledRole;
   public static final CornerShape cornerShape;
   public static final float cornerRadiusLarge;
   public static final float cornerRadiusMedium;
   public static final ColorRole onPrimaryContainerRole;
   public static final float heightLarge;
   public static final float heightMedium;
   public static final float strokeWidth;
   public static final CornerShape defaultCornerShape;
   public static final float heightXLarge;
   public static final float paddingSmall;
   public static final ColorRole defaultContainerRoleAlias;

   static {
      fullOpacity = 1.0F;
      onSurfaceRole = ColorRole.OnSurface;
      disabledOpacity = 0.38F;
      disabledContentRole = onSurfaceRole;
      disabledContainerOpacity = 0.12F;
      disabledIconRole = disabledContentRole;
      disabledIconOpacity = 0.38F;
      containerRole = ColorRole.SurfaceContainerHighest;
      disabledSurfaceOpacity = 0.38F;
      defaultContainerRole = containerRole;
      disabledRole = disabledIconRole;
      cornerShape = CornerShape.CornerFull;
      cornerRadiusLarge = 28.0F;
      cornerRadiusMedium = 24.0F;
      onPrimaryContainerRole = ColorRole.OnPrimaryContainer;
      heightLarge = 40.0F;
      heightMedium = 32.0F;
      strokeWidth = 2.0F;
      defaultCornerShape = cornerShape;
      heightXLarge = 52.0F;
      paddingSmall = 16.0F;
      defaultContainerRoleAlias = defaultContainerRole;
   }

   public DesignTokens() {
   }

   public static ClaimPrefill getAccountInfo(Context context) {
      context.getClass();
      Context applicationContext = context.getApplicationContext();
      Object systemService = applicationContext.getSystemService("phone");
      String accountName = null;
      TelephonyManager manager;
      if (systemService instanceof TelephonyManager) {
         manager = (TelephonyManager) systemService;
      } else {
         manager = null;
      }

      SerializablePattern stripPattern = AccountPatterns.stripPattern;
      Object networkCountryIso;
      if (manager != null) {
         try {
            networkCountryIso = manager.getNetworkCountryIso();
         } catch (Throwable e) {
            networkCountryIso = new FailureResult(e);
         }
      } else {
         networkCountryIso = null;
      }
      String networkCountry = (String) (networkCountryIso instanceof FailureResult ? null : networkCountryIso);

      Object simCountryIso;
      if (manager != null) {
         try {
            simCountryIso = manager.getSimCountryIso();
         } catch (Throwable e) {
            simCountryIso = new FailureResult(e);
         }
      } else {
         simCountryIso = null;
      }

      // First usable country code: network, then SIM, then default locale.
      Iterator iterator = CollectionUtils.listOf(new String[]{networkCountry,
            (String) (simCountryIso instanceof FailureResult ? null : simCountryIso),
            Locale.getDefault().getCountry()}).iterator();
      Object candidate;
      String code;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
         code = (String) candidate;
      } while (code == null || StringUtils2.isBlank(code)
            || !AccountPatterns.countryCodePattern.matches(StringUtils2.trim(code).toString()));

      String countryCode = (String) candidate;
      String trimmedCountry;
      String country;
      if (countryCode != null && (trimmedCountry = StringUtils2.trim(countryCode).toString()) != null) {
         country = trimmedCountry.toUpperCase(Locale.ROOT);
      } else {
         country = null;
      }

      Context preferencesContext = applicationContext.getApplicationContext();
      SharedPreferences defaultPreferences = DefaultPreferences.sharedPreferences;
      SharedPreferences preferences;
      if (preferencesContext != null) {
         try {
            preferences = PreferencesProvider.getPreferences(preferencesContext);
            preferences.getClass();
         } catch (Exception e) {
            preferences = defaultPreferences;
         }
      } else {
         preferences = defaultPreferences;
      }

      if (preferences.getInt("pref_user_account_current_user", 1) == 1) {
         try {
            SharedPreferences accountPreferences = PreferencesProvider.getPreferences(applicationContext);
            accountPreferences.getClass();
            defaultPreferences = accountPreferences;
         } catch (Exception e) {
            // keep the default preferences
         }

         ArrayList accounts = (ArrayList) PreferenceWriter.readList(defaultPreferences.getString("pref_app_account_index", null));
         int index = 0;
         if (accounts != null) {
            int size = accounts.size();
            int position = 0;
            while (position < size) {
               Object item = accounts.get(position);
               position++;
               AccountEntity entity = (AccountEntity) item;
               if (entity != null) {
                  entity.normalizeNullFields();
               }
            }
         }

         if (accounts != null) {
            int size = accounts.size();
            Object item;
            AccountEntity entity;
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
               String fullName = StringUtils2.trim(currentAccount.getAccountFullName()).toString();
               if (fullName.length() != 0
                     && !fullName.equals(applicationContext.getString(com.dradabex.R.string.account_display_name))) {
                  SerializablePattern pattern = AccountPatterns.stripPattern;
                  if (!StringUtils2.isBlank(fullName)) {
                     String normalized = Normalizer.normalize(StringUtils2.trim(fullName).toString(), Normalizer.Form.NFD);
                     String stripped = AccountPatterns.stripPattern.replace(normalized);
                     String sanitized = StringUtils2.truncate(20, AccountPatterns.sanitizePattern.replace(stripped));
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

   public static final Object decodeMessage(JsonCodec codec, String input, JsonConfig config, DeserializationStrategy strategy) {
      codec.getClass();
      input.getClass();
      return new JsonDecoder(codec, config, input, strategy.getDescriptor()).decode(strategy);
   }

   public static List asReadOnlyList(List list) {
      if (list instanceof ImmutableList3) {
         return ((ImmutableList3) list).readOnlyView();
      }
      if (list instanceof UnmodifiableListWrapper) {
         return ((UnmodifiableListWrapper) list).delegate;
      }
      if (list instanceof RandomAccess) {
         return new RandomAccessListWrapper(list);
      }
      return new UnmodifiableListWrapper(list);
   }

   public static AbstractList transformList(List list, TransformFunction function) {
      if (list instanceof RandomAccess) {
         return new TransformingRandomAccessList(list, function);
      }
      return new TransformingList(list, function);
   }

   public DesignTokens(int ignored) {
   }
}
