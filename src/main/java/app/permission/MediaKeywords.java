/*
 * Holds a fixed set of seven keyword strings, built once when the class loads.
 */
package app.permission;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class MediaKeywords {
    public static final Set supportedKeywords = SetsKt.setOf(new String[]{"fusion", "muscle", "kissing", "passionateKissing", "hugging", "i2vp", "i2v"});
}
