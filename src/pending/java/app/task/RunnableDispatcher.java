/*
 * Runs one of many small UI, timer, media and queue jobs as a Runnable, chosen by the integer kind
 * fixed at construction, with owner cast to the type that kind expects. Two kinds re-post this
 * same instance to keep going until their stop conditions hold: the player check (kind 7) on its
 * handler at a fixed interval, and the auto-scroller (kind 13) on the next animation frame. Kinds
 * 8, 10 and 18 share one pattern: append a start task to the owner's pending deque, and start the
 * queue only when nothing is active. The default kind does not return until its thread is
 * interrupted.
 */
package app.task;

import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.b1_2;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.u2_2;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.bumptech.glide.n_2;
import com.bytedance.sdk.openadsdk.core.npp.ng.vve;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.appevents.g_2;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.WeakHashMap;

import actionbar.ToolbarMenuHost;

import app.adapter.AdModalComponents;
import app.adapter.BillingService;
import app.adapter.HomeEvent;
import app.adapter.LibraryState;
import app.adapter.MultiHandler;

import appmenu.MenuModel;

import callbacks.CallbackStarter;

import callbacktasks.CallbackStartTask;
import callbacktasks.CallbackTask;

import cards.CardHolder;

import drag.DragController;

import events.EventStarter;

import eventsource.EventSource;

import eventtasks.EventStartTask;
import eventtasks.EventTask;

import refs.TrackedReference;

import requests.RequestStarter;

import requesttasks.RequestStartTask;
import requesttasks.RequestTask;

import scroll.AutoScroller;
import scroll.ScrollRamp;

import serial.TypedArrayWrapper;

import video.PlayerAccess;

import volume.VolumeChangeTask;
import volume.VolumeMonitor;

import widget.DropDownList;

/**
 * Represents runnable dispatcher
 *
 */
public final class RunnableDispatcher implements Runnable {

    /**
     * Selects the task performed by {@link #run()}
     */
    public final int kind;

    /**
     * The owner
     */
    public final Object owner;

