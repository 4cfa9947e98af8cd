/*
 * A corner size kept between zero and half the shorter side of the bounds it is measured against,
 * while equality and hashing use the stored value.
 */
package app.shape;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class ClampedCornerSize implements CornerSize {
    public final float size;

    public ClampedCornerSize(float f) {
        this.size = f;
    }

    @Override // com.google.android.material.shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // Example: a size of 30 on a 40 by 100 rect gives min(20, 50) = 20, and a negative size
        // gives 0. The stored size itself never changes.
        return MathUtils.clamp(this.size, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedCornerSize)) {
            return false;
        }
        // Compares the stored size, not the clamped result, so two instances are equal even if
        // they clamp differently on some bounds.
        return this.size == ((ClampedCornerSize) obj).size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
