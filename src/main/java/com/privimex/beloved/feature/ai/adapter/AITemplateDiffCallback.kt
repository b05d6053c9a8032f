/*
 * Reuses the generic SimpleDiffCallback comparison for DispatchContent template items.
 */
package com.privimex.beloved.feature.ai.adapter

import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

class AITemplateDiffCallback : SimpleDiffCallback<DispatchContent>()
