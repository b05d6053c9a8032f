package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean

/**
 * settings may be null; toExtraData then falls back to default settings.
 */
data class UserExtraData (
    val settings: UserSettings?,
) : Bean
