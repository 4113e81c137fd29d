package app.ui.layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.w_2;

/**
 * Subclasses get ConstraintLayout behaviour plus the w_2 contract. They pass on the Context that the
 * view reads its configuration from.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements w_2 {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintLayout(Context context) {
        super(context);
    }
}
