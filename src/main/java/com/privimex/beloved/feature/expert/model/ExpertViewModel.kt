/*
 * Loads a single expert article. getExpertArticle asks the repository inside the view model's
 * coroutine scope and stores the returned Result in articles, for observers to read.
 */
package com.privimex.beloved.feature.expert.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.explore.bean.ExpertArticles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.ExpertRepository

@HiltViewModel
class ExpertViewModel @Inject constructor(
    private val repository: ExpertRepository,
) : BaseViewModel() {
    /**
     * Each call overwrites this value. Earlier launches are not cancelled, so the request that
     * finishes last sets what observers see.
     */
    val articles = MutableLiveData<Result<ExpertArticles>>()

    fun getExpertArticle(articleId: String) {
        viewModelScope.launch {
            articles.value = repository.getExpertArticle(articleId)
        }
    }
}
