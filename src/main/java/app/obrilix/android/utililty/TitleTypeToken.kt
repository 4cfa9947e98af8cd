/*
 * Gson type token for Title, used where a Type object is needed.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.commonModel.Title

import com.google.gson.reflect.TypeToken

class TitleTypeToken : TypeToken<Title>()
