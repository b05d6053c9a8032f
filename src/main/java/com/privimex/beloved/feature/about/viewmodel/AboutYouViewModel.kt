/*
 * Holds a user's answers to an onboarding questionnaire as Compose state, serves the choice lists
 * from a repository, and uploads the collected answers. Each single-choice answer sits in its own
 * nullable MutableState, written by the update and set methods and read by the get methods, while
 * multi-choice topics live in a snapshot list kept free of duplicate ids. uploadQuestionnaire
 * copies every answer's title into one reused QuestionnaireBean and publishes whether the
 * repository call succeeded through uploadResult, which observers reach via getUploadState.
 */
package com.privimex.beloved.feature.about.viewmodel

import androidx.collection.arrayMapOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.state.AppSettings

import app.track.EventTracker

import app.aboutyou.model.AboutYouBriefInfo
import app.aboutyou.model.AboutYouDetailedInfo

import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.feature.base.BaseViewModel

import feature.about.repository.AboutYouRepository
import app.billing.ChoiceOptions
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

import kotlinx.coroutines.launch

/**
 * The default repository combines ChoiceOptions with a ContentRemoteDataSource over the
 * Retrofit-built content API; a caller may pass a different repository instead.
 */
class AboutYouViewModel(
    private val repository: AboutYouRepository = AboutYouRepository(
        ChoiceOptions(),
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    )
) : BaseViewModel() {

    /**
     * Null means the question is unanswered; upload turns a null answer into an empty string.
     */
    private val age: MutableState<AboutYouBriefInfo?> = mutableStateOf(null)
    private val gender: MutableState<AboutYouBriefInfo?> = mutableStateOf(null)
    private val relationshipStage: MutableState<AboutYouDetailedInfo?> = mutableStateOf(null)
    private val intimacyNeeds: MutableState<AboutYouBriefInfo?> = mutableStateOf(null)
    private val stressLevel: MutableState<AboutYouBriefInfo?> = mutableStateOf(null)
    private val relationshipGoals: MutableState<AboutYouBriefInfo?> = mutableStateOf(null)

    /**
     * A snapshot state list, so composables reading getTopics recompose when topics are added or
     * cleared.
     */
    private val topics = mutableStateListOf<AboutYouDetailedInfo>()

    /**
     * Holds no value until the first upload finishes, then the isSuccess flag of the repository's
     * return value.
     */
    private val uploadResult = MutableLiveData<Boolean>()

    /**
     * One bean is reused across uploads, and each upload overwrites all seven fields it sets.
     */
    private var questionnaire: QuestionnaireBean = QuestionnaireBean()

    /**
     * Each update method only delegates to the matching set method.
     */
    fun updateRelationshipGoals(option: AboutYouBriefInfo?) {
        setRelationshipGoals(option)
    }

    // Adds the topic only if no topic with the same id is selected yet.
    fun addTopic(answer: AboutYouDetailedInfo) {
        // The empty check just skips the id search; both branches add the answer when no match
        // exists.
        if (topics.isEmpty()) {
            topics.add(answer)
        } else {
            if (topics.find { item -> item.id == answer.id } == null) {
                topics.add(answer)
            }
        }
    }

    fun updateGender(option: AboutYouBriefInfo?) {
        setGender(option)
    }

    fun setAge(option: AboutYouBriefInfo?) {
        age.value = option
    }

    fun setGender(option: AboutYouBriefInfo?) {
        gender.value = option
    }

    fun setRelationshipStage(option: AboutYouDetailedInfo?) {
        relationshipStage.value = option
    }

    fun setIntimacyNeeds(option: AboutYouBriefInfo?) {
        intimacyNeeds.value = option
    }

    fun setStressLevel(option: AboutYouBriefInfo?) {
        stressLevel.value = option
    }

    fun setRelationshipGoals(option: AboutYouBriefInfo?) {
        relationshipGoals.value = option
    }

    fun trackNewUserGuidePage(pageName: String) {
        // runCatching drops any exception from settings or tracking, so a failed event never
        // reaches the caller.
        kotlin.runCatching {
            // is_new is "1" when AppSettings.isEnabled is true, otherwise "0".
            val isNewUser = kotlin.run { if (AppSettings.isEnabled) "1" else "0" }
            val metadata = arrayMapOf(
                "page_name" to pageName,
                "is_new" to isNewUser
            )
            EventTracker.trackEventWithParams("ev_new_user_guide_page", metadata)
        }
    }

    fun uploadQuestionnaire() {
        // Titles are read before launching; a null title becomes "", so topics titled A, null, B
        // join to "A,,B".
        val topicList = topics.map { it.title ?: "" }
        viewModelScope.launch {
            questionnaire.age = getAge()?.title ?: ""
            questionnaire.gender = getGender()?.title ?: ""
            questionnaire.topicPreference = topicList.joinToString(",")
            questionnaire.relationshipStage = getRelationshipStage()?.title ?: ""
            questionnaire.intimacyNeeds = getIntimacyNeeds()?.title ?: ""
            questionnaire.stressLevel = getStressLevel()?.title ?: ""
            questionnaire.relationshipGoals = getRelationshipGoals()?.title ?: ""
            // The assignment runs after the repository call returns; viewModelScope uses the main
            // dispatcher, so setting value directly is allowed.
            uploadResult.value = repository.uploadQuestionnaire(questionnaire).isSuccess
        }
    }

    /**
     * After clearing, the next upload sends an empty topicPreference.
     */
    fun clearTopics() {
        topics.clear()
    }

    fun getAgeOptions(): List<AboutYouBriefInfo> {
        return repository.getAges()
    }

    fun getGenderOptions(): List<AboutYouBriefInfo> {
        return repository.getGenders()
    }

    fun getRelationshipStageOptions(): List<AboutYouDetailedInfo> {
        // The options come from differently named repository getters: hobbies here, interests for
        // intimacy needs, moods for stress level, preferences for topics.
        return repository.getHobbies()
    }

    fun getIntimacyNeedsOptions(): List<AboutYouBriefInfo> {
        return repository.getInterests()
    }

    fun getStressLevelOptions(): List<AboutYouBriefInfo> {
        return repository.getMoods()
    }

    fun getRelationshipGoalsOptions(): List<AboutYouBriefInfo> {
        return repository.getGoals()
    }

    fun getTopicOptions(): List<AboutYouDetailedInfo> {
        return repository.getPreferences()
    }

    fun getAge(): AboutYouBriefInfo? = age.value

    fun getGender(): AboutYouBriefInfo? = gender.value

    fun getRelationshipStage(): AboutYouDetailedInfo? = relationshipStage.value

    fun getIntimacyNeeds(): AboutYouBriefInfo? = intimacyNeeds.value

    fun getStressLevel(): AboutYouBriefInfo? = stressLevel.value

    fun getRelationshipGoals(): AboutYouBriefInfo? = relationshipGoals.value

    /**
     * Returns the live list itself, so a caller's changes affect the uploaded topics and skip
     * addTopic's duplicate check.
     */
    fun getTopics(): SnapshotStateList<AboutYouDetailedInfo> = topics

    /**
     * Exposed as MutableLiveData, so holders can also write the upload state.
     */
    fun getUploadState(): MutableLiveData<Boolean> = uploadResult

    fun updateAge(option: AboutYouBriefInfo?) {
        setAge(option)
    }

    fun updateRelationshipStage(option: AboutYouDetailedInfo?) {
        setRelationshipStage(option)
    }

    fun updateIntimacyNeeds(option: AboutYouBriefInfo?) {
        setIntimacyNeeds(option)
    }

    fun updateStressLevel(option: AboutYouBriefInfo?) {
        setStressLevel(option)
    }

}
