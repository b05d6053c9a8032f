/*
 * Builds the preference screen state by loading all preference questions and the user's stored
 * preference record. It then marks as checked each question whose id appears in the stored JSON
 * selection. Fetch failures become an empty list or a null record rather than an error. Saving
 * passes the request straight to the repository.
 */
package app.today

import com.google.gson.reflect.TypeToken
import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.EmptyResponse
import app.util.GsonHolder
import today.repository.TodayRecommendRepository

class TodayRecommendPreferenceUseCase(private val repository: TodayRecommendRepository) {
    suspend fun getContentPreference(): TodayRecommendPreferenceUiState {
        // A failed fetch gives an empty list, so the state is still built and nothing can be
        // marked.
        val list = repository.getContentPreference().getOrNull() ?: mutableListOf()
        val selectList = mutableListOf<DispatchContent>()
        val result = repository.getPreferenceInfo()
        var contentCount: Int
        val request = result.getOrNull()
        try {
            contentCount = list.size
            var preferenceList: List<DispatchContent>? = null
            if (request != null) {
                request.preferenceContent?.let { content ->
                    if (!content.isBlank()) {
                        // preferenceContent holds a JSON array of DispatchContent, and malformed
                        // JSON counts as no saved selection.
                        preferenceList = runCatching {
                            GsonHolder.gson.fromJson<List<DispatchContent>>(
                                content,
                                object : TypeToken<List<DispatchContent>>() {}.type
                            )
                        }.getOrNull()
                    }
                }
            }
            val savedList = preferenceList ?: arrayListOf()
            val savedCount = savedList.size
            // Sets isChecked on the items in list itself, so the returned question list carries
            // the flags. Example: ids [1,2,3] with saved [3,2] checks 2 and 3, and selectList
            // follows list order as [2,3]. A saved id repeated twice adds the question twice.
            if (contentCount > 0 && savedCount > 0) {
                for (content in list) {
                    for (saved in savedList) {
                        if (content.id == saved.id) {
                            content.isChecked = true
                            selectList.add(content)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The state is still returned, with whatever was selected before the exception.
            e.printStackTrace()
        }
        // request is null when getPreferenceInfo failed.
        return TodayRecommendPreferenceUiState(list, selectList, request)
    }

    suspend fun postPreferenceInfo(preferenceInfoRequest: PreferenceInfoRequest): Result<EmptyResponse> {
        return repository.postPreferenceInfo(preferenceInfoRequest)
    }
}
