/*
 * Collects width changes keyed by view state from the item tags of a state-list XML, growing two
 * parallel arrays of state specs and size entries and keeping a default entry. inflateItems
 * expects the parser to sit on the enclosing start tag and appends one entry per item in document
 * order. stateSets and sizeChanges must already be non-null arrays of equal length, since growth
 * reads stateSets.length and copies both arrays by count.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.google.android.material.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import sizechange.BottomSheetListener;

public final class StateListSizeChangeBuilder {
    /**
     * Number of entries filled so far in stateSets and sizeChanges.
     */
    public int count;
    /**
     * The entry used as default: the last item with an empty state spec, or else the first item.
     */
    public BottomSheetListener defaultSize;
    public int[][] stateSets;
    public BottomSheetListener[] sizeChanges;

    public final void inflateItems(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray typedArrayObtainStyledAttributes;
        // Items sit one level below the enclosing tag; an end tag above that depth stops the loop.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                if (theme == null) {
                    typedArrayObtainStyledAttributes = resources.obtainAttributes(attributeSet, R.styleable.StateListSizeChange);
                } else {
                    typedArrayObtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.StateListSizeChange, 0, 0);
                }
                TypedValue typedValuePeekValue = typedArrayObtainStyledAttributes.peekValue(R.styleable.StateListSizeChange_widthChange);
                WidthChange widthChange = null;
                if (typedValuePeekValue != null) {
                    int i4 = typedValuePeekValue.type;
                    // Type 5 is TYPE_DIMENSION, converted to whole pixels and tagged 2. Type 6 is
                    // TYPE_FRACTION, tagged 1; for example, 50% gives 0.5. Any other type, or no
                    // value, leaves widthChange null.
                    if (i4 == 5) {
                        widthChange = new WidthChange(2, TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArrayObtainStyledAttributes.getResources().getDisplayMetrics()));
                    } else if (i4 == 6) {
                        widthChange = new WidthChange(1, typedValuePeekValue.getFraction(1.0f, 1.0f));
                    }
                }
                typedArrayObtainStyledAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] iArr = new int[attributeCount];
                int i5 = 0;
                for (int i6 = 0; i6 < attributeCount; i6++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i6);
                    // All attributes except widthChange become state ids, negated when the
                    // attribute is false.
                    if (attributeNameResource != R.attr.widthChange) {
                        int i7 = i5 + 1;
                        if (!attributeSet.getAttributeBooleanValue(i6, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        iArr[i5] = attributeNameResource;
                        i5 = i7;
                    }
                }
                int[] iArrTrimStateSet = StateSet.trimStateSet(iArr, i5);
                BottomSheetListener bottomSheetListener = new BottomSheetListener();
                bottomSheetListener.widthChange = widthChange;
                int i8 = this.count;
                // An item with no states replaces the default even after earlier items.
                if (i8 == 0 || iArrTrimStateSet.length == 0) {
                    this.defaultSize = bottomSheetListener;
                }
                int[][] iArr2 = this.stateSets;
                // When full, both arrays grow by 10 slots and keep the first count entries; for
                // example, length 10 with count 10 becomes 20.
                if (i8 >= iArr2.length) {
                    int i9 = i8 + 10;
                    int[][] iArr3 = new int[i9][];
                    System.arraycopy(iArr2, 0, iArr3, 0, i8);
                    this.stateSets = iArr3;
                    BottomSheetListener[] bottomSheetListenerArr = new BottomSheetListener[i9];
                    System.arraycopy(this.sizeChanges, 0, bottomSheetListenerArr, 0, i8);
                    this.sizeChanges = bottomSheetListenerArr;
                }
                int[][] iArr4 = this.stateSets;
                int i10 = this.count;
                iArr4[i10] = iArrTrimStateSet;
                this.sizeChanges[i10] = bottomSheetListener;
                this.count = i10 + 1;
            }
        }
    }
}
