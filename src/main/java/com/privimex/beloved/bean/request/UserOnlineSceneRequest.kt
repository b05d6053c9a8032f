/*
 * Carries one integer scene value, with no default or range check.
 */
package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean

data class UserOnlineSceneRequest(
    val scene: Int
) : Bean
