package androidx.profileinstaller;

import android.content.Context;

/**
 * Any kind other than 0 runs ProfileInstallerInitializer.b, so only 0 selects c.
 */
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
                ProfileInstallerInitializer.c(this.d);
                return;
            default:
                ProfileInstallerInitializer.b(this.d);
                return;
        }
    }
}
