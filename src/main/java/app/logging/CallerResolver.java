/*
 * Exposes SecurityManager's protected getClassContext publicly, returning the current call stack's
 * classes.
 */
package app.logging;

public final class CallerResolver extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        Class[] classes = super.getClassContext();
        return classes;
    }
}
