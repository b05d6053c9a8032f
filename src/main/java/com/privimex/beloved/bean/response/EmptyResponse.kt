/*
 * Marks a response that has no fields but is still typed as a Bean.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

class EmptyResponse : Bean
