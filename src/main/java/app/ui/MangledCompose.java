package app.ui;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function1;

/**
 * Compose members that take or return inline classes (Color, Dp, Offset) carry a '-' in their JVM
 * names (Text-4IGK_g), which Java source can't spell. The decompiled callers wrote the '-' as '_';
 * each method here calls the member of the real name, with the same arguments.
 */
public final class MangledCompose {
    private MangledCompose() {
    }

    private static final MethodHandle TEXT = find(TextKt.class, "Text--4IGK_g", void.class, String.class, Modifier.class, long.class, long.class,
            FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class,
            boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
    private static final MethodHandle ICON = find(IconKt.class, "Icon-ww6aTOc", void.class, ImageVector.class, String.class, Modifier.class,
            long.class, Composer.class, int.class, int.class);
    private static final MethodHandle TO_ARGB = find(ColorKt.class, "toArgb-8_81llA", int.class, long.class);
    private static final MethodHandle BORDER = find(BorderKt.class, "border-xT4_qwU", Modifier.class, Modifier.class, float.class, long.class, Shape.class);
    private static final MethodHandle ROUNDED_CORNER_SHAPE = find(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", RoundedCornerShape.class, float.class);
    private static final MethodHandle DP = find(Dp.class, "constructor-impl", float.class, float.class);
    private static final MethodHandle OFFSET_X = find(Offset.class, "getX-impl", float.class, long.class);
    private static final MethodHandle POSITION;

    static {
        try {
            POSITION = MethodHandles.publicLookup().findVirtual(PointerInputChange.class, "getPosition-F1C5BW0", MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("getPosition-F1C5BW0", e);
        }
    }

    private static MethodHandle find(Class<?> owner, String name, Class<?> returnType, Class<?>... parameterTypes) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returnType, parameterTypes));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(name, e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }

    /** androidx.compose.material.TextKt.Text-4IGK_g (the String overload). */
    public static void Text__4IGK_g(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.material.IconKt.Icon-ww6aTOc (the ImageVector overload). */
    public static void Icon_ww6aTOc(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        try {
            ICON.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.ui.graphics.ColorKt.toArgb-8_81llA. */
    public static int toArgb_8_81llA(long color) {
        try {
            return (int) TO_ARGB.invokeExact(color);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.foundation.BorderKt.border-xT4_qwU. */
    public static Modifier border_xT4_qwU(Modifier modifier, float width, long color, Shape shape) {
        try {
            return (Modifier) BORDER.invokeExact(modifier, width, color, shape);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape-0680j_4. */
    public static RoundedCornerShape RoundedCornerShape_0680j_4(float size) {
        try {
            return (RoundedCornerShape) ROUNDED_CORNER_SHAPE.invokeExact(size);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.ui.unit.Dp.constructor-impl. */
    public static float Dp_constructor_impl(float value) {
        try {
            return (float) DP.invokeExact(value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.ui.geometry.Offset.getX-impl. */
    public static float Offset_getX_impl(long offset) {
        try {
            return (float) OFFSET_X.invokeExact(offset);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** androidx.compose.ui.input.pointer.PointerInputChange.getPosition-F1C5BW0. */
    public static long getPosition_F1C5BW0(PointerInputChange change) {
        try {
            return (long) POSITION.invokeExact(change);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
