/*
 * Wraps a Runnable as a Choreographer frame callback that runs it and ignores the frame time.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

public final class d implements Choreographer.FrameCallback {
    public final Runnable c;

    public d(Runnable runnable) {
        this.c = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.c.run();
    }
}
