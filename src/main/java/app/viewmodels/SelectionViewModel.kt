package app.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource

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

    /** One bookmark change: the post and whether it was added. */
    class BookmarkRequest(val itemId: Long, val isAdded: Boolean?)

    /**
     * Success once a bookmark change is recorded; getRequestDataFromViewModel says which one, once,
     * so a re-delivered result is not applied again.
     */
    val bookmarkResult = MutableLiveData<Resource<Unit>>()
    private var requestData: Event<BookmarkRequest>? = null

    fun getRequestDataFromViewModel(): Event<BookmarkRequest>? = requestData

    /** The user's bookmarked post ids as stored on the device. */
    fun getBookmarkDataFromViewModel(context: Context): ArrayList<Long?> = ApiData.getInstance().getBookmarkData(context)

    /** Records the change as a selection and tells the observers of bookmarkUpdate and bookmarkResult. */
    fun updateBookmark(id: String, isAdded: Boolean) {
        setSelected(id, isAdded)
        bookmarkUpdate.value = id to isAdded
        id.toLongOrNull()?.let {
            requestData = Event(BookmarkRequest(it, isAdded))
            bookmarkResult.value = Resource.Success(Unit)
        }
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
