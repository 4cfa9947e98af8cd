package api.requests

/** Creates a lambda that fetches dashboard data. */
fun RemoteRepository.dashboardLambda(apiKey: String) = suspend {
    // Headers are built at invocation, so they reflect the state at call time.
    api.getAsyncDashboard(apiKey, buildHeaders())
}
