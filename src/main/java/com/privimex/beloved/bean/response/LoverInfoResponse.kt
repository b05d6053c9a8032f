/*
 * Wraps one nullable LoverInfo, read by Gson from the JSON key lover.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class LoverInfoResponse(val lover: LoverInfo?) : Bean
