/*
 * Marker type for category-screen events; StyleSelectCollector casts every emitted value to it.
 */
package app.category;

public interface UiEvent extends app.viewmodel.UiEvent {
}
