/*
 * Collects the image selection screen's one-off events and turns each into a side effect.
 * Navigation to image creation either runs the proceed callback directly or, when the ad flag is
 * set, clears the flag and shows an interstitial; the ad's close and failure paths both run that
 * same callback. A selection result is forwarded together with the folder name and path held here.
 * The three toast events each show their prepared message with failure severity.
 */
package app.events;

import androidx.compose.runtime.MutableState;

import java.util.List;

import activity.ActivityHost;
import app.ads.InterstitialAdManager2;

import content.ContentSlot;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import resource.LocalAppState;
import resource.MessageSeverity;

public final class UiEventCollector implements FlowCollector {

    public final InterstitialAdManager2 $adManager;
    public final ActivityHost $host;
    public final Function0 $onProceed;
    public final ContentSlot $onImagesSelected;
    public final String $folderName;
    public final String $folderPath;
    public final LocalAppState $toastController;
    public final String $maxLimitMessage;
    public final String $requiredMessage;
    public final String $subLimitMessage;
    /**
     * Must hold a non-null Boolean, because emit unboxes it. True means the next navigation shows
     * an ad first.
     */
    public final MutableState $adShownState;

    public UiEventCollector(InterstitialAdManager2 $adManager, ActivityHost $host, Function0 $onProceed, ContentSlot $onImagesSelected, String $folderName, String $folderPath, LocalAppState $toastController, String $maxLimitMessage, String $requiredMessage, String $subLimitMessage, MutableState $adShownState) {
        this.$adManager = $adManager;
        this.$host = $host;
        this.$onProceed = $onProceed;
        this.$onImagesSelected = $onImagesSelected;
        this.$folderName = $folderName;
        this.$folderPath = $folderPath;
        this.$toastController = $toastController;
        this.$maxLimitMessage = $maxLimitMessage;
        this.$requiredMessage = $requiredMessage;
        this.$subLimitMessage = $subLimitMessage;
        this.$adShownState = $adShownState;
    }
    @Override
    public final Object emit(final Object value, final Continuation $completion) {
        // The cast means only UiEvent values may reach this collector; any other value fails with
        // ClassCastException.
        UiEvent event = (UiEvent) value;
        if (event instanceof NavigateToCreateImage) {
            MutableState adShownState = $adShownState;
            boolean showAd = (Boolean) adShownState.getValue();
            Function0 onProceed = $onProceed;
            if (showAd) {
                // The flag is cleared before the ad is shown, so the ad is offered once: a second
                // navigation finds false and goes straight to onProceed.
                adShownState.setValue(Boolean.FALSE);
                Pair adUnitIds = TuplesKt.to("ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002");
                // Both ad outcomes wrap the same onProceed, so navigation continues whether the ad
                // closes or fails.
                DelegatingAction onAdClosed = new DelegatingAction(onProceed, 0);
                DelegatingAction onAdFailed = new DelegatingAction(onProceed, 1);
                InterstitialAdManager2.showInterstitial($adManager, $host, adUnitIds, onAdClosed, onAdFailed);
            } else {
                onProceed.invoke();
            }
        } else if (event instanceof ImagesSelected) {
            List images = ((ImagesSelected) event).images;
            String folderName = this.$folderName;
            String folderPath = this.$folderPath;
            $onImagesSelected.invoke(images, folderName, folderPath);
        } else {
            boolean isMaxLimit = event instanceof ShowMaxLimitToast;
            LocalAppState toastController = this.$toastController;
            if (isMaxLimit) {
                // Shows the message string captured at construction. This branch does not read the
                // event's limit, and the next branch does not read required.
                LocalAppState.showMessage(toastController, $maxLimitMessage, MessageSeverity.FAILURE);
            } else if (event instanceof ShowSelectRequiredToast) {
                LocalAppState.showMessage(toastController, $requiredMessage, MessageSeverity.FAILURE);
            } else {
                // Events matched by no branch call a.t(), and emit returns null rather than Unit.
                if (!(event instanceof ShowSubLimitToast)) {
                    androidx.media3.exoplayer.source.chunk.a.t();
                    return null;
                }
                LocalAppState.showMessage(toastController, $subLimitMessage, MessageSeverity.FAILURE);
            }
        }
        return Unit.INSTANCE;
    }
}
