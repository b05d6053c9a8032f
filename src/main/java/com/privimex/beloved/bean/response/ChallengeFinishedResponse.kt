/*
 * Wraps a total count and a list of finished challenge entries, both nullable.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class ChallengeFinishedResponse(
    val total: Int?,
    val results: List<ChallengeFinishedData>?,
) : Bean
