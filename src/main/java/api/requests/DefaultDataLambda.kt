package api.requests

/** Creates a lambda that fetches default data. */
fun RemoteRepository.defaultDataLambda(apiKey: String) = suspend {
    api.getDefaultData(apiKey, buildHeaders())
}
