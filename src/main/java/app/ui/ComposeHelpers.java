package app.ui;

import android.widget.TextView;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.viewbinding.ViewBinding;

public abstract class ComposeHelpers {
    // Adds a border of width f2 and color j with corners rounded by radius f
    public static final Modifier roundedBorder(Modifier modifier, float f, float f2, long j) {
        // The radius f is wrapped as Dp for the rounded shape while f2 is already passed as the
        // border width.
        return MangledCompose.border_xT4_qwU(modifier, f2, j, MangledCompose.RoundedCornerShape_0680j_4(MangledCompose.Dp_constructor_impl(f)));
    }

    // Closes the groups and the node opened around a layout
    public static final void endGroups(Composer composer) {
        // Order matters: two replaceable groups close, then the node, then two more groups,
        // mirroring the opening order in reverse.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static final ViewBinding bindTextColor(long j, TextView textView, OrderDetailsFragment orderDetailsFragment) {
        // The Compose color is turned into an ARGB int because TextView takes a packed color.
        textView.setTextColor(MangledCompose.toArgb_8_81llA(j));
        return orderDetailsFragment.getBinding();
    }
}
