package app.ui

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Start-up gate shared by the launch screens: a start-up step that others must wait for calls
 * markReady() once done; awaitDsl blocks the calling (background) thread until then or until the
 * timeout, and says which came first.
 */
class InitializationController private constructor() {
    private val ready = CountDownLatch(1)

    fun markReady() = ready.countDown()

    fun awaitDsl(timeoutMs: Long): Boolean = ready.await(timeoutMs, TimeUnit.MILLISECONDS)

    companion object {
        private val instance = InitializationController()

        @JvmStatic
        fun getInstance(): InitializationController = instance
    }
}
