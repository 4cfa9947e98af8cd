/*
 * Supplies LoginCall and VerifyUserCall with an ApiInterface and the inherited buildHeaders
 * helper.
 */
package api.requests

import android.app.Application
import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class LoginApiHolder(
    val apiInterface: ApiInterface, application: Application,
) : BaseRepository()
