package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectionViewModel : ViewModel() {

    /**
     * LinkedHashMap keeps ids in the order first set; setting an id again updates it in place.
     */
    val selections = LinkedHashMap<String, Boolean>()

    /**
     * Each event stores Unit and is never reset, so a new observer receives the last event again.
     */
    val cancelEvent = MutableLiveData<Unit?>()
    val errorEvent = MutableLiveData<Unit?>()
    val doneEvent = MutableLiveData<Unit?>()

    fun setSelected(id: String, selected: Boolean) {
        selections[id] = selected
    }

    /**
     * The last bookmark change one post screen made (post id to added), for the other post screens
     * of the activity to re-read the stored bookmarks; null after resetBookmarkState.
     */
    val bookmarkUpdate = MutableLiveData<Pair<String, Boolean>?>()

    /** Records the change as a selection and tells the observers of bookmarkUpdate. */
    fun updateBookmark(id: String, isAdded: Boolean) {
        setSelected(id, isAdded)
        bookmarkUpdate.value = id to isAdded
    }

    /** Forgets the changes recorded since the last sync. */
    fun clearPending() {
        selections.clear()
    }

    /** Drops the last change, so an observer that starts later does not replay it. */
    fun resetBookmarkState() {
        bookmarkUpdate.value = null
    }

    fun emitCancel() {
        cancelEvent.value = Unit
    }

    fun emitError() {
        errorEvent.value = Unit
    }

    fun emitDone() {
        doneEvent.value = Unit
    }
}
