/*
 * Supplies the lines for special-day dialogue scenes, preferring texts given to setScenes and
 * falling back to string resources. Every getter copies a non-empty cached list into a new
 * ArrayList, so callers can change the result without touching the cache. An absent or empty entry
 * yields the built-in defaults. buildSpecialDayTexts adds one more line when the SpecialDayBean
 * matches a birthday or a relationship milestone. setScenes must run before the getters for
 * configured texts to take effect.
 */
package dialogue2

import app.extensions.ResourceUtils
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ai.DialogueChatTextConfig
import com.privimex.beloved.feature.profile.bean.SpecialDayBean

object SpecialDayTexts {

    /**
     * Keyed by scene number; this object reads keys 1 to 4, 10, 20 and 21.
     */
    private val textCache = LinkedHashMap<Int, List<String>>()

    // ===== Scene 1 =====
    fun getScene1Texts(): List<String> {
        val texts = ArrayList<String>()
        val cached = textCache[1]
        // A configured list replaces the defaults whole, with no merging, and an empty list counts
        // as not configured.
        if (!cached.isNullOrEmpty()) {
            texts.addAll(cached)
            return texts
        }
        texts.addAll(
            listOf(
                ResourceUtils.getString(R.string.dialogue_default_special_scene1_text1),
                ResourceUtils.getString(R.string.dialogue_default_special_scene1_text2)
            )
        )
        return texts
    }

    // ===== Scene 2 =====
    fun getScene2Texts(): List<String> {
        val texts = ArrayList<String>()
        val cached = textCache[2]
        if (!cached.isNullOrEmpty()) {
            texts.addAll(cached)
            return texts
        }
        texts.addAll(
            listOf(
                ResourceUtils.getString(R.string.dialogue_default_special_scene2_text1),
                ResourceUtils.getString(R.string.dialogue_default_special_scene2_text2),
                ResourceUtils.getString(R.string.dialogue_default_special_scene2_text3)
            )
        )
        return texts
    }

    // ===== Scene 3 =====
    fun getScene3Texts(): List<String> {
        val texts = ArrayList<String>()
        val cached = textCache[3]
        if (!cached.isNullOrEmpty()) {
            texts.addAll(cached)
            return texts
        }
        texts.addAll(
            listOf(
                ResourceUtils.getString(R.string.dialogue_default_special_scene3_text1),
                ResourceUtils.getString(R.string.dialogue_default_special_scene3_text2)
            )
        )
        return texts
    }

    // ===== Scene 4 =====
    fun getScene4Texts(): List<String> {
        val texts = ArrayList<String>()
        val cached = textCache[4]
        if (!cached.isNullOrEmpty()) {
            texts.addAll(cached)
            return texts
        }
        texts.addAll(
            listOf(
                ResourceUtils.getString(R.string.dialogue_default_special_scene4_text1),
                ResourceUtils.getString(R.string.dialogue_default_special_scene4_text2)
            )
        )
        return texts
    }

    // ===== Scene 20 / 21 =====
    fun buildSpecialDayTexts(isFirst: Boolean, bean: SpecialDayBean?): List<String> {
        val result = ArrayList<String>()
        val cached = if (isFirst) textCache[20] else textCache[21]
        if (!cached.isNullOrEmpty()) {
            result.addAll(cached)
        } else {
            result.addAll(
                if (isFirst) listOf(
                    ResourceUtils.getString(R.string.dialogue_default_special_scene20_text1),
                    ResourceUtils.getString(R.string.dialogue_default_special_scene20_text2)
                ) else listOf(
                    ResourceUtils.getString(R.string.dialogue_default_special_scene21_text1),
                    ResourceUtils.getString(R.string.dialogue_default_special_scene21_text2)
                )
            )
        }

        var specialText1 = ""

        // At most one extra line is chosen, by priority: ownerBirthdayFavorite at 0 days, then
        // otherBirthdayFavorite at 0, 1, 3 or 7 days, then a fellInLoveFavorite milestone. A null
        // bean adds nothing.
        if (bean != null) {
            specialText1 = if (bean.ownerBirthdayFavorite?.getDaysUntilAnniversary() == 0) {
                ResourceUtils.getString(R.string.dialogue_default_special_scene14_text1)
            } else ""

            if (specialText1.isEmpty()) {
                bean.otherBirthdayFavorite?.let { beloved ->
                    specialText1 = when (beloved.getDaysUntilAnniversary()) {
                        0 -> ResourceUtils.getString(R.string.dialogue_default_special_scene13_text1)
                        1 -> ResourceUtils.getString(R.string.dialogue_default_special_scene12_text1)
                        3 -> ResourceUtils.getString(R.string.dialogue_default_special_scene11_text1)
                        7 -> ResourceUtils.getString(R.string.dialogue_default_special_birthday_week_text1)
                        else -> specialText1
                    }
                }
            }

            if (specialText1.isEmpty()) {
                // A missing fellInLoveFavorite counts as 0 days, so no milestone line is added.
                val days = bean.fellInLoveFavorite?.getDaysSinceFavorite() ?: 0
                if (days > 0) {
                    // 100, 200, 365 and 500 days give the anniversary text, and the day before
                    // each (99, 199, 364, 499) gives the celebration text. 0 means no match.
                    val resId = when (days) {
                        100, 200, 365, 500 -> R.string.dialogue_default_special_scene6_text1_anniversary
                        99, 199, 364, 499 -> R.string.dialogue_default_special_scene6_text1_celebration
                        else -> 0
                    }
                    if (resId != 0) {
                        // The day count fills the resource's format argument; any failure leaves
                        // the line empty, and nothing is inserted.
                        specialText1 = runCatching {
                            BelovedApplication.requireInstance().resources.getString(resId, days.toString())
                        }.getOrDefault("")
                    }
                }
            }
        }

        // Example: two base lines and 100 days give base1, then the anniversary line with 100,
        // then base2. A one-line or empty base just gets the extra line appended.
        if (specialText1.isNotEmpty()) {
            if (result.size >= 2) {
                result.add(1, specialText1)
            } else {
                result.add(specialText1)
            }
        }
        return result
    }

    // ===== Scene 10 =====
    fun getScene10Texts(): List<String> {
        val texts = ArrayList<String>()
        val cached = textCache[10]
        if (!cached.isNullOrEmpty()) {
            texts.addAll(cached)
            return texts
        }
        texts.addAll(
            listOf(
                ResourceUtils.getString(R.string.dialogue_default_special_scene10_text1),
                ResourceUtils.getString(R.string.dialogue_default_special_scene10_text2)
            )
        )
        return texts
    }

    fun setScenes(scenes: List<DialogueChatTextConfig>?) {
        // Clears first, so passing null or an empty list drops every configured scene and the
        // defaults apply. If two configs share a scene number, the later one wins.
        textCache.clear()
        scenes?.forEach { scene ->
            textCache[scene.scene] = scene.texts
        }
    }
}
