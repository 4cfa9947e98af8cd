package app.shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

public final class CornerSizeOffsetMapper implements ShapeAppearanceModel.CornerSizeUnaryOperator, ShapeAppearancePathProvider.PathListener {
    public final ShapeDrawable drawable;

    public CornerSizeOffsetMapper(ShapeDrawable shapeDrawable) {
        this.drawable = shapeDrawable;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return cornerSize instanceof AdjustmentExemptCornerSize ? cornerSize : new OffsetCornerSize(-this.drawable.getStrokeInset(), cornerSize);
    }
}
