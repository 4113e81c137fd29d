/*
 * Holds one shared FeatureConfig in the static Companion field, created when the class is
 * initialised.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class FeatureHolder {
    @NotNull
    public static final FeatureConfig Companion = new FeatureConfig();
}
