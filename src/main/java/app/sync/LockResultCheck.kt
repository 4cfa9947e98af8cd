/*
 * Throws IllegalStateException naming the owner when p3 is MutexSentinel.LOCKED; otherwise returns
 * the mutex p1.
 */
package app.sync

object LockResultCheck : (MutexImpl, Any?, Any?) -> MutexImpl {
    override fun invoke(p1: MutexImpl, p2: Any?, p3: Any?): MutexImpl {
        val owner: Any? = p2
        check(p3 != MutexSentinel.LOCKED) { "This mutex is already locked by the specified owner: $owner" }
        return p1
    }
}
