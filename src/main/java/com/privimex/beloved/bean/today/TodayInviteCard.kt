/*
 * Wraps an optional BindCodeResponse as a Bean, null when none is given.
 */
package com.privimex.beloved.bean.today

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.response.BindCodeResponse

class TodayInviteCard(
    val bindCodeResponse: BindCodeResponse? = null
) : Bean
