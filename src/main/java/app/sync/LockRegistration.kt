package app.sync

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.selects.SelectInstanceInternal

/**
 * Select registration for a mutex lock clause: an owner that already holds the lock gets the
 * LOCKED marker instead of waiting.
 */
object LockRegistration : (MutexImpl, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(p1: MutexImpl, p2: SelectInstance<*>, p3: Any?) {
        val lock = p1
        val param = p2
        val owner = p3
        // Completes the select with the 'already locked' marker when the owner already holds the lock.
        if (owner != null) {
            if (lock.holdsLock(owner)) {
                param.selectInRegistrationPhase(MutexSentinel.LOCKED)
                return
            }
        }

        // Takes a permit when one is available, otherwise queues the waiter; retries while queueing fails.
        val waiter = LockWaiter(lock, param as SelectInstanceInternal<*>, owner)
        do {
            var curState: Int
            do {
                // Decrements the permit count, repeating while the value read is above the permit
                // limit so an over-released count is never consumed.
                curState = CountingSemaphore.permitsUpdater.getAndDecrement(lock)
            } while (curState > lock.permits)
            // A positive value before the decrement means a permit was taken, so the select
            // completes at once with Unit.
            if (curState > 0) {
                waiter.selectInRegistrationPhase(Unit)
                break
            }
        } while (!lock.c(waiter))
    }

}
