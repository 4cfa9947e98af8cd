/*
 * Writes the app's profile for the stored Context. Kind 0 writes it on the calling thread, and any
 * other kind hands that work to a background thread.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executors;

public final class c implements Runnable {
    // selects which initializer step run() performs
    public final int c;
    public final Context d;

    public c(Context context, int kind) {
        this.c = kind;
        this.d = context;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                ProfileInstaller.writeProfile(this.d);
                return;
            default:
                // A new single-thread executor runs a kind-0 copy, so the write happens off the
                // caller's thread.
                Executors.newSingleThreadExecutor().execute(new c(this.d, 0));
                return;
        }
    }
}
