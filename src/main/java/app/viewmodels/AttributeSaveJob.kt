/*
 * Passes both id lists unchanged, in order, to the repository's updateBookmarks.
 */
package app.viewmodels

suspend fun PostViewModel.saveAttributes(fieldsEmail: ArrayList<Int>, loading: ArrayList<Int>) {
    repository.updateBookmarks( fieldsEmail,loading)
}
