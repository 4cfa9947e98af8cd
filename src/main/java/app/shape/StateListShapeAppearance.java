/*
 * Holds a shape appearance that varies with view state: a default shape, parallel arrays of state
 * specs and shapes, and optional per-corner size state lists that override single corners.
 * createFromAttributes reads a selector XML resource into a ShapeAppearanceBuilder through
 * parseItems, then builds an instance from it. getDefaultShape and isStateful read the finished
 * fields. Every field is final and set once from the builder.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.google.android.material.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListShapeAppearance {
    /**
     * Number of state entries; isStateful treats more than one as state-dependent.
     */
    public final int stateCount;
    public final ShapeAppearanceModelData defaultShape;
    public final int[][] stateSpecs;
    public final ShapeAppearanceModelData[] shapes;
    public final CornerSizeStateList topLeftOverride;
    public final CornerSizeStateList topRightOverride;
    public final CornerSizeStateList bottomLeftOverride;
    public final CornerSizeStateList bottomRightOverride;

    public StateListShapeAppearance(ShapeAppearanceBuilder shapeAppearanceBuilder) {
        this.stateCount = shapeAppearanceBuilder.stateCount;
        this.defaultShape = shapeAppearanceBuilder.defaultShape;
        // The arrays are shared with the builder, not copied.
        this.stateSpecs = shapeAppearanceBuilder.stateSpecs;
        this.shapes = shapeAppearanceBuilder.shapes;
        this.topLeftOverride = shapeAppearanceBuilder.topLeftOverride;
        this.topRightOverride = shapeAppearanceBuilder.topRightOverride;
        this.bottomLeftOverride = shapeAppearanceBuilder.bottomLeftOverride;
        this.bottomRightOverride = shapeAppearanceBuilder.bottomRightOverride;
    }

    public static void parseItems(ShapeAppearanceBuilder builder, Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray typedArrayObtainStyledAttributes;
        // Item tags sit one level below the parser's current depth, which is the selector's start
        // tag.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // In XmlPullParser terms, event 1 is END_DOCUMENT, 3 is END_TAG and 2 is START_TAG. An
            // end tag above item depth means the selector has closed.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            // Only item tags at item depth are read; deeper tags inside an item are passed over.
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                // Without a theme, the attributes are read from resources alone. With a theme,
                // theme references can resolve.
                if (theme == null) {
                    typedArrayObtainStyledAttributes = resources.obtainAttributes(attributeSet, R.styleable.MaterialShape);
                } else {
                    typedArrayObtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialShape, 0, 0);
                }
                // A missing shapeAppearance or overlay reads as resource id 0, which is passed to
                // builderFromStyle as is.
                ShapeAppearanceModelData shape = ShapeAppearanceModelData.builderFromStyle(context,
                        typedArrayObtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0),
                        typedArrayObtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0)).build();
                // Recycled before the state loop, since only the two resource ids were needed from
                // it.
                typedArrayObtainStyledAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] iArr = new int[attributeCount];
                int i5 = 0;
                for (int i6 = 0; i6 < attributeCount; i6++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i6);
                    // Every attribute other than the two shape attributes counts as a state. For
                    // example, state_pressed="true" adds +id and state_enabled="false" adds -id,
                    // marking a state that must be absent.
                    if (attributeNameResource != R.attr.shapeAppearance && attributeNameResource != R.attr.shapeAppearanceOverlay) {
                        int i7 = i5 + 1;
                        if (!attributeSet.getAttributeBooleanValue(i6, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        iArr[i5] = attributeNameResource;
                        i5 = i7;
                    }
                }
                // trimStateSet cuts the array to the i5 states written, so an item with only shape
                // attributes yields an empty spec.
                builder.addStateShape(StateSet.trimStateSet(iArr, i5), shape);
            }
        }
    }

    public static StateListShapeAppearance createFromAttributes(Context context, TypedArray typedArray, int index) {
        int resourceId = typedArray.getResourceId(index, 0);
        // No reference gives null. So does a reference to a resource that is not of xml type.
        if (resourceId == 0) {
            return null;
        }
        if (!Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            return null;
        }
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        builder.reset();
        try {
            XmlResourceParser xmlResourceParserXml = context.getResources().getXml(resourceId);
            try {
                AttributeSet attributeSetAsAttributeSet = Xml.asAttributeSet(xmlResourceParserXml);
                int next;
                do {
                    next = xmlResourceParserXml.next();
                } while (next != 2 && next != 1);
                if (next != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                // A root other than selector leaves the builder empty without raising an error.
                if (xmlResourceParserXml.getName().equals("selector")) {
                    parseItems(builder, context, xmlResourceParserXml, attributeSetAsAttributeSet, context.getTheme());
                }
            } catch (Throwable th) {
                // Closes the parser before rethrowing and attaches any close failure as
                // suppressed, so the first error is the one kept.
                if (xmlResourceParserXml != null) {
                    try {
                        xmlResourceParserXml.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            xmlResourceParserXml.close();
        } catch (IOException | XmlPullParserException | Resources.NotFoundException unused) {
            // A read, parse or missing-resource failure discards any partial items, so the result
            // equals that of an empty builder.
            builder.reset();
        }
        return builder.build();
    }

    public final ShapeAppearanceModelData getDefaultShape() {
        ShapeAppearanceModelData shapeAppearanceModel = this.defaultShape;
        CornerSizeStateList bottomRight = this.bottomRightOverride;
        CornerSizeStateList bottomLeft = this.bottomLeftOverride;
        CornerSizeStateList topRight = this.topRightOverride;
        CornerSizeStateList topLeft = this.topLeftOverride;
        // With no corner overrides, the stored default is returned unchanged.
        if (topLeft == null && topRight == null && bottomLeft == null && bottomRight == null) {
            return shapeAppearanceModel;
        }
        // Otherwise a copy is built in which each present override's default size replaces its
        // corner. For example, with only topLeft set, only the top-left corner changes.
        ShapeModelBuilder modelBuilder = shapeAppearanceModel.toBuilder();
        if (topLeft != null) {
            modelBuilder.topLeftCornerSize = topLeft.defaultCornerSize;
        }
        if (topRight != null) {
            modelBuilder.topRightCornerSize = topRight.defaultCornerSize;
        }
        if (bottomLeft != null) {
            modelBuilder.bottomLeftCornerSize = bottomLeft.defaultCornerSize;
        }
        if (bottomRight != null) {
            modelBuilder.bottomRightCornerSize = bottomRight.defaultCornerSize;
        }
        return modelBuilder.build();
    }

    public final boolean isStateful() {
        int stateCount = this.stateCount;
        boolean z = true;
        // True when there is more than one shape state or any corner override has more than one
        // state. For example, a single shape with a two-entry top-right list is stateful.
        if (stateCount <= 1) {
            CornerSizeStateList topLeft = this.topLeftOverride;
            if (topLeft == null || topLeft.stateCount <= 1) {
                CornerSizeStateList topRight = this.topRightOverride;
                if (topRight == null || topRight.stateCount <= 1) {
                    CornerSizeStateList bottomLeft = this.bottomLeftOverride;
                    if (bottomLeft == null || bottomLeft.stateCount <= 1) {
                        CornerSizeStateList bottomRight = this.bottomRightOverride;
                        if (bottomRight == null || bottomRight.stateCount <= 1) {
                            z = false;
                        }
                    }
                }
            }
        }
        return z;
    }
}
