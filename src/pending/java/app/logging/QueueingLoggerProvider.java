/*
 * Provider handing out one QueueingLoggerFactory, whose named loggers share that factory's single
 * event queue, and one MultiHandler as context adapter; both are created with the provider, and
 * asking for the requested API version throws UnsupportedOperationException.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;

import app.adapter.MultiHandler;

import logapi.AppLogger;
import logapi.AppLoggerFactory;
import logspi.ContextAdapter;
import logspi.LoggingProvider;

/**
 * {@link LoggingProvider} handing out queueing loggers.
 */
public final class QueueingLoggerProvider implements LoggingProvider {

    @Override
    public AppLoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public ContextAdapter getContextAdapter() {
        return markerFactory;
    }

    @Override
    public String getRequestedApiVersion() {
        throw new UnsupportedOperationException();
    }

    public final QueueingLoggerFactory loggerFactory = new QueueingLoggerFactory();
    private final ConcurrentHashMap<String, AppLogger> loggers = new ConcurrentHashMap<>();
    public final MultiHandler markerFactory = new MultiHandler((byte) 0, 26);

}
