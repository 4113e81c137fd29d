/*
 * Bundles many unrelated adapters into one class: a kind tag plus two untyped slots, primary and
 * secondary, which each constructor fills and each method casts to the types its role needs. The
 * roles include per-class serializer caches, bridges from OkHttp and kj callbacks to kj callbacks,
 * an action-mode callback wrapper and EditText input helpers. Others are a key-ordered registry of
 * class pairs, an ad SDK init listener, an in-app review request, a Gson body converter and a
 * UTF-8 char reader. A method only works on an instance built by the constructor that fills the
 * slots it casts; a mismatched instance fails at the cast or on a null slot. Among methods, kind
 * selects branches only in serializerFor, cachedSerializer and toString.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.view.j1_2;
import androidx.core.view.r0_2;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.IOException;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kj.b1_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.k0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

import li.l0;
import li.s0_2;
import li.x0_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implements the interfaces of all its roles at once; on a given instance only those matching what
 * the constructor put in the slots can be called.
 */
public final class MultiHandler implements fa.b, kj.f_2, kj.g_2, Callback, k0, kj.m_2, ni.o_2, t.a, SDKInitStatusListener, SuccessContinuation, yb.f_2, vb.c_2, OnCompleteListener {
    /**
     * Set once at construction; constructors without a kind argument hard-code it, for example 26
     * for the EditText helper and 27 for the review manager.
     */
    public final int kind;
    /**
     * Not final because the UTF-8 reader in p uses it to carry a pending low surrogate between
     * reads; every other write to it happens in a constructor.
     */
    public Object primary;
    /**
     * Final and set once; the (Object value, int kind) constructor fills only this slot and leaves
     * primary null.
     */
    public final Object secondary;

    /**
     * Does not call the callback inline: a runnable carrying the primary callback and the error is
     * passed to secondary's a.execute, so delivery happens wherever that executor runs it.
     */
    @Override
    public void onFailure(kj.d call, Throwable error) {
        ((kj.n_2) this.secondary).a.execute(new com.appsflyer.internal.j_2(this, (kj.g_2) this.primary, error, false, 16));
    }

    /**
     * Forwards to the wrapped callback in primary unchanged; only a and e do extra work around the
     * delegation.
     */
    @Override
    public boolean c(t.b mode, Menu menu) {
        return ((t.a) this.primary).c(mode, menu);
    }

    /**
     * The IOException goes to the primary callback with the secondary delegate call as the source.
     * Anything the callback throws is handed to b1_2.r and printed, and is never rethrown into
     * OkHttp.
     */
    @Override
    public void onFailure(Call call, IOException ex) {
        try {
            kj.g_2 callback = (kj.g_2) primary;
            kj.a0_2 delegateCall = (kj.a0_2) secondary;
            callback.onFailure(delegateCall, ex);
        } catch (Throwable t) {
            b1_2.r(t);
            t.printStackTrace();
        }
    }

    @Override
    public boolean f(t.b mode, MenuItem menuItem) {
        return ((t.a) this.primary).f(mode, menuItem);
    }

    /**
     * Same handoff as the failure overload: the response travels with the primary callback in a
     * runnable run by secondary's a, not delivered inline.
     */
    @Override
    public void onResponse(kj.d call, kj.r0_2 response) {
        ((kj.n_2) this.secondary).a.execute(new com.appsflyer.internal.j_2(this, (kj.g_2) this.primary, response, 15));
    }

    @Override
    public boolean a(t.b mode, Menu menu) {
        ViewGroup viewGroup = ((r.y_2) this.secondary).A;
        WeakHashMap weakHashMap = androidx.core.view.b1_2.a;
        r0_2.c(viewGroup);
        return ((t.a) this.primary).a(mode, menu);
    }

    /**
     * The raw response is converted by the delegate call's d first. A conversion failure is
     * reported through onFailure and the method returns, so onResponse only ever sees a converted
     * result. Errors thrown by the callback itself stay in the last try and never become an
     * onFailure call.
     */
    @Override
    public void onResponse(Call call, Response response) {
        kj.g_2 callback = (kj.g_2) primary;
        kj.a0_2 delegateCall = (kj.a0_2) secondary;
        kj.r0_2 parsed;
        try {
            parsed = delegateCall.d(response);
        } catch (Throwable t1) {
            b1_2.r(t1);
            try {
                callback.onFailure(delegateCall, t1);
            } catch (Throwable t2) {
                b1_2.r(t2);
                t2.printStackTrace();
            }
            return;
        }
        try {
            callback.onResponse(delegateCall, parsed);
        } catch (Throwable t) {
            b1_2.r(t);
            t.printStackTrace();
        }
    }

