package api

import app.obrilix.android.network.Resource

/** safeApiCall under the name the view-model coroutines import. */
suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> = base.safeApiCall(call)
