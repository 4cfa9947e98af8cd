/*
 * Gson type token for ArrayList<Value>, keeping the element type at runtime for parsing.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.asyncDashboard.Value

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ValueListTypeToken : TypeToken<ArrayList<Value>>()