    /**
     * kind 13: primary starts as an empty HashMap and the owner goes to secondary.
     */
    public MultiHandler(pg.c_2 owner) {
        this.kind = 13;
        primary = new HashMap();
        this.secondary = owner;
    }

    /**
     * kind 18, the UTF-8 reader: getClass() throws NullPointerException on a null source before it
     * is stored, and primary stays null, meaning no surrogate is pending.
     */
    public MultiHandler(di.n_2 source) {
        this.kind = 18;
        source.getClass();
        this.secondary = source;
    }

    /**
     * Tear-down order matters. The wrapped callback sees the destroy first, and pending x is
     * removed from the decor view only when w is set. Any running j1_2 in y has b() called before
     * a new one with a(0.0f) on v_3 replaces it. The host is told that mode u finished before u is
     * cleared, so the listener still receives the mode.
     */
    @Override
    public void e(t.b mode) {
        ((t.a) this.primary).e(mode);
        r.y_2 host = (r.y_2) this.secondary;
        if (host.w != null) {
            host.l.getDecorView().removeCallbacks(host.x);
        }
        if (host.v_3 != null) {
            j1_2 current = host.y;
            if (current != null) {
                current.b();
            }
            // Kept in y so that a later destroy can call b() on it before starting another.
            j1_2 animator = androidx.core.view.b1_2.b(host.v_3);
            animator.a(0.0f);
            host.y = animator;
            animator.d(new r.q_2(this, 2));
        }
        ((r.j_2) host.n).onSupportActionModeFinished(host.u);
        host.u = null;
        ViewGroup viewGroup = host.A;
        WeakHashMap weakHashMap = androidx.core.view.b1_2.a;
        r0_2.c(viewGroup);
        host.M();
    }

