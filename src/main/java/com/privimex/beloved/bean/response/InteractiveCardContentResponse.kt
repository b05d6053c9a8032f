/*
 * Holds a total count and a list of card contents, either possibly null.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class InteractiveCardContentResponse(
        val total: Int?,
        val results: List<InteractiveCardContent>?
) : Bean
