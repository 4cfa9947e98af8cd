/*
 * Holds the download repository and a LiveData for the detail screen's list of order contents,
 * wrapped in Resource.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.Resource
import repository.DownloadRepository

class DetailViewModel2 (
    val repository: DownloadRepository
) : ViewModel() {

    val detailLiveData = MutableLiveData<Resource<List<OrderContentModel>>>()

}
