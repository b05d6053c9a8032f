/*
 * Wraps a total count and a list of challenge templates not yet finished, both nullable.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class ChallengeNotFinishedResponse(
    val total: Int?,
    val results: List<ChallengeTemplate>?,
) : Bean
