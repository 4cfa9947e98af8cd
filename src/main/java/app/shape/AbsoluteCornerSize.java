/*
 * A corner size that stays one fixed value whatever the bounds, with equality, hashing and a text
 * form all built from that single float.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override // com.google.android.material.shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // The rectangle is ignored, so a size of 12 stays 12 on any shape, even one too small to
        // hold it.
        return this.size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        // A plain float comparison, so two NaN sizes are never equal.
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    public final String toString() {
        // Prints the size with a px suffix, for example 12.0px.
        return new StringBuilder().append(this.size).append("px").toString();
    }
}
