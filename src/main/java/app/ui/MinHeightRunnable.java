/*
 * When run, copies the layout's current height into the compose view's minimum height. Every mode
 * value, listed or not, takes the same path.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class MinHeightRunnable implements Runnable {
    public final int mode;
    public final AmsComposeView view;
    public final RelativeLayout layout;

    public MinHeightRunnable(AmsComposeView view, RelativeLayout layout, int mode) {
        this.mode = mode;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default: {
                RelativeLayout layout = this.layout;

                // getHeight returns the last laid-out height, so before the first layout pass this
                // is 0 and the minimum height becomes 0.
                int height = layout.getHeight();

                AmsComposeView view = this.view;
                view.setMinimumHeight(height);
                return;
            }
        }
    }
}
