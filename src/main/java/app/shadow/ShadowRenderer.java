/*
 * Holds the paints, path and color stops used to draw a shadow. setBaseColor keeps the base
 * color's RGB and derives three variants that differ only in alpha, then applies the outermost one
 * to ambientPaint. The constructor calls it once, so those fields are set before first use.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
  public final Paint blurPaint;
  public final Paint fillPaint;
  /**
   * Despite the names, innerAlpha, middleAlpha and outerAlpha hold full color ints, not bare alpha
   * values.
   */
  public int innerAlpha;
  public int middleAlpha;
  public int outerAlpha;
  public final Paint transparentPaint;
  public final Path path;
  public final Paint ambientPaint;
  /**
   * These arrays are static, so every instance shares them; each color array is as long as its
   * matching stops array.
   */
  public static final int[] threeColors = new int[3];
  public static final float[] threeStops = new float[]{0.0F, 0.5F, 1.0F};
  public static final int[] fourColors = new int[4];
  public static final float[] fourStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

  public final void setBaseColor(int baseColor) {
    // Alphas of 68, 20 and 0 out of 255 make the outer variant the most opaque and the inner one
    // fully transparent.
    this.outerAlpha = ColorUtils.setAlphaComponent(baseColor, 68);
    this.middleAlpha = ColorUtils.setAlphaComponent(baseColor, 20);
    this.innerAlpha = ColorUtils.setAlphaComponent(baseColor, 0);
    this.ambientPaint.setColor(this.outerAlpha);
  }

  public ShadowRenderer() {
    this.path = new Path();
    this.transparentPaint = new Paint();
    this.ambientPaint = new Paint();
    this.setBaseColor(-16777216);
    this.transparentPaint.setColor(0);
    this.blurPaint = new Paint(4);
    this.blurPaint.setStyle(Paint.Style.FILL);
    // Copies blurPaint's current settings, so it has to be created after the style is set.
    this.fillPaint = new Paint(this.blurPaint);
  }
}
