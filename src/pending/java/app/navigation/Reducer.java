package app.navigation;

/**
 * Memberless subtype of ActionHandler, and through it a subtype of ActionType.
 */
public interface Reducer extends ActionHandler {
}
