/*
 * Shared, copyable state for ShapeDrawable: tints, tint mode, padding, alpha, stroke and elevation
 * scales, translation, shadow values, paint style and shape appearance. newDrawable builds a
 * ShapeDrawable on this state. The copy constructor gives a drawable its own state object, while
 * most referenced values stay shared with the source.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shadow.ShadowHelper;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ColorStateList fillTint = null;
    public ColorStateList strokeTint = null;
    public ColorStateList strokeTintList = null;
    /**
     * SRC_IN is the tint blend mode until it is changed.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float strokeWidthScale;
    public float elevationScale;
    /**
     * Alpha on the 0 to 255 scale, starting fully opaque.
     */
    public int alpha;
    public float translationX;
    public float translationY;
    public int shadowRadius;
    public int shadowColor;
    public Paint.Style paintStyle;
    public ShapeAppearanceModelData shapeAppearance;
    public StateListShapeAppearance shapeAppearanceBuilder;
    public ShadowHelper shadowCompat;
    public float shadowStrokeWidth;

    /**
     * Starts with unit scales, no translation or shadow, FILL_AND_STROKE style and no shadow
     * helper. The state-list builder and padding stay null.
     */
    public ShapeDrawableState(ShapeAppearanceModelData shapeAppearanceModelData) {
        this.strokeWidthScale = 1.0f;
        this.elevationScale = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shadowRadius = 0;
        this.shadowColor = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModelData;
        this.shadowCompat = null;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Returns 0, so no configuration change is reported as affecting this state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        // Forces the new drawable to recompute its paths.
        shapeDrawable.pathDirty = true;
        shapeDrawable.strokePathDirty = true;
        return shapeDrawable;
    }

    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.strokeWidthScale = 1.0f;
        this.elevationScale = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shadowRadius = 0;
        this.shadowColor = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // Shape models, tint lists and the shadow helper are shared by reference with the source,
        // so a change inside one of those objects shows in both states.
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.shapeAppearanceBuilder = shapeDrawableState.shapeAppearanceBuilder;
        this.shadowCompat = shapeDrawableState.shadowCompat;
        this.shadowStrokeWidth = shapeDrawableState.shadowStrokeWidth;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.strokeTintList = shapeDrawableState.strokeTintList;
        this.alpha = shapeDrawableState.alpha;
        this.strokeWidthScale = shapeDrawableState.strokeWidthScale;
        this.shadowColor = shapeDrawableState.shadowColor;
        this.elevationScale = shapeDrawableState.elevationScale;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.shadowRadius = shapeDrawableState.shadowRadius;
        this.paintStyle = shapeDrawableState.paintStyle;
        Rect rect = shapeDrawableState.padding;
        // Only padding is copied into a new Rect, so editing one drawable's padding leaves the
        // other alone. A null padding stays null.
        if (rect != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }
}
