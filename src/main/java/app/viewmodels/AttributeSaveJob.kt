package app.viewmodels

suspend fun PostViewModel.saveAttributes(fieldsEmail: ArrayList<Any>, loading: ArrayList<Any>) {
    repository.updateBookmarks( fieldsEmail,loading)
}
