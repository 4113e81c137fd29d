/*
 * Declares a final subclass of q0_2 that adds no members.
 */
package app.ui.compat;

import androidx.core.view.q0_2;

public final class StartInsetsView extends q0_2 {
}
