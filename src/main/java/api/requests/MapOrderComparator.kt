package api.requests

import app.obrilix.android.network.models.postsData.PostsDataItem

/** Orders posts by the position of their id in order (id -> index); ids not in it go last. */
class MapOrderComparator(order: Map<*, Int>) : Comparator<PostsDataItem> {
    private val positions = order.mapKeys { it.key.toString() }

    override fun compare(a: PostsDataItem, b: PostsDataItem) =
        (positions[a.id.toString()] ?: Int.MAX_VALUE).compareTo(positions[b.id.toString()] ?: Int.MAX_VALUE)
}
