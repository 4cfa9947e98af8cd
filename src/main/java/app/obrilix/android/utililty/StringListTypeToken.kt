/*
 * Gson type token for ArrayList<String>, keeping the element type at runtime for parsing.
 */
package app.obrilix.android.utililty

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
