package app.obrilix.android.repository

import app.obrilix.android.network.models.postsData.PostsData

import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the PostsData type token reified for Gson; used for bookmark data.
 */
class BookmarkPostsDataType : TypeToken<PostsData>()
