/*
 * Exposes api to PageDetailsRequest, CustomWebviewRequest and PostDetailsRequest; getHeaders comes
 * from BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class PageRepository(val api: ApiInterface) : BaseRepository() {}
