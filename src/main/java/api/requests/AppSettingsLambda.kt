package api.requests

/** Creates a lambda that fetches app settings. */
fun RemoteRepository.appSettingsLambda(apiKey: String) = suspend {
    // Building the lambda sends nothing; the request runs only when it is invoked.
    api.getAppSettings(apiKey, buildHeaders())
}
