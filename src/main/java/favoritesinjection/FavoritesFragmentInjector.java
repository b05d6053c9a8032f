package favoritesinjection;

import com.privimex.beloved.feature.favorites.FavoritesFragment;

public interface FavoritesFragmentInjector {
    /**
     * Injects dependencies into the given FavoritesFragment; it returns nothing.
     */
    void injectFavoritesFragment(FavoritesFragment instance);
}
