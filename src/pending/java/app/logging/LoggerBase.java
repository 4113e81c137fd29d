/*
 * Base for recording loggers: each level method calls log with a fixed level (error 1, warn 2,
 * info 3, debug 4, trace 5), and log adds a StreamCursor holding that level and the state's source
 * to the pending queue. Every subclass instance must also be a StreamingState, or the casts throw
 * ClassCastException; on deserialization readResolve swaps in the logger named by that state.
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import app.state.StreamCursor;
import app.state.StreamingState;

import logapi.AppLogger;
import logapi.AppLoggers;

public abstract class LoggerBase implements AppLogger, Serializable {

private static final long serialVersionUID = -2529255052481744503L;
	
	
    /*
     * Records an event with the given level on the pending queue of the recording logger.
     */
    public final void log(final int level) {

        final var pubTime = new StreamCursor();

        final var time = System.currentTimeMillis();
        // pos carries the level number.
        pubTime.pos = level;
        pubTime.source = ((StreamingState) this).source;
        final var threadName = Thread.currentThread().getName();
        ((StreamingState) this).pending.add(pubTime);

    }

    @Override
    public final void debug(final String msg) {
        log(4);
    }

    @Override
    public final void debug(final String msg, final Throwable t) {
        log(4);
    }

    @Override
    public final void error(final String s, final Throwable throwable) {
        log(1);
    }

    @Override
    public final void info(final String msg) {
        log(3);
    }

    @Override
    public final void trace(final String msg) {
        log(5);
    }

    @Override
    public final void warn(final String msg) {
        log(2);
    }

    public Object readResolve() throws ObjectStreamException {
        return AppLoggers.getLogger(((StreamingState)this).name);
    }

}
