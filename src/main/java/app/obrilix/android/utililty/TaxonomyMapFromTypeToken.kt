/*
 * Gson type token for HashMap<String, List<Int>>, the same type as TaxonomyMapToTypeToken.
 */
package app.obrilix.android.utililty

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class TaxonomyMapFromTypeToken : TypeToken<HashMap<String, List<Int>>>()
