package gameinjection;

import com.privimex.beloved.feature.game.GameResultFragment;

public interface GameResultFragmentInjector {
    /**
     * Injects dependencies into the given GameResultFragment; it returns nothing.
     */
    void injectGameResultFragment(GameResultFragment instance);
}
