package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.w_2;

/**
 * Subclasses get ConstraintLayout behaviour plus the w_2 contract. Construction passes no Context.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements w_2 {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintLayout() {
        super(null);
    }
}
