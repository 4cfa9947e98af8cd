/*
 * Calls the fragment's CreateStarRating again with the values captured at construction, for a
 * composer passed in on each invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionRecomposeLambda implements Function2 {
    /**
     * Arguments arrive as first, scale, size and flags, the order CreateStarRating takes them.
     */
    public SectionRecomposeLambda(ReviewsFragmentNew fragment, int i3, float f3, int i5, int i6) {
        this.host = fragment;
        this.first = i3;
        this.size = i5;
        this.changedFlags = i6;
        this.scale = f3;
    }

    public final ReviewsFragmentNew host;
    public final int first;
    public final int size;
    public final int changedFlags;
    public final float scale;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags converts them.
        host.CreateStarRating(first, scale, size, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
