package discuss

import com.privimex.beloved.bean.response.ExploreContentListResponse

/**
 * Discuss 页 UI 状态。
 */
data class DiscussUiState(
    /**
     * 内容列表数据，未加载时为 null。
     */
    val contentListResponse: ExploreContentListResponse? = null,
    /**
     * 聊天提示消息，没有消息时为 null。
     */
    val chatMessage: String? = null,
)
