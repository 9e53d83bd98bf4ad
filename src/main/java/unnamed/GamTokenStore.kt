package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.preference.PreferenceHelper.set
import com.dradabex.network.GamDriver
import com.dradabex.notification.NotifyAppType
import com.google.gson.Gson

/**
 * Stores the gamification token, its expiry and the signed-in driver (the token-store role of the
 * merged MultiRoleHelper, kind 1, moved here; the rest of MultiRoleHelper is library code).
 * Encrypted preferences are used when they can be opened, private preferences otherwise.
 */
class GamTokenStore(context: Context) {

    val context: Context = context.applicationContext

    val preferences: SharedPreferences

    private val gson = Gson()

    init {
        var prefs = tokenPrefs
        if (prefs == null) {
            synchronized(LOCK) {
                prefs = tokenPrefs
                if (prefs == null) {
                    val applicationContext = context.applicationContext
                    try {
                        val masterKey = MasterKey.Builder(applicationContext)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build()
                        prefs = EncryptedSharedPreferences.create(
                            applicationContext,
                            "dradabex_gamification_secure",
                            masterKey,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )
                    } catch (e: Exception) {
                        Log.e("GamTokenStore", "Encrypted prefs unavailable, using private prefs fallback", e)
                        prefs = applicationContext.getSharedPreferences(
                            "dradabex_gamification_secure_fallback",
                            0
                        )
                    }
                    tokenPrefs = prefs
                }
            }
        }
        preferences = prefs!!
    }

    fun getToken(): String? = preferences.getString("gam_token", null)

    /** Expiry time in ms since the epoch, 0 when none is stored. */
    fun getExpiresAt(): Long = preferences.getLong("gam_token_expires_at", 0L)

    fun getDriver(): GamDriver? {
        val json = preferences.getString("gam_driver", null) ?: return null
        return try {
            gson.fromJson(json, GamDriver::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveToken(expiresInSeconds: Long, baseMillis: Long, token: String) {
        val editor = preferences.edit()
        editor.putString("gam_token", token)
        editor.putLong("gam_token_expires_at", expiresInSeconds * 1000L + baseMillis)
        editor.apply()
    }

    fun saveDriver(driver: GamDriver?) {
        val editor = preferences.edit()
        if (driver == null) {
            editor.remove("gam_driver")
        } else {
            editor.putString("gam_driver", gson.toJson(driver))
        }
        editor.apply()
        if (driver != null) {
            saveLifetimePoints(driver.lifetimePoints)
        }
    }

    fun saveLifetimePoints(points: Int) {
        val context: Context? = this.context
        if (points > 0) {
            val fallback = DefaultPreferences.fallback
            if (points > 0) {
                val preferences: SharedPreferences
                if (context != null) {
                    preferences = try {
                        PreferenceHelper.defaultPrefs(context)
                    } catch (e: Exception) {
                        fallback
                    }
                } else {
                    preferences = fallback
                }
                preferences["pref_user_gam_lifetime_points"] = points
            }
            val preferences: SharedPreferences
            if (context != null) {
                preferences = try {
                    PreferenceHelper.defaultPrefs(context)
                } catch (e1: Exception) {
                    fallback
                }
            } else {
                preferences = fallback
            }
            var claimed: Set<*>? = null
            val claimedNames = preferences.getStringSet("pref_user_gam_claimed_rewards", null)
            if (claimedNames != null) {
                claimed = claimedNames.toSet()
            }
            val claimedSet = claimed ?: emptySet<String>()
            val reached = RewardTiers.findUnclaimedRewards(points, claimedSet)
            val pending = ArrayList<Any?>()
            val size = reached.size
            var i = 0
            while (i < size) {
                val o = reached[i]
                i++
                val tierName = (o as RewardTierBadge).name
                val tierPrefs: SharedPreferences
                if (context != null) {
                    tierPrefs = try {
                        PreferenceHelper.defaultPrefs(context)
                    } catch (e1: Exception) {
                        fallback
                    }
                } else {
                    tierPrefs = fallback
                }
                if (!tierPrefs.getBoolean("pref_app_notification_tier_" + tierName, false)) {
                    pending.add(o)
                }
            }
            val tier = pending.lastOrNull() as RewardTierBadge?
            if (tier != null) {
                val entries = RewardTierBadge.entries
                val toMark = ArrayList<Any?>()
                for (entry in entries) {
                    if (entry != RewardTierBadge.NONE && entry.compareTo(tier) <= 0) {
                        toMark.add(entry)
                    }
                }
                val markCount = toMark.size
                var j = 0
                while (j < markCount) {
                    val o = toMark[j]
                    j++
                    val tierName = (o as RewardTierBadge).name
                    val tierPrefs: SharedPreferences
                    if (context != null) {
                        tierPrefs = try {
                            PreferenceHelper.defaultPrefs(context)
                        } catch (e1: Exception) {
                            fallback
                        }
                    } else {
                        tierPrefs = fallback
                    }
                    val editor = tierPrefs.edit()
                    editor.putBoolean("pref_app_notification_tier_" + tierName, true)
                    editor.apply()
                }
                AppNotifyHelper.notifyForType(context!!, NotifyAppType.REWARD_TIER_READY, context.getString(tier.titleRes))
            }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var tokenPrefs: SharedPreferences? = null

        @JvmField
        val LOCK: Any = Any()
    }
}
