/*
 * Ordered ranks from zero to ten, each marked paired or unpaired; odd ranks are paired, and ten
 * exists in both forms.
 */
package app.model.enums;

public class RankLevel {

    public static final RankLevel ZERO = new RankLevel(0, false);

    public static final RankLevel ONE = new RankLevel(1, true);
    public static final RankLevel TWO = new RankLevel(2, false);

    public static final RankLevel THREE = new RankLevel(3, true);
    public static final RankLevel FOUR = new RankLevel(4, false);

    public static final RankLevel FIVE = new RankLevel(5, true);
    public static final RankLevel SIX = new RankLevel(6, false);

    public static final RankLevel SEVEN = new RankLevel(7, true);
    public static final RankLevel EIGHT = new RankLevel(8, false);

    public static final RankLevel NINE = new RankLevel(9, true);
    public static final RankLevel TEN = new RankLevel(10, false);

    public static final RankLevel TEN_PAIRED = new RankLevel(10, true);

    /**
     * Index equals rank for ZERO through TEN, with TEN_PAIRED last at index 11; next relies on
     * this layout.
     */
    public static final RankLevel[] VALUES = { ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT,
            NINE, TEN, TEN_PAIRED };

    public final int rank;
    public final boolean paired;

    private RankLevel(int rank, boolean paired) {
        this.rank = rank;
        this.paired = paired;
    }

    /**
     * True for any lower rank, or for an equal rank when this level is unpaired or is NINE; e.g.
     * TWO.isAtMost(TWO) is true, THREE.isAtMost(THREE) is false.
     */
    public boolean isAtMost(RankLevel rankLevel) {
        return rank < rankLevel.rank
                || ( !paired || NINE == this ) && rank == rankLevel.rank;
    }

    /**
     * Unpaired levels advance one slot, e.g. TWO gives THREE and TEN gives TEN_PAIRED; paired
     * levels return themselves.
     */
    public RankLevel next() {
        return !paired ? VALUES[ rank + 1 ] : this;
    }
}
