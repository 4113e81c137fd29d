/*
 * Static Android helpers: version-gated EdgeEffect calls, drawable loading with a themed path and
 * fallbacks, Bundle reads that fail on missing keys, per-activity global-layout listeners, Room
 * transaction dispatch for coroutines, and streaming JSON decoding. Attach and detach share
 * GlobalLayoutTracker.trackers and the CrashGuard.crashed set, and a tracker stored under an
 * activity's hash code on attach is found under that same key on detach. The drawable helpers
 * share sUseThemeWrapper, which one failure turns off for the whole process.
 */
package app.logging;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EdgeEffect;

import androidx.room.f1;
import androidx.room.RoomDatabase;
import androidx.room.s0_2;
import androidx.room.u0_2;

import app.task.TaskDispatcher;

import compat.ContextDrawables;

import continuation.Continuation;

import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineHelper;

import di.ErrorUiAction;

import drawable.ResourceLoader;

import edge.EdgeEffectApi21;
import edge.EdgeEffectApi31;

import errors.BundleErrors;

import intrinsics.CoroutineSingletons;
import intrinsics.IntrinsicsKt;

import io.StreamReader;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import json.JsonFormat;

import jsonstream.CharPool;
import jsonstream.DecodeMode;
import jsonstream.StreamLexer;
import jsonstream.StreamingDecoder;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import layout.GlobalLayoutTracker;

import res.ResourceCache;

import shield.CrashGuard;

import themes.ThemedContext;

import ui.ViewUtils;

public abstract class CompatUtils {
    public static CallerResolver resolver = null;
    public static boolean initialized = false;

    /**
     * Volatile so that a false written by one thread after NoClassDefFoundError is seen by all
     * threads; once false, getDrawableCompat skips the themed path for good.
     */
    public static volatile boolean sUseThemeWrapper = true;

    public abstract void setDistance(Object distance, float value);

    public abstract float getDistance(Object distance);

    /**
     * Reads a leading int flag: nonzero means a value follows and the creator reads it; zero
     * returns null and reads nothing more.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Prefers a over b; with both null it passes the message to a.o and returns null only if that
     * call returns normally.
     */
    public static Object firstNonNull(Object a, Object b) {
        if (a != null) {
            return a;
        } else if (b != null) {
            return b;
        } else {
            com.google.android.gms.internal.play_billing.a.o("Both parameters are null");
            return null;
        }
    }

    /**
     * Tests run in order, so a detached view reports notAttached whatever its visibility; null
     * means attached, VISIBLE and alpha not exactly zero, so alpha 0.01 still gives null.
     */
    public static String describeViewVisibility(View v) {
        if (!v.isAttachedToWindow()) {
            return "notAttached";
        } else if (v.getVisibility() == View.VISIBLE) {
            return v.getAlpha() == 0.0f ? "viewAlphaZero" : null;
        } else if (v.getVisibility() == View.INVISIBLE) {
            return "viewInvisible";
        } else if (v.getVisibility() == View.GONE) {
            return "viewGone";
        } else {
            return "viewNotVisible";
        }
    }

