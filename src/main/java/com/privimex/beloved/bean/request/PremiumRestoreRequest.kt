/*
 * Wraps the purchases to restore in a list sent under transactions.
 */
package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean

data class PremiumRestoreRequest(
    val transactions: List<PremiumRestoreData>
) : Bean
