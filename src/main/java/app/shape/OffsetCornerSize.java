/*
 * A corner size equal to a base corner size plus a fixed offset, never below zero, kept as one
 * level over a base that is not itself offset.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize base;
    public final float offset;

    public OffsetCornerSize(float f, CornerSize cornerSize) {
        // Flatten nested offsets into a single one.
        while (cornerSize instanceof OffsetCornerSize) {
            // Example: offset -2 over (offset -3 over B) becomes offset -5 over B, so base never
            // ends up an OffsetCornerSize.
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).base;
        }
        this.base = cornerSize;
        this.offset = f;
    }

    @Override // com.google.android.material.shape.CornerSize
    public final float getCornerSize(RectF rectF) {
        // Clamped at zero, so a base of 4 with offset -5 gives 0, not -1.
        return Math.max(0.0f, this.base.getCornerSize(rectF) + this.offset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        // Thanks to the flattening, a nested chain and a single wrapper with the same total offset
        // and base can compare equal.
        return this.base.equals(offsetCornerSize.base) && this.offset == offsetCornerSize.offset;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.base, Float.valueOf(this.offset)});
    }
}
