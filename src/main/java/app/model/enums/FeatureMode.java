/*
 * Fixed set of modes, each pairing a numeric code with enabled and legacy flags; only DISABLED is
 * not enabled, and only LEGACY is legacy.
 */
package app.model.enums;

public class FeatureMode {

    public static final FeatureMode DEFAULT = new FeatureMode( 0, true, false );

    @Deprecated
    public static final FeatureMode LEGACY = new FeatureMode( 1, true, true );

    public static final FeatureMode DISABLED = new FeatureMode( 2, false, false );
    public static final FeatureMode ENABLED = new FeatureMode( 3, true, false );

    public static final FeatureMode PREMIUM = new FeatureMode( 4, true, false );

    /**
     * Each mode's code equals its index here, so VALUES[code] looks a mode up by its code.
     */
    public static final FeatureMode[] VALUES = { DEFAULT, LEGACY, DISABLED, ENABLED, PREMIUM };

    public final int code;
    public final boolean enabled;
    public final boolean legacy;

    private FeatureMode(int code, boolean enabled, boolean legacy) {
        this.code = code;
        this.enabled = enabled;
        this.legacy = legacy;
    }

}
