/*
 * Forwards both id lists straight to the repository's updateBookmarks call.
 */
package app.viewmodels

suspend fun postOrderBlock(
    postsViewModel: PostsViewModel,
    list: ArrayList<Int>,
    newList: ArrayList<Int>
) {

    postsViewModel.repository.updateBookmarks(list, newList)
}
