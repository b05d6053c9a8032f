/*
 * Holds a fully qualified view model class name in a mutable static field.
 */
package app.config;

public final class AboutYourRelationshipViewModelName {
    public static String className = "com.privimex.beloved.feature.setting.viewmodel.AboutYourRelationshipViewModel";
}
