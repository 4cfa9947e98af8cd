/*
 * A BaseRepository carrying only the API interface, with no database or network manager.
 */
package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

class ApiDataSourceLite (
        val apiInterface: ApiInterface
)

    : BaseRepository() {

}
