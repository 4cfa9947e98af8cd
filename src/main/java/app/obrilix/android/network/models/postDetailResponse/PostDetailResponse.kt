package app.obrilix.android.network.models.postDetailResponse

/**
 * The post detail endpoint answers with a list; the post is its first item.
 */
class PostDetailResponse : ArrayList<PostDetailResponseItem>()
