package app.task;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

/**
 * Runnable to delay submitting a command to the thread pool.
 */
public final class DelayedSubmitRunnable implements Runnable {

    /**
     * In milliseconds; a negative value makes Thread.sleep throw IllegalArgumentException, which
     * is not caught, and the command is then never submitted.
     */
    public final long delayMillis;
    public final Runnable command;
    public final SingleThreadCachedScheduler scheduler;

    public DelayedSubmitRunnable(SingleThreadCachedScheduler scheduler, long delayMillis, Runnable command) {
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.command = command;
    }

    /**
     * sleep for a delay and then submit the cmd
     */
    @Override
    public final void run() {
        try {
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException e) {
            // If interrupted, the command is still submitted, only earlier than the delay.
            AdjustFactory.getLogger().warn("Sleep delay exception: %s", new Object[]{e.getMessage()});
        }
        this.scheduler.submit(command);
    }
}
