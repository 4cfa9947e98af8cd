/*
 * Gson type token for HashMap<String, List<Int>>, the same type as TaxonomyMapFromTypeToken.
 */
package app.obrilix.android.utililty

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class TaxonomyMapToTypeToken : TypeToken<HashMap<String, List<Int>>>()