    /**
     * Returns the distance taken up by the pull: the value from onPullDistance on API 31 and up,
     * while older APIs apply onPull and report the whole delta, so 0.2 in gives 0.2 back.
     */
    public static float pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Order: the themed path runs while sUseThemeWrapper holds; NoClassDefFoundError clears the
     * flag and falls through; IllegalStateException goes to ContextDrawables only when the two
     * contexts have different package names and is rethrown otherwise; Resources.NotFoundException
     * falls through to a plain Resources lookup that always passes a theme, the context's own if
     * none was given.
     */
    public static Drawable getDrawableCompat(Context packageContext, Context context, int id, Resources.Theme theme) {
        try {
            if (sUseThemeWrapper) {
                return getThemedDrawable(context, id, theme);
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
            sUseThemeWrapper = false;
        } catch (IllegalStateException e) {
            if (!packageContext.getPackageName().equals(context.getPackageName())) {
                return ContextDrawables.getDrawable(context, id);
            }

            throw e;
        } catch (Resources.NotFoundException ignored) {
        }

        if (theme == null) {
            theme = context.getTheme();
        }

        Resources resources = context.getResources();
        ThreadLocal value = ResourceCache.tempValue;
        return resources.getDrawable(id, theme);
    }

    public static Drawable getThemedDrawable(Context context, int id, Resources.Theme theme) {
        // A given theme is applied through a ThemedContext that also takes the theme's resource
        // configuration, so ResourceLoader resolves against it; a null theme leaves the context
        // unchanged.
        if (theme != null) {
            ThemedContext contextThemeWrapper = new ThemedContext(context);
            contextThemeWrapper.theme = theme;
            contextThemeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = contextThemeWrapper;
        }

        return ResourceLoader.getDrawable(context, id);
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    public static final int getIntOrThrow(Bundle bundle, String key) {
        int missing = Integer.MIN_VALUE;
        // Example: a stored MIN_VALUE reads back as MIN_VALUE both times and is returned, while a
        // missing key gives MIN_VALUE then MAX_VALUE and fails; a value of another type reads as
        // the default, so it counts as missing.
        int value = bundle.getInt(key, missing);
        // MIN_VALUE may be stored; a second read with another default tells it apart from a missing key
        if (value == missing && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            BundleErrors.missingKey(key);
            // throw null raises NullPointerException if missingKey returns, so a missing key never
            // yields a value.
            throw null;
        }

        return value;
    }

    public static final Bundle getBundleOrThrow(Bundle bundle, String key) {
        Bundle value = bundle.getBundle(key);
        // getBundle yields null both for a missing key and for a key mapped to null, so both fail
        // here.
        if (value == null) {
            BundleErrors.missingKey(key);
            throw null;
        }

        return value;
    }

    /**
     * Looks up or creates the tracker for the activity, keyed by its hash code, and registers it
     * as a global-layout listener; CrashGuard.crashed is checked for the tracker class and for the
     * instance before each step, and every throwable caught is passed to CrashGuard.handle instead
     * of escaping.
     */
    public static void attachLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap trackers = GlobalLayoutTracker.trackers;
        boolean contains = CrashGuard.crashed.contains(GlobalLayoutTracker.class);
        HashMap map = null;
        if (!contains) {
            try {
                map = GlobalLayoutTracker.trackers;
            } catch (Throwable e) {
                CrashGuard.handle(GlobalLayoutTracker.class, e);
            }
        }
        if (map == null) {
            return;
        }
        Integer key = hashCode;
        Object tracker = map.get(key);
        if (tracker == null) {
            tracker = new GlobalLayoutTracker(activity);
            map.put(key, tracker);
        }
        GlobalLayoutTracker layoutListener = (GlobalLayoutTracker) tracker;
        Set crashed = CrashGuard.crashed;
        if (!crashed.contains(GlobalLayoutTracker.class)) {
            try {
                if (!crashed.contains(layoutListener)) {
                    try {
                        // getAndSet(true) lets only the first call for a tracker register it;
                        // later calls for the same activity skip registration.
                        if (!layoutListener.attached.getAndSet(true)) {
                            View rootView = ViewUtils.getRootView((Activity) layoutListener.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                // a dead observer throws when listeners are added
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                                    // process runs once right after registration, without waiting
                                    // for the first layout callback.
                                    layoutListener.process();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handle(layoutListener, e);
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handle(GlobalLayoutTracker.class, e);
            }
        }
    }

    /**
     * Removes the tracker stored under the activity's hash code before unregistering it, so the
     * map entry is gone even when unregistering throws.
     */
    public static void detachLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap trackers = GlobalLayoutTracker.trackers;
        boolean contains = CrashGuard.crashed.contains(GlobalLayoutTracker.class);
        HashMap map = null;
        if (!contains) {
            try {
                map = GlobalLayoutTracker.trackers;
            } catch (Throwable e) {
                CrashGuard.handle(GlobalLayoutTracker.class, e);
            }
        }
        if (map == null) {
            return;
        }
        GlobalLayoutTracker layoutListener = (GlobalLayoutTracker) map.remove(Integer.valueOf(hashCode));
        if (layoutListener != null) {
            Set crashed = CrashGuard.crashed;
            if (!crashed.contains(GlobalLayoutTracker.class)) {
                try {
                    if (!crashed.contains(layoutListener)) {
                        // remove onGlobalLayout listener
                        try {
                            // getAndSet(false) unregisters only a tracker that attach marked as
                            // registered, and clears that mark.
                            if (layoutListener.attached.getAndSet(false)) {
                                View rootView = ViewUtils.getRootView((Activity) layoutListener.activityRef.get());
                                if (rootView != null) {
                                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                    // if viewTreeObserver is not alive, it will throw exception when removeOnGlobalLayoutListener is called
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(layoutListener, e);
                        }
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(GlobalLayoutTracker.class, e);
                }
            }
        }
    }

    /**
     * When the database is in compatibility mode, open and already inside a transaction, the block
     * runs on the caller's continuation with no new transaction; otherwise executeInTransaction is
     * used only if the coroutine context has an element under u0_2.a, and the block runs directly
     * if not.
     */
    public static final Object withTransaction(RoomDatabase roomDatabase, Function1 function1, Continuation continuation) {
        if (roomDatabase.inCompatibilityMode() && roomDatabase.isOpenInternal$room_runtime() && roomDatabase.inTransaction()) {
            return function1.invoke(continuation);
        } else {
            return continuation.getContext().get(u0_2.a) != null ? executeInTransaction(roomDatabase, function1, continuation) : function1.invoke(continuation);
        }
    }

    /**
     * Wraps the block in s0_2; if the context's f1.b element holds a non-null a, the block runs
     * through CoroutineHelper.withContext with it, otherwise a TaskDispatcher goes to the
     * database's transaction executor and getResult's value is returned unchanged.
     */
    public static final Object executeInTransaction(RoomDatabase roomDatabase, Function1 function1, Continuation continuation) {
        s0_2 function0 = new s0_2(function1, null);
        f1 keyElement = (f1) continuation.getContext().get(f1.b);
        kotlin.coroutines.e_2 transactionDispatcher = keyElement != null ? keyElement.a : null;
        if (transactionDispatcher != null) {
            return CoroutineHelper.withContext(transactionDispatcher, function0, continuation);
        } else {
            // Built on the intercepted caller continuation and made cancellable before the task is
            // submitted, so the rejection path below can cancel it.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
            cancellableContinuation.initCancellability();
            try {
                roomDatabase.getTransactionExecutor().execute(new TaskDispatcher(cancellableContinuation, roomDatabase, function0, 2));
            } catch (RejectedExecutionException e) {
                // A rejected submission cancels the continuation with an IllegalStateException
                // carrying the original cause, rather than throwing from here.
                cancellableContinuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }

            Object result = cancellableContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }
    }

    /**
     * Decodes one value through a lexer over a 16384-char buffer taken from CharPool.shared;
     * expectEof makes trailing content after the value an error, and release runs in finally
     * whether decoding succeeds or throws.
     */
    public static final Object decodeFromStream(final JsonFormat json, final KSerializer deserializer, final ErrorUiAction stream) {
        StreamReader reader = new StreamReader(stream);
        char[] buffer = CharPool.shared.take(16384);
        StreamLexer lexer = new StreamLexer(reader, buffer);
        Object result;
        try {
            result = new StreamingDecoder(json, DecodeMode.OBJ, lexer, deserializer.getDescriptor(), null).decodeSerializableValue(deserializer);
            lexer.expectEof();
        } finally {
            lexer.release();
        }
        return result;
    }
}
