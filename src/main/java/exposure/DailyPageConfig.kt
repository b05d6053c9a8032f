package exposure

/**
 * 每日页面配置类
 */
data class DailyPageConfig(
    val contentType: String,
    val contentId: Int? = null
)
