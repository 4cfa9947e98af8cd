/*
 * Calls the admin logout endpoint with the headers from buildHeaders.
 */
package api.requests

suspend fun MyAppsRepository.adminLogoutCoroutine(): Any?{

    return api.performAdminLogout(buildHeaders())
}
