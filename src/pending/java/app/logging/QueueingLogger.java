package app.logging;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.state.StreamCursor;
import app.state.StreamingState;

import logapi.AppLogger;

/**
 * Logger handed out by {@link QueueingLoggerFactory}. All logging methods are
 * dispatched to the delegate once it is set; until then events are recorded
 * into the shared queue, or dropped when the logger is disabled.
 *
 * @see QueueingLoggerFactory
 */
public final class QueueingLogger implements AppLogger {

    /**
     * Name of this logger instance.
     */
    public final String name;

    /**
     * The delegate.
     */
    public volatile AppLogger delegate;

    /**
     * Queue receiving this logger's events while the delegate has not been set.
     */
    public final Queue eventQueue;

    /**
     * Just drop all events?
     */
    public final boolean disabled;
    /**
     * Cached result of hasLogMethod. Null means the delegate has not been inspected yet.
     */
    public Boolean logMethodAvailable;
    public Method logMethod;
    /**
     * Created lazily by resolveLogger and reused afterwards. It records into eventQueue.
     */
    public StreamingState eventLogger;

    /**
     * The queue is kept by reference, so all loggers given the same queue record into it.
     */
    public QueueingLogger(final String name, final LinkedBlockingQueue eventQueue, final boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }



    @Override
    public void debug(String format, Throwable argArray) {
        resolveLogger().debug(format, argArray);
    }

    /**
     * Obtain the delegate logger instance, or a recording logger when no delegate is set.
     *
     * @return delegate logger instance
     */
    public AppLogger resolveLogger() {
        // A set delegate takes precedence over both the disabled flag and the recording logger.
        if (delegate != null) {
            return delegate;
        }
        // Disabled loggers drop events rather than queueing them.
        if (disabled) {
            return NopLogger.instance;
        }

        // Not synchronized: concurrent first calls may each build a StreamingState, but either one
        // records into the same queue.
        if (null == eventLogger) {
            StreamingState state = new StreamingState();
            state.source = this;
            state.name = name;
            state.pending = eventQueue;
            this.eventLogger = state;
        }

        return eventLogger;
    }

    /**
     * Checks whether the delegate has a log method taking a recorded event.
     *
     * @return delegate has log method
     */
    public boolean hasLogMethod() {
        // Requires delegate to be set. The result is cached after the first call and not
        // recomputed if the delegate later changes.
        Boolean available = this.logMethodAvailable;
        if (available != null) {
            return available;
        }
        try {
            // getMethod finds only public methods, including inherited ones.
            logMethod = delegate.getClass().getMethod("log", StreamCursor.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable;
    }


    /**
     * Two loggers are equal when their names match, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (QueueingLogger.class == obj.getClass()) {
            final QueueingLogger other = (QueueingLogger) obj;
            if (!name.equals(other.name)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean isTraceEnabled() {
        return resolveLogger().isTraceEnabled();
    }

    @Override
    public void debug(final String msg) {
        resolveLogger().debug(msg);
    }

    @Override
    public void error(final String msg, final Throwable arg) {
        resolveLogger().error(msg, arg);
    }

    @Override
    public boolean isDebugEnabled() {
        return resolveLogger().isDebugEnabled();
    }

    @Override
    public void info(final String msg) {
        resolveLogger().info(msg);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public void trace(final String msg) {
        resolveLogger().trace(msg);
    }

    @Override
    public boolean isEnabledForLevel(final int i) {
        return resolveLogger().isEnabledForLevel(i);
    }

    @Override
    public boolean isInfoEnabled() {
        return resolveLogger().isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return resolveLogger().isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return resolveLogger().isErrorEnabled();
    }

    @Override
    public void warn(final String msg) {
        resolveLogger().warn(msg);
    }

}
