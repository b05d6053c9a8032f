/*
 * Builds the Today list adapter on a diff callback whose change payload is a Bundle that flags a
 * pair of equal InteractiveCard items.
 */
package com.privimex.beloved.feature.today.adapter

import android.os.Bundle
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.core.recycler.adapter.SimpleDiffMultiTypeAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

class TodayAdapter : SimpleDiffMultiTypeAdapter(TodayDataListDiffCallback()) {

    class TodayDataListDiffCallback : SimpleDiffCallback<Any>() {

        /**
         * Two InteractiveCard items that compare equal give a Bundle holding "r_a_t_s" = true. Any
         * other pair, such as unequal cards or items of other types, gives an empty Bundle, so the
         * payload is never null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
            // Both lists must be set before diffing runs, or the !! operator throws.
            val old = oldList!![oldItemPosition]
            val new = newList!![newItemPosition]
            if (old is InteractiveCard &&
                new is InteractiveCard
            ) {
                if (old == new) {
                    return Bundle().apply { putBoolean("r_a_t_s", true) }
                }
            }
            return Bundle()
        }
    }
}
