/*
 * Global-layout listener that copies the relative layout's measured height onto the compose view
 * and the spacer as their minimum height, so both are at least as tall as the layout.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class HeightSyncLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AmsComposeView composeView;
    public final RelativeLayout layout;
    public final View spacer;

    public HeightSyncLayoutListener(RelativeLayout relativeLayout, AmsComposeView amsComposeView, View view) {
        this.layout = relativeLayout;
        this.composeView = amsComposeView;
        this.spacer = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        RelativeLayout relativeLayout = this.layout;
        int height = relativeLayout.getHeight();
        Log.d("RelativeLayoutHeight", "Height: ".concat(String.valueOf(height)));
        this.composeView.setMinimumHeight(height);
        this.spacer.setMinimumHeight(height);
        // Removing itself makes the copy happen once, on the first layout pass after registration;
        // later height changes are not propagated.
        relativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
