/*
 * Counts active blocks and refuses new ones once the closed flag is set. Both tryBlock and unblock
 * run under the instance monitor, so checking the flag and changing the count happen as one step.
 */
package app.lock;

import androidx.room.l0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A synchronization gate that prevents adding new blocks once closed.
 */
public final class BlockingGate {

    public final l0 database;

    public final AtomicInteger blockCount = new AtomicInteger(0);

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public BlockingGate(l0 database) {
        this.database = database;
    }

    /**
     * Returns true and increments the count only while the gate is open; each true result must be
     * matched by one unblock.
     */
    public final boolean tryBlock() {
        synchronized (this) {
            if (!closed.get()) {
                blockCount.incrementAndGet();
                return true;
            }
            return false;
        }
    }

    /**
     * Throws when unblock has been called more times than tryBlock returned true. For example, one
     * successful tryBlock followed by two unblocks brings the count to -1.
     */
    public final void unblock() {
        synchronized (this) {
            blockCount.decrementAndGet();
            if (blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

}
