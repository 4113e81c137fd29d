package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.AppLogger;
import logapi.AppLoggerFactory;

/**
 * <code>QueueingLoggerFactory</code> is an implementation of {@link AppLoggerFactory}
 * returning the appropriate named {@link AppLogger} instance.
 */
public final class QueueingLoggerFactory implements AppLoggerFactory {

    public final ConcurrentHashMap<String, AppLogger> loggers = new ConcurrentHashMap<>();

    /**
     * Retrieve an eventLogger by name
     */
    @Override
    public final synchronized AppLogger getLogger(final String name) {
        // Synchronized so that concurrent first requests for one name receive the same logger
        // instance.
        AppLogger logger = loggers.get(name);
        if (logger == null) {
            // All loggers share eventQueue. asyncEnabled is read once at creation, so later
            // changes affect only loggers created afterwards.
            logger = new QueueingLogger(name, eventQueue, asyncEnabled);
            loggers.put(name, logger);
        }

        return logger;
    }

    public final LinkedBlockingQueue eventQueue = new LinkedBlockingQueue();

    // passed to new loggers as their "drop all events" flag
    public volatile boolean asyncEnabled = false;
}
