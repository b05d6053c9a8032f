/*
 * Exposes QuestionCatalog's questions as plans, read again on every access.
 */
package app.setting

import app.billing.QuestionCatalog
import app.repository.BaseRepository
import feature.relationship.AboutYourRelationShipEntity

class SubscriptionPlanProvider : BaseRepository() {

    val plans: List<AboutYourRelationShipEntity>
        get() = QuestionCatalog.getQuestions()

}
