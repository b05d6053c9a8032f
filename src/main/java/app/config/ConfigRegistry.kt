package app.config

import app.firebase2.FirebaseConfig
import com.privimex.beloved.bean.firebase.FirstPremiumAfterBind
import com.privimex.beloved.bean.firebase.NormalPremiumConfig
import com.privimex.beloved.bean.firebase.PremiumTestR2Config
import com.privimex.beloved.bean.firebase.PremiumYearlyDescriptionConfig
import com.privimex.beloved.bean.firebase.TodayWelcomeIdConfig

/**
 * The remote configs that the app reads: each config class with its Remote Config key and the
 * scene it is fetched in ("rc_scene_register" for the ones read at sign-up).
 */
object ConfigRegistry {
    val CONFIGS: Map<Class<*>, FirebaseConfig> = mapOf(
        NormalPremiumConfig::class.java to FirebaseConfig.create("normal_premium_config", "rc_scene_premium"),
        FirstPremiumAfterBind::class.java to FirebaseConfig.create("first_premium_after_bind", "rc_scene_register"),
        PremiumTestR2Config::class.java to FirebaseConfig.create("premium_test_r2_config", "rc_scene_register"),
        PremiumYearlyDescriptionConfig::class.java to FirebaseConfig.create("premium_yearly_description", "rc_scene_premium"),
        TodayWelcomeIdConfig::class.java to FirebaseConfig.create("today_welcome_id", "rc_scene_today"),
    )
}
