package support

import android.os.CountDownTimer
import app.theme.ShopUtils
import java.util.concurrent.TimeUnit

/**
 * The payment worker's countdown: each tick publishes the time left as "m:s" on
 * ShopUtils.resultLiveData, as the payment screen's own five-minute countdown does.
 */
class PaymentCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
        ShopUtils.resultLiveData.postValue("$minutes:$seconds")
    }

    override fun onFinish() {}
}
