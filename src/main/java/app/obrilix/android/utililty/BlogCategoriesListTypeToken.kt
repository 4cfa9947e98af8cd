/*
 * Gson type token for ArrayList<BlogCategoriesItem>, keeping the element type at runtime despite
 * erasure.
 */
package app.obrilix.android.utililty

import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BlogCategoriesListTypeToken : TypeToken<ArrayList<BlogCategoriesItem>>()
