package app.obrilix.android.services

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import support.PaymentCountDownTimer

class PaymentService(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    /**
     * 300000 ms is 5 minutes, with a tick every 1000 ms, so 300 ticks.
     */
    val timer = PaymentCountDownTimer(300000,1000)

    override fun doWork(): Result {
        // doWork returns right away, so the timer keeps running after the worker reports success.
        timer.start()
        return Result.success()
    }
}
