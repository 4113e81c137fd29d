/*
 * Serializable named logger whose level checks all return true. It keeps a source logger and a
 * queue of pending entries in public mutable fields.
 */
package app.state;

import app.logging.QueueingLogger;
import app.logging.SerializableLoggerBase;

import java.util.Queue;

public final class StreamingState extends SerializableLoggerBase {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -176083308134819629L;
    public String name;
    public QueueingLogger source;
    public Queue pending;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final String getName() {
        // Returns null until name is assigned; nothing in this class sets it.
        return this.name;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }
}
