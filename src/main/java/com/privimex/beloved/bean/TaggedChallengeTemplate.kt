/*
 * Pairs a ChallengeTemplate with a mutable VIP flag, and forwards its id, image, free flag and
 * title.
 */
package com.privimex.beloved.bean

import com.privimex.beloved.bean.response.ChallengeTemplate

data class TaggedChallengeTemplate(
    val challengeTemplate: ChallengeTemplate,
    var isVip: Boolean
) : Bean {
    fun id() = challengeTemplate.id
    fun image() = challengeTemplate.image
    fun isFree() = challengeTemplate.isFree
    fun title() = challengeTemplate.title
}
