/*
 * Groups recipient addresses, a subject and body text, all required and non-null.
 */
package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MailMetaData(
    val emailAddresses: List<String>,
    val subject: String,
    val text: String
)
