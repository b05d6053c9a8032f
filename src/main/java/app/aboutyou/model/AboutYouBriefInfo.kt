package app.aboutyou.model

import com.google.gson.annotations.SerializedName

/**
 * 关于你简略信息
 */
data class AboutYouBriefInfo(
    /**
     *  [static] 类型的id 发布参数时使用
     */
    @SerializedName("id")
    val id: Int?,
    /**
     *  标题title
     */
    @SerializedName("title")
    val title: String?,

    /**
     *  对应value的具体值(特别是静态数据时会用到)
     *   例：["白羊座","双鱼座"]
     */
    @SerializedName("valueStr")
    val valueStr: String?,

    /**
     *  对应value的具体值(特别是静态数据时会用到)
     *   例：1
     */
    @SerializedName("valueInt")
    val valueInt: Int?,
) {

}
