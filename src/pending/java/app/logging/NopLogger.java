package app.logging;

/**
 * A logger implementation which does nothing.
 * <p/>
 * This class is serializable: it is replaced by the "NOP" logger upon deserialization.
 */
public final class NopLogger extends NopLoggerBase {
    private static final long serialVersionUID = -517220405410904473L;

    /**
     * The unique instance of NopLogger.
     */
    public static final NopLogger instance = new NopLogger();

    public NopLogger() {

    }

    /**
     * Every isXEnabled check returns false, so callers guarding on it skip building messages.
     */
    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final void debug(final String msg) {
        // nop
    }

    @Override
    public final void debug(final String msg, final Throwable t) {
        // nop
    }

    @Override
    public final void error(final String msg, final Throwable t) {
        // nop
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void info(final String msg) {
        // nop
    }

    /**
     * This is the same name that NopLoggerBase.readResolve passes to AppLoggers.getLogger.
     */
    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void trace(final String msg) {
        // nop
    }

    @Override
    public final void warn(final String msg) {
        // nop
    }


}
