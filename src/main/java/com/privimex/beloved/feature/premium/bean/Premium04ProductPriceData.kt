/*
 * Wraps a possibly null list of payment products as a Bean.
 */
package com.privimex.beloved.feature.premium.bean

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.response.PaymentProduct

data class Premium04ProductPriceData(val paymentProducts: List<PaymentProduct>?) : Bean
