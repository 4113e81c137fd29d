package app.logging;

import logapi.AppLogger;
import logapi.AppLoggerFactory;

/**
 * Implementation of {@link AppLoggerFactory} returning always the unique instance of {@link NopLogger}.
 */
public final class NopLoggerFactory implements AppLoggerFactory {

    @Override
    public final AppLogger getLogger(String name) {
        // The name is ignored; every caller shares the single NopLogger.instance.
        return NopLogger.instance;
    }

}
