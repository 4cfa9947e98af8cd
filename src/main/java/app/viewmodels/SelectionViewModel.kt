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
