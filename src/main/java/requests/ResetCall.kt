package requests

import api.requests.MyAppsRepository
import api.requests.adminLogoutCoroutine

/** Ends the admin session of the apps list (user/logout on the admin API). */
class ResetCall(private val repository: MyAppsRepository) : suspend () -> Any? {
    override suspend fun invoke() = repository.adminLogoutCoroutine()
}
