/*
 * A corner treatment that draws a straight segment across the corner, scaled by the interpolation.
 */
package app.shape;

import app.ui.AdditionalFieldFragment;

import common.CornerTreatmentBase;

public final class SemicircleEdgeTreatment extends CornerTreatmentBase {

    @Override
    public final void getCornerPath(AdditionalFieldFragment parentHostFragment, float interpolation, float size) {
        // r = size × interpolation, for example 10 × 0.5 = 5. Since sin 90° is 1 and sin 0° is 0,
        // the line ends at (r, 0).
        float f11 = size * interpolation;
        parentHostFragment.resetTo(0.0f, f11, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = f11;
        parentHostFragment.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}
