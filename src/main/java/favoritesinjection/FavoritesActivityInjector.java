package favoritesinjection;

import com.privimex.beloved.feature.favorites.FavoritesActivity;

public interface FavoritesActivityInjector {
    /**
     * Injects dependencies into the given FavoritesActivity; it returns nothing.
     */
    void injectFavoritesActivity(FavoritesActivity instance);
}
