/*
 * Mutable pair of a position and the logger it belongs to, with no checks.
 */
package app.state;

import app.logging.QueueingLogger;

public final class StreamCursor {
    public int position;
    public QueueingLogger source;
}