    /**
     * Creates new instance
     *
     * @param owner The owner
     * @param kind  The kind
     */
    public RunnableDispatcher(Object owner, int kind) {
        // kind and owner must agree, because run() casts owner without checking; a mismatched pair
        // fails with a ClassCastException.
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {

            // Fires a repeating timer by logging its name and running its command; unlike kind 1,
            // it changes no timer state.
            case 0: {
                final TimerCycle cycle = (TimerCycle) owner;
                cycle.logger.verbose("%s fired", cycle.name);
                cycle.command.run();
                break;
            }
            case 1: {
                // Fires a one-shot timer. waitingTask is cleared only after the command returns,
                // so it keeps its earlier value while the command runs, and stays set if the
                // command throws.
                final TimerOnce e = (TimerOnce) owner;
                e.logger.verbose("%s fired", e.name);
                e.command.run();
                e.waitingTask = null;
                break;
            }
            case 2: {
                // The pending-rebind flag is cleared before bindings execute, so it is already
                // false while they run. If the root is detached, the reattach listener is removed
                // before being added, so it is registered at most once, and bindings are not
                // executed now.
                final ViewDataBinding databinding = (ViewDataBinding) owner;
                synchronized (this) {
                    databinding.mPendingRebind = false;
                }
                ViewDataBinding._access$300();
                if (!databinding.mRoot.isAttachedToWindow()) {
                    databinding.mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    databinding.mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                } else {
                    databinding.executePendingBindings();
                }
                break;
            }
            case 3: {
                // Sets the idle scroll state before calling populate, in that order.
                final ViewPager pager = (ViewPager) owner;
                pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
                pager.populate();
                break;
            }
            case 4: {
                final n_2 target = (n_2) owner;
                target.c.a(target);
                break;
            }
            case 5: {
                // Rebuilds the media view's implementation. It removes child views and drops the
                // old component API, then creates a fresh media view API from the dynamic loader,
                // attaches it, and initializes it with the stored constructor parameters and this
                // view.
                final MediaView view = (MediaView) owner;
                view.removeAllViews();
                view.mAdComponentViewApi = null;
                view.mMediaViewApi = DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext())
                        .createMediaViewApi();
                view.attachAdComponentViewApi(view.mMediaViewApi);
                view.mMediaViewApi.initialize(view.mConstructorParams, view);
                break;
            }
            case 6: {
                // Computes a volume fraction from the stream's current and maximum volume, clamped
                // to at most 1. For example, 5 of 15 gives about 0.333, while a non-positive
                // maximum or current volume gives 0. checkPending is cleared before the
                // comparison. A VolumeChangeTask is posted only when the new value differs from
                // the one atomically swapped out of lastVolume, so a repeated level posts nothing.
                final VolumeMonitor target = (VolumeMonitor) owner;
                int streamVolume = target.audioManager.getStreamVolume(3);
                float streamMaxVolume = (float) target.audioManager.getStreamMaxVolume(3);
                float volume = 0.0f;
                if (!(streamMaxVolume <= 0.0f || ((float) streamVolume) <= 0.0f)) {
                    volume = ((float) streamVolume) / streamMaxVolume;
                    if (volume > 1.0f) {
                        volume = 1.0f;
                    }
                }
                target.checkPending.set(false);
                if (((Float) target.lastVolume.getAndSet(Float.valueOf(volume))).floatValue() != volume) {
                    target.handler.post(new VolumeChangeTask(this, volume));
                    break;
                }
                break;
            }
            case 7: {
                // Periodic playback check that does nothing while the media player is null. When
                // nux is positive, oow is true and the last position is not Long.MIN_VALUE, an
                // unchanged nux counts as a stall. The stall time is checked first and then grows
                // by the check interval; once it has reached 400 while not buffering, info 701 is
                // sent and buffering is set. For example, with an interval of 100 the stall reads
                // 0, 100, 200, 300 and then 400 at the fifth unchanged check, which sends 701.
                final vve vve;
                vve = (vve) owner;

                if (PlayerAccess.getMediaPlayer(vve) == null) {
                    break;
                }
                final long nux = vve.nux();

                if (nux > 0 && vve.oow() && PlayerAccess.getLastPosition(vve) != Long.MIN_VALUE) {
                    try {
                        if (PlayerAccess.getLastPosition(vve) == nux) {
                            if (!PlayerAccess.isBuffering(vve) && PlayerAccess.getStallDuration(vve) >= 400) {
                                PlayerAccess.notifyInfo(vve, 701);
                                PlayerAccess.setBuffering(vve, true);
                            }
                            PlayerAccess.setStallDuration(vve, PlayerAccess.getStallDuration(vve) + PlayerAccess.getCheckInterval(vve));
                        } else {
                            // When nux has moved, an ongoing buffering spell ends: its stall time
                            // is added to the total buffering duration and info 702 is sent. Stall
                            // and buffering are reset even when no buffering was in progress.
                            if (PlayerAccess.isBuffering(vve)) {
                                PlayerAccess.setBufferingDuration(vve, PlayerAccess.getBufferingDuration(vve) + PlayerAccess.getStallDuration(vve));
                                PlayerAccess.notifyInfo(vve, 702);
                                g_2.i0("CSJ_VIDEO_MEDIA", "handleMsg:  bufferingDuration =", PlayerAccess.getBufferingDuration(vve), "  bufferCount =", PlayerAccess.getBufferCount(vve));
                            }
                            PlayerAccess.setStallDuration(vve, 0L);
                            PlayerAccess.setBuffering(vve, false);
                        }
                    } catch (Throwable th) {
                        // Any throwable from the stall bookkeeping is only logged, so the progress
                        // update and re-posting below still happen.
                        g_2.h0("CSJ_VIDEO_MEDIA", "error:" + th.getMessage());
                    }
                }

                // Progress is reported only when nux changed, but the last position is stored on
                // every check where oa is positive.
                if (vve.oa() > 0) {
                    if (PlayerAccess.getLastPosition(vve) != nux) {
                        PlayerAccess.notifyProgress(vve, nux, vve.oa());
                    }
                    PlayerAccess.setLastPosition(vve, nux);
                }
                // While yd is false, the check re-posts this same runnable after the check
                // interval, provided a handler exists. Once yd is true, it sends a final progress
                // with oa for both values and stops re-posting.
                if (!vve.yd()) {
                    if (PlayerAccess.getHandler(vve) != null) {
                        PlayerAccess.getHandler(vve).postDelayed(this, PlayerAccess.getCheckInterval(vve));
                    }
                    break;
                } else {
                    PlayerAccess.notifyProgress(vve, vve.oa(), vve.oa());
                    break;
                }
            }
            case 8: {
                // Queues a start task for the card holder. The task gets the queue reference and
                // is appended to the pending deque. scheduleNext runs only when no task is active,
                // so an active task keeps later ones waiting in order.
                final CardHolder holder = ((RequestStarter) owner).holder;
                TypedArrayWrapper queue = (TypedArrayWrapper) holder.taskQueue;
                RequestTask task = new RequestStartTask(holder);
                task.queue = queue;
                ((ArrayDeque) queue.pending).add(task);
                if ((RequestTask) queue.active == null) {
                    queue.scheduleNext();
                }
                break;
            }
            case 9: {
                // Async timeout for a billing request: resets the client to state 0, logs
                // EXECUTE_ASYNC_TIMEOUT with the request's retry count, and finishes the request
                // with TIMEOUT.
                final LibraryState request = (LibraryState) owner;
                BillingService client = request.client;

                client.setState(0);
                zzic reason = zzic.EXECUTE_ASYNC_TIMEOUT;
                AdModalComponents adModalComponents = HomeEvent.TIMEOUT;
                client.logFailure(request.retryCount, reason, adModalComponents);

                request.finish(adModalComponents);
                break;
            }
            case 10: {
                // Same queueing as kind 8, for the handler's task queue.
                final MultiHandler target2 = ((CallbackStarter) owner).handler;
                TypedArrayWrapper queue = (TypedArrayWrapper) target2.taskQueue;
                CallbackTask task = new CallbackStartTask(target2);
                task.queue = queue;
                ((ArrayDeque) queue.pending).add(task);
                if ((CallbackTask) queue.active == null) {
                    queue.scheduleNext();
                }
                break;
            }
            case 11: {
                // Performs a click on the view stored at c.g_4, then jumps its drawables to their
                // current state, which skips any state-change animation.
                View view2 = ((TextInputLayout) owner).c.g_4;
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                break;
            }
            case 12: {

                // Rebuilds the menu from the window callback. Updates on a MenuModel are stopped
                // while the menu is cleared and refilled, and restarted in the finally block so
                // they resume even if a callback throws. If either panel callback returns false,
                // the menu is cleared again and left empty. onPreparePanel is not called when
                // onCreatePanelMenu returns false.
                final ToolbarMenuHost appCompatDelegate = (ToolbarMenuHost) owner;
                Window.Callback acAdIdleSimul = appCompatDelegate.windowCallback;

                Menu menu = appCompatDelegate.getMenu();
                MenuModel acAdCb = null;
                if (menu instanceof MenuModel) {
                    acAdCb = (MenuModel) menu;
                }
                if (acAdCb != null) {
                    acAdCb.stopUpdates();
                }
                try {
                    menu.clear();
                    if (!acAdIdleSimul.onCreatePanelMenu(0, menu) || !acAdIdleSimul.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }

                } finally {
                    if (acAdCb != null) {
                        acAdCb.startUpdates();
                    }
                }
                break;
            }
            case 13: {
                final AutoScroller autoScroller;
                DropDownList recyclerView;
                ScrollRamp edgeEffectCompat;
                // One auto-scroll step per animation frame; nothing happens, and nothing is
                // re-posted, once running is false.
                autoScroller = (AutoScroller) owner;

                recyclerView = autoScroller.view;
                edgeEffectCompat = autoScroller.scroller;

                if (!autoScroller.running) {
                    break;
                }

                // A pending reset restarts the ramp at the current animation time, with no stop
                // time and a stop value of 0.5.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    long l = AnimationUtils.currentAnimationTimeMillis();
                    edgeEffectCompat.startTime = l;
                    edgeEffectCompat.stopTime = -1L;
                    edgeEffectCompat.lastTime = l;
                    edgeEffectCompat.stopValue = 0.5f;
                }

                // Scrolling stops once a stop time is set and the ramp-down period after it has
                // passed, or when the scroller can no longer scroll. The runnable is then not
                // re-posted.
                if ((edgeEffectCompat.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > edgeEffectCompat.stopTime + edgeEffectCompat.rampDown) || !autoScroller.canScroll()) {
                    autoScroller.running = false;
                    break;
                }

                // A requested cancel is delivered once as a synthetic touch event with action 3 at
                // (0, 0), and the event is recycled after dispatch.
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    long base = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(base, base, 3, 0.0f, 0.0f, 0);
                    recyclerView.onTouchEvent(event);
                    event.recycle();
                }

