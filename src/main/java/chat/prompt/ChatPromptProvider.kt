/*
 * Builds chat prompt cards and choice chips for the conversation. Each prompt card goes through
 * createPrompt, which makes a prompt message for a given scene number and wraps it already marked
 * as seen. The scene 2, 3 and 4 loaders also build a topic card carrying the caller's sub-tag and
 * splice it in at index 1. The chip builders return fixed option lists with sequential ids. Only
 * the share-reminder title depends on outside state. The object keeps no state, so every call
 * returns fresh lists.
 */
package chat.prompt

import app.aboutyou.model.AboutYouBriefInfo
import app.dialogue.DialogueChoiceModel
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import app.scene.MessageWrapper
import app.state.GlobalState
import chat.message.DialogueChatMessage
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import dialogue2.SpecialDayTexts

/**
 * Provides chat prompt cards and quick-action chips for the conversation.
 */
object ChatPromptProvider {

    /**
     * Build starter card prompts for scene 1.
     */
    fun loadStarterPrompts(): List<MessageWrapper> {
        // Each scene-1 text becomes one prompt tagged with messageScene 3, in the order
        // SpecialDayTexts returns them.
        val prompts = mutableListOf<MessageWrapper>()
        SpecialDayTexts.getScene1Texts().forEach { text ->
            prompts += createPrompt(text, 3)
        }
        return prompts
    }

    /**
     * Build starter prompts with a topic chip (scene 2).
     */
    fun loadTopicPrompts(mSubTag: String): List<MessageWrapper> {
        val list = mutableListOf<MessageWrapper>()
        // The topic card is a default message set to type 3, scene 4 and direction 2, with mSubTag
        // kept in messageExt.
        val temp = DialogueChatMessage.createDefault()
        temp.messageType = 3
        temp.messageScene = 4
        temp.messageExt = mSubTag
        temp.direction = 2
        val item = MessageWrapper(temp).also { it.isSeen = true }
        SpecialDayTexts.getScene2Texts().forEach { text ->
            list.add(createPrompt(text, 3))
        }
        // Texts [A, B, C] give [A, topic, B, C]. A single text gives [A, topic], and no texts give
        // just [topic]. This keeps add(1, …) from running on a list that is too short.
        if (list.size >= 2) {
            list.add(1, item)
        } else {
            list.add(item)
        }
        return list
    }

    /**
     * Create a chip for starting a new chat.
     */
    fun newChatOption(): DialogueChoiceModel {
        // Offers a single option with id 0 and an empty title.
        return DialogueChoiceModel(
            "", listOf(
                AboutYouBriefInfo(0, "Tap in. New chat starts now.", "New chat", 0)
            )
        )
    }

    /**
     * Build follow-up prompts for scene 3.
     */
    fun loadFollowUpPrompts(mSubTag: String): List<MessageWrapper> {
        val list = mutableListOf<MessageWrapper>()
        // This is the same topic card as in the scene 2 loader, but it is paired with scene-3
        // texts.
        val temp = DialogueChatMessage.createDefault()
        temp.messageType = 3
        temp.messageScene = 4
        temp.messageExt = mSubTag
        temp.direction = 2
        val item = MessageWrapper(temp).also { it.isSeen = true }
        SpecialDayTexts.getScene3Texts().forEach { text ->
            list.add(createPrompt(text, 3))
        }
        // The card is placed as in the scene 2 loader: second position when at least two prompts
        // exist, otherwise last.
        if (list.size >= 2) {
            list.add(1, item)
        } else {
            list.add(item)
        }
        return list
    }

    /**
     * Build reply-stage prompts for scene 4.
     */
    fun loadReplyPrompts(mSubTag: String): List<MessageWrapper> {
        val list = mutableListOf<MessageWrapper>()
        // This is the same topic-card construction, here combined with scene-4 texts.
        val temp = DialogueChatMessage.createDefault()
        temp.messageType = 3
        temp.messageScene = 4
        temp.messageExt = mSubTag
        temp.direction = 2
        val item = MessageWrapper(temp).also { it.isSeen = true }
        SpecialDayTexts.getScene4Texts().forEach { text ->
            list.add(createPrompt(text, 3))
        }
        if (list.size >= 2) {
            list.add(1, item)
        } else {
            list.add(item)
        }
        return list
    }

