/*
 * Holds a total count and a list of games, either possibly null.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.Game

data class GameListResponse(
        val total: Int?,
        val results: List<Game>?
) : Bean
