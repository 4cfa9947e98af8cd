package app.obrilix.android.repository

import app.obrilix.android.network.models.postsData.PostsData

import com.google.gson.reflect.TypeToken

/**
 * Same PostsData token as the bookmark one, kept as its own type for the post list.
 */
class PostListPostsDataType : TypeToken<PostsData>()
