/*
 * Holds the same class name string as AboutYourRelationshipViewModelName, in a mutable static
 * field.
 */
package app.config;

public final class AboutYourRelationshipViewModelRef {
    public static String className = "com.privimex.beloved.feature.setting.viewmodel.AboutYourRelationshipViewModel";
}
