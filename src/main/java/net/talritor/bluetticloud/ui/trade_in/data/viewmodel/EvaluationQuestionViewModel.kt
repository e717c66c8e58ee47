/*
 * Loads a trade-in questionnaire for a country, shows one question at a time through LiveData,
 * then submits the selected answers to get an evaluation result. getQuestionnaire must run first:
 * it stores the questionnaire, resets the shared index to 0 and publishes the first question.
 * previousQuestion and nextQuestion then move that index and publish again. questionnaireLevel
 * does nothing until a questionnaire is loaded. Network results reach the caller through callbacks
 * run in viewModelScope coroutines.
 */
package net.talritor.bluetticloud.ui.trade_in.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInEvaluationResult
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestion
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestionnaire
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.lib_network.ApiResult

class EvaluationQuestionViewModel(private val repository: TradeInRepository) : ViewModel() {


    /**
     * Zero-based position in questionnaireQuestionList; previousQuestion and nextQuestion change
     * it without limits, and an index past either end makes updateCurrQuestion publish null.
     */
    private var currQuestionIndex = 0
    var totalQuestionCount: Int = 0
    var currQuestion = MutableLiveData<TradeInQuestion?>()
    private var questionnaire: TradeInQuestionnaire? = null

    /**
     * 获取问题详情
     */
    fun getQuestionnaire(countryId: String, onSuccess: (Int) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            when (val result = repository.getQuestionnaire(countryId)) {
                is ApiResult.Success -> {
                    val data = result.data
                    totalQuestionCount = data?.questionnaireQuestionList?.size ?: 0
                    // The count is reported before the questionnaire is stored, so currQuestion
                    // still holds the old value while the callback runs.
                    onSuccess(totalQuestionCount)
                    questionnaire = data
                    currQuestionIndex = 0
                    updateCurrQuestion()
                }

                is ApiResult.Error -> {
                    // A null msg is interpolated as the text "null".
                    onError("${result.exception.msg}")
                }

                else -> {}
            }
        }
    }

    fun previousQuestion() {
        currQuestionIndex--
        updateCurrQuestion()
    }

    fun nextQuestion() {
        currQuestionIndex++
        updateCurrQuestion()
    }

    private fun updateCurrQuestion() {
        val questionList = questionnaire?.questionnaireQuestionList
        val currentQuestion = questionList?.getOrNull(currQuestionIndex)
        // The apply block changes the question object held in the stored questionnaire. With three
        // questions at index 2, it sets showIndex 3, hasPrevious true and hasNext false.
        val currQuestion = if (questionList.isNullOrEmpty() || currentQuestion == null) null else {
            currentQuestion.apply {
                showIndex = currQuestionIndex + 1
                hasPrevious = currQuestionIndex > 0
                hasNext = currQuestionIndex < questionList.lastIndex
            }
        }
        // postValue can be called from any thread, and observers may see only the last of several
        // quick posts.
        this.currQuestion.postValue(currQuestion)
    }

    /**
     * 提交选择的答案，判断用户等级
     */
    fun questionnaireLevel(
        countryId: String?,
        deviceModel: String?,
        deviceSn: String?,
        onSuccess: (TradeInEvaluationResult) -> Unit,
        onError: (String) -> Unit
    ) {
        val questionnaire = questionnaire ?: return
        // Each entry pairs a questionId with the ids of its selected answers, and that list is
        // empty when nothing is selected.
        val questionList = questionnaire.questionnaireQuestionList!!.map { question ->
            return@map mutableMapOf<String, Any?>().apply {
                put("answerId", question.answerList!!.filter { it.isSelected }.map { it.id })
                put("questionId", question.id)
            }
        }

        // Each answerList is cut down to its selected answers for answerSnapshot, in copies of the
        // questions, so the loaded questionnaire keeps every answer.
        val arrayDeepCopy = questionnaire.copy(questionnaireQuestionList = questionnaire.questionnaireQuestionList!!.map { question ->
            question.copy(answerList = question.answerList!!.filter { it.isSelected }.toMutableList())
        })

        val params = mutableMapOf<String, Any?>().apply {
            put("countryId", countryId)
            put("deviceCode", deviceModel)
            put("deviceSN", deviceSn)
            put("questionnaireId", questionnaire.id)
            put("questionList", questionList)
            put("answerSnapshot", arrayDeepCopy)
        }
        viewModelScope.launch {
            when (val result = repository.questionnaireLevel(params)) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A Success with null data calls neither callback.
                    data?.let(onSuccess)
                }

                is ApiResult.Error -> {
                    onError("${result.exception.msg}")
                }

                else -> {}
            }
        }
    }

}
