/*
 * Request body for setting or clearing a favorite: state 1 adds it, -1 cancels it, and the
 * companion factories build each case.
 */
package com.privimex.beloved.feature.favorites.model

import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.bean.Bean

@StabilityInferred(parameters = 1)
data class FavoriteRequest(
    val contentType: Int?,
    val contentId: Int?,
    val state: Int?,
) : Bean {
    /**
     * Any other state value, null included, makes both flags false.
     */
    val isCancelFavorite: Boolean get() = state == -1
    val isFavorite: Boolean get() = state == 1

    companion object {
        fun createFavorite(contentType: Int?, contentId: Int?) =
            FavoriteRequest(contentType, contentId, 1)

        fun createCancelFavorite(contentType: Int?, contentId: Int?) =
            FavoriteRequest(contentType, contentId, -1)
    }
}
