package com.privimex.beloved.core.recycler.diff

import com.privimex.beloved.bean.response.PaymentProduct

/**
 * Products are the same item when their ids match; their contents when they are equal.
 */
class PaymentProductDataDiffCallback : SimpleDiffCallback<PaymentProduct>() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList!![oldItemPosition].id == newList!![newItemPosition].id
}
