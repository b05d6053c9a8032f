package app.qualato

import com.privimex.beloved.bean.response.DispatchContent

/**
 * What the AI chat's welcome shows: the welcome message and the roles (chat styles) to choose from.
 */
data class QualaToUiState(
    val aiChatMessage: DispatchContent?,
    val aiChatRole: List<DispatchContent>?,
)
