/*
 * Screen state listing the preference questions, the ones already chosen and the stored preference
 * record.
 */
package app.today

import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.response.DispatchContent

data class TodayRecommendPreferenceUiState(
    val preferenceQuestionList: List<DispatchContent>? = null,
    val selectedQuestionList: MutableList<DispatchContent>? = null,
    val preferenceContent: PreferenceInfoRequest? = null
)
