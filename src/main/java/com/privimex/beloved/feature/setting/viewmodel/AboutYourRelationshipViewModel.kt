/*
 * Keeps the answers to a relationship questionnaire. The questions come from the repository's
 * plans, and any answers saved earlier as JSON in UserDataStore are put back onto them.
 * loadQuestions fills questionList on the first call, and getQuestion, getQuestions and
 * buildRecordData all read the list through it. selectAnswer stores a choice on the question
 * entity and in selectedAnswers, posts the question index and sends a tracking event.
 * uploadRecords turns the current choices into records, saves them locally for the next restore
 * and sends them to UserService.
 */
package com.privimex.beloved.feature.setting.viewmodel

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import app.api.UserService
import app.extensions.toJson
import app.preferences.UserDataStore
import app.rx.IgnoreErrorSingleObserver
import app.setting.SubscriptionPlanProvider
import app.track.EventTracker
import app.util.GsonHolder
import bean.QuestionnaireRecordBean
import com.privimex.beloved.feature.base.BaseViewModel
import feature.relationship.AboutYourRelationShipEntity
import feature.relationship.AboutYourRelationShipRecordBean
import feature.relationship.AboutYourRelationShipRecordData

class AboutYourRelationshipViewModel(
    private val repository: SubscriptionPlanProvider = SubscriptionPlanProvider(),
) : BaseViewModel() {

    /**
     * Maps question index to answer index. Only selectAnswer in this instance writes to it, so
     * answers restored from storage are not in this map.
     */
    private val selectedAnswers = ArrayMap<Int, Int>()
    private val selectedIndexChanged = MutableLiveData<Int>()
    val selectedAnswerIndexLive: MutableLiveData<Int> = selectedIndexChanged
    var questionList = listOf<AboutYourRelationShipEntity>()

    /**
     * Returns -1 when no answer was chosen for this position through selectAnswer.
     */
    fun getSelectedAnswerIndex(position: Int): Int {
        return selectedAnswers[position] ?: -1
    }

    /**
     * Skips questions whose stored index does not point into their answer list, so the record
     * indices match positions in the question list. For example, with two answers, index 2 or -1
     * gives no record. Any exception makes the whole result null.
     */
    fun buildRecordData() = runCatching {
        loadQuestions().mapIndexedNotNull { questionIndex, question ->
            val answerIndex = question.selectedAnswerIndex ?: -1
            val answers = question.questionAnswers
            if (answerIndex < 0 || answers.isNullOrEmpty() || answerIndex >= answers.size) {
                null
            } else {
                AboutYourRelationShipRecordData(
                    questionIndex,
                    answerIndex,
                    AboutYourRelationShipRecordBean(
                        question.questionTitle.orEmpty(),
                        answers[answerIndex].title
                    ),
                )
            }
        }
    }.getOrNull()

    fun getQuestion(index: Int): AboutYourRelationShipEntity? {
        val list = loadQuestions()
        // Returns null when the index is past the end of the list.
        return if (index < list.size) list[index] else null
    }

    fun loadQuestions(): List<AboutYourRelationShipEntity> {
        // Loading happens only while the list is empty. If the repository gives no plans, every
        // call tries to load again.
        if (questionList.isEmpty()) {
            questionList = repository.plans
            //处理本地缓存的选中数据
            val string = UserDataStore.instance.aboutYourRelationship
            string.takeIf { !it.isNullOrBlank() }?.also {
                val recordList = runCatching {
                    GsonHolder.gson.fromJson<List<AboutYourRelationShipRecordData>>(
                        it,
                        StatusListTypeToken().type
                    )
                }.getOrNull()
                recordList?.forEach { recordData ->
                    val questionIndex = recordData.questionIndex
                    val answerIndex = recordData.answerIndex
                    // The answer index is not checked against the number of answers here.
                    // buildRecordData filters out any index that is out of range.
                    if (questionIndex != null && answerIndex != null
                        && questionIndex < questionList.size) {
                        questionList[questionIndex].selectedAnswerIndex = answerIndex
                    }
                }
            }
        }
        return questionList
    }

    fun getQuestions(): List<AboutYourRelationShipEntity> {
        return loadQuestions()
    }

    fun selectAnswer(questionIndex: Int, answerIndex: Int) {
        val question = getQuestion(questionIndex) ?: return
        val answers = question.questionAnswers ?: return
        // Choices past the end of the answer list are ignored, and nothing is posted for them.
        if (answerIndex >= answers.size) return

        selectedAnswers[questionIndex] = answerIndex
        val answer = answers[answerIndex]
        //问题和答案选中数据
        question.selectedAnswerIndex = answerIndex
        // postValue can be called from any thread. Observers get the question index, not the
        // answer index.
        selectedIndexChanged.postValue(questionIndex)
        // A failure while tracking is caught, so the selection still counts.
        runCatching {
            val firstEventParam = arrayMapOf(
                "status_type" to (question.questionDesc.orEmpty()),
                "status_result" to (answer.answerDesc.orEmpty())
            )
            EventTracker.trackEventWithParams("relationship_status_click", firstEventParam)
        }
    }

    fun uploadRecords() {
        val recordDataList = buildRecordData()
        // When no question has a valid answer, nothing is saved or sent, and the previously stored
        // JSON stays as it was.
        if (!recordDataList.isNullOrEmpty()) {
            val recordDataListJson = recordDataList.toJson()
            UserDataStore.instance.saveAboutYourRelationship(recordDataListJson)
            // The local copy keeps the question and answer indices for restoring. The server only
            // gets the title pairs.
            val recordList = recordDataList.mapNotNull { it.recordBean }
            val reportJson = recordList.toJson()
            val reqBean = QuestionnaireRecordBean(8, reportJson)
            UserService.updateSettings(reqBean).subscribe(IgnoreErrorSingleObserver())
        }
    }
}
