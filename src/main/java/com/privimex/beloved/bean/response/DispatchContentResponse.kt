/*
 * Groups DispatchContent lists under string keys, and the whole map may be null.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class DispatchContentResponse(
    val contents: Map<String, List<DispatchContent>>?,
) : Bean
