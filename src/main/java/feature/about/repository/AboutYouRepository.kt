/*
 * Serves questionnaire option lists read synchronously from a ChoiceOptions source, and submits a
 * finished QuestionnaireBean through the remote content source. The getter names do not match the
 * ChoiceOptions methods they delegate to, for example getGenders reads getRangeOptions and
 * getHobbies reads getRelationshipStatuses, so check the pairing before changing either side.
 */
package feature.about.repository

import app.aboutyou.model.AboutYouBriefInfo
import app.aboutyou.model.AboutYouDetailedInfo
import app.billing.ChoiceOptions
import app.coroutines.await.awaitResult
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.bean.response.EmptyResponse

class AboutYouRepository(
    private val userLocalDataSource: ChoiceOptions,
    private val contentDataSource: ContentRemoteDataSource
) : BaseRepository() {

    fun getGenders(): List<AboutYouBriefInfo> = userLocalDataSource.getRangeOptions()

    fun getAges(): List<AboutYouBriefInfo> = userLocalDataSource.getFrequencyOptions()

    fun getHobbies(): List<AboutYouDetailedInfo> = userLocalDataSource.getRelationshipStatuses()

    fun getInterests(): List<AboutYouBriefInfo> = userLocalDataSource.getImportanceOptions()

    fun getMoods(): List<AboutYouBriefInfo> = userLocalDataSource.getLevelOptions()

    fun getGoals(): List<AboutYouBriefInfo> = userLocalDataSource.getGoalOptions()

    fun getPreferences(): List<AboutYouDetailedInfo> = userLocalDataSource.getStyleOptions()

    suspend fun uploadQuestionnaire(bean: QuestionnaireBean): Result<EmptyResponse> {
        // Suspends on the remote submission through awaitResult and hands its outcome back as a
        // Result.
        return contentDataSource.submitQuestionnaire(bean).awaitResult()
    }
}
