/*
 * Restart lambda that re-runs the owner's addRow composable for one icon row when Compose
 * recomposes that row's scope. The constructor captures each argument of the original addRow call,
 * and invoke replays them with the Composer supplied by the runtime.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.obvomex.baselibrary.model.AMSIconModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AmsIconRowContent implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final AMSIconModel icon;
    public final int index;
    public final String label;
    public final boolean locked;
    public final Function0 onClick;
    public final ProfileFragmentCompose owner;
    public final boolean showChevron;

    public AmsIconRowContent(ProfileFragmentCompose owner, int index, AMSIconModel icon, String label, boolean locked, boolean showChevron, Function0 onClick, int changedFlags, int defaultFlags) {
        this.owner = owner;
        this.index = index;
        this.icon = icon;
        this.label = label;
        this.locked = locked;
        this.showChevron = showChevron;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is not used; the flags come from the
        // captured fields instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in the lowest bit marks the restarted addRow call as forced, so it runs rather
        // than skips.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.defaultFlags;
        // Only changedFlags is recomputed; defaultFlags goes through exactly as captured.
        this.owner.addRow(this.index, this.icon, this.label, this.locked, this.showChevron, this.onClick, composer, updateChangedFlags, i);
        return kotlin.Unit.INSTANCE;
    }
}
