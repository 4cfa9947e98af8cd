/*
 * Fetches app settings at settingsPath using default createHeaders() headers.
 */
package api.requests

suspend fun InitRepository.getAppSettingsCoroutine(
    settingsPath: String): Any?{

    val headers = createHeaders()
    return api.getAppSettings(settingsPath, headers)
}
