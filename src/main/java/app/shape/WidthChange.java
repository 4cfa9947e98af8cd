/*
 * Pairs a kind code with a value: 2 for whole pixels, 1 for a fraction.
 */
package app.shape;

public final class WidthChange {
    public final int type;
    public final float value;

    public WidthChange(int type, float value) {
        this.type = type;
        this.value = value;
    }
}