    /**
     * kind 11 pairs the factory with a ConcurrentHashMap for serializerFor's default branch; any
     * other kind, such as 9, gets an li.q_2 for the soft-reference branch.
     */
    public MultiHandler(Function1 function1, int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                primary = function1;
                secondary = new ConcurrentHashMap();
                return;
            default:
                primary = function1;
                secondary = new li.q_2();
                return;
        }
    }

    /**
     * A null connection gives null. An existing a2.b is returned as is, so it is never wrapped
     * twice. Anything else is wrapped with the editor info and the EditText kept in the helper's
     * b_4.
     */
    public a2.b wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        u3.h_2 helper = (u3.h_2) this.secondary;
        if (inputConnection == null) {
            helper.getClass();
            inputConnection = null;
        } else {
            a1.i_2 internal = (a1.i_2) helper.b_4;
            internal.getClass();
            if (!(inputConnection instanceof a2.b)) {
                inputConnection = new a2.b(editorInfo, inputConnection, (EditText) internal.b_4);
            }
        }
        return (a2.b) inputConnection;
    }

    /**
     * kind 26: primary keeps the EditText for readAttributes, and secondary keeps a u3.h_2 built
     * from it, whose b_4 the input-connection, key-listener and enabled methods read.
     */
    public MultiHandler(EditText editText) {
        this.kind = 26;
        this.primary = editText;
        this.secondary = new u3.h_2(editText);
    }

    /**
     * Builds a fresh ka.f_2 on every call, pulling a ka.h_2 from the primary provider at that
     * moment and passing the secondary provider itself through unresolved.
     */
    @Override
    public Object get() {
        return new ka.f_2(new t4.i_2(), new t4.a(12), ka.a.f, (ka.h_2) ((qg.a) this.primary).get(), (qg.a) this.secondary);
    }

    /**
     * With no executor in secondary the call is returned unwrapped; otherwise it is wrapped
     * together with the executor in a kj.n_2.
     */
    @Override
    public Object d(kj.a0_2 call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new kj.n_2(executor, call);
    }

    /**
     * kind 9 keeps a soft-reference entry per class in li.q_2, and every other kind uses the
     * ConcurrentHashMap branch. Either way the factory in primary is called with the message and
     * its KSerializer is boxed in li.k_2, whose a is returned; the box lets a null serializer be
     * stored too.
     */
    public KSerializer serializerFor(nh.d message) {
        switch (this.kind) {
            case 9: {
                // The key is the Class that e_2.i derives from the message, so all messages
                // mapping to one class share an entry.
                s0_2 entry = (s0_2) ((li.q_2) this.secondary).get(com.bumptech.glide.e_2.i(message));
                Object cached = entry.reference.get();
                if (cached == null) {
                    // the soft reference may have been cleared, so re-check under the entry's lock
                    synchronized (entry) {
                        cached = entry.reference.get();
                        if (cached == null) {
                            cached = new li.k_2((KSerializer) ((Function1) primary).invoke(message));
                            // The new SoftReference replaces the cleared one; while it lives,
                            // later calls return the cached box without taking the lock.
                            entry.reference = new SoftReference<>(cached);
                        }
                    }
                }
                return ((li.k_2) cached).a;
            }
            default: {
                ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
                Class<?> cls = com.bumptech.glide.e_2.i(message);
                Object entry = cache.get(cls);
                // Racing threads may each run the factory, but putIfAbsent keeps only the first
                // box stored and returns null to the thread whose box won, so every caller returns
                // the stored one.
                if (entry == null) {
                    Object created = new li.k_2((KSerializer) ((Function1) primary).invoke(message));
                    entry = cache.putIfAbsent(cls, created);
                    if (entry == null) {
                        entry = created;
                    }
                }
                return ((li.k_2) entry).a;
            }
        }
    }

    /**
     * DEFINED_BY_JAVASCRIPT with an owner other than JavaScript is rejected with a logged message
     * and a null result. Otherwise the type goes to secondary and the owner goes to primary.
     */
    public static MultiHandler create(rd.e_2 type, rd.h_2 owner) {
        if (type != rd.e_2.DEFINED_BY_JAVASCRIPT || owner == rd.h_2.JAVASCRIPT) {
            return new MultiHandler(23, type, owner);
        }
        androidx.media3.exoplayer.source.chunk.a.i("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        return null;
    }

    /**
     * kind 27: secondary gets a Handler on the main looper, and primary gets the review manager
     * that requestReview reads.
     */
    public MultiHandler(vb.h_2 manager) {
        this.kind = 27;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = manager;
    }

    /**
     * 15 gets an AtomicReference and c0.e_2(0). 16 gets the ordered key list and key-to-list map
     * used by getOrCreateList and findImplementations. 28 and any other kind share one fe.a
     * between primary and the wrapper in secondary, differing in the number passed to fe.a and in
     * the wrapper type.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                primary = new AtomicReference();
                secondary = new c0.e_2(0);
                return;
            case 16:
                primary = new ArrayList();
                secondary = new HashMap();
                return;
            case 28: {
                fe.a store = new fe.a(2);
                this.primary = store;
                this.secondary = new vd.a(store, 0);
                return;
            }
            default: {
                fe.a store = new fe.a(1);
                this.primary = store;
                this.secondary = new u3.h_2(store, 28);
                return;
            }
        }
    }

    /**
     * Calls a() on both providers on each invocation and pairs the results in a new tb.n_2.
     */
    @Override
    public Object a() {
        return new tb.n_2((tb.t_2) ((yb.e_2) this.primary).a(), (tb.x_2) ((yb.e_2) this.secondary).a());
    }

    /**
     * A two-level cache: each class has an x0_2 mapping the list of type arguments to the
     * factory's Result. kind 10 finds the per-class x0_2 through soft-reference entries, and other
     * kinds use a plain ConcurrentHashMap. The returned value is the Result's a, built from either
     * the serializer or the failure from the factory's exception, so failures are cached and
     * returned rather than thrown.
     */
    public Object cachedSerializer(nh.d message, ArrayList list) {
        switch (this.kind) {
            case 10: {
                s0_2 entry = (s0_2) ((li.q_2) this.secondary).get(com.bumptech.glide.e_2.i(message));
                Object cached = entry.reference.get();
                if (cached == null) {
                    // the soft reference may have been cleared, so re-check under the entry's lock
                    synchronized (entry) {
                        cached = entry.reference.get();
                        if (cached == null) {
                            cached = new x0_2();
                            entry.reference = new SoftReference<>(cached);
                        }
                    }
                }
                x0_2 typeCache = (x0_2) cached;
                // The key is a new list of l0 wrappers rather than the caller's list, so later
                // changes to that list cannot alter a stored key.
                ArrayList keys = new ArrayList(CollectionsKt.e(list));
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    keys.add(new l0((nh.r_2) list.get(index)));
                }
                ConcurrentHashMap results = typeCache.a;
                Object result = results.get(keys);
                if (result == null) {
                    Object value;
                    // A throwing factory is caught and stored as a failure Result, so the same
                    // arguments will not rerun it while the entry remains.
                    try {
                        Result.a companion = Result.Companion;
                        value = Result.constructor_impl((KSerializer) ((Function2) primary).invoke(message, list));
                    } catch (Throwable error) {
                        Result.a companion = Result.Companion;
                        value = Result.constructor_impl(ResultKt.createFailure(error));
                    }
                    Result wrapped = new Result(value);
                    // As in serializerFor, concurrent misses may each call the factory, but
                    // putIfAbsent keeps the first Result and all callers return it.
                    result = results.putIfAbsent(keys, wrapped);
                    if (result == null) {
                        result = wrapped;
                    }
                }
                return ((Result) result).a;
            }
            default: {
                ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
                Class<?> cls = com.bumptech.glide.e_2.i(message);
                Object entry = cache.get(cls);
                // The per-class x0_2 is also published with putIfAbsent, so racing threads end up
                // sharing the one stored first.
                if (entry == null) {
                    Object created = new x0_2();
                    entry = cache.putIfAbsent(cls, created);
                    if (entry == null) {
                        entry = created;
                    }
                }
                x0_2 typeCache = (x0_2) entry;
                ArrayList keys = new ArrayList(CollectionsKt.e(list));
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    keys.add(new l0((nh.r_2) list.get(index)));
                }
                ConcurrentHashMap results = typeCache.a;
                Object result = results.get(keys);
                if (result == null) {
                    Object value;
                    try {
                        Result.a companion = Result.Companion;
                        value = Result.constructor_impl((KSerializer) ((Function2) primary).invoke(message, list));
                    } catch (Throwable error) {
                        Result.a companion = Result.Companion;
                        value = Result.constructor_impl(ResultKt.createFailure(error));
                    }
                    Result wrapped = new Result(value);
                    result = results.putIfAbsent(keys, wrapped);
                    if (result == null) {
                        result = wrapped;
                    }
                }
                return ((Result) result).a;
            }
        }

    }

    /**
     * kind 12 pairs the two-argument factory with a ConcurrentHashMap for cachedSerializer's
     * default branch; other kinds, such as 10, get an li.q_2.
     */
    public MultiHandler(int kind, Function2 function2) {
        this.kind = kind;
        switch (kind) {
            case 12:
                primary = function2;
                secondary = new ConcurrentHashMap();
                return;
            default:
                primary = function2;
                secondary = new li.q_2();
                return;
        }
    }

    /**
     * A NumberKeyListener or an existing a2.e_2 is returned unchanged, null stays null, and any
     * other listener is wrapped in a2.e_2. The getClass() call throws NullPointerException if the
     * helper's b_4 is null.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            ((a1.i_2) ((u3.h_2) this.secondary).b_4).getClass();
            if (!(keyListener instanceof a2.e_2)) {
                if (keyListener == null) {
                    return null;
                }
                if (!(keyListener instanceof NumberKeyListener)) {
                    return new a2.e_2(keyListener);
                }
            }
        }
        return keyListener;
    }

    /**
     * The value must be a Long. It is combined with the b of the tb.n_2 in primary and the a of
     * the tb.a0_2 in secondary into a tb.w_2, returned as an already-completed task.
     */
    @Override
    public Task then(Object value) {
        tb.n_2 pair = (tb.n_2) this.primary;
        tb.a0_2 info = (tb.a0_2) this.secondary;
        return Tasks.forResult(new tb.w_2(pair.b, info.a, ((Long) value).longValue()));
    }

    /**
     * Before reading, gson's h is copied onto the reader's b. The adapter in secondary then reads
     * one value from the body's character stream. Leftover content makes it throw even though a
     * value was read. The body is closed in finally on success and on any exception.
     */
    @Override
    public Object convert(Object value) throws MalformedURLException, UnknownHostException, rc.d {
        ResponseBody responseBody = (ResponseBody) value;
        com.google.gson.d gson = (com.google.gson.d) primary;
        Reader reader = responseBody.charStream();
        rc.b jsonReader = new rc.b(reader);
        jsonReader.b = gson.h;
        Object result;
        try {
            result = ((com.google.gson.p_2) secondary).a(jsonReader);
            if (jsonReader.j0() != 10) {
                throw new com.google.gson.j_2("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }

    /**
     * Requires primary to hold a Type; an instance whose primary holds anything else throws
     * ClassCastException here.
     */
    @Override
    public Type b() {
        return (Type) primary;
    }

    /**
     * The second argument lands in secondary and the third in primary; create relies on this order
     * to store the type in secondary.
     */
    public MultiHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // the flag only tells this overload apart from the one above, which stores its objects the other way round
    public MultiHandler(int kind, Object primary, boolean flag, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * primary is left null here.
     */
    public MultiHandler(Object value, int kind) {
        this.kind = kind;
        this.secondary = value;
    }

    /**
     * Synchronized on this instance, as findImplementations is. A key joins the order list only
     * the first time it is seen. The returned list is the one stored in the map, not a copy, so
     * entries added to it are what findImplementations later scans.
     */
    public synchronized List getOrCreateList(String key) {
        if (!((ArrayList) this.primary).contains(key)) {
            ((ArrayList) this.primary).add(key);
        }
        List list = (List) ((HashMap) this.secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(key, list);
        }
        return list;
    }

    /**
     * Walks keys in first-registration order and skips keys with no list. An entry matches when
     * entry.a is sourceClass or a supertype and entry.b is targetClass or a subtype. For example,
     * entry (Object, String) with source Integer and target CharSequence matches and adds String.
     * Each b is added once, in first-match order, and the result is empty when nothing matches.
     */
    public synchronized ArrayList findImplementations(Class sourceClass, Class targetClass) {
        ArrayList list = new ArrayList();
        ArrayList keys = (ArrayList) primary;
        int size = keys.size();
        for (int index = 0; index < size; index++) {
            String key = (String) keys.get(index);
            List entries = (List) ((HashMap) this.secondary).get(key);
            if (entries == null) {
                continue;
            }
            for (o7.c_2 entry : (List<o7.c_2>) entries) {
                if (entry.a.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.b)) {
                    if (!list.contains(entry.b)) {
                        list.add(entry.b);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Reads the boolean at index 14 of the q.a.i styleable, defaulting to true when unset. The
     * TypedArray is recycled in finally before the value is applied, so it is released even if
     * reading throws.
     */
    public void readAttributes(AttributeSet attributeSet, int styleAttr) {
        boolean isEnabled;
        Context context = ((EditText) primary).getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, q.a.i, styleAttr, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                isEnabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                isEnabled = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        applyEnabled(isEnabled);
    }

    /**
     * Builds an AdError via n_2.e from 105 and the SDK's message, passes only its message to the
     * callback in secondary, then logs the whole error under the adapter's tag.
     */
    @Override
    public void onInitFail(String message) {
        AdError error = com.facebook.appevents.n_2.e(105, message);
        ((InitializationCompleteCallback) secondary).onInitializationFailed(error.getMessage());
        Log.w(MintegralMediationAdapter.TAG, error.toString());
    }

    /**
     * Sets the SDK's COPPA status with the context in primary before reporting success; the flag
     * is true only when the global request configuration's child-directed tag equals 1.
     */
    @Override
    public void onInitSuccess() {
        MintegralMediationAdapter.c.setCoppaStatus((Context) primary, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment() == 1);
        ((InitializationCompleteCallback) secondary).onInitializationSucceeded();
    }

    /**
     * Does nothing when c already equals enabled. On a change, any registered b is first removed
     * from the y1.h_2 instance under its write lock, which is released in finally so a failure
     * cannot leave it held. The flag is then stored, and only on enabling is a2.i_2.a called with
     * watcher.a and the instance's c().
     */
    public void applyEnabled(boolean enabled) {
        a2.i_2 watcher = (a2.i_2) ((a1.i_2) ((u3.h_2) this.secondary).b_4).c;
        if (watcher.c != enabled) {
            if (watcher.b != null) {
                y1.h_2 instance = y1.h_2.a();
                a2.h_2 callback = watcher.b;
                instance.getClass();
                a9.h_2.l(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = instance.a_4;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    instance.b.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.c = enabled;
            if (enabled) {
                a2.i_2.a(watcher.a, y1.h_2.a().c());
            }
        }
    }

    @Override
    public String toString() {
        // For kind 19, prints the first nine values of primary's h between brackets and then
        // appends primary itself, so h needs at least nine entries. A null primary skips the loop;
        // other kinds fall back to Object.toString.
        switch (this.kind) {
            case 19:
                String str = "[ ";
                if (primary != null) {
                    for (int i = 0; i < 9; i++) {
                        str = androidx.compose.foundation.text.input.internal.w_2.r(str).append(((q0.e_2) primary).h[i]).append(" ").toString();
                    }
                }
                return p0.a.a(str, "] ").append((q0.e_2) primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * After logging, the method fails fast when the manager has no service. The task then fails
     * with vb.a wrapping a Status of -1, whose message is built from xb.a's maps for key -1 and
     * has an empty detail when that key is absent. Otherwise one TaskCompletionSource goes to both
     * the callback and the posted request, and its task is returned at once.
     */
    public Task requestReview() {
        Object[] args = new Object[1];
        vb.h_2 manager = (vb.h_2) this.primary;
        args[0] = manager.b;
        ActionType logger = vb.h_2.c;
        logger.b("requestInAppReview (%s)", args);
        wb.j_2 service = manager.a_4;
        if (service == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ActionType.e(logger.b, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer code = -1;
            HashMap messages = xb.a.a;
            Integer key = -1;
            String message = String.format(locale, "Review Error(%d): %s", code,
                    !messages.containsKey(key) ? ""
                    : p7.e_2.i((String) messages.get(key),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) xb.a.b.get(key), ")"));
            Status status = new Status(-1, message);
            return Tasks.forException(new vb.a(status));
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        vb.f_2 reviewCallback = new vb.f_2(manager, taskCompletionSource, taskCompletionSource);
        wb.h_2 request = new wb.h_2(service, taskCompletionSource, taskCompletionSource, reviewCallback);
        service.a().post(request);
        return taskCompletionSource.getTask();
    }

    @Override
    public void onComplete(Task task) {
        // Removes the finished request's TaskCompletionSource from service.e while holding
        // service.f.
        wb.j_2 service = (wb.j_2) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        synchronized (service.f) {
            service.e.remove(taskCompletionSource);
        }
    }

    /**
     * Fills buffer from offset with up to length UTF-16 chars decoded from the UTF-8 source,
     * writing any low surrogate left by the previous call first.
     */
    @Override
    public int p(char[] buffer, int offset, int length) {
        int count;
        di.n_2 source = (di.n_2) this.secondary;
        Character pending = (Character) this.primary;
        if (pending != null) {
            buffer[offset] = pending.charValue();
            this.primary = null;
            count = 1;
        } else {
            count = 0;
        }
        while (count < length && !source.exhausted()) {
            int codePoint;
            // di.a sources are decoded directly; any other source first has to buffer the whole
            // sequence.
            if (source instanceof di.a) {
                codePoint = di.q_2.d((di.a) source);
            } else {
                // make sure the whole UTF-8 sequence announced by the lead byte is buffered
                source.require(1L);
                byte lead = source.getBuffer().m(0L);
                // Lead-byte patterns: 110xxxxx starts a 2-byte sequence, 1110xxxx a 3-byte one and
                // 11110xxx a 4-byte one; any other lead needs only the byte already required.
                if ((lead & 224) == 192) {
                    source.require(2L);
                } else if ((lead & 240) == 224) {
                    source.require(3L);
                } else if ((lead & 248) == 240) {
                    source.require(4L);
                }
                codePoint = di.q_2.d(source.getBuffer());
            }
            // Code points up to 0xFFFF fit in a single char.
            if (codePoint <= 65535) {
                buffer[offset + count] = (char) codePoint;
                count++;
            } else {
                // surrogate pair; if only the high half fits, the low half is kept for the next call
                char low = (char) ((codePoint & 1023) + 56320);
                // Example: for U+1F600 (128512), the high half is (128512 >>> 10) + 55232 = 125 +
                // 55232 = 55357 (0xD83D), and the low half is (128512 & 1023) + 56320 = 512 +
                // 56320 = 56832 (0xDE00). Here 55232 is 0xD800 minus (0x10000 >> 10).
                buffer[offset + count] = (char) ((codePoint >>> 10) + 55232);
                int next = count + 1;
                if (next < length) {
                    buffer[next + offset] = low;
                    count += 2;
                } else {
                    this.primary = Character.valueOf(low);
                    count = next;
                }
            }
        }
        // Returns -1 whenever no char was written, including a call with length 0 and nothing
        // pending.
        return count > 0 ? count : -1;
    }
}
