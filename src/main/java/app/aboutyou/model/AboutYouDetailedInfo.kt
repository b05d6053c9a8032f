/*
 * Holds one detailed about-you entry as Gson maps it from the JSON keys id, title, subTitle,
 * valueStr and valueInt. Every field is nullable, so a missing key leaves null.
 */
package app.aboutyou.model

import com.google.gson.annotations.SerializedName

/**
 * It adds a subTitle field to the fields that AboutYouBriefInfo has.
 */
data class AboutYouDetailedInfo(

    /**
     *  类型的id 发布参数时使用
     */
    @SerializedName("id")
    val id: Int?,

    /**
     *  标题title
     */
    @SerializedName("title")
    val title: String?,

    /**
     *  副标题 (不同种类的静态list副标题不一样，这里特殊处理、【使用场景：关于你\静太数据\list】
     */
    @SerializedName("subTitle")
    val subTitle: String?,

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
