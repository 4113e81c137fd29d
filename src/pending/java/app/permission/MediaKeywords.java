package app.permission;

import java.util.Set;

import kotlin.collections.t_2;

public abstract class MediaKeywords {
    /**
     * Seven fixed keywords, built once when the class loads.
     */
    public static final Set supportedKeywords = t_2.U(new String[]{"fusion", "muscle", "kissing", "passionateKissing", "hugging", "i2vp", "i2v"});
}
