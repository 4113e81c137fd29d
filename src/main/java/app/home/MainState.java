/*
 * Immutable snapshot of home banner and purchase flags that implements UiState, with a derived
 * bannerGaveUp flag computed in the constructor. New states are made through copy$default, which
 * takes a bit mask choosing which arguments to keep from an existing state, so callers can change
 * one field and carry over the rest. equals, hashCode and toString cover the seven constructor
 * fields; bannerGaveUp is left out, which stays consistent because it is fully determined by them.
 */
package app.home;

import app.viewmodel.UiState;

public final class MainState implements UiState {

    public final boolean showHomeBannerHigh;
    public final boolean showHomeBanner;
    /**
     * Threshold compared against bannerConsecutiveFailCount when deriving bannerGaveUp.
     */
    public final int bannerMaxConsecutiveFails;
    public final int bannerConsecutiveFailCount;
    public final boolean bannerHasEverSucceeded;
    public final boolean isPurchase;
    public final boolean hasInternet;
    /**
     * Not a constructor argument; recomputed on every construction, including every copy, so it
     * cannot drift from the counts it depends on.
     */
    public final boolean bannerGaveUp;

    /**
     * No range checks are made on the counts. Worked example of the derived flag: max 3 and never
     * succeeded gives true at count 3 and false at count 2; once bannerHasEverSucceeded is true
     * the result is false at any count, and a max of 0 gives up at once.
     */
    public MainState(boolean showHomeBannerHigh, boolean showHomeBanner,
                     int bannerMaxConsecutiveFails, int bannerConsecutiveFailCount,
                     boolean bannerHasEverSucceeded, boolean isPurchase, boolean hasInternet) {
        super();
        this.showHomeBannerHigh = showHomeBannerHigh;
        this.showHomeBanner = showHomeBanner;
        this.bannerMaxConsecutiveFails = bannerMaxConsecutiveFails;
        this.bannerConsecutiveFailCount = bannerConsecutiveFailCount;
        this.bannerHasEverSucceeded = bannerHasEverSucceeded;
        this.isPurchase = isPurchase;
        this.hasInternet = hasInternet;
        // The banner is given up once it failed too often without ever having loaded.
        this.bannerGaveUp = !bannerHasEverSucceeded && bannerConsecutiveFailCount >= bannerMaxConsecutiveFails;
    }

    // Each set bit of mask takes that argument from state instead.
    public static MainState copy$default(MainState state, boolean showHomeBannerHigh, boolean showHomeBanner,
                                         int bannerMaxConsecutiveFails, int bannerConsecutiveFailCount,
                                         boolean bannerHasEverSucceeded, boolean isPurchase, boolean hasInternet,
                                         int mask) {
        // Worked masks: 95 is 1+2+4+8+16+64, so every field is kept except isPurchase (bit 32),
        // which takes the passed argument; 126 leaves only bit 1 clear, so only showHomeBannerHigh
        // is replaced.
        if ((mask & 1) != 0) {
            showHomeBannerHigh = state.showHomeBannerHigh;
        }

        if ((mask & 2) != 0) {
            showHomeBanner = state.showHomeBanner;
        }

        if ((mask & 4) != 0) {
            bannerMaxConsecutiveFails = state.bannerMaxConsecutiveFails;
        }

        if ((mask & 8) != 0) {
            bannerConsecutiveFailCount = state.bannerConsecutiveFailCount;
        }

        if ((mask & 16) != 0) {
            bannerHasEverSucceeded = state.bannerHasEverSucceeded;
        }

        if ((mask & 32) != 0) {
            isPurchase = state.isPurchase;
        }

        if ((mask & 64) != 0) {
            hasInternet = state.hasInternet;
        }

        // Building through the constructor rather than copying bannerGaveUp means the derived flag
        // always reflects the resulting counts.
        return new MainState(showHomeBannerHigh, showHomeBanner, bannerMaxConsecutiveFails,
                bannerConsecutiveFailCount, bannerHasEverSucceeded, isPurchase, hasInternet);
    }

    @Override
    public final String toString() {
        return "MainState(showHomeBannerHigh=" + this.showHomeBannerHigh + ", showHomeBanner=" + this.showHomeBanner
                + ", bannerMaxConsecutiveFails=" + this.bannerMaxConsecutiveFails
                + ", bannerConsecutiveFailCount=" + this.bannerConsecutiveFailCount
                + ", bannerHasEverSucceeded=" + this.bannerHasEverSucceeded
                + ", isPurchase=" + this.isPurchase
                + ", hasInternet=" + this.hasInternet + ")";
    }

    /**
     * Standard 31-multiplier chain over the seven inputs; Boolean.hashCode gives 1231 for true and
     * 1237 for false.
     */
    @Override
    public final int hashCode() {
        int bannerHighHash = Boolean.hashCode(this.showHomeBannerHigh);
        int bannerHash = Boolean.hashCode(this.showHomeBanner);
        int maxFailsHash = Integer.hashCode(this.bannerMaxConsecutiveFails);
        int failCountHash = Integer.hashCode(this.bannerConsecutiveFailCount);
        int succeededHash = Boolean.hashCode(this.bannerHasEverSucceeded);
        int purchaseHash = Boolean.hashCode(this.isPurchase);
        int internetHash = Boolean.hashCode(this.hasInternet);
        return ((((((bannerHighHash * 31 + bannerHash) * 31 + maxFailsHash) * 31 + failCountHash) * 31
                + succeededHash) * 31 + purchaseHash) * 31 + internetHash);
    }

    /**
     * Compares field by field and returns false at the first mismatch; null or a non-MainState
     * other gives false.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof MainState) {
                MainState state = (MainState) other;
                if (this.showHomeBannerHigh != state.showHomeBannerHigh) {
                    return false;
                }

                if (this.showHomeBanner != state.showHomeBanner) {
                    return false;
                }

                if (this.bannerMaxConsecutiveFails != state.bannerMaxConsecutiveFails) {
                    return false;
                }

                if (this.bannerConsecutiveFailCount != state.bannerConsecutiveFailCount) {
                    return false;
                }

                if (this.bannerHasEverSucceeded != state.bannerHasEverSucceeded) {
                    return false;
                }

                if (this.isPurchase != state.isPurchase) {
                    return false;
                }

                if (this.hasInternet != state.hasInternet) {
                    return false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }
}
