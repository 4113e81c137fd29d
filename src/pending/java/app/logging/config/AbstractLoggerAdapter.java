/*
 * Abstract AdapterBase subtype that adds no members of its own.
 */
package app.logging.config;

public abstract class AbstractLoggerAdapter extends AdapterBase {
}
