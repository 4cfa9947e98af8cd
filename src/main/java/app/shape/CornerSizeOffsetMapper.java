/*
 * Maps each corner size of a shape model through the drawable's stroke inset, shrinking it by that
 * inset unless it is an AdjustmentExemptCornerSize. The same object also serves as a path
 * listener, but its corner and edge path callbacks do nothing.
 */
package app.shape;

import android.graphics.Matrix;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.shape.ShapePath;

public final class CornerSizeOffsetMapper implements ShapeAppearanceModel.CornerSizeUnaryOperator, ShapeAppearancePathProvider.PathListener {
    public final ShapeDrawable drawable;

    public CornerSizeOffsetMapper(ShapeDrawable shapeDrawable) {
        this.drawable = shapeDrawable;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        // The inset is read from the drawable on each call. For example, an inset of 2 turns a 10
        // corner into 8. Wrapping an existing OffsetCornerSize merges the two offsets.
        return cornerSize instanceof AdjustmentExemptCornerSize ? cornerSize : new OffsetCornerSize(-this.drawable.getStrokeInset(), cornerSize);
    }

    @Override // com.google.android.material.shape.ShapeAppearancePathProvider.PathListener
    public void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int count) {
    }

    @Override // com.google.android.material.shape.ShapeAppearancePathProvider.PathListener
    public void onEdgePathCreated(ShapePath edgePath, Matrix transform, int count) {
    }
}
