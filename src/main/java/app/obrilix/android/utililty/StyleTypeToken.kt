/*
 * Gson type token for the asyncDashboard Style class, used for parsing.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.asyncDashboard.Style

import com.google.gson.reflect.TypeToken

class StyleTypeToken : TypeToken<Style>()
