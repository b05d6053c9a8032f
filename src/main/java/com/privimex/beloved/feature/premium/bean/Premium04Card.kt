/*
 * Pairs an integer card type with a mutable list of InteractiveCard; create simply calls the
 * constructor.
 */
package com.privimex.beloved.feature.premium.bean

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.InteractiveCard

data class Premium04Card(val cardType: Int, val data: MutableList<InteractiveCard>) : Bean {

    companion object {
        fun create(cardType: Int, data: MutableList<InteractiveCard>): Premium04Card {
            return Premium04Card(cardType, data);
        }
    }
}
