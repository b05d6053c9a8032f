/*
 * Builds the fixed three-question relationship questionnaire. Each entity holds an id, a localized
 * prompt, localized answer options paired with fixed English answer values, and a questionDesc
 * key. The text is looked up through ResourceUtils each time getQuestions runs, not cached.
 */
package app.billing

import app.extensions.ResourceUtils
import com.privimex.beloved.R
import feature.relationship.AboutYourRelationShipEntity
import feature.relationship.AboutYourRelationShipItem

/**
 * Holds no state, so each call rebuilds the whole catalog.
 */
object QuestionCatalog {
    /**
     * Returns questions with ids 1, 2 and 3, whose questionDesc keys are "live", "relationship"
     * and "kids". Questions 1 and 3 both use the answer values "yes" and "no", so an answer value
     * only identifies a choice together with its question id or questionDesc. The first option of
     * question 1 shows the general R.string.ok text rather than a question-specific string.
     */
    fun getQuestions(): List<AboutYourRelationShipEntity> {
        return listOf(
            AboutYourRelationShipEntity(
                1L,
                ResourceUtils.getString(R.string.chat_chat_rship_aa),
                listOf(
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.ok),
                        "yes"
                    ),
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_ab),
                        "no"
                    )
                ),
                questionDesc = "live"
            ),
            AboutYourRelationShipEntity(
                2L,
                ResourceUtils.getString(R.string.chat_chat_rship_ba),
                listOf(
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_bb),
                        "in relationship"
                    ),
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_bc),
                        "engaged"
                    ),
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_bd),
                        "married"
                    ),
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_be),
                        "civil partnered"
                    )
                ),
                questionDesc = "relationship"
            ),
            AboutYourRelationShipEntity(
                3L,
                ResourceUtils.getString(R.string.chat_chat_rship_ca),
                listOf(
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_cb),
                        "yes"
                    ),
                    AboutYourRelationShipItem(
                        ResourceUtils.getString(R.string.chat_chat_rship_cc),
                        "no"
                    )
                ),
                questionDesc = "kids"
            )
        )
    }
}
