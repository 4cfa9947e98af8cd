/*
 * Gson type token for the commonModel Content class, used for parsing.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.commonModel.Content

import com.google.gson.reflect.TypeToken

class ContentTypeToken : TypeToken<Content>()
