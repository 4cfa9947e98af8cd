package core

import app.obrilix.android.network.Resource

/** safeApiCall under the name FetchPostsTask and LoadStateTask import. */
suspend fun <T> executeRequest(call: suspend () -> T): Resource<T> = base.safeApiCall(call)
