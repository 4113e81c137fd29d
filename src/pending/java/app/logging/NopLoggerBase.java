package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import logapi.AppLogger;
import logapi.AppLoggers;

/**
 * Common superclass for no-op loggers. This class is serializable: it is replaced by the "NOP" logger upon deserialization.
 *
 * @see NopLogger
 */
public abstract class NopLoggerBase implements AppLogger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;


    /**
     * Every deserialized no-op logger resolves to whatever AppLoggers returns for the name NOP.
     */
    public Object readResolve() throws ObjectStreamException {
        return AppLoggers.getLogger("NOP");
    }

}
