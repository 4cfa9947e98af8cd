/*
 * Static helpers that each wrap a short, fixed run of calls behind one method. The hash helpers
 * all compute (result + h) * prime, where h is one value's hash, so a caller can chain them field
 * by field. The Composer helpers open or close groups and nodes in a set order, and several then
 * return ComposerKt.isTraceInProgress(). The string helpers append their values in a set order
 * that often differs from the order of the parameters.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.foundation.text2.input.internal.TextFieldPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Shared call sequences used by composable code: group bookkeeping, hashing and string building.
 */
public abstract class AnimationComposeHelpers {
    /**
     * Runs the lambda with the composer and i boxed as an Integer; the lambda runs whether or not
     * tracing is active, and tracing is only checked afterwards.
     */
    public static boolean invokeWithTraceCheck(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Example: with result 3 and prime 31 the value is (3 + Dp hash) * 31; the multiply comes
     * after the add, so the next chained call adds its own field to a scaled total, and int
     * overflow simply wraps.
     */
    public static int hashDp(float value, int result, int prime) {
        return (result + Dp.hashCode_impl(value)) * prime;
    }

    /**
     * Closes a replaceable group, then the node, then two more replaceable groups; these must
     * match opens the caller made in the reverse order, or the composer's group nesting goes out
     * of balance.
     */
    public static boolean endGroupsWithTraceCheck(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Same close order as endGroupsWithTraceCheck, but the lambda runs first, so whatever it emits
     * lands inside the node that is still open.
     */
    public static boolean invokeAndEndGroups(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Example: f=2, f2=3, f3=1, f4=0.5 gives (6 + 1) * 0.5 = 3.5; float rounding can occur at each
     * step.
     */
    public static float computeScaledLinear(float f, float f2, float f3, float f4) {
        return (f * f2 + f3) * f4;
    }

    public static int hashFloatValue(float value, int result, int prime) {
        return (Float.hashCode(value) + result) * prime;
    }

    public static int hashInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    /**
     * A null textStyle throws NullPointerException from hashCode().
     */
    public static int hashTextStyle(int result, int prime, TextStyle textStyle) {
        return (result + textStyle.hashCode()) * prime;
    }

    public static int hashBoolean(int result, int prime, boolean z) {
        return (result + Boolean.hashCode(z)) * prime;
    }

    /**
     * Clears the cached x of the selection state before reading the text length.
     */
    public static int resetAndGetLength(BaseTextPreparedSelection baseTextPreparedSelection) {
        baseTextPreparedSelection.getState().resetCachedX();
        return baseTextPreparedSelection.getText$foundation_release().length();
    }

    /**
     * The cached x is reset on the first selection, but the length comes from the second; the
     * caller may pass the same object twice.
     */
    public static int resetAndGetTextLength(TextFieldPreparedSelection textFieldPreparedSelection, TextFieldPreparedSelection textFieldPreparedSelection2) {
        textFieldPreparedSelection.textPreparedSelectionState.resetCachedX();
        return textFieldPreparedSelection2.text.length();
    }

    /**
     * Measures with constraints j and adds the result to the list; the sum it returns is i + i2
     * and does not depend on the measurement.
     */
    public static int addMeasuredAndSum(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.measure_BRTryo0(j));
        return i + i2;
    }

    /**
     * A null str throws NullPointerException.
     */
    public static int hashString(String str, int result, int prime) {
        return (str.hashCode() + result) * prime;
    }

    /**
     * Drops the x of offset: the new x is the x argument and only y is shifted. Example: offset
     * (5, 10), y=4, x=7 gives (7, 14).
     */
    public static long intOffsetFromY(long offset, int y, int x) {
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + y);
    }

    /**
     * The row policy uses the arrangement's start setting and is built before group i2 opens, so
     * it lies outside that group; the caller must later close i2.
     */
    public static MeasurePolicy rowMeasurePolicyWithStart(Arrangement arrangement, Alignment.Vertical vertical, Composer composer, int i, int i2) {
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, composer, i);
        composer.startReplaceableGroup(i2);
        return rowMeasurePolicy;
    }

    /**
     * Same pattern for a column, with horizontal alignment taken from the companion's start; group
     * i2 stays open for the caller.
     */
    public static MeasurePolicy columnMeasurePolicyFor(Alignment.Companion companion, Arrangement.Vertical vertical, Composer composer, int i, int i2) {
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, companion.getStart(), composer, i);
        composer.startReplaceableGroup(i2);
        return columnMeasurePolicy;
    }

    /**
     * Box policy aligned to top-start; z is passed straight through, and group i2 is left open.
     */
    public static MeasurePolicy boxMeasurePolicyFor(Alignment.Companion companion, boolean z, Composer composer, int i, int i2) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), z, composer, i);
        composer.startReplaceableGroup(i2);
        return rememberBoxMeasurePolicy;
    }

    /**
     * Writes the boxed Dp under str into the given sequence and then returns the inspector's
     * properties, which need not be the same sequence that was written to.
     */
    public static ValueElementSequence setDpPropertyAndGetProperties(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static ValueElementSequence setBooleanPropertyAndGetProperties(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    /**
     * Opens group i and then group i2 before reading, so the remembered value is read inside the
     * inner group; both groups stay open for the caller.
     */
    public static Object rememberValue(int i, Composer composer, int i2) {
        composer.startReplaceableGroup(i);
        composer.startReplaceableGroup(i2);
        return composer.rememberedValue();
    }

    /**
     * Example: ('=', "a", "b") gives "a=b".
     */
    public static String concatWithChar(char c, String str, String str2) {
        return str + c + str2;
    }

    /**
     * Appends str before c, the reverse of the parameter order, and returns everything in the
     * builder, including text it held before.
     */
    public static String appendCharAndString(char c, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Example: (1, 2, "x=", ", y=") gives "x=1, y=2".
     */
    public static String formatIntPair(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * Example: ("#", 3, ';') gives "#3;".
     */
    public static String formatIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    /**
     * Appends the float's Java string form first, then str, and returns the whole builder content.
     */
    public static String appendFloatAndString(StringBuilder sb, String str, float f) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Sets the measure policy through the first composer and the composition locals through the
     * second, then returns the composite-key-hash setter without applying it, leaving that to the
     * caller.
     */
    public static Function2 updateNodeAndGetKeyHash(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Mutates sb in place with the color's text followed by str and returns nothing.
     */
    public static void appendColorString(long j, String str, StringBuilder sb) {
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }

    /**
     * Same sequence as invokeAndEndGroups, minus the trace check.
     */
    public static void invokeAndEndNode(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static void appendDpString(StringBuilder sb, String str, float f) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    /**
     * Closes two replaceable groups before the node and two after it, one more group than
     * endGroupsWithTraceCheck.
     */
    public static boolean endGroupsAndCheckTrace(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }
}
