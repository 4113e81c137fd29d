/*
 * Runs one of several unrelated jobs as a Callable, chosen by the integer kind given at
 * construction. The jobs are guarding another Callable, running the source as a runnable, probing
 * a billing service for its highest supported API levels, capturing a view as a Base64 JPEG
 * string, or rescheduling a PeriodicTask. Both fields are set once and never change. call() casts
 * source to whatever type the kind expects, so a mismatched pair fails with a ClassCastException.
 * Only kinds 0 and 3 return a value; every other kind returns null.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.adjust.sdk.AdjustFactory;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzia;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzjk;
import com.google.android.gms.internal.play_billing.zzjm;
import com.google.android.gms.internal.play_billing.zzjr;
import com.google.android.gms.internal.play_billing.zzjt;
import com.velririo.ads.admob.AdHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.adapter.AdModalComponents;
import app.adapter.BillingService;
import app.adapter.GenerateFromStyle;
import app.adapter.HomeEvent;
import app.adapter.LibraryState;

import work.PeriodicTask;

/**
 * Represents callable dispatcher
 *
 */
public final class CallableDispatcher implements Callable {

    /**
     * Selects the task performed by {@link #call()}
     */
    public final int kind;

    /**
     * The object the task works on
     */
    public final Object source;

    /**
     * Creates new instance
     *
     * @param source The object the task works on
     * @param kind   The kind
     */
    public CallableDispatcher(Object source, int kind) {
        // This constructor accepts any kind, including 3. With kind 3, source must already be a
        // WeakReference to a View, because call() casts it that way.
        this.kind = kind;
        this.source = source;
    }

