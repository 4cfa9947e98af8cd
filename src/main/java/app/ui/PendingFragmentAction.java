/*
 * Defers loading web content into a CustomWebFragment. When invoked, it marks the fragment's view
 * as ready and then loads using the stored bundle, key name, value name and flag.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PendingFragmentAction implements Function0 {
    public final CustomWebFragment fragment;
    public final Bundle args;
    public final String keyName;
    public final String valueName;
    public final boolean flag;

    public PendingFragmentAction(CustomWebFragment fragment, Bundle args, String keyName, String valueName, boolean flag) {
        this.fragment = fragment;
        this.args = args;
        this.keyName = keyName;
        this.valueName = valueName;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        CustomWebFragment customWebFragment = this.fragment;
        // Ready is set first, so loadWebContent runs with the view already flagged as ready.
        customWebFragment.setViewReady(true);
        customWebFragment.loadWebContent(args, keyName, valueName, flag);
        return Unit.INSTANCE;
    }
}
