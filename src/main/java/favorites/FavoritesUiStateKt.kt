package favorites

/**
 * 是否空态：没有待处理的触发动作，且收藏列表为 null 或空。
 */
val FavoritesUiState.isEmpty: Boolean
    get() = triggerAction == null && favoriteList.isNullOrEmpty()
