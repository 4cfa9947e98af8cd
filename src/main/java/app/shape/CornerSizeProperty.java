/*
 * An animatable float property that reads and writes one slot of a ShapeDrawable's cornerSizes
 * array. On each real change it passes a derived shift to the MaterialButton held by the
 * drawable's listener, then redraws the drawable.
 */
package app.shape;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.button.MaterialButton;

import listeners.CornerSizeListener;
import textutil.ComposeHelper;

public final class CornerSizeProperty extends FloatPropertyCompat {
    /**
     * Slot in cornerSizes that this property drives; it is not range-checked against the array.
     */
    public final int index;

    public CornerSizeProperty(int index) {
        super(ComposeHelper.withIndex(index, "cornerSizeAtIndex"));
        this.index = index;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object obj) {
        float[] fArr = ((ShapeDrawable) obj).cornerSizes;
        // A drawable with no size array reads as 0.
        return fArr != null ? fArr[this.index] : 0.0f;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object obj, float f) {
        ShapeDrawable shapeDrawable = (ShapeDrawable) obj;
        float[] fArr = shapeDrawable.cornerSizes;
        if (fArr != null) {
            int index = this.index;
            // An equal value returns early, so repeated frames cause no button update and no
            // redraw.
            if (fArr[index] != f) {
                fArr[index] = f;
                CornerSizeListener listener = shapeDrawable.cornerSizeListener;
                if (listener != null) {
                    // The drawable's corner size difference scaled by 0.11 and truncated, for
                    // example 50 gives 5.5, stored as 5.
                    int shift = (int) (shapeDrawable.getCornerSizeDiff() * 0.11f);
                    MaterialButton materialButton = (MaterialButton) listener.target;
                    // The button's w, k() and invalidate() are touched only when the shift
                    // actually differs.
                    if (materialButton.w != shift) {
                        materialButton.w = shift;
                        materialButton.k();
                        materialButton.invalidate();
                    }
                }
                shapeDrawable.invalidateSelf();
            }
        }
    }
}
