/*
 * Gson type token for Embedded, used where a Type object is needed.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.postDetailResponse.Embedded

import com.google.gson.reflect.TypeToken

class EmbeddedTypeToken : TypeToken<Embedded>()
