package gameinjection;

import com.privimex.beloved.feature.game.GameStartFragment;

public interface GameStartFragmentInjector {
    /**
     * Injects dependencies into the given GameStartFragment; it returns nothing.
     */
    void injectGameStartFragment(GameStartFragment instance);
}
