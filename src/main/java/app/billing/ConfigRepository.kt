/*
 * Reads JSON strings from Firebase Remote Config, using the key each class has in
 * ConfigRegistry.CONFIGS, parses them with GsonHolder.gson and caches the results. Each of the
 * three typed getters checks its own memo field first, then the shared cache map keyed by registry
 * entry, and reads and parses the remote string only after that. getConfig() gives the same lookup
 * for any registered class. reload() clears and refills the shared map but leaves the memo fields
 * as they are, so it only changes what getConfig() and not-yet-memoized getters see.
 */
package app.billing

import androidx.collection.ArrayMap
import app.config.ConfigRegistry
import app.firebase2.FirebaseConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.util.GsonHolder
import com.privimex.beloved.bean.firebase.FirebaseRemoteConfig
import com.privimex.beloved.bean.firebase.FirstPremiumAfterBind
import com.privimex.beloved.bean.firebase.NormalPremiumConfig
import com.privimex.beloved.bean.firebase.TodayWelcomeIdConfig

/**
 * Public members are reachable from the public inline getConfig(), which can't use private
 * declarations; that is why cache is exposed.
 */
object ConfigRepository {
    /**
     * Keyed by registry entry, so each config class shares one slot with reload(). A null value
     * counts as a miss and is re-read from Remote Config.
     */
    @JvmField
    val cache: ArrayMap<FirebaseConfig, FirebaseRemoteConfig?> = ArrayMap()
    /**
     * Per-type memos. Once a getter stores a non-null value here, it returns that value on every
     * later call without checking cache, and reload() never resets it.
     */
    private var normalPremium: NormalPremiumConfig? = null
    private var firstPremium: FirstPremiumAfterBind? = null
    private var todayWelcomeId: TodayWelcomeIdConfig? = null

    /**
     * Never returns null. When the class has no registry entry, its key is blank or anything
     * throws, the memo stays null and a fresh NormalPremiumConfig() is returned, so the lookup is
     * tried again on the next call.
     */
    fun getNormalPremium(): NormalPremiumConfig {
        if (normalPremium == null) {
            normalPremium = try {
                val config = ConfigRegistry.CONFIGS[NormalPremiumConfig::class.java]
                if (config != null && !config.key.isNullOrBlank()) {
                    val cache = getCache()
                    // as? treats both a null slot, such as one reload() stored, and a value of
                    // another type as a miss.
                    var value = cache[config] as? NormalPremiumConfig
                    if (value == null) {
                        // A failed Remote Config read and a failed parse both fall back to a no-arg
                        // instance, so a non-null value is always cached here.
                        value = runCatching {
                            val json = Firebase.remoteConfig.getString(config.key)
                            // The inner runCatching catches Gson errors and the outer one catches
                            // Remote Config errors. Either error, or a null result from fromJson,
                            // leads to the newInstance() fallback.
                            runCatching { GsonHolder.gson.fromJson(json, NormalPremiumConfig::class.java) }.getOrNull()
                        }.getOrNull() ?: NormalPremiumConfig::class.java.newInstance()
                        cache[config] = value
                    }
                    value
                } else null
            } catch (ignored: Throwable) {
                null
            }
        }
        return normalPremium ?: NormalPremiumConfig()
    }

    /**
     * Follows the same steps as getNormalPremium() for FirstPremiumAfterBind, sharing the cache
     * map but using its own memo field.
     */
    fun getFirstPremium(): FirstPremiumAfterBind {
        if (firstPremium == null) {
            firstPremium = try {
                val config = ConfigRegistry.CONFIGS[FirstPremiumAfterBind::class.java]
                if (config != null && !config.key.isNullOrBlank()) {
                    val cache = getCache()
                    var value = cache[config] as? FirstPremiumAfterBind
                    if (value == null) {
                        value = runCatching {
                            val json = Firebase.remoteConfig.getString(config.key)
                            runCatching { GsonHolder.gson.fromJson(json, FirstPremiumAfterBind::class.java) }.getOrNull()
                        }.getOrNull() ?: FirstPremiumAfterBind::class.java.newInstance()
                        cache[config] = value
                    }
                    value
                } else null
            } catch (ignored: Throwable) {
                null
            }
        }
        return firstPremium ?: FirstPremiumAfterBind()
    }

    /**
     * Follows the same steps as getNormalPremium() for TodayWelcomeIdConfig, with its own memo
     * field.
     */
    fun getTodayWelcomeId(): TodayWelcomeIdConfig {
        if (todayWelcomeId == null) {
            todayWelcomeId = try {
                val config = ConfigRegistry.CONFIGS[TodayWelcomeIdConfig::class.java]
                if (config != null && !config.key.isNullOrBlank()) {
                    val cache = getCache()
                    var value = cache[config] as? TodayWelcomeIdConfig
                    if (value == null) {
                        value = runCatching {
                            val json = Firebase.remoteConfig.getString(config.key)
                            runCatching { GsonHolder.gson.fromJson(json, TodayWelcomeIdConfig::class.java) }.getOrNull()
                        }.getOrNull() ?: TodayWelcomeIdConfig::class.java.newInstance()
                        cache[config] = value
                    }
                    value
                } else null
            } catch (ignored: Throwable) {
                null
            }
        }
        return todayWelcomeId ?: TodayWelcomeIdConfig()
    }

    /**
     * Returns the same map as cache. The typed getters go through it, while getConfig() and
     * reload() use the field directly.
     */
    private fun getCache(): ArrayMap<FirebaseConfig, FirebaseRemoteConfig?> = cache

    // Re-parses every registered config; entries that fail to parse are stored as null.
    fun reload() {
        // Clearing first drops every earlier value, including ones that getConfig() cached.
        cache.clear()
        for ((clazz, config) in ConfigRegistry.CONFIGS) {
            // Unlike the typed getters, this does not skip entries with a blank key.
            val key = config.key
            val value = try {
                val json = Firebase.remoteConfig.getString(key)
                GsonHolder.gson.fromJson(json, clazz) ?: Any::class.java.newInstance()
            } catch (ignored: Throwable) {
                null
            }
            cache[config] = value as? FirebaseRemoteConfig
        }
    }

    val schemaVersion: String = "1"

    /**
     * Same lookup and cache as getNormalPremium(), for any registered config; null when the class
     * has no registry entry or its value can't be read.
     */
    inline fun <reified T : FirebaseRemoteConfig> getConfig(): T? {
        // A class with no registry entry returns null at once, with no fallback instance.
        val config = ConfigRegistry.CONFIGS[T::class.java] ?: return null
        // A failed or null parse is returned as null and is not cached, so the next call reads
        // Remote Config again. A blank key is not rejected here.
        return cache[config] as? T ?: runCatching {
            GsonHolder.gson.fromJson(Firebase.remoteConfig.getString(config.key), T::class.java)
        }.getOrNull()?.also { cache[config] = it }
    }
}
