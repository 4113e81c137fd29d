/*
 * Maps a priority value to an Android thread priority: 2 or higher gives 10, and each step below 2
 * adds one (0 gives 12), capped at 19.
 */
package com.vungle.ads.internal.task;

import org.jetbrains.annotations.NotNull;

public final class g_2 implements j_2 {
    public g_2() {
    }

    @Override
    public int makeAndroidThreadPriority(@NotNull d priority) {
        return Math.min(19, Math.abs(Math.min(0, priority.getPriority() - 2)) + 10);
    }
}
