package app.obrilix.android.network.models.postsData

/**
 * A page of posts; an empty response is an empty list.
 */
class PostsData : ArrayList<PostsDataItem>()
