/*
 * Records a page name and whether it was shown, both mutable, and is Parcelable through
 * @Parcelize.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class PageProfileItem(
    var pageName: String,
    var isShowed: Boolean
) : Parcelable
