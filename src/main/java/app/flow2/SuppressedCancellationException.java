/*
 * A cancellation exception that carries only a message; fillInStackTrace leaves the stack trace
 * empty, so creating one skips stack capture.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class SuppressedCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }

    public SuppressedCancellationException(String message) {
        super(message);
    }
}
