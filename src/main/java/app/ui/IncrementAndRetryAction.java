/*
 * Deferred action that asks the post fragment to show the monetization ad for the next position in
 * the captured list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class IncrementAndRetryAction implements Function0 {
    public final PostDetailFragment owner;
    public final int index;
    public final ArrayList list;
    public final String firstText;
    public final String secondText;

    public IncrementAndRetryAction(PostDetailFragment postDetailFragment, int i, ArrayList arrayList, String str, String str2) {
        this.owner = postDetailFragment;
        this.index = i;
        this.list = arrayList;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored index is advanced by one, so an action built with index 2 requests position
        // 3; the list and both texts pass through unchanged.
        this.owner.showMonetizationAd(this.index + 1, this.list, this.firstText, this.secondText);
        return kotlin.Unit.INSTANCE;
    }
}
