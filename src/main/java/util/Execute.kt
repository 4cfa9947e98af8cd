package util

import app.obrilix.android.network.Resource

/** safeApiCall under the name the view-model loaders import. */
suspend fun <T> execute(call: suspend () -> T): Resource<T> = base.safeApiCall(call)
