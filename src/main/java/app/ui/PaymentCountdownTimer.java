/*
 * Countdown timers for the payments screen; length and behaviour depend on mode. Mode 0 runs five
 * minutes, publishes a minutes:seconds string to ShopUtils' result LiveData each second, and hides
 * the redirection when it ends. Mode 1 runs ten seconds silently, then fetches order details. Mode
 * 2 and higher take the default branches: each tick writes the remaining seconds into the
 * redirection text, and nothing happens on finish. Mode 2 runs five seconds and higher modes run
 * five minutes.
 */
package app.ui;

import android.os.CountDownTimer;
import android.text.Html;

import app.obrilix.android.databinding.FragmentPaymentsBinding;

import app.theme.ShopUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class PaymentCountdownTimer extends CountDownTimer {

    public final int mode;
    public final PaymentsFragment fragment;

    public PaymentCountdownTimer(PaymentsFragment paymentsFragment, int i) {
        // mode 1 counts 10 s, mode 2 counts 5 s, every other mode 5 min; ticks once a second
        super(i == 1 ? 10000L : (i == 2 ? 5000L : 300000L), 1000L);
        this.mode = i;
        this.fragment = paymentsFragment;
    }

    private final void resetTimer() {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                this.fragment.showRedirection(false);
                return;
            case 1:
                this.fragment.fetchOrderDetails();
                return;
            default:
                return;
        }
    }

    private final void onProgress(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                // Seconds are the remainder after whole minutes. With 125000 ms left, this gives 2
                // and 5, formatted as "2:5" because %d adds no zero padding.
                String format = String.format("%d:%d", Arrays.copyOf(new Object[]{TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 2));
                ShopUtils shopUtils = ShopUtils.INSTANCE;
                // LiveData.setValue must run on the main thread. CountDownTimer calls back on the
                // looper of the thread that created it, so this timer has to be created there.
                shopUtils.getResultLiveData().setValue(format);
                return;
            case 1:
                return;
            default:
                // Shows only the seconds within the current minute. For example, with 3400 ms left
                // this prints 3.
                String format2 = String.format("%d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 1));
                ((FragmentPaymentsBinding) this.fragment.getBinding()).tvRedirection.setText(Html.fromHtml("Redirecting in " + format2 + " seconds", 0));
                return;
        }
    }
}
