/*
 * A view-backed video surface that can be shown or hidden, given a placeholder and tag, and
 * attached or detached.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface VideoSurface extends c8.ViewComponent {

    View getView();

    void setVisible(boolean visible);

    void setPlaceholder(Drawable drawable);

    void setTag(Object tag);

    void detach();

    void attach();
}
