/*
 * Keys PageProfileItem entries by string in a replaceable map reference.
 */
package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PageProfileBean(
    var pageMap: Map<String, PageProfileItem>
)
