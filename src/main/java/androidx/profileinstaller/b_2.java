/*
 * Runs one stored call on a ProfileInstaller.DiagnosticsCallback, passing along the saved integer
 * code and data object. Kind 0 reports a diagnostic and every other kind reports a result.
 */
package androidx.profileinstaller;

public final class b_2 implements Runnable {
    // selects which ProfileInstaller callback helper run() calls
    public final int c;
    public final ProfileInstaller.DiagnosticsCallback d;
    public final int e;
    public final Object f;

    public b_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int kind) {
        this.c = kind;
        this.d = diagnosticsCallback;
        this.e = code;
        this.f = data;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0: {
                Object data = this.f;
                this.d.onDiagnosticReceived(this.e, data);
                return;
            }
            // Any non-zero kind lands here, so only 0 gives a diagnostic and every other value
            // gives a result.
            default: {
                Object data = this.f;
                this.d.onResultReceived(this.e, data);
                return;
            }
        }
    }
}
