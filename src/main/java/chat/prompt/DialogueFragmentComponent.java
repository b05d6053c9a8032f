package chat.prompt;

import com.privimex.beloved.feature.dialogue.DialogueFragment;

public interface DialogueFragmentComponent {
    /**
     * Injects dependencies into the given DialogueFragment; it returns nothing.
     */
    void injectDialogueFragment(DialogueFragment instance);
}
