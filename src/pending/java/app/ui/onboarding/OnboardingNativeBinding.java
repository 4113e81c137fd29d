/*
 * Binds a layout holding a root ConstraintLayout, a FrameLayout, a nativePlaceholder view and the
 * views listed in viewIds. The public constructor runs bindViews before the superclass
 * constructor, so the views in slots 2 and 3 reach ShimmerHelper.start first. The private
 * constructor then keeps the FrameLayout and placeholder as fields and clears tags. No variables
 * or observed fields are bound, so rebinding only resets dirtyFlags.
 */
package app.ui.onboarding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R;

import shimmer.ShimmerHelper;

public final class OnboardingNativeBinding extends z_2 {

    /**
     * Maps each view id to its slot in the nine-entry array from mapBindings. Slots 0 and 1 are
     * not listed here, yet the constructor reads them as the root ConstraintLayout and the
     * FrameLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmer_container_native, 2);
        sparseIntArray.put(R.id.shimmerNativeAd, 3);
        sparseIntArray.put(R.id.screen_title, 4);
        sparseIntArray.put(R.id.rvQuestion, 5);
        sparseIntArray.put(R.id.btnNextOnboarding, 6);
        sparseIntArray.put(R.id.selectedDot, 7);
        sparseIntArray.put(R.id.nativePlaceholder, 8);
    }

    public OnboardingNativeBinding(View root) {
        this(root, bindViews(root));
    }

    // Maps the layout's views and binds the included shimmer layouts before the superclass is built.
    private static Object[] bindViews(View root) {
        Object[] bindings = z_2.mapBindings(null, root, 9, null, viewIds);
        AppCompatButton button = (AppCompatButton) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView titleView = (TextView) bindings[4];
        ImageView dotView = (ImageView) bindings[7];
        View view2 = (View) bindings[2];
        // Either view may be missing from the layout. Its slot is then null and it is skipped.
        if (view2 != null) {
            ShimmerHelper.start(view2);
        }
        View view3 = (View) bindings[3];
        if (view3 != null) {
            ShimmerHelper.start(view3);
        }
        return bindings;
    }

    private OnboardingNativeBinding(View root, Object[] bindings) {
        super(root, 0, null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        View view8 = (View) bindings[8];
        // Starts with every bit set until invalidateAll, called below, sets the value to 1.
        this.dirtyFlags = -1L;
        this.frameLayout = frameLayout;
        this.nativePlaceholder = view8;
        frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing bound, executing bindings only clears the dirty state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    public long dirtyFlags;

    public final FrameLayout frameLayout;

    public final View nativePlaceholder;

}