                // A lastTime of 0 means the ramp was never started, so no delta can be computed.
                // The message goes to v and the step ends without re-posting.
                if (edgeEffectCompat.lastTime == 0L) {
                    androidx.media3.exoplayer.source.chunk.a.v("Cannot compute scroll delta before calling start()");
                    break;
                }

                // The scroll delta is -4a² + 4a of the ramp value a, times the elapsed
                // milliseconds and deltaY, truncated to int. For example, a = 0.5 gives 1, so 16
                // ms at deltaY 10 scrolls 160 pixels; a = 0.25 gives 0.75, or 120 pixels. lastTime
                // advances before scrolling, so each frame measures only its own interval.
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float a2 = edgeEffectCompat.valueAt(currentAnimationTimeMillis);
                long j3 = currentAnimationTimeMillis - edgeEffectCompat.lastTime;
                edgeEffectCompat.lastTime = currentAnimationTimeMillis;
                int i5 = (int) (((-4.0f * a2 * a2) + (4.0f * a2)) * ((float) j3) * edgeEffectCompat.deltaY);

                autoScroller.list.scrollListBy(i5);

                View pt = recyclerView;
                WeakHashMap weakHashMap = b1_2.a;
                // Re-posting on the next animation frame keeps the scroll going until one of the
                // stop checks above ends it.
                pt.postOnAnimation(this);
                break;
            }
            case 14: {
                {
                    final DropDownList list;
                    list = (DropDownList) owner;

                    // The hover runnable reference is dropped before drawable state is refreshed.
                    list.hoverRunnable = null;
                    list.drawableStateChanged();
                    break;
                }
            }
            case 15: {

                final SearchView$SearchAutoComplete searchView;
                searchView = (SearchView$SearchAutoComplete) owner;
                // Shows the soft keyboard only when f is true and then sets f to false, so a
                // repeat run does nothing until f is set again.
                if (searchView.f) {
                    ((InputMethodManager) searchView.getContext().getSystemService("input_method")).showSoftInput(searchView, 0);
                    searchView.f = false;
                }
                break;
            }

            case 16: {

                final Toolbar toolbar;
                toolbar = (Toolbar) owner;
                toolbar.u();
                break;
            }
            case 17: {
                ((DragController) owner).setDragState(0);
                break;
            }
            case 18: {
                // Same queueing as kind 8, for the event source's task queue.
                final EventSource source = ((EventStarter) owner).source;
                TypedArrayWrapper queue = (TypedArrayWrapper) source.taskQueue;
                EventTask task = new EventStartTask(source);
                task.queue = queue;
                ((ArrayDeque) queue.pending).add(task);
                if ((EventTask) queue.active == null) {
                    queue.scheduleNext();
                }
                break;
            }
            // The default kind serves every value above 18 and blocks this thread for as long as
            // it runs.
            default: {
                final u2_2 watcher = (u2_2) owner;
                // This loop blocks on the reference queue and passes each dequeued reference to g;
                // it exits only when its thread is interrupted.
                while (true) {
                    try {
                        watcher.g((TrackedReference) ((ReferenceQueue) watcher.c).remove());
                    } catch (InterruptedException ignored) {
                        // Catching InterruptedException clears the interrupt flag, so it is
                        // restored before returning and code further up this thread still sees the
                        // interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
