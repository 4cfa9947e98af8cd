/*
 * Base for edge treatments; it passes 0 to the TreatmentBase constructor.
 */
package app.shape;

public abstract class EdgeTreatmentBase extends TreatmentBase {
    protected EdgeTreatmentBase() {
        super(0);
    }
}
