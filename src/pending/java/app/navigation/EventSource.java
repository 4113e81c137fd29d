package app.navigation;

/**
 * Another memberless extension of ActionType, usable only as a type tag.
 */
public interface EventSource extends ActionType {
}
