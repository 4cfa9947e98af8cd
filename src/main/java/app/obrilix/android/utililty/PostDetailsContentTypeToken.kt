/*
 * Gson type token for the postDetailResponse Content class, distinct from the commonModel one.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.postDetailResponse.Content

import com.google.gson.reflect.TypeToken

class PostDetailsContentTypeToken : TypeToken<Content>()
