package gameinjection;

import com.privimex.beloved.feature.game.GameResultAnswerFragment;

public interface GameResultAnswerFragmentInjector {
    /**
     * Injects dependencies into the given GameResultAnswerFragment; it returns nothing.
     */
    void injectGameResultAnswerFragment(GameResultAnswerFragment instance);
}
