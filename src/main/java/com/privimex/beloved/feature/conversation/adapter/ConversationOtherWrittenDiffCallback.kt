/*
 * Gives ConversationOtherWrittenAdapter its diff rules by reusing SimpleDiffCallback unchanged for
 * ConversationOtherWrittenBean.
 */
package com.privimex.beloved.feature.conversation.adapter

import app.conversation.ConversationOtherWrittenBean
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

class ConversationOtherWrittenDiffCallback :
    SimpleDiffCallback<ConversationOtherWrittenBean>()
