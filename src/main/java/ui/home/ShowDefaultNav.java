/*
 * Navigation action that carries no data; INSTANCE is the one value created in this file.
 */
package ui.home;

public final class ShowDefaultNav extends NavAction {
    public static final ShowDefaultNav INSTANCE = new ShowDefaultNav();
}
