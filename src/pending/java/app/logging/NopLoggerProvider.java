/*
 * Provider whose factory always returns the shared NopLogger instance and whose context adapter is
 * one BasicContextAdapter; both objects are created with the provider, so each getter returns the
 * same instance on every call.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;

import logapi.AppLogger;
import logapi.AppLoggerFactory;
import logcontext.BasicContextAdapter;
import logspi.ContextAdapter;
import logspi.LoggingProvider;

/**
 * {@link LoggingProvider} handing out no-op loggers.
 */
public final class NopLoggerProvider implements LoggingProvider {

    @Override
    public final AppLoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public final ContextAdapter getContextAdapter() {
        return mdcAdapter;
    }

    @Override
    public final String getRequestedApiVersion() {
        return "2.0.99";
    }

    public final NopLoggerFactory loggerFactory = new NopLoggerFactory();
    private final ConcurrentHashMap<String, AppLogger> loggers = new ConcurrentHashMap<>();
    public final BasicContextAdapter mdcAdapter = new BasicContextAdapter();

}
