/*
 * Gson type token for ArrayList<CustomMenuItem>, keeping the element type at runtime for parsing.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.customMenu.CustomMenuItem

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CustomMenuItemListTypeToken : TypeToken<ArrayList<CustomMenuItem>>()
