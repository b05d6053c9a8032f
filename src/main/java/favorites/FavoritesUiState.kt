package favorites

import com.privimex.beloved.bean.response.ExploreContent

/**
 * 收藏页 UI 状态。
 */
data class FavoritesUiState(
    /**
     * 是否加载中，默认 true。
     */
    val isLoading: Boolean = true,

    /**
     * 待处理的触发动作，没有时为 null。
     */
    val triggerAction: Int? = null,

    /**
     * 收藏列表数据，未加载时为 null。
     */
    val favoriteList: List<ExploreContent>? = null,
)

/**
 * 是否空态：没有待处理的触发动作，且收藏列表为 null 或空。
 */
val FavoritesUiState.isEmpty: Boolean
    get() = triggerAction == null && favoriteList.isNullOrEmpty()
