/*
 * Gson type token for ArrayList<Children>, keeping the element type at runtime despite erasure.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.productCategory.Children

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ChildrenListTypeToken : TypeToken<ArrayList<Children>>()
