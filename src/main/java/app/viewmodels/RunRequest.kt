package app.viewmodels

import app.obrilix.android.network.Resource

/** safeApiCall under the name the app.viewmodels classes call unqualified. */
suspend fun <T> runRequest(call: suspend () -> T): Resource<T> = base.safeApiCall(call)
