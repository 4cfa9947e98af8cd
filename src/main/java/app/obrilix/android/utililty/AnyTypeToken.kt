/*
 * Gson type token for Any, used where a Type object is needed.
 */
package app.obrilix.android.utililty

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>() {}