    /**
     * Mood selection chip model.
     */
    fun buildMoodOptions(): DialogueChoiceModel {
        // There are four options with ids 0 to 3, in display order.
        return DialogueChoiceModel(
            "", listOf(
                AboutYouBriefInfo(0, "Calm and Connected 😊", "Calm and Connected 😊", 0),
                AboutYouBriefInfo(1, "Frustrated or Distant 😓", " Frustrated or Distant 😓", 0),
                AboutYouBriefInfo(2, "Curious and Reflective 🤔", "Curious and Reflective 🤔", 0),
                AboutYouBriefInfo(3, "Other (Tell me more)", "Other (Tell me more)", 0)
            )
        )
    }

    /**
     * Topic-selection chip model.
     */
    fun buildTopicOptions(): DialogueChoiceModel {
        // There are two options, with ids 0 and 1.
        return DialogueChoiceModel(
            "", listOf(
                AboutYouBriefInfo(0, "New Topic", "New Topic", 0),
                AboutYouBriefInfo(1, "Discuss emotions and challenges", "Discuss emotions and challenges", 0),
            )
        )
    }

    /**
     * Share-reminder chip options; the title depends on the subscription state.
     */
    fun buildShareReminderOptions(): DialogueChoiceModel {
        // Subscribers get a fixed string resource as the title. Everyone else gets a formatted
        // string that includes the partner's display name.
        val isSubscribed = GlobalState.isSubscribed()
        val title = if (isSubscribed) {
            ResourceUtils.getString(R.string.dialogue_share_reminder_title)
        } else {
            // Any exception while getting the application or formatting the string falls back to
            // an empty title instead of propagating.
            runCatching {
                val app = BelovedApplication.requireInstance()
                app.resources.getString(
                    R.string.dialogue_share_reminder_title_free,
                    UserPreferencesStore.getPartnerDisplayName(),
                )
            }.getOrDefault("")
        }
        // The three options have ids 0 to 2. The title computed above is passed as the model's
        // first argument.
        return DialogueChoiceModel(
            title,
            listOf(
                AboutYouBriefInfo(0, "Yes, let\u2019s share", "Yes, let\u2019s share", 0),
                AboutYouBriefInfo(1, "Maybe later", "Maybe later", 0),
                AboutYouBriefInfo(2, "Don\u2019t remind me for a week", "Don\u2019t remind me for a week", 0),
            ),
        )
    }

    /**
     * Build a single prompt message wrapper.
     */
    fun createPrompt(text: String, messageScene: Int): MessageWrapper {
        // The message is created with 0 as its second argument, then its scene is overwritten with
        // the caller's value.
        val message = DialogueChatMessage.createPromptMessage(text, 0)
        message.messageScene = messageScene
        return MessageWrapper(message).also { it.isSeen = true }
    }

    /**
     * Build special-day prompts.
     */
    fun loadSpecialDayPrompts(isNewSpecialDay: Boolean, item: SpecialDayBean?): MutableList<MessageWrapper> {
        // Special-day prompts use scene 2. The list is returned as mutable, so callers can add or
        // remove entries.
        val list = mutableListOf<MessageWrapper>()
        SpecialDayTexts.buildSpecialDayTexts(isNewSpecialDay, item).forEach { text ->
            list += createPrompt(text, 2)
        }
        return list
    }

    /**
     * Build check-in prompts.
     */
    fun loadCheckInPrompts(): List<MessageWrapper> {
        val list = mutableListOf<MessageWrapper>()
        // Check-in prompts use scene 1, unlike the scene-3 starter prompts.
        SpecialDayTexts.getScene10Texts().forEach { text ->
            list += createPrompt(text, 1)
        }
        return list
    }
}
