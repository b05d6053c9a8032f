package gameinjection;

import com.privimex.beloved.feature.game.GameActivity;

public interface Pair {
    /**
     * Injects dependencies into the given GameActivity; it returns nothing.
     */
    void injectGameActivity(GameActivity instance);
}
