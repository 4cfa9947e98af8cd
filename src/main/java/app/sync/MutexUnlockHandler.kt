package app.sync

/**
 * Handler run when a locked waiter is cancelled; kind 0 only releases, any other kind first
 * records the owner in MutexImpl.k, then releases.
 */
class MutexUnlockHandler(
    private val mutex: MutexImpl,
    private val state: ItemSelectCallback,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> mutex.unlock(state.value)
            else -> {
                // Records the owner before releasing the lock on its behalf
                MutexImpl.k.set(mutex, state.value)
                mutex.unlock(state.value)
            }
        }
    }
}