    /**
     * Creates new instance
     *
     * @param source The view to capture
     */
    public CallableDispatcher(View source) {
        kind = 3;
        // Holding the view weakly lets it be collected while the capture waits to run; call() then
        // returns an empty string.
        this.source = new WeakReference<>(source);
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {

            case 0: {
                // Any Throwable from the wrapped Callable, errors included, is logged with its
                // message and class name and turned into a null result. A caller therefore cannot
                // tell a failure from a genuine null.
                Object call = null;
                try {
                    call = ((Callable) this.source).call();

                } catch (Throwable e) {
                    AdjustFactory.getLogger().error("Callable error [%s] of type [%s]", e.getMessage(), e.getClass().getCanonicalName());
                    call = null;
                }

                return call;
            }

            // Runs the source as a Runnable; the result is null.
            case 1: {
                ((androidx.media3.exoplayer.a) this.source).run();
                break;
            }
            case 2: {

                // Billing setup check. It reads the client's state under its lock, returns at once
                // when the state is 3, and remembers whether it was 1. That flag picks which kind
                // of success event is logged and is passed to logResult.
                final LibraryState c = (LibraryState) this.source;
                BillingService client = c.client;
                boolean connecting;
                synchronized (client.lock) {
                    if (client.state == 3) {
                        return null;
                    }
                    if (client.state == 1) {
                        connecting = true;
                    } else {
                        connecting = false;
                    }
                }
                Bundle makeBundle;
                if (!TextUtils.isEmpty(null)) {
                    makeBundle = AdHelpers.makeBundle("accountName", null);
                    zzc.zzc(makeBundle, client.libraryVersion, client.startTime, client.config);
                } else {
                    makeBundle = null;
                }
                zzic reason = zzic.REASON_UNSPECIFIED;
                zzam service;
                // The service reference is copied under the lock and then used outside it. The
                // calls below go to this snapshot even if the client's field changes meanwhile.
                synchronized (client.lock) {
                    service = client.service;
                }
                BillingService e = c.client;
                // With no service, the client is reset to state 0, the failure is logged as
                // SERVICE_RESET_TO_NULL with the current retry count, and the request finishes
                // DISCONNECTED.
                if (service == null) {
                    e.setState(0);
                    e.logFailure(c.retryCount, zzic.SERVICE_RESET_TO_NULL, HomeEvent.DISCONNECTED);
                    c.finish(HomeEvent.DISCONNECTED);
                } else {
                    String packageName = e.context.getPackageName();
                    int result = 3;
                    // Probes subscription support from level 27 down to 3, stopping at the first
                    // call that returns 0. For example, a service that first accepts 9 gets 19
                    // calls (27 through 9) and leaves subsLevel at 9. If no level succeeds,
                    // subsLevel becomes 0 and subscriptions are marked unsupported.
                    int subsLevel = 27;
                    try {
                        while (true) {
                            if (subsLevel < 3) {
                                subsLevel = 0;
                                break;
                            }
                            zzc.zzn("BillingClient", "trying subs apiVersion: " + subsLevel);
                            if (makeBundle == null) {
                                result = service.zzw(subsLevel, packageName, "subs");
                            } else {
                                result = service.zzc(subsLevel, packageName, "subs", makeBundle);
                            }
                            if (result == 0) {
                                zzc.zzn("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                            subsLevel--;
                        }
                        e.subscriptionsSupported = subsLevel >= 3;
                        if (subsLevel < 3) {
                            reason = zzic.SUBSCRIPTIONS_NOT_SUPPORTED;
                            zzc.zzn("BillingClient", "In-app billing API does not support subscription on this device.");
                        }
                        // The in-app probe runs the same descent but writes inAppApiLevel only on
                        // success, so when every level fails the field keeps its earlier value.
                        // This loop always makes at least one call, so result afterwards holds the
                        // in-app answer, not the subscription one.
                        for (int inAppLevel = 27; inAppLevel >= 3; inAppLevel--) {
                            zzc.zzn("BillingClient", "trying inapp apiVersion: " + inAppLevel);
                            if (makeBundle == null) {
                                result = service.zzw(inAppLevel, packageName, "inapp");
                            } else {
                                result = service.zzc(inAppLevel, packageName, "inapp", makeBundle);
                            }
                            if (result == 0) {
                                e.inAppApiLevel = inAppLevel;
                                zzc.zzn("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                break;
                            }
                        }
                        // Derives the feature flags from the in-app level. For example, level 24
                        // sets atLeastApi24 and every lower flag, while atLeastApi26 stays false.
                        int level = e.inAppApiLevel;
                        e.inAppApiLevel = level;
                        e.atLeastApi26 = level >= 26;
                        e.atLeastApi24 = level >= 24;
                        e.atLeastApi21 = level >= 21;
                        e.atLeastApi20 = level >= 20;
                        e.atLeastApi19 = level >= 19;
                        e.atLeastApi17 = level >= 17;
                        e.atLeastApi16 = level >= 16;
                        e.atLeastApi15 = level >= 15;
                        e.atLeastApi14 = level >= 14;
                        e.atLeastApi9 = level >= 9;
                        e.atLeastApi6 = level >= 6;
                        if (level < 3) {
                            reason = zzic.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                            zzc.zzo("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        }
                        // onSetupFinished receives the last in-app probe result, which is 0 on
                        // success.
                        BillingService.onSetupFinished(e, result);
                    } catch (Exception e3) {
                        zzc.zzp("BillingClient", "Exception while checking if billing is supported; try to reconnect", e3);
                        // DeadObjectException is tested first because it is a subclass of
                        // RemoteException; testing RemoteException first would hide the disconnect
                        // case. Only a dead object finishes DISCONNECTED; every other exception
                        // finishes UNAVAILABLE.
                        boolean dead = e3 instanceof DeadObjectException;
                        zzic failure;
                        if (dead) {
                            failure = zzic.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                        } else if (e3 instanceof RemoteException) {
                            failure = zzic.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                        } else if (e3 instanceof SecurityException) {
                            failure = zzic.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                        } else {
                            failure = zzic.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                        }
                        String zza = null;
                        // Only the generic service-call failure carries a description of the
                        // exception into the log.
                        if (failure.equals(zzic.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION)) {
                            zza = GenerateFromStyle.describe(e3);
                        }
                        c.client.setState(0);
                        c.logResult(dead ? HomeEvent.DISCONNECTED : HomeEvent.UNAVAILABLE, failure, zza, connecting);
                        c.finish(dead ? HomeEvent.DISCONNECTED : HomeEvent.UNAVAILABLE);
                        return null;
                    }
                    // A non-zero in-app result finishes BILLING_UNAVAILABLE and logs the reason
                    // chosen above. That reason stays REASON_UNSPECIFIED unless subsLevel or the
                    // in-app level ended below 3.
                    if (result != 0) {
                        AdModalComponents unavailable = HomeEvent.BILLING_UNAVAILABLE;
                        c.logResult(unavailable, reason, null, connecting);
                        c.finish(unavailable);
                    } else {
                        // Success logging sits in a catch-all, so a logging failure cannot stop
                        // finish(OK) below. A connecting check logs an event with the retry count
                        // and whether any retry happened (retryCount above 0); otherwise a usage
                        // event is logged. Latency is attached only when getLatency returns
                        // non-null.
                        try {
                            Long latency = c.getLatency(connecting);
                            if (connecting) {
                                zzhx zzl = zzhz.zza();
                                zzl.zzo(6);
                                zzjr zza3 = zzjt.zza();
                                int retryCount = c.retryCount;
                                zza3.zza(retryCount > 0);
                                zza3.zzb(retryCount);
                                if (latency != null) {
                                    zza3.zzc(latency);
                                }
                                BillingService e4 = c.client;
                                zzl.zzn(zza3);
                                e4.logEvent((zzhz) zzl.zzg());
                            } else {
                                zzjk zzn = zzjm.zza();
                                zzia zza4 = zzie.zza();
                                zza4.zzo(0);
                                zzn.zza(zza4);
                                if (latency != null) {
                                    zzn.zzb(latency);
                                }
                                c.client.eventLogger.logUsage((zzjm) zzn.zzg());
                            }
                        } catch (Throwable th) {
                            zzc.zzp("BillingClient", "Unable to log.", th);
                        }
                        c.finish(HomeEvent.OK);
                    }
                }
                return null;

            }
            // Captures the view only while it is still reachable and has non-zero width and
            // height; otherwise it returns an empty string. The bitmap uses RGB_565, so it has no
            // alpha, and is compressed as JPEG at quality 10 before Base64 encoding.
            case 3: {
                final View view = ((WeakReference<View>) this.source).get();
                if (view != null) {
                    if (!(view.getWidth() == 0 || view.getHeight() == 0)) {
                        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                        view.draw(new Canvas(createBitmap));
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                        String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                        return encodeToString;
                    }
                }
                return ("");
            }

            // Every kind other than 0 to 3 treats source as a PeriodicTask. Under the task's
            // monitor, a pending handle is cancelled. If work is still pending, the task is
            // scheduled again and its failure count reset to 0. With no pending handle, nothing
            // happens.
            default: {
                PeriodicTask task;
                task = (PeriodicTask) this.source;


                synchronized (task) {
                    final PeriodicTask testRescheduledWrap = (PeriodicTask) this.source;

                    if (testRescheduledWrap.pendingHandle != null) {
                        testRescheduledWrap.cancelPending();
                        if (((PeriodicTask) this.source).hasPendingWork()) {
                            ((PeriodicTask) this.source).schedule();
                            ((PeriodicTask) this.source).failureCount = 0;
                        }
                    }
                }
                break;
            }
        }
        return null;
    }
}
