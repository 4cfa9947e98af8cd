/*
 * Gson type token for Excerpt, used where a Type object is needed.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.commonModel.Excerpt

import com.google.gson.reflect.TypeToken

class ExcerptTypeToken : TypeToken<Excerpt>()
